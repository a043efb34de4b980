// Stand-in for the Firebase Realtime Database client (the server and its client are not served):
// Query reads the database from a JSON file in the shape of the console's export.
package com.google.firebase.database;

public class FirebaseDatabase {
   /**
    * One static instance needs no FirebaseApp setup, whereas the real getInstance fails when the
    * default app has not been initialized.
    */
   private static final FirebaseDatabase instance = new FirebaseDatabase();

   public static FirebaseDatabase getInstance() {
      return instance;
   }

   public DatabaseReference getReference() {
      return new DatabaseReference("");
   }
}
