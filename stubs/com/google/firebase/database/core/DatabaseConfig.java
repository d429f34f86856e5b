// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.DatabaseConfig (not
// served here): the settings taken before first use; frozen once the database is in use.
package com.google.firebase.database.core;

public class DatabaseConfig {
    public boolean frozen;
    public boolean persistenceEnabled;
}
