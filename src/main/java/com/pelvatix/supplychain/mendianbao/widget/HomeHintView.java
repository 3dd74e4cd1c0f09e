/*
 * A dialog that shows the window_home_hint layout; the cancel icon's click reaches onViewClicked
 * through the ButterKnife binding and dismisses it.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

public class HomeHintView extends BaseDialog {
    public HomeHintView(Activity context) {
        super(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.window_home_hint, null);
        // ButterKnife.bind finds HomeHintView_ViewBinding, and through it attaches the iv_cancel
        // click listener.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Only iv_cancel has a listener bound to it; any other id falls into the empty default branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            default:
        }
    }
}
