// Stand-in for the Firebase Realtime Database client: one entry read from the database.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class DataSnapshot {
   private final DatabaseReference ref;
   private final Object value;

   DataSnapshot(DatabaseReference ref, Object value) {
      this.ref = ref;
      this.value = value;
   }

   public String getKey() {
      // For the root path "" this returns "", where the real client returns null.
      return ref.path.substring(ref.path.lastIndexOf('/') + 1);
   }

   public DatabaseReference getRef() {
      return ref;
   }

   /** Maps the entry's fields onto a new valueType through its setters, as the client does. */
   public <T> T getValue(Class<T> valueType) {
      try {
         // Unlike the real mapper, this reads only one-argument setters, ignores public fields and
         // passes JSON values unconverted. It skips unknown fields without a warning. A value that
         // is not a JSON object, such as a value listener's map, ends in DatabaseException instead
         // of being mapped.
         T object = valueType.getDeclaredConstructor().newInstance();
         JSONObject fields = (JSONObject) value;
         for (Method setter : valueType.getMethods()) {
            String name = setter.getName();
            if (name.length() > 3 && name.startsWith("set") && setter.getParameterTypes().length == 1) {
               String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
               if (fields.has(field)) setter.invoke(object, fields.get(field));
            }
         }
         return object;
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }
}
