/*
 * A rounded permission-tips dialog with a scrollable message and two buttons. The content view is
 * inflated once in the constructor and only attached in onCreate, so setMsg and setClickListener
 * can fill it in before show(). Button clicks go to the caller's listener along with the dialog
 * and an index, and the dialog itself does nothing else on a click.
 */
package com.pelvatix.supplychain.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.util.ViewUtils;

public class PermissionTipsDialog extends AlertDialog {

    private final Context mContext;
    private final View mRootView;

    public PermissionTipsDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        mContext = context;
        // Inflating here rather than in onCreate means mRootView exists from construction on, and
        // the setters below depend on that when they look up their views.
        mRootView = onCreateView(LayoutInflater.from(context));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.base_bg_btn_corner_5);

            WindowManager.LayoutParams lp = window.getAttributes();

            // 70% of the screen width
            lp.width = (int) (ViewUtils.getScreenHeight(mContext) * 0.7);
        }
        setContentView(mRootView);
    }

    public View onCreateView(LayoutInflater inflater) {
        // With no parent the layout's own root view comes back unattached, ready to be handed to
        // setContentView in onCreate.
        return inflater.inflate(R.layout.base_dialog_permission_tips, null);
    }

    public void setClickListener(String cancel, String verify, PermissionTipsDialog.OnClickListener listener) {
        TextView tv = mRootView.findViewById(R.id.dialog_cancel);
        tv.setText(cancel);
        // The index is 0 for cancel and 1 for verify. A null listener makes both buttons do
        // nothing, and neither click dismisses the dialog.
        tv.setOnClickListener(v -> {
            if (listener != null) listener.onItem(this, 0);
        });
        tv = mRootView.findViewById(R.id.dialog_verify);
        tv.setText(verify);
        tv.setOnClickListener(v -> {
            if (listener != null) listener.onItem(this, 1);
        });
    }

    public void setMsg(String msg) {
        TextView tv = mRootView.findViewById(R.id.dialog_msg);
        // ScrollingMovementMethod lets a message taller than the view scroll inside the TextView.
        tv.setMovementMethod(new ScrollingMovementMethod());
        tv.setText(msg);
    }

    public interface OnClickListener {
        void onItem(PermissionTipsDialog dialog, int which);
    }
}
