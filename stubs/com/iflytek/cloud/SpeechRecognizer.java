// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): cloud dictation. There is no
// microphone or speech service here, so a session never hears speech: it ends without a result,
// reporting the end of speech and a "no speech" error once the front silence timeout ("vad_bos")
// has passed, or as soon as it is stopped. It never makes up text.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /** The session heard no speech. */
    public static final int ERROR_NO_SPEECH = 1;

    private static final long DEFAULT_FRONT_TIMEOUT_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private Runnable pendingEnd;

    private SpeechRecognizer() {
    }

    /**
     * The listener hears on the main thread that the recogniser is ready.
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    /**
     * "params" with a null value clears every parameter.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /**
     * Starts a session; returns 0 when it started. A session still open is cancelled first.
     */
    public int startListening(RecognizerListener listener) {
        cancel();
        this.listener = listener;
        long timeout = DEFAULT_FRONT_TIMEOUT_MS;
        try {
            String bos = params.get("vad_bos");
            if (bos != null) {
                timeout = Long.parseLong(bos);
            }
        } catch (NumberFormatException ignored) {
        }
        scheduleEnd(timeout);
        return 0;
    }

    /**
     * Stops listening: the open session ends now, without a result.
     */
    public void stopListening() {
        // In the iFlytek SDK, stopping ends the recording and the session still reports what was
        // heard through onResult; here it always ends with the no-speech error.
        if (pendingEnd != null) {
            scheduleEnd(0);
        }
    }

    /**
     * Drops the open session; its listener hears nothing more.
     */
    public void cancel() {
        if (pendingEnd != null) {
            handler.removeCallbacks(pendingEnd);
            pendingEnd = null;
        }
        listener = null;
    }

    public boolean destroy() {
        cancel();
        params.clear();
        return true;
    }

    private void scheduleEnd(long delayMs) {
        if (pendingEnd != null) {
            handler.removeCallbacks(pendingEnd);
        }
        final RecognizerListener session = listener;
        pendingEnd = new Runnable() {
            @Override
            public void run() {
                pendingEnd = null;
                listener = null;
                session.onEndOfSpeech();
                session.onError(new SpeechError(ERROR_NO_SPEECH, "没有检测到语音"));
            }
        };
        handler.postDelayed(pendingEnd, delayMs);
    }
}
