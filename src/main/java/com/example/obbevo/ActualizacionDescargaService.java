package com.example.obbevo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import g1.NotificationBuilder;

import androidx.core.content.ContextCompat;

import app.dispatch2.LongPressTask;

import v6.NotificationChannels;

/**
 * Servicio en primer plano que lanza la descarga del APK recibido como "url_apk"
 * y muestra su progreso en una notificación.
 */
public final class ActualizacionDescargaService extends Service {
    /**
     * Guarda la url en curso para evitar lanzar varias descargas a la vez.
     */
    public static volatile String url_apk;


    /**
     * Crea la notificación de progreso de la descarga.
     *
     * @param  progreso  porcentaje descargado, sobre un máximo de 100.
     */
    public final Notification buildProgressNotification(int progreso) {
        NotificationBuilder builder = new NotificationBuilder(this, "actualizacion_obbevo");
        builder.contentTitle = NotificationBuilder.limitCharSequence("Actualizando Obbevo");
        builder.contentText = NotificationBuilder.limitCharSequence("Descargando… " + progreso + "%");
        builder.notification.icon = R.drawable.ic_notification_obbevo;
        builder.color = ContextCompat.getColor(this, R.color.obbevo_azul);
        builder.progressMax = 100;
        builder.progress = progreso;
        builder.setFlag(2, true);
        builder.setFlag(8, true);
        Notification notification = builder.build();
        return notification;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clearing the static url lets the next request start a new download.
        ActualizacionDescargaService.url_apk = null;

    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        String url = null;
        if (intent != null) {
            url = intent.getStringExtra("url_apk");
        }
        // A null intent or a missing "url_apk" extra stops the service without downloading.
        if ((url != null)) {
            // A download is already running, so this request is dropped.
            if (ActualizacionDescargaService.url_apk != null) {
                return START_NOT_STICKY;
            }

            // Set before the worker thread starts, so a second request arriving meanwhile sees it
            // and is dropped.
            ActualizacionDescargaService.url_apk = url;
            // Notification channels exist only from API 26. The channel is created only when the
            // manager does not have it yet.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager manager = this.getSystemService(NotificationManager.class);
                if (NotificationChannels.getChannel(manager) == null) {
                    NotificationChannels.initialize();
                    manager.createNotificationChannel(NotificationChannels.buildChannel());
                }
            }

            // Goes to the foreground with 0% before the work starts. 4821 is the id of this
            // notification.
            this.startForeground(4821, this.buildProgressNotification(0));
            new java.lang.Thread(new LongPressTask(12, this, url)).start();
            // The system does not restart the service with this intent if it is killed.
            return START_NOT_STICKY;
        }
        this.stopSelf();
        return START_NOT_STICKY;
    }


    @Override
    public final IBinder onBind(android.content.Intent intent) {

        return null;

    }

}
