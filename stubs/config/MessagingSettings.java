// Firebase Cloud Messaging's GmsRpc (stand-in: the channel to the messaging server, of which there is
// none here) under a readable alias name.
package config;

public final class MessagingSettings {
}
