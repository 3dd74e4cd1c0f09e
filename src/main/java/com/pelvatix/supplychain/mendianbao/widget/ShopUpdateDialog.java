/*
 * A dialog that inflates its own content and closes when its one button is pressed.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * Tells the user what the shop app's update brings; the button closes it.
 */
public class ShopUpdateDialog extends BaseDialog {

    public ShopUpdateDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // With no parent given, the layout's root view gets no layout parameters from its XML.
        View rootView = inflater.inflate(R.layout.dialog_shop_update, null);
        rootView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the button closing the dialog is wired here; nothing else happens on the
                // press.
                dismiss();
            }
        });
        return rootView;
    }
}
