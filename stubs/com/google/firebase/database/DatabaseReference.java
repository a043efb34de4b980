// Stand-in for the Firebase Realtime Database client: a path in the database.
package com.google.firebase.database;

public class DatabaseReference extends Query {
   DatabaseReference(String path) {
      super(path, null, null);
   }

   /**
    * Joins key unchecked, whereas the real client throws on keys containing '.', '#', '$', '[' or
    * ']'.
    */
   public DatabaseReference child(String key) {
      return new DatabaseReference(path + "/" + key);
   }
}
