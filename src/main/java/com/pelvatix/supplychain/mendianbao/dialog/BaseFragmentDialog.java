/*
 * Base for fragment dialogs that applies the BaseDialog theme to every subclass.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.pelvatix.supplychain.mendianbao.R;

public abstract class BaseFragmentDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改背景样式
        int dialogTheme = R.style.BaseDialog;
        // setStyle must run here, before DialogFragment builds its Dialog, for the theme to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, dialogTheme);
    }
}
