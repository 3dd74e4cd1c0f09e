/*
 * Runs one speech-to-text session in a dialog and writes the recognized text into a supplied
 * EditText. show() hides the keyboard, creates a SpeechRecognizer and calls recognize(), which
 * applies setParam() and starts listening with mRecognizerListener. Partial results arrive in
 * onResult, are merged by printResult into mLastResult, and the final one is copied into the
 * EditText and sent to the optional OnVoiceResultListener. Volume callbacks drive the voice view,
 * and both the final result and any error end in dismiss(), which stops, cancels and destroys the
 * recognizer.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.pelvatix.supplychain.base.widget.OnVoiceResultListener;
import com.pelvatix.supplychain.mendianbao.R;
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
    private String mEngineType = "cloud";//引擎类型
    private com.pelvatix.supplychain.base.widget.VoiceView mVoiceView;
    private TextView mTxtTip;
    //语音听写对象
    private SpeechRecognizer mIat;
    //用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private OnVoiceResultListener mOnVoiceResultListener;
    private EditText mEdtSearch;
    /**
     * Joined text of every partial result received in the current session; rebuilt after each
     * result and empty until the first arrives.
     */
    private String mLastResult = "";

    public VoiceDialog(@NonNull Activity context, EditText edtSearch) {
        super(context, R.style.BaseDialog);
        mEdtSearch = edtSearch;
    }

    private void initView(View view) {
        mVoiceView = view.findViewById(R.id.view_voice);
        mTxtTip = view.findViewById(R.id.txt_tip);
    }

    /**
     * Partial results are keyed by their "sn" field and then joined in insertion order, so sn "1"
     * → "ab" followed by sn "2" → "cd" gives mLastResult "abcd".
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString yields an empty key when "sn" is absent; if parsing fails, sn stays null,
            // which LinkedHashMap accepts as a key, so the text is still kept.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A repeated sn replaces its earlier text in place without changing its position in the
        // joined result.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        mLastResult = resultBuffer.toString();
        LogUtil.d(TAG, "result : " + resultBuffer.toString());
    }


    private void recognize() {
        // Clearing first keeps text from an earlier session out of this session's result.
        mIatResults.clear();
        //设置参数
        setParam();
        //开始听写
        ret = mIat.startListening(mRecognizerListener);
        // A non-zero return means listening did not start, so the view is disabled and the tip
        // shows the code; no result or callback follows.
        if (ret != 0) {
            LogUtil.d(TAG, "听写失败,错误码：" + ret);
            setEnable(false, "语音听写失败，错误码：" + ret);
        } else {
            LogUtil.d(TAG, "开始听写");
            setEnable(true, "请说话");
        }
    }

    private void setEnable(boolean enable, String tip) {
        mVoiceView.setEnabled(enable);
        mTxtTip.setText(tip);
    }

    private void setVolume(int volume) {
        mVoiceView.setVolume(volume);
    }

    private void stop() {
        mIat.stopListening();
        LogUtil.d(TAG, "停止听写");
    }

    @Override
    public void dismiss() {
        // Reached from onError and from the final onResult as well as from outside; the recognizer
        // is released each time so the next show() can create a fresh one.
        super.dismiss();
        if (mIat != null) {
            stop();
            mIat.cancel();
            mIat.destroy();
        }
    }

    //听写监听器
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            //此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            Log.d(TAG, "开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            // An error ends the session without writing anything to the EditText or calling the
            // result listener.
            LogUtil.e(TAG, error.getPlainDescription(true));
            ToastUtils.showError(getContext(), error.getPlainDescription(true));
            dismiss();
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            Log.d(TAG, "结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            printResult(results);

            // Only the final result reaches the EditText; earlier partial results just update
            // mLastResult.
            if (isLast) {
                // 最后的结果
                mEdtSearch.setText(mLastResult);
                // Places the cursor after the inserted text.
                Selection.setSelection(mEdtSearch.getText(), mLastResult.length());
                if (mOnVoiceResultListener != null) {
                    mOnVoiceResultListener.onVoiceResult(mLastResult);
                }
                dismiss();
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.base_dialog_voice, null);
        initView(view);

        setContentView(view);
    }

    public void setOnVoiceResultListener(OnVoiceResultListener onVoiceResultListener) {
        mOnVoiceResultListener = onVoiceResultListener;
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                ToastUtils.showError(getContext(), "初始化失败，错误码：" + code);
                setEnable(false, "语音识别初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 参数设置
     */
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

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "5000");


        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "1000");

        // 设置标点符号
        mIat.setParameter("asr_ptt", "0");

        // 设置音频保存路径和格式
        mIat.setParameter("audio_format", "wav");

        // The session audio is written as a WAV file under the path returned by
        // SDCardUtils.getRootPath().
        mIat.setParameter("asr_audio_path", SDCardUtils.getRootPath() + "/msc/iat.wav");
    }

    /**
     * Holds the return value of the last startListening call, read by recognize() just after it is
     * set.
     */
    int ret = 0; // 函数调用返回值

    @Override
    public void show() {
        // Dialog.show() runs onCreate on the first show, so the views exist before recognize()
        // calls setEnable; starting recognition earlier would touch a null mVoiceView.
        super.show();
        ViewUtils.hideSoftInput((View) mEdtSearch);

        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
        if (mIat == null) {
            setEnable(false, "语音识别初始化失败");
        } else {
            recognize();
        }
    }
}
