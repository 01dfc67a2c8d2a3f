/*
 * Plays the device's default ringtone through at most one MediaPlayer, held in player. Both
 * methods are synchronized, so a start and a stop from different threads cannot interleave.
 */
package com.dalvotix.`fun`.modulefuyavideochat.voice

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager

/**
 * The ringtone of an incoming call: the phone's ringtone, repeated while loop is -1.
 */
class FuYaSoundPlayer(private val context: Context) {
    private var player: MediaPlayer? = null

    @Synchronized
    fun playSound(loop: Int) {
        // Stopping first releases any player that is still ringing, so repeated calls never leave
        // two playing.
        stopSound()
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) ?: return
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
            )
            mediaPlayer.setDataSource(context, uri)
            // Only -1 loops. Any other value, for example 0 or 3, plays the ringtone once.
            mediaPlayer.isLooping = loop == -1
            mediaPlayer.prepare()
            mediaPlayer.start()
            player = mediaPlayer
        } catch (e: Exception) {
            // On a failed setup the new player is released and player stays null.
            mediaPlayer.release()
        }
    }

    @Synchronized
    fun stopSound() {
        player?.let {
            it.stop()
            it.release()
        }
        player = null
    }
}
