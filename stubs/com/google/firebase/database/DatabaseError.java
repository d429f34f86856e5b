// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError (not served
// here).
package com.google.firebase.database;

public class DatabaseError {
    public static final int WRITE_CANCELED = -25;
    private final int code;
    private final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
