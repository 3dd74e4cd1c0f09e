/*
 * Popup that lists options from a MultiSelectAdapter above a cancel view and dims the host window.
 * The constructor inflates the layout, configures the popup and lowers the window alpha to 0.6 at
 * once, before the popup is shown. Dismissal restores full alpha, then calls the caller's own
 * dismiss listener. Row taps and cancel go to one OnOptionListener, and the popup does not dismiss
 * itself on either; the listener decides.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.qa;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;

public class MultiSelectPopupWindow extends PopupWindow implements View.OnClickListener {

    private View cancelView;
    private RecyclerView recyclerView;
    private View contentView;
    private MultiSelectAdapter<? extends RecyclerView.ViewHolder> adapter;
    private OnDismissListener dismissListener;
    private OnOptionListener optionListener;
    /**
     * The host activity's window, whose alpha is changed to dim the screen behind the popup.
     */
    private Window window;

    public MultiSelectPopupWindow(Activity activity) {
        super(activity);

        window = activity.getWindow();

        initViews(activity);

        setupPopup();

        cancelView.setOnClickListener(this);
    }

    /**
     * 1.0 makes the window fully opaque; 0.6 makes it partly see-through.
     */
    private void setWindowAlpha(float value) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = value;
        window.setAttributes(lp);
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_dialog_select, null);

        recyclerView = contentView.findViewById(R.id.view_pop_user_detail_recyclerview);
        cancelView = contentView.findViewById(R.id.view_pop_user_detail_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a non-null background and outside touch lets a back press or an
        // outside tap dismiss the popup.
        setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0);
        setBackgroundDrawable(cd);
        setOutsideTouchable(true);

        setWindowAlpha(0.6f);

        // Calls super because this class overrides setOnDismissListener to store the caller's
        // listener. This internal listener always restores alpha first.
        super.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);

            if (dismissListener != null) dismissListener.onDismiss();
        });
    }

    public void setAdapter(@NonNull MultiSelectAdapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        // Row clicks are forwarded as positions to optionListener, and nothing happens if none is
        // set.
        this.adapter.setOnItemClickListener(new MultiSelectAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (optionListener != null)
                    optionListener.onOptionSelected(position);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this click listener.
        if (v.getId() == R.id.view_pop_user_detail_cancel) {
            if (optionListener != null) optionListener.onCancel();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    public void setOnOptionListener(OnOptionListener listener) {
        this.optionListener = listener;
    }

    /**
     * onOptionSelected gets the tapped row index; onCancel fires when the cancel view is tapped.
     */
    public interface OnOptionListener {
        void onOptionSelected(int position);
        void onCancel();
    }
}
