// Firebase Cloud Messaging's TopicOperation (stand-in) under its minified name: an operation
// ("S" subscribe, "U" unsubscribe) on a topic, stored as "operation!topic".
package app.messaging;

import java.util.regex.Pattern;

public final class CoverageSource {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final String operation;
    public final String topic;

    /**
     * Nothing is checked here, while FCM's TopicOperation throws for a topic that does not match
     * PATTERN.
     */
    public CoverageSource(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
