/*
 * Receives Firebase Cloud Messaging events: when a message carries a notification body, it is
 * shown as a system notification that opens FuYaMainActivity, and each refreshed registration
 * token goes to FuYaMainRepository. Messages without a notification payload are dropped.
 */
package com.dalvotix.`fun`.modulefuyamain.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalvotix.`fun`.modulefuyamain.R
import com.dalvotix.`fun`.modulefuyamain.data.FuYaMainRepository
import com.dalvotix.`fun`.modulefuyamain.ui.FuYaMainActivity

class FuYaFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Data-only messages fall through with no effect, and a notification whose body is null is
        // logged but never shown.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: ${remoteMessage.notification?.body}")
            remoteMessage.notification?.body?.let { sendNotification(it) }
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * Hands the token to the repository.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {

        // A fresh repository instance is created for each token refresh.
        FuYaMainRepository().putFirebaseToken(token)
        Log.d(TAG, "sendRegistrationTokenToServer($token)")

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, FuYaMainActivity::class.java)
        // With CLEAR_TOP, a FuYaMainActivity already in the task is brought forward and the
        // activities above it are removed, rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the intent fire only once. An explicit mutability flag such as
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // The same id serves as the builder's channel and as the channel's visible name.
        val channelId = "push"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.fuya_base_icon_logo)
            .setContentTitle(getString(R.string.fuya_app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not recreate it, so this can run on
            // every message.
            val channel = NotificationChannel(channelId,
                channelId,
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // Because the ID is fixed at 0, each new message replaces the previous notification
        // instead of adding another one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }


    companion object {
        private val TAG = "MyFirebaseMsgService"
    }
}
