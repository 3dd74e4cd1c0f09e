/*
 * Starts voice input for an EditText once the record-audio permission is granted. onVoiceClick
 * asks for the permission through AndPermission and calls startVoice only on grant. startVoice
 * shows a VoiceDialog bound to that field, and the text the dialog recognises is passed on to
 * onVoiceResult.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.widget.EditText;

import com.pelvatix.supplychain.base.widget.OnVoiceClickListener;
import com.pelvatix.supplychain.base.widget.OnVoiceResultListener;
import com.pelvatix.supplychain.mendianbao.DefaultRationale;
import com.pelvatix.supplychain.base.widget.PermissionSetting;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class MainOnVoiceClickListener implements OnVoiceClickListener {

    private Activity     mActivity;
    private VoiceDialog  mVoiceDialog;
    private EditText     mVoiceEditText;

    public MainOnVoiceClickListener(Activity activity) {
        this.mActivity = activity;
    }

    private void startVoice(final EditText editText) {
        // The dialog is tied to the EditText it was created for; it is created again when a
        // different field is passed in.
        if (mVoiceDialog == null || mVoiceEditText != editText) {
            mVoiceEditText = editText;
            mVoiceDialog = new VoiceDialog(mActivity, editText);
            mVoiceDialog.setOnVoiceResultListener(new OnVoiceResultListener() {
                @Override
                public void onVoiceResult(String text) {
                    MainOnVoiceClickListener.this.onVoiceResult(text);
                }
            });
        }
        mVoiceDialog.show();
    }

    /**
     * Receives the dialog's recognised text. It does nothing in this class, so acting on the
     * result means overriding it.
     */
    @Override
    public void onVoiceResult(String text) {

    }

    @Override
    public void onVoiceClick(final EditText editText) {
        AndPermission.with(mActivity).runtime().permission("android.permission.RECORD_AUDIO")
                .rationale(new DefaultRationale())
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permanent refusal leads to the settings prompt. A one-time
                        // refusal does nothing, and the next click asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {
                            PermissionSetting setting = new PermissionSetting(mActivity);
                            setting.showSetting(permissions);
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // startVoice is reached only from this grant callback, so the dialog opens
                        // only after recording permission is held.
                        startVoice(editText);
                    }
                })
                .start();
    }

}
