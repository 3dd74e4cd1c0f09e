/*
 * Runs one spoken dictation with a SpeechRecognizer and writes the recognized text into the
 * EditText passed in. show() creates the recognizer and starts listening. The recognizer listener
 * passes volume to the VoiceView and collects each partial result under its "sn" field. On the
 * last result it fills the edit text, tells the optional listener and dismisses. dismiss() stops,
 * cancels and destroys the recognizer, so each show creates a new one.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.util.JsonParser;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.SDCardUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceDialog extends AlertDialog {

    private String TAG = "MscSpeechLog";
    private String mEngineType = "cloud";

    private EditText mEdtSearch;
    private OnVoiceResultListener mOnVoiceResultListener;
    // 语音听写对象
    private SpeechRecognizer mIat;

    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();


    /**
     * Running join of all collected segments, rebuilt on every result; only the value after the
     * last result is delivered.
     */
    private String mLastResult = "";

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtil.log(TAG, "SpeechRecognizer init() code = " + code);
            // A nonzero init code disables the voice view and shows the code in the tip.
            if (code != 0) {
                ToastUtils.showToast(getContext(), "初始化失败，错误码：" + code);
                setEnable(false, "语音识别初始化失败，错误码：" + code);
            }
        }
    };

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            Log.d(TAG, "开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            LogUtil.logError(TAG, error.getPlainDescription(true));
            ToastUtils.showToast(getContext(), error.getPlainDescription(true));

            // Any recognition error ends the session, because dismiss also releases the
            // recognizer.
            dismiss();
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(TAG, "结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());

            // mLastResult must be rebuilt before the isLast check so the final segment is included
            // in the delivered text.
            printResult(results);

            if (isLast) {
                mEdtSearch.setText(mLastResult);
                // Puts the cursor after the inserted text.
                Selection.setSelection(mEdtSearch.getText(), mLastResult.length());
                if (mOnVoiceResultListener != null) {
                    mOnVoiceResultListener.onVoiceResult(mLastResult);
                }
                dismiss();
            }
        }


        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Each volume callback retargets the ripple radius in the VoiceView.
            setVolume(volume);
            Log.d(TAG, "当前正在说话，音量大小：：" + volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d(TAG, "session id =" + sid);
            }
        }
    };



    /**
     * Only stores the edit text; the recognizer is not created until show().
     */
    public VoiceDialog(@NonNull Activity activity, EditText edtSearch) {
        super(activity, R.style.BaseDialog);
        this.mEdtSearch = edtSearch;
    }

    private VoiceView mVoiceView;
    private TextView mTxtTip;

    private void initView(View contentView) {
        mVoiceView = (VoiceView) contentView.findViewById(R.id.view_voice);
        mTxtTip = (TextView) contentView.findViewById(R.id.txt_tip);
    }

    /**
     * Reads the segment text and its sn, then stores the text under that sn and joins all stored
     * texts in insertion order. Example: sn "1" → "你好", then sn "2" → "世界" gives "你好世界". A
     * repeated sn replaces its text but keeps its first position. If the JSON cannot be parsed, sn
     * stays null and the text is stored under the null key.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        mLastResult = resultBuffer.toString();

        LogUtil.log(TAG, "result : " + resultBuffer.toString());
    }

    int ret = 0; // 函数调用返回值

    private void recognize() {
        // Drops segments from an earlier session so they are not joined into the new result.
        mIatResults.clear();
        // 设置参数
        setParam();
        // A nonzero return means listening did not start. The tip shows that code and the voice
        // view is disabled.
        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            LogUtil.log(TAG, "听写失败,错误码：" + ret);
            setEnable(false, "语音听写失败，错误码：" + ret);
        } else {
            LogUtil.log(TAG, "开始听写");
            setEnable(true, "请说话");
        }
    }

    private void setEnable(boolean isEnable, String tip) {
        mVoiceView.setEnabled(isEnable);
        mTxtTip.setText(tip);
    }

    private void setVolume(int volume) {
        mVoiceView.setVolume(volume);
    }

    private void stop() {
        mIat.stopListening();
        LogUtil.log(TAG, "停止听写");
    }

    /**
     * mIat is null when show() was never called, and then only the window is closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mIat != null) {
            stop();
            mIat.cancel();
            mIat.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = View.inflate(getContext(), R.layout.base_dialog_voice, null);
        // The views are looked up here, so setEnable and setVolume need onCreate to have run.
        initView(contentView);

        setContentView(contentView);
    }

    public void setOnVoiceResultListener(OnVoiceResultListener onVoiceResultListener) {
        this.mOnVoiceResultListener = onVoiceResultListener;
    }

    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");

        // 设置前端静音检测时间
        mIat.setParameter("vad_bos", "5000");
        // 设置后端静音检测时间，即用户停止说话多长时间后即认为已结束
        mIat.setParameter("vad_eos", "1000");

        // 设置标点符号 "0"：无 ; "1"：有
        mIat.setParameter("asr_ptt", "0");

        // 设置音频保存格式和保存路径
        mIat.setParameter("audio_format", "wav");
        // The recorded audio is written as a WAV file in an msc folder under the SD card path, and
        // each session overwrites it.
        mIat.setParameter("asr_audio_path", SDCardUtils.getSDCardPath() + "/msc/iat.wav");
    }


    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so mVoiceView and mTxtTip exist before
        // setEnable below uses them.
        super.show();
        ViewUtils.hideSoftInput((View) mEdtSearch);
        // The keyboard is hidden before dictation starts. A recognizer is created on every show
        // and released again in dismiss.
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);


        if (null == mIat) {
            setEnable(false, "语音识别初始化失败");
            return;
        }

        recognize();
    }
}
