// Stand-in for the Firebase Realtime Database client: reads the JSON file that the property
// "firebase.database" names (default stubs/database.json) and delivers on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Query {
   /**
    * Listeners are tracked per Query object. Because orderByChild and equalTo return new objects,
    * a listener can be removed only through the object it was added to, unlike the real client,
    * which matches equal queries.
    */
   private final Set<ChildEventListener> childListeners = new HashSet<>();
   private final Set<ValueEventListener> valueListeners = new HashSet<>();
   final String path;
   private final String orderBy;
   private final Object value;

   Query(String path, String orderBy, Object value) {
      this.path = path;
      this.orderBy = orderBy;
      this.value = value;
   }

   /**
    * Results always come in key order, because read fills a TreeMap; the real client orders by
    * this child's value, which agrees only where equalTo makes those values equal.
    */
   public Query orderByChild(String child) {
      return new Query(path, child, value);
   }

   public Query equalTo(String value) {
      return new Query(path, orderBy, value);
   }

   /**
    * The file is read once, when the posted task runs on the main looper. Later changes are never
    * delivered, so onChildChanged, onChildRemoved and onChildMoved never fire, unlike the real
    * live listener.
    */
   public ChildEventListener addChildEventListener(final ChildEventListener listener) {
      childListeners.add(listener);
      new Handler(Looper.getMainLooper()).post(new Runnable() {
         @Override
         public void run() {
            if (!childListeners.contains(listener)) return;
            TreeMap<String, Object> found;
            try {
               found = read();
            } catch (Exception e) {
               listener.onCancelled(new DatabaseError(e.toString()));
               return;
            }
            String previous = null;
            for (Map.Entry<String, Object> child : found.entrySet()) {
               if (!childListeners.contains(listener)) return;
               // previous is the key delivered just before; with children a and c, a arrives with
               // null and c arrives with "a".
               listener.onChildAdded(new DataSnapshot(new DatabaseReference(path + "/" + child.getKey()), child.getValue()), previous);
               previous = child.getKey();
            }
         }
      });
      return listener;
   }

   public ValueEventListener addValueEventListener(final ValueEventListener listener) {
      valueListeners.add(listener);
      new Handler(Looper.getMainLooper()).post(new Runnable() {
         @Override
         public void run() {
            if (!valueListeners.contains(listener)) return;
            TreeMap<String, Object> found;
            try {
               found = read();
            } catch (Exception e) {
               listener.onCancelled(new DatabaseError(e.toString()));
               return;
            }
            // The value listener gets one snapshot for the path whose value is the whole filtered
            // TreeMap.
            listener.onDataChange(new DataSnapshot(new DatabaseReference(path), found));
         }
      });
      return listener;
   }

   public void removeEventListener(ChildEventListener listener) {
      childListeners.remove(listener);
   }

   public void removeEventListener(ValueEventListener listener) {
      valueListeners.remove(listener);
   }

   /** The children at path whose orderBy field equals value, by key. */
   private TreeMap<String, Object> read() throws Exception {
      JSONObject node = new JSONObject(new String(Files.readAllBytes(Paths.get(
          System.getProperty("firebase.database", "stubs/database.json"))), "UTF-8"));
      // A path such as "/Blog" is walked one key at a time; a missing key leaves node null and
      // gives an empty result, not an error.
      for (String key : path.substring(1).split("/")) node = node == null ? null : node.optJSONObject(key);
      TreeMap<String, Object> found = new TreeMap<>();
      for (Iterator<String> keys = node == null ? null : node.keys(); keys != null && keys.hasNext(); ) {
         String key = keys.next();
         JSONObject child = node.optJSONObject(key);
         // Once a value is set, a child that is not a JSON object is dropped, since it has no
         // orderBy field to compare.
         if (value == null || child != null && value.equals(child.opt(orderBy))) found.put(key, node.get(key));
      }
      return found;
   }
}
