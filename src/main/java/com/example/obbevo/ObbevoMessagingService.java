/*
 * Receives push messages and turns them into local notifications. Before the base class handles an
 * incoming intent, b rewrites the notification extras into "obbevo_titulo" and "obbevo_cuerpo" and
 * clears the notification flags. c reads those keys first, so text copied from a notification
 * payload still reaches it. c has two paths. Messages of type "proyecto" are shown only to the
 * user named in "destino". All other messages are treated as job posts: they are skipped for their
 * own author, get an optional styled price prefix, and use a large icon taken from a category
 * image.
 */
package com.example.obbevo;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.BaseBundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import j8.AuthSession;

import androidx.collection.ArrayMap;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;

import common.AppUtils;

import compat.ContextHelper;

import messaging.ItemClickListener;
import messaging.NotificationPayload;

import g1.NotificationBuilder;
import notifications.NotificationSender;
import notifications.NotificationStyle;

import producers.Producer;

import kotlin.jvm.internal.Intrinsics;

import k8.FirebaseSession;

import eg.StringConcat;

import kotlin.text.StringsKt;
import text.TextUtils2;

public final class ObbevoMessagingService extends FirebaseMessagingService {

    /**
     * Acts only on the two receive actions, and only when either notification flag key equals "1".
     * Title and body are copied into "obbevo_titulo" and "obbevo_cuerpo", preferring the
     * gcm.notification keys over the gcm.n keys. Both flag keys are then removed, so later
     * handling no longer sees the flag. Null extras leave the intent unchanged.
     */
    public static void normalizeNotificationExtras(Intent intent) {
        String action = intent.getAction();
        if (!Intrinsics.areEqual(action, "com.google.android.c2dm.intent.RECEIVE")
                && !Intrinsics.areEqual(action, "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT")) {
            return;
        }
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            if (!Intrinsics.areEqual(extras.getString("gcm.n.e"), "1")
                    && !Intrinsics.areEqual(extras.getString("gcm.notification.e"), "1")) {
                return;
            }
            // If neither key has a value, that extra is not written, and c then falls back to the
            // message's notification payload or a fixed default.
            String title = extras.getString("gcm.notification.title");
            if (title == null) {
                title = extras.getString("gcm.n.title");
            }
            String body = extras.getString("gcm.notification.body");
            if (body == null) {
                body = extras.getString("gcm.n.body");
            }
            if (title != null) {
                intent.putExtra("obbevo_titulo", title);
            }
            if (body != null) {
                intent.putExtra("obbevo_cuerpo", body);
            }
            intent.removeExtra("gcm.n.e");
            intent.removeExtra("gcm.notification.e");
        }
    }

    @Override
    public final void b(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any exception from normalization is swallowed, so super.b always receives the intent,
        // rewritten or not.
        try {
            normalizeNotificationExtras(intent);
        } catch (Exception unused) {
        }
        super.b(intent);
    }

    @Override
    public final void c(ItemClickListener message) {
        // The project path is delivered only to its addressee. A missing or empty "destino" drops
        // the message, and so does a signed-out user or a different uid. For example, destino "u1"
        // with current uid "u2" returns without notifying.
        boolean isProyecto = Intrinsics.areEqual(((ArrayMap) message.getData()).get("tipo"), "proyecto");
        String conditionPos;
        if (isProyecto) {
            String dest = (String) ((ArrayMap) message.getData()).get("destino");
            if (dest == null) {
                dest = "";
            }
            if (dest.length() != 0) {
                AuthSession currentUser = FirebaseAuth.getInstance().f;
                String uid = currentUser != null ? ((FirebaseSession) currentUser).info.uid : null;
                if (!dest.equals(uid)) return;
            } else return;
            // Title order is "obbevo_titulo", then the payload title, then "Proyecto en curso".
            // The body follows the same order, with an empty string as its default.
            String title = (String) ((ArrayMap) message.getData()).get("obbevo_titulo");
            if (title == null) {
                NotificationPayload observed_Notification = message.getNotification();
                if (observed_Notification != null) {
                    conditionPos = (String) observed_Notification.title;
                } else {
                    conditionPos = null;
                }
                title = conditionPos != null ? conditionPos : "Proyecto en curso";
            }
            String body = (String) ((ArrayMap) message.getData()).get("obbevo_cuerpo");
            if (body == null) {
                NotificationPayload observed_Notification = message.getNotification();
                if (observed_Notification != null) {
                    conditionPos = (String) observed_Notification.body;
                } else {
                    conditionPos = null;
                }
                body = conditionPos != null ? conditionPos : "";
            }
            String pid = (String) ((ArrayMap) message.getData()).get("pid");
            // The request code comes from the hash of "proyecto_" plus the pid. The same pid
            // therefore always produces the same PendingIntent request code and notification id,
            // while a null pid hashes "proyecto_" alone.
            int proyectoReqCode = ("proyecto_"
                            .concat(pid != null ? pid : ""))
                            .hashCode();
            Intent aIntent = new Intent(this, MainActivity.class);
            aIntent.setFlags(335544320);
            // This extra, with no jobId, is what tells MainActivity the tap came from a project
            // notification.
            aIntent.putExtra("abrir_en_curso", true);
            PendingIntent pIntent =
                    PendingIntent.getActivity(this, proyectoReqCode, aIntent, 201326592);
            NotificationBuilder notify_builder =
                    new NotificationBuilder(this, "trabajos_nuevos_v2");
            notify_builder.notification.icon = R.drawable.ic_notification_obbevo;
            notify_builder.color = ContextHelper.getColor(this, R.color.obbevo_azul);
            notify_builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                            getResources(), R.drawable.ic_notificacion_grande));
            notify_builder.contentTitle = NotificationBuilder.limitLength(title);
            notify_builder.contentText = NotificationBuilder.limitLength(body);
            NotificationStyle bigText = new NotificationStyle(3);
            bigText.bigText = NotificationBuilder.limitLength(body);
            notify_builder.setStyle(bigText);
            notify_builder.setFlag(16, true);
            notify_builder.contentIntent = pIntent;
            notify_builder.priority = 1;
            Notification notification = notify_builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
            try {
                // A SecurityException from posting is caught, and the notification is simply not
                // shown.
                new NotificationSender(this).notify(proyectoReqCode, notification);
                return;
            } catch (SecurityException unused) {
                return;
            }
        }
        // Job posts are hidden from their own author. A missing or empty authorId, or a signed-out
        // user (null uid), always lets the notification through.
        String authorId = (String) ((ArrayMap) message.getData()).get("authorId");
        if (authorId != null && authorId.length() != 0) {
            AuthSession currentUser = FirebaseAuth.getInstance().f;
            String uid = currentUser != null ? ((FirebaseSession) currentUser).info.uid : null;
            if (authorId.equals(uid)) return;
        }
        String notifTitle = (String) ((ArrayMap) message.getData()).get("obbevo_titulo");
        if (notifTitle == null) {
            NotificationPayload observed_Notification = message.getNotification();
            if (observed_Notification != null) {
                conditionPos = (String) observed_Notification.title;
            } else {
                conditionPos = null;
            }
            notifTitle = conditionPos != null ? conditionPos : "Nuevo trabajo publicado";
        }
        String body = (String) ((ArrayMap) message.getData()).get("obbevo_cuerpo");
        // notifBody starts as the same text as body but is typed CharSequence, so it can later
        // become a styled builder. The plain body string is kept for the category prefix match
        // below.
        CharSequence notifBody = body;
        if (body == null) {
            NotificationPayload observed_Notification = message.getNotification();
            if (observed_Notification != null) {
                body = (String) observed_Notification.body;
                notifBody = body;
            } else {
                body = null;
                notifBody = null;
            }
            if (notifBody == null) {
                body = "";
                notifBody = body;
            }
        }
        String jobId = (String) ((ArrayMap) message.getData()).get("jobId");
        String category = (String) ((ArrayMap) message.getData()).get("categoria");
        // When no usable "categoria" is sent, the category is inferred. It is the first of the
        // first six AppUtils.categories entries that the body starts with, ignoring case; with no
        // match it stays null and the default icon is used.
        if (category != null
                        && !TextUtils2.isBlank(category)) {
            // Category defined
        } else {
            category = null;
            String[] strArr =
                    AppUtils.categories;
            for (int i10 = 0; i10 < 6; i10++) {
                String cat = strArr[i10];
                if (StringsKt.startsWith(body, cat, true)) {
                    category = cat;
                    break;
                }
            }
        }
        String budget = (String) ((ArrayMap) message.getData()).get("presupuesto");
        // The budget is trimmed, so a whitespace-only "presupuesto" counts as empty and adds no
        // price prefix.
        String budgetString = budget != null ? TextUtils2.trim(budget).toString() : null;
        if (budgetString == null) budgetString = "";
        if (!(budgetString.length() == 0)) {
            String budgetType = (String) ((ArrayMap) message.getData()).get("periodicidad");
            String ext;
            if (budgetType != null) {
                // The hash comparisons only narrow the choice, and equals makes the final check.
                // Any other value, or a null "periodicidad", falls back to " total".
                int hashCode = budgetType.hashCode();
                if (hashCode != 150392491) {
                    if (hashCode != 1236040230) {
                        if (hashCode == 1270028910 && budgetType.equals("Por mes")) {
                            ext = " / mes";
                        } else {
                            ext = " total";
                        }
                    } else if (budgetType.equals("Por semana")) {
                        ext = " / semana";
                    } else {
                        ext = " total";
                    }
                } else if (budgetType.equals("Por quincena")) {
                    ext = " / quincena";
                } else {
                    ext = " total";
                }
            } else {
                ext = " total";
            }
            // Example: presupuesto " 500 " with periodicidad "Por mes" gives "$500 / mes". After
            // the separator is added, the text reads "$500 / mes · " followed by the body.
            String fullPriceStr = StringConcat.concat("$", budgetString, ext);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(fullPriceStr);
            // Both spans take the range 0 to sb.length() while sb still holds only the price
            // string, before the separator and body are appended.
            sb.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#4CAF50")),
                    0,
                    sb.length(),
                    33);
            sb.setSpan(new StyleSpan(1), 0, sb.length(), 33);
            sb.append(" · ");
            sb.append(notifBody);
            notifBody = sb;
        }
        int reqCode;
        if (jobId != null) {
            // The same jobId always gives the same request code. Without a jobId, the truncated
            // current time is used, so each such notification gets its own code.
            reqCode = jobId.hashCode();
        } else {
            reqCode = (int) System.currentTimeMillis();
        }
        Intent aIntent = new Intent(this, MainActivity.class);
        aIntent.setFlags(335544320);
        // The jobId extra is added only when it is non-empty, so MainActivity cannot receive an
        // empty id.
        if (jobId != null && jobId.length() != 0) {
            aIntent.putExtra("jobId", jobId);
        }
        PendingIntent pIntent =
                PendingIntent.getActivity(this, reqCode, aIntent, 201326592);
        NotificationBuilder notify_builder =
                new NotificationBuilder(this, "trabajos_nuevos_v2");
        notify_builder.notification.icon = R.drawable.ic_notification_obbevo;
        notify_builder.color = ContextHelper.getColor(this, R.color.obbevo_azul);
        // This producer supplies the fallback large icon in three cases: no category, a null
        // decode, or any exception during decoding.
        Producer defaultBitmapProducer = new Producer(this, 21);
        Bitmap largeIcon;
        if (category == null) {
            Object invoke = defaultBitmapProducer.invoke();
            Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
            largeIcon = (Bitmap) invoke;
        } else {
            try {
                int resId = AppUtils.getCategoryImageRes(category);
                BitmapFactory.Options opts =
                        new BitmapFactory.Options();
                // The first decode reads only the image bounds, so the sample size can be chosen
                // without loading the full bitmap.
                opts.inJustDecodeBounds = true;
                opts.inScaled = false;
                BitmapFactory.decodeResource(getResources(), resId, opts);
                int size = 192;
                int scale = 1;
                // Mayor potencia de 2 que deja ambos lados en al menos 192 px
                while (opts.outWidth / (scale * 2) >= size
                        && opts.outHeight / (scale * 2) >= size) {
                    scale *= 2;
                }
                BitmapFactory.Options opts2 =
                        new BitmapFactory.Options();
                opts2.inSampleSize = scale;
                opts2.inScaled = false;
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId, opts2);
                if (bmp == null) {
                    Object invoke = defaultBitmapProducer.invoke();
                    Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
                    largeIcon = (Bitmap) invoke;
                } else {
                    int sz = size;
                    // The bitmap is center-cropped to a square of its shorter side. The 250x200
                    // example gives a 200x200 crop starting at x 25, y 0.
                    int minSide = Math.min(bmp.getWidth(), bmp.getHeight());
                    Bitmap cropped =
                            Bitmap.createBitmap(
                                    bmp, (bmp.getWidth() - minSide) / 2, (bmp.getHeight() - minSide) / 2, minSide, minSide);
                    Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(...)");
                    // The square is always scaled to exactly 192x192, so a source smaller than
                    // that is scaled up.
                    largeIcon = Bitmap.createScaledBitmap(cropped, sz, sz, true);
                    Intrinsics.checkNotNull(largeIcon);
                }
            } catch (Exception unused2) {
                Object invoke = defaultBitmapProducer.invoke();
                Intrinsics.checkNotNull(invoke);
                largeIcon = (Bitmap) invoke;
            }
        }
        notify_builder.setLargeIcon(largeIcon);
        notify_builder.contentTitle = NotificationBuilder.limitLength(notifTitle);
        notify_builder.contentText = NotificationBuilder.limitLength(notifBody);
        NotificationStyle bigText2 = new NotificationStyle(3);
        bigText2.bigText = NotificationBuilder.limitLength(notifBody);
        notify_builder.setStyle(bigText2);
        notify_builder.setFlag(16, true);
        notify_builder.contentIntent = pIntent;
        notify_builder.priority = 1;
        Notification notification2 = notify_builder.build();
        Intrinsics.checkNotNullExpressionValue(notification2, "build(...)");
        try {
            // A SecurityException is ignored here as well, so a failed post has no effect beyond
            // the missing notification.
            new NotificationSender(this).notify(reqCode, notification2);
        } catch (SecurityException unused3) {
        }
    }
}
