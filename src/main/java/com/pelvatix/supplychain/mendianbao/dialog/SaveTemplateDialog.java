/*
 * Shows a fragment dialog with a text field and verify and cancel buttons that only report to an
 * OnDialogActionListener. The listener decides whether to read getText() and whether to dismiss.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvatix.supplychain.mendianbao.R;

public class SaveTemplateDialog extends DialogFragment {

    private EditText mEdt;
    private OnDialogActionListener mActionListener;

    /**
     * Returns the trimmed input; mEdt is only set once onCreateView has run.
     */
    public String getText() {
        return mEdt.getText().toString().trim();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar, which has to happen before the dialog's content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated without a parent, so the root layout params in the XML are not applied.
        View view = inflater.inflate(R.layout.dialog_template_save, null);
        mEdt = (EditText) view.findViewById(R.id.dialog_edit);
        view.findViewById(R.id.dialog_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (mActionListener != null) {
                    mActionListener.onVerify(SaveTemplateDialog.this);
                }
            }
        });
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActionListener != null) {
                    mActionListener.onCancel(SaveTemplateDialog.this);
                }
            }
        });
        return view;
    }

    /**
     * Can be called before or after the view is created, because the click handlers read the field
     * at tap time.
     */
    public void setActionListener(OnDialogActionListener listener) {
        mActionListener = listener;
    }

    public interface OnDialogActionListener {

        void onVerify(DialogFragment dialog);

        void onCancel(DialogFragment dialog);

    }

}
