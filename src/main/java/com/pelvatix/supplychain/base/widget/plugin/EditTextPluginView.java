/*
 * A plugin row with a label and a free-text field: the label shows the key, setSelected writes the
 * typed text into the Selected flows map under that key, and reset empties the field.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;

public class EditTextPluginView extends IPluginView {

    private TextView mTxtKey;
    private EditText mEtInput;

    public EditTextPluginView(Context context) {
        this(context, null);
    }

    public EditTextPluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextPluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.base_view_plugin_edit, this);
        mTxtKey = findViewById(R.id.txt_tip);
        mEtInput = findViewById(R.id.et_input);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {
        // getKey falls back to the class's simple name when no key was set; in that case the
        // layout's own label is kept instead of showing the class name.
        if (EditTextPluginView.class.getSimpleName().equals(getKey())) return;
        mTxtKey.setText(getKey());
    }

    @Override
    public void reset() {
        mEtInput.setText("");
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        selected.getFlows().put(getKey(), mEtInput.getText().toString());
    }
}
