// Firebase Realtime Database's DatabaseConfig (stand-in com.google.firebase.database.core.DatabaseConfig)
// under a readable alias name; the config every database instance holds is of this class.
package dbcore;

public class DbConfig extends com.google.firebase.database.core.DatabaseConfig {
}
