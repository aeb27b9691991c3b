/*
 * Gives short scan feedback: a 150 ms beep at maximum notification volume followed by a 150 ms
 * vibration. Each part sits in its own try block, so a failure in the tone does not stop the
 * vibration.
 */
package com.torravo.timing

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object NfcFeedbackHelper {
    fun playNfcBeepAndVibrate(context: Context) {
        // 1. Bunyikan Beep atau Nada pendek
        try {
            val toneGen = ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
            toneGen.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
            // Released once the 150 ms tone has played, so each scan frees its audio track.
            Handler(Looper.getMainLooper()).postDelayed({ toneGen.release() }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 2. Getarkan HP
        try {
            // API 31 and later get the vibrator through VibratorManager; older versions use
            // VIBRATOR_SERVICE. A failed cast yields null, and the vibrate calls below then do
            // nothing.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vibratorManager?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }

            // VibrationEffect only exists from API 26, so older devices use the plain duration
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(150)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
