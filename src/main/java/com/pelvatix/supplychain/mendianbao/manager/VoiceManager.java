/*
 * Runs one dictation session at a time on a shared SpeechRecognizer: start creates it when needed,
 * asks for JSON results in Mandarin Chinese, and forwards volume and results to the caller's
 * listener. Each result is merged into the session's pieces, and the listener always receives the
 * whole text so far, not only the newest piece. A missing recognizer, a failed start or an error
 * all end the session with an empty final result.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.pelvatix.supplychain.base.util.JsonParser;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 语音听写：用讯飞 SpeechRecognizer 识别一段语音，把音量和识别出的文字交给 OnVoiceListener。
 */
public class VoiceManager {

    private static final String TAG = "VoiceManager";

    public static final VoiceManager INSTANCE = new VoiceManager();

    /**
     * Stays null until init gets a recognizer; start checks it again after init and ends the
     * session at once if it is still null.
     */
    private SpeechRecognizer mIat;

    /**
     * Pieces of the current session by their "sn" key, in arrival order; a repeated sn replaces
     * its earlier text.
     */
    private final Map<String, String> mIatResults = new LinkedHashMap<>();

    private VoiceManager() {
    }

    /**
     * Creates the recognizer once; later calls keep the one already made.
     */
    public void init() {
        if (mIat == null) {
            mIat = SpeechRecognizer.createRecognizer(Utils.getContext(), code -> LogUtil.d(TAG, "SpeechRecognizer init() code = " + code));
        }
    }

    /**
     * Starts one dictation session. The listener gets the volume while the user speaks, and the
     * text received so far with each result; end is true with the last one.
     */
    public void start(final OnVoiceListener listener) {
        init();
        if (mIat == null) {
            listener.onResult("", true);
            return;
        }
        // Without clearing, pieces from the previous session would be prefixed to this one's text.
        mIatResults.clear();
        mIat.setParameter("params", null);
        mIat.setParameter("result_type", "json");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        int ret = mIat.startListening(new RecognizerListener() {
            @Override
            public void onBeginOfSpeech() {
                LogUtil.d(TAG, "开始说话");
            }

            @Override
            public void onError(SpeechError error) {
                LogUtil.d(TAG, error.getPlainDescription(true));
                // Even when pieces have already arrived, an error sends empty text as the final
                // result.
                listener.onResult("", true);
            }

            @Override
            public void onEndOfSpeech() {
                LogUtil.d(TAG, "结束说话");
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                listener.onResult(appendResult(results), isLast);
            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                listener.onVolumeChanged(volume, data);
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
        // A nonzero code is treated as a failed start and closes the session for the listener with
        // an empty final result.
        if (ret != 0) {
            LogUtil.d(TAG, "听写失败,错误码：" + ret);
            listener.onResult("", true);
        }
    }

    private String appendResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        try {
            // A result that is not a JSON object leaves sn null; its text is still stored, under
            // the null key that LinkedHashMap allows.
            sn = new JSONObject(results.getResultString()).optString("sn");
        } catch (JSONException e) {
            LogUtil.e(TAG, "sn", e);
        }
        // Replacing an existing sn keeps its first position, so a corrected piece stays in order:
        // pieces "1" as ab and "2" as c, then "1" again as xy, give xyc.
        mIatResults.put(sn, text);
        StringBuilder builder = new StringBuilder();
        for (String piece : mIatResults.values()) {
            builder.append(piece);
        }
        return builder.toString();
    }

    public void stop() {
        if (mIat != null) {
            mIat.stopListening();
        }
    }

    public void cancel() {
        if (mIat != null) {
            mIat.cancel();
        }
    }

    public interface OnVoiceListener {
        void onVolumeChanged(int volume, byte[] data);

        void onResult(String result, boolean end);
    }
}
