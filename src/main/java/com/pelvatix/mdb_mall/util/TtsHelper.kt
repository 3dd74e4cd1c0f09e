/*
 * Speaks text through the first installed engine from a fixed preference list, using one
 * TextToSpeech created with the helper. When no listed engine is found, that instance is null and
 * speak does nothing. Each call stops current speech and flushes the queue, so only the latest
 * message plays.
 */
package com.pelvatix.mdb_mall.util

import android.content.Context
import android.os.Build
import android.speech.tts.TextToSpeech

import java.util.UUID

/**
 * 文字转语音TTS帮助类
 */
class TtsHelper(private val context: Context) {
    //语音引擎，找不到可用引擎时为null
    private val tts = findTtsEngine(context)?.let { TextToSpeech(context, null, it) }

    /**
     * 文字转语音
     */
    fun speak(message: String) {
        tts?.run {
            stop()
            // Below Lollipop the overload with an utterance ID is unavailable. On newer versions
            // each call gets a fresh random ID.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                @Suppress("DEPRECATION")
                speak(message, TextToSpeech.QUEUE_FLUSH, null)
            } else {
                speak(message, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString())
            }
        }
    }

    companion object {

        /**
         * 文字转语音,找一个可用的引擎
         */
        fun findTtsEngine(ctx: Context): String? = when {
            ctx.isPackageInstalled("com.iflytek.speechcloud") -> "com.iflytek.speechcloud"
            ctx.isPackageInstalled("com.iflytek.speechsuite") -> "com.iflytek.speechsuite"
            ctx.isPackageInstalled("com.google.android.tts") -> "com.google.android.tts"
            ctx.isPackageInstalled("com.baidu.duersdk.opensdk") -> "com.baidu.duersdk.opensdk"
            ctx.isPackageInstalled("com.xiaomi.mibrain.speech") -> "com.xiaomi.mibrain.speech"
            else -> null
        }
    }
}
