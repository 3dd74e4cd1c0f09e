/*
 * Keeps one shared TextToSpeech engine: init creates it once when enabled or releases it
 * otherwise, onInit drops it unless Chinese can be set, and speech queues text on it only while it
 * exists.
 */
package com.pelvatix.ris_mobile.ris_base.util

import android.content.Context
import android.os.Build
import android.speech.tts.TextToSpeech
import java.util.Locale
import java.util.UUID
import timber.log.Timber

object TtsHelper : TextToSpeech.OnInitListener {
    private var _tts: TextToSpeech? = null
    const val IFLYTEK_CLOUD = "com.iflytek.speechcloud"

    fun init(context: Context, enable: Boolean) {
        if (enable) {
            // Reuses an existing engine, so repeated init calls with true create only one.
            _tts = _tts ?: TextToSpeech(context, this).apply {
                setPitch(1.0f)//音调
                setSpeechRate(1.2f)//语速
            }
        } else release()
    }

    override fun onInit(status: Int) {
        Timber.d("tts引擎初始化结果：$status")
        if (status == TextToSpeech.SUCCESS) {
            when (_tts?.setLanguage(Locale.CHINA)) {
                TextToSpeech.LANG_MISSING_DATA -> Timber.e("tts引擎中文语言数据丢失")
                TextToSpeech.LANG_NOT_SUPPORTED -> Timber.e("tts引擎不支持中文")
                // Chinese is available: keep the engine
                else -> return
            }
        }
        // Reached when initialisation failed or Chinese data is missing or unsupported, leaving
        // speech a no-op.
        release()
    }

    fun release() {
        _tts?.stop()
        _tts?.shutdown()
        _tts = null
    }

    fun speech(message: String) {
        _tts?.apply {
            // QUEUE_ADD appends after pending utterances; API 21 and later also take a random
            // utterance id.
            if (Build.VERSION.SDK_INT < 21) {
                @Suppress("DEPRECATION")
                speak(message, TextToSpeech.QUEUE_ADD, null)
            } else {
                speak(
                    message,
                    TextToSpeech.QUEUE_ADD, null,
                    UUID.randomUUID().toString()
                )
            }
        }
    }
}
