/*
 * Shows a top-anchored confirmation dialog with either one action button or a cancel/commit pair,
 * chosen by setType. Chainable setters store the type, content and button text. The views are
 * bound with ButterKnife in onCreateView, and showInfo copies the stored values into them after
 * each show. Confirming dismisses the dialog and then calls the OnCommitListener.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.ViewUtils;

public class YhtAlertDialog extends BaseDialog {

    /**
     * Alert shows the single mTxtAlert button; edit shows the mGroupEdit views with cancel and
     * commit. Any other value leaves visibility as the layout sets it.
     */
    public static final int DIALOG_TYPE_ALERT = 1;
    public static final int DIALOG_TYPE_EDIT = 2;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_content)
    TextView mTxtContent;
    @BindView(R.id.txt_cancel)
    TextView mTxtCancel;
    @BindView(R.id.txt_commit)
    TextView mTxtCommit;
    @BindView(R.id.txt_alert)
    TextView mTxtAlert;
    @BindView(R.id.group_edit)
    Group mGroupEdit;

    private int mType = DIALOG_TYPE_ALERT;
    private CharSequence mContent = "";
    private String mButtonInfo = "";

    private OnCommitListener mListener;

    public YhtAlertDialog(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is placed at the top, pushed down by 18.5 percent of screen height, and is 86
        // percent of screen width wide. On a 1080 x 2000 pixel screen, y = 370 and width = 928
        // after truncation.
        lp.y = (int)(ViewUtils.getScreenHeight(mActivity) * 0.185);
        lp.gravity = Gravity.TOP;

        lp.width = (int)(ViewUtils.getScreenWidth(mActivity) * 0.86);
        getWindow().getDecorView().setLayoutParams(lp);

        View inflate = inflater.inflate(R.layout.dialog_yht_alter, null);
        ButterKnife.bind(this, inflate);

        init();

        return inflate;
    }

    private void init() {
        // The back key and outside touches don't close it, so one of the buttons must.
        setCancelable(false);
        mTxtAlert.setOnClickListener(v -> {
            // Without a listener the confirm buttons do nothing at all, not even dismiss; cancel
            // always dismisses.
            if (mListener != null) {
                dismiss();
                mListener.onCommit();
            }
        });
        mTxtCommit.setOnClickListener(v -> {
            if (mListener != null) {
                dismiss();
                mListener.onCommit();
            }
        });
        mTxtCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show() so the bound views receive the values from the setters, which
        // only store them. Calling a setter while the dialog is shown has no effect until the next
        // show.
        showInfo();
    }

    private void showInfo() {
        switch (mType) {
            case DIALOG_TYPE_ALERT:
                mGroupEdit.setVisibility(View.GONE);
                mTxtAlert.setVisibility(View.VISIBLE);

                mTxtAlert.setText(mButtonInfo);
                break;
            case DIALOG_TYPE_EDIT:
                mGroupEdit.setVisibility(View.VISIBLE);
                mTxtAlert.setVisibility(View.GONE);

                mTxtCommit.setText(mButtonInfo);
                break;
            default:
                break;
        }
        // Content is set for every type, including unknown ones; the title view is never written
        // here.
        mTxtContent.setText(mContent);
    }

    public YhtAlertDialog setButtonInfo(String info) {
        mButtonInfo = info;
        return this;
    }

    public YhtAlertDialog setContent(CharSequence content) {
        mContent = content;
        return this;
    }

    public YhtAlertDialog setOnCommitListener(OnCommitListener listener) {
        mListener = listener;
        return this;
    }

    public YhtAlertDialog setType(int type) {
        mType = type;
        return this;
    }

    public interface OnCommitListener {
        void onCommit();
    }
}
