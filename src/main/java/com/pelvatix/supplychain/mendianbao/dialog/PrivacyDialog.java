/*
 * Shows a non-cancelable consent message whose two HTML anchors open in-app scheme links, and
 * reports which of two buttons was pressed. onCreateView inflates the layout, binds it with
 * ButterKnife and fills mTxtMsg. onViewClicked closes the dialog and then calls the optional
 * OnClickListener.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.AppUtils;

/**
 * 隐私协议对话框
 *
 */

public class PrivacyDialog extends BaseDialog {

    TextView mTxtTitle;
    TextView mTxtMsg;
    private OnClickListener onClickListener;

    public PrivacyDialog(@NonNull Activity context) {
        super(context);
        // Set in the constructor, so back press and outside taps are ignored and the user has to
        // press one of the buttons.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_privacy, null);
        // Binding also attaches onViewClicked to the verify and cancel buttons through its
        // @OnClick annotation.
        ButterKnife.bind(this, rootView);
        // The app name fills the first placeholder, and the two links differ only in their type
        // query value; Html.fromHtml turns the anchors into link spans.
        Spanned spanned = Html.fromHtml(
                String.format("感谢您选择%sAPP。我们非常重视您的个人信息和隐私安全。" +
                                "为了更好的保障您的个人利益，在您使用我们的产品前，请务必审慎阅读" +
                                "<a href=\"%s\" style=\"color:blue\">《隐私政策》</a>" +
                                "和<a href=\"%s\" style=\"color:blue\">《服务条款》</a>" +
                                "内的全部内容，同意并接受全部条款后开始使用我们的产品和服务。" +
                                "我们深知个人信息对您的重要性，我们将严格遵守有关法律法规，并采取相应的重要保护技术措施，尽力保护您的个人信息安全。" +
                                "在使用APP的过程中，我们会基于您的授权，收集、使用您的个人信息，您有权拒绝或者取消授权。",
                        AppUtils.getAppName(),
                        "mendianbao://" + AppUtils.getSchemeHost() + "/web?type=privacy",
                        "mendianbao://" + AppUtils.getSchemeHost() + "/web?type=protocol"));
        // LinkMovementMethod is what makes those link spans respond to taps.
        mTxtMsg.setMovementMethod(LinkMovementMethod.getInstance());
        mTxtMsg.setText(spanned);

        return rootView;
    }




    @OnClick({R.id.dialog_verify, R.id.dialog_cancel})
    public void onViewClicked(View view) {
        // Dismissed first on either button, so the callback runs with the dialog already closed;
        // with no listener a tap just closes it.
        dismiss();
        switch (view.getId()) {
            case R.id.dialog_verify:
                if (null != onClickListener) {
                    onClickListener.onVerify();
                }
                break;
            case R.id.dialog_cancel:
                if (null != onClickListener) {
                    onClickListener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置回调函数
     */
    public PrivacyDialog setOnClickListener(OnClickListener onClickListener) {
        // Returns this so setting the listener can be chained after construction, before show.
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void onCancel();

        void onVerify();
    }
}
