// Stand-in for the Firebase Realtime Database client: told of a query's whole result.
package com.google.firebase.database;

public interface ValueEventListener {
   void onDataChange(DataSnapshot snapshot);

   void onCancelled(DatabaseError error);
}
