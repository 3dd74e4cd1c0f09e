/*
 * Shows a full-screen help image that cannot be cancelled and is closed only by its close icon.
 * The picture is chosen from the stored UserConfig.getContainsOnWayNum value.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.ViewUtils;

public class TemplateQuestionDialog extends BaseDialog {
    ImageView mImgClose;
    ImageView mImgQuestion;

    public TemplateQuestionDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // The screen width and height are copied into the window attributes and set on the decor
        // view so the dialog fills the display.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewUtils.getScreenWidth(mActivity);
        layoutParams.height = ViewUtils.getScreenHeight(mActivity);
        getWindow().getDecorView().setLayoutParams(layoutParams);
        View root = inflater.inflate(R.layout.dialog_template_question, null);
        // Binding must come before init, which uses the bound image views.
        ButterKnife.bind(this, root);
        init();
        return root;
    }

    private void init() {
        // Only "0", "1" and "2" select an image. Any other value, including null, leaves the
        // layout's own image, because equals is called on the literal.
        if ("0".equals(UserConfig.getContainsOnWayNum())) {
            mImgQuestion.setImageResource(R.drawable.image_template_question_0);
        } else if ("1".equals(UserConfig.getContainsOnWayNum())) {
            mImgQuestion.setImageResource(R.drawable.image_template_question_1);
        } else if ("2".equals(UserConfig.getContainsOnWayNum())) {
            mImgQuestion.setImageResource(R.drawable.image_template_question_2);
        }
        // Back presses and outside taps do not close the dialog, so mImgClose is the only way out.
        setCancelable(false);
        mImgClose.setOnClickListener(view -> dismiss());
    }
}
