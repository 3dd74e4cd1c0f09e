/*
 * Shows a full-width popup with three scrap choices and reports the chosen
 * ScrapListActivity.ScrapType to a listener. ScrapDialog_ViewBinding routes clicks on the three
 * option views and on out_view to onViewClicked. onViewClicked closes the popup and, for an
 * option, calls the listener set through setOnClickListener.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.widget.BasePopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapListActivity;

public class ScrapDialog extends BasePopupWindow {

    private OnClickListener onClickListener;

    public ScrapDialog(@NonNull Activity activity) {
        super(activity);
        View view = View.inflate(activity, R.layout.dialog_scrap, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable gives the window no frame of its own, and together
        // with outside-touchable lets taps outside the content dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void onViewClicked(View view) {
        dismiss();
        // Each option id maps to one ScrapType. Any other id, such as out_view, only closes the
        // popup.
        switch (view.getId()) {
            default:
                dismiss();
                break;
            case R.id.scrap_template:
                // The listener is optional. With none set, a click only closes the popup.
                if (onClickListener != null) {
                    onClickListener.scrap(ScrapListActivity.ScrapType.TEMPLE);
                }
                break;
            case R.id.scrap_batch:
                if (onClickListener != null) {
                    onClickListener.scrap(ScrapListActivity.ScrapType.BATCH);
                }
                break;
            case R.id.scrap_one:
                if (onClickListener != null) {
                    onClickListener.scrap(ScrapListActivity.ScrapType.ONE);
                }
                break;
        }
    }

    /**
     * Returns this so the listener can be set in the same chain as the constructor call.
     */
    public ScrapDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void scrap(ScrapListActivity.ScrapType type);
    }


}
