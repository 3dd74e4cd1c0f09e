/*
 * Builds the announcement dialog on BaseDialog from a NoticeMessage given at construction.
 * onCreateView fills the title, publish date and text views from it once and wires the button to
 * dismiss.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;

/**
 * An announcement of the head office: its title, date and text; the button closes it.
 */
public class AnnounceDialog extends BaseDialog {
    /**
     * Must not be null, because onCreateView reads it without a check.
     */
    private final NoticeMessage message;

    public AnnounceDialog(@NonNull Activity context, NoticeMessage message) {
        super(context);
        this.message = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Inflated with no parent, so the root layout parameters of the layout file are not
        // applied here.
        View rootView = inflater.inflate(R.layout.dialog_announce, null);
        ((TextView) rootView.findViewById(R.id.txt_announce_title)).setText(message.getMessageTitle());
        ((TextView) rootView.findViewById(R.id.txt_announce_date)).setText(message.getPublishDate());
        ((TextView) rootView.findViewById(R.id.txt_announce_content)).setText(message.getMessageContent());
        rootView.findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        return rootView;
    }
}
