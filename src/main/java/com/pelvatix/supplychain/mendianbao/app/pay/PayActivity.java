/*
 * Turns the pay presenter's results into toasts, or into a finished screen with a result, through
 * messages handled on the main looper.
 */
package com.pelvatix.supplychain.mendianbao.app.pay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvatix.supplychain.base.BaseLoadActivity;

import java.lang.ref.WeakReference;

/**
 * The card payment screen of {@link PayPresenter}; the presenter reports back through
 * {@link MsgHandler} messages on the main thread.
 */
public class PayActivity extends BaseLoadActivity {

    /**
     * Messages from the pay presenter: 101 carries a failure text in obj, 14 says the pay apply
     * went through (the sms code was sent), 16 says the payment is confirmed.
     */
    public static class MsgHandler extends Handler {

        /**
         * Held weakly, so queued messages do not keep a closed screen alive; messages that arrive
         * after it is gone or finishing are dropped.
         */
        private final WeakReference<PayActivity> activity;

        public MsgHandler(PayActivity activity) {
            // Bound to the main looper, so messages posted from any thread are handled on the UI
            // thread.
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PayActivity payActivity = activity.get();
            if (payActivity == null || payActivity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 101:
                    payActivity.showToast(String.valueOf(msg.obj));
                    break;
                case 14:
                    payActivity.showToast("验证码已发送");
                    break;
                case 16:
                    // RESULT_OK tells the caller that the payment went through before the screen
                    // closes. The other messages leave the screen open.
                    payActivity.setResult(RESULT_OK);
                    payActivity.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
