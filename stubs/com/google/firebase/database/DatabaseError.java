// Stand-in for the Firebase Realtime Database client: why a query could not be answered.
package com.google.firebase.database;

public class DatabaseError {
   /**
    * Only a message is kept; the real class also carries an error code and details.
    */
   private final String message;

   DatabaseError(String message) {
      this.message = message;
   }

   public DatabaseException toException() {
      return new DatabaseException(message);
   }
}
