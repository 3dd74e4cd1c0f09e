/*
 * A DialogFragment created through newInstance, which stores the category name and type in its
 * arguments. onCreateView shows 添加 followed by the category as the title. OK passes the trimmed
 * name and value to the listener set with setOnButtonClickListener, and Cancel dismisses the
 * dialog.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.ToastUtils;

/**
 * Adds an item to a category of the account book: the user enters its name and value and
 * confirms; the host adds it and closes the dialog once it is saved.
 */
public class AddDictDialog extends DialogFragment {
    private static final String KEY_CATEGORY = "categoryName";
    private static final String KEY_TYPE = "type";

    public interface OnButtonClickListener {
        void buttonClick(View view, String dictName, String dictValue);
    }

    private OnButtonClickListener onButtonClickListener;

    /**
     * @param type 1 adds an income item
     */
    public static AddDictDialog newInstance(String categoryName, int type) {
        AddDictDialog dialog = new AddDictDialog();
        Bundle args = new Bundle();
        args.putString(KEY_CATEGORY, categoryName);
        args.putInt(KEY_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_add_dict, container, false);
        // Without arguments the title is just 添加.
        String categoryName = getArguments() == null ? "" : getArguments().getString(KEY_CATEGORY, "");
        ((TextView) rootView.findViewById(R.id.txt_dict_title)).setText("添加" + categoryName);
        EditText nameEdit = rootView.findViewById(R.id.edt_dict_name);
        EditText valueEdit = rootView.findViewById(R.id.edt_dict_value);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // A name that is empty after trimming only shows a toast. The value may be empty and is
        // passed as is. OK never dismisses the dialog itself, and with no listener set it does
        // nothing after the name check.
        rootView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String dictName = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(dictName)) {
                ToastUtils.showToast(getContext(), "请输入名称");
                return;
            }
            if (onButtonClickListener != null) {
                onButtonClickListener.buttonClick(v, dictName, valueEdit.getText().toString().trim());
            }
        });
        return rootView;
    }
}
