/*
 * Template for the page shown after a scan flow saves. onCreate lays out the shared screen, asks
 * the subclass for the title, description and button texts, and lets it set up the check image. A
 * tap on the button goes to onContinueCheckin. All these hooks run inside onCreate, so they can
 * rely only on state available at that point, such as the intent.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * The page shown when a scan flow has saved its bill: a title, a check image, a description and a
 * button to go on. Each flow gives the texts and what going on does.
 */
public abstract class BaseScanSuccessActivity extends BaseLoadActivity {

    /**
     * Found before setupCheckImage runs, so that hook may use it.
     */
    protected ImageView checkImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_success);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(getTitleText());
        toolbar.showLeft(v -> finish());
        checkImage = findView(R.id.img_check);
        setupCheckImage();
        TextView desc = findView(R.id.txt_desc);
        desc.setText(getDescText());
        TextView continueButton = findView(R.id.txt_continue);
        continueButton.setText(getContinueText());
        continueButton.setOnClickListener(v -> onContinueCheckin());
    }

    /**
     * Called on every tap of the continue button; the back arrow only finishes the page.
     */
    public abstract void onContinueCheckin();

    public abstract void setupCheckImage();

    public abstract String getTitleText();

    public abstract String getDescText();

    public abstract String getContinueText();
}
