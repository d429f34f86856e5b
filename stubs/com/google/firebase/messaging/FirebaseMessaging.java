// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (not served
// here): the token is made once on the device and the topic subscriptions are recorded
// (SharedPreferences "firebase_messaging_local"); deliver is what the push server (servers.PushWorker)
// sends this device. c = getInstance, h = subscribeToTopic, k = unsubscribeFromTopic.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private final Context context;

    protected FirebaseMessaging(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new object over the current application, where FCM hands back one instance
     * per app; all of them share the same preferences, so token and topics agree.
     */
    public static FirebaseMessaging getInstance() {
        try {
            return new FirebaseMessaging((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static FirebaseMessaging c() {
        return getInstance();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("firebase_messaging_local", Context.MODE_PRIVATE);
    }

    public Task<String> getToken() {
        String token = prefs().getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs().edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    public Task<Void> deleteToken() {
        prefs().edit().remove("token").apply();
        return Tasks.forResult(null);
    }

    public Set<String> getSubscribedTopics() {
        return new HashSet<>(prefs().getStringSet("topics", new HashSet<>()));
    }

    public Task<Void> subscribeToTopic(String topic) {
        Set<String> topics = getSubscribedTopics();
        topics.add(topic);
        prefs().edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        Set<String> topics = getSubscribedTopics();
        topics.remove(topic);
        prefs().edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }

    public Task<Void> h(String topic) {
        return subscribeToTopic(topic);
    }

    public Task<Void> k(String topic) {
        return unsubscribeFromTopic(topic);
    }

    /**
     * A message sent to a token or to "/topics/name": when it is this device's token or a topic it
     * subscribes to, the app's messaging service (the manifest's MESSAGING_EVENT service) is started
     * with it, as FCM delivers a data message. Answers whether the device takes it.
     */
    public boolean deliver(String to, Map<String, String> data) {
        boolean mine = to.startsWith("/topics/") ? getSubscribedTopics().contains(to.substring(8)) : to.equals(getToken().getResult());
        ResolveInfo service = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        if (!mine || service == null) return false;
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setClassName(context, service.serviceInfo.name);
        for (Map.Entry<String, String> e : data.entrySet()) message.putExtra(e.getKey(), e.getValue());
        context.startService(message);
        return true;
    }
}
