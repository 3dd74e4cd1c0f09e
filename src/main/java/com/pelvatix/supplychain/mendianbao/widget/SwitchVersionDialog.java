/*
 * Lets the user choose between the old and the new UI and reports the choice when they commit.
 * onCreateView inflates the layout and calls initView, which reads the saved flag for the current
 * user, checks the matching radio button and keeps useNewVersion in step with the group. The
 * commit button passes that flag to OnSelectedListener; this dialog itself writes nothing back to
 * the preference.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

public class SwitchVersionDialog extends BaseDialog {
    private boolean                     useNewVersion = false;
    private SwitchVersionDialog.OnSelectedListener mOnSelectedListener;


    public SwitchVersionDialog(@NonNull Activity activity) {
        super(activity);
    }

    private void initView(View view){
        // The preference key is the user ID followed by "newVersion", so each user has their own
        // flag; it reads false when none is stored.
        useNewVersion = GlobalPreference.getParam(String.valueOf(UserConfig.getId()) + "newVersion",false);
        RadioGroup radioGroup = view.findViewById(R.id.rb_group);
        // The listener is attached before the buttons are checked below, so checking them also
        // runs it, with the same value.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_old:
                    useNewVersion = false;
                    break;
                case R.id.rb_new:
                    useNewVersion = true;
                    break;
            }
        });

        RadioButton old = view.findViewById(R.id.rb_old);
        RadioButton nw  = view.findViewById(R.id.rb_new);

        if (!useNewVersion){
            old.setChecked(true);
            nw.setChecked(false);
        } else {
            old.setChecked(false);
            nw.setChecked(true);
        }

        // Cancel only dismisses; the choice is dropped and the listener is not called.
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> {
            dismiss();
        });

        view.findViewById(R.id.txt_commit).setOnClickListener(v -> {
            dismiss();
            if (mOnSelectedListener != null){
                mOnSelectedListener.onCommit(useNewVersion);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_switch_ui, null);
        initView(view);
        return view;
    }

    public interface OnSelectedListener{
        void onCommit(boolean useNewVersion);
    }

    public void setOnSelectedListener(SwitchVersionDialog.OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }
}
