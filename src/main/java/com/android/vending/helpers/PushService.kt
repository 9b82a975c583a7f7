/*
 * Handles each incoming cloud message in order. PUSH_RC is recorded first, whether or not the
 * message has a title; a message with no title then stops. Otherwise the row is inserted through
 * the injected SuspendedCallRunner, and its id does three jobs: the notId extra, the PendingIntent
 * request code and the notification id. On API 33 and above, without POST_NOTIFICATIONS granted,
 * the row is stored but no notification is posted.
 */
package com.android.vending.helpers

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.android.vending.activities.Splash
import com.android.vending.models.Notification
import com.calrolin.sports.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import unnamed.SuspendedCallRunner

/**
 * Cloud messaging service: a message with a title becomes a row of the notifications table and a system
 * notification whose tap opens Splash with the row id (extra notId) and the message's query (extra query, which
 * Splash sends straight to the player); data PUSH_RC=true makes the next
 * remote-config fetch skip its cache (ConfigManager.fetchRemoteConfig). Runs on the messaging worker thread.
 */
class PushService : FirebaseMessagingService() {
    private val notificationDao: SuspendedCallRunner by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // toBoolean gives true only for the text "true" in any letter case; null or any other
        // value gives false and sets nothing.
        if (data["PUSH_RC"].toBoolean()) {
            getSharedPreferences("rtstv", MODE_PRIVATE).edit().putBoolean("PUSH_RC", true).apply()
        }
        // Data fields win over the notification payload. With neither title, the message ends here
        // and no row is stored.
        val title = data["title"] ?: message.notification?.title ?: return
        val body = data["body"] ?: message.notification?.body ?: ""
        // Stored as text formatted in the device's locale at the moment of receipt.
        val date = SimpleDateFormat("d MMMM yy, HH:mm", Locale.getDefault()).format(Date())
        // A missing or non-numeric type becomes 0; for example "abc" gives 0.
        val row = Notification(
            title = title, body = body, image = data["image"], type = data["type"]?.toIntOrNull() ?: 0,
            query = data["query"], date = date
        )
        // insert returns the new row id as a Long; toInt keeps it exact while ids stay below 2^31.
        val id = notificationDao.insert(row).toInt()
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        // Creating a channel that already exists changes nothing but its name and importance
        // hints, so doing this for every message is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK replaces
        // any task the app already has, so Splash starts fresh.
        val open = Intent(this, Splash::class.java)
            .putExtra("notId", id)
            .apply { row.query?.let { putExtra("query", it) } }
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Using the row id as request code keeps each notification's PendingIntent separate. With
        // one shared code, UPDATE_CURRENT would rewrite the extras of earlier notifications.
        val tap = PendingIntent.getActivity(
            this, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        // The same id as the row, so a new message adds a notification rather than replacing an
        // earlier one while ids differ.
        NotificationManagerCompat.from(this).notify(id, notification)
    }

    private companion object {
        const val CHANNEL_ID = "push_notifications"
    }
}
