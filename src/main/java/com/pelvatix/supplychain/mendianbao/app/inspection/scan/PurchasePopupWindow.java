/*
 * Shows a popup over the lower part of the activity that lists purchase details in a
 * PurchaseAdapter and summarises how many are scan-confirmed. The constructor inflates the views,
 * then configures the popup, which dims the activity window at once; dismissing restores full
 * opacity. setAdapter attaches the list and fills the count header. getConfirmedDetails filters
 * the adapter's data. The start button reports to PopClickListener and then closes the popup.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.detail.PurchaseAdapter;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchasePopupWindow extends PopupWindow {
    private PopClickListener clickListener;
    private PurchaseAdapter adapter;
    private View contentView;
    private RecyclerView recyclerView;
    private Activity activity;
    private Window window;
    private TextView goodNumText;

    public PurchasePopupWindow(Activity activity, PopClickListener listener) {
        super(activity);
        this.activity = activity;
        this.window = activity.getWindow();
        this.clickListener = listener;
        // Views must exist first, because initPopup hands contentView to the popup.
        initViews(activity);
        initPopup();
    }

    private void initPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is 70% of the screen height, e.g. 1920 px gives 1344.
        setHeight((int) (ViewUtils.getScreenHeight(activity) * 0.7d));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Dimming happens at construction, not when shown; only the dismiss listener below brings
        // the alpha back to 1.
        setWindowAlpha(0.6f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_pop_purchase, null);
        recyclerView = contentView.findViewById(R.id.view_pop_user_detail_recyclerview);
        goodNumText = contentView.findViewById(R.id.txt_inspectionGoodNum);

        recyclerView.addItemDecoration(new SimpleDecoration(Color.parseColor("#EAEDF2"), 2));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        goodNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.txt_start_checkin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the window is still dimmed while it handles
                // the event.
                if (clickListener != null) clickListener.onStartCheckin();
                dismiss();
            }
        });
    }

    /**
     * The count header is filled only when the adapter has data; with a null or empty adapter it
     * keeps its layout text.
     */
    public void setAdapter(PurchaseAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (this.adapter != null && !CommonUitls.isEmpty(this.adapter.getData())) {
            updateCountText(this.adapter.getData());
        }
    }

    /**
     * The confirmed count comes from getConfirmedDetails, so it reads the adapter's data rather
     * than the list argument; the unconfirmed count is the list size minus that number.
     */
    private void updateCountText(List<PurchaseCheckDetail> list) {
        String selectedNumStr, unselectedNumStr, totalNumStr;
        if (CommonUitls.isEmpty(list)) {
            selectedNumStr = "0";
            unselectedNumStr = "0";
            totalNumStr = "0";
        } else {
            int numed = getConfirmedDetails().size();
            totalNumStr = "" + list.size();
            selectedNumStr = "" + numed;
            unselectedNumStr = "" + (list.size() - numed);
        }

        String text = String.format(" 已确认 %s 未确认 %s", selectedNumStr, unselectedNumStr);
        SpannableString countString = new SpannableString(text);
        // The orange span starts at the end of the text and reaches back as many characters as the
        // total-count string has.
        countString.setSpan(new ForegroundColorSpan(0xFFFF953F), text.length() - totalNumStr.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goodNumText.setText(countString);
    }

    /**
     * Needs an adapter to have been set; it returns a new list on each call, holding the details
     * whose scanConfirm is "1".
     */
    public ArrayList<PurchaseCheckDetail> getConfirmedDetails() {
        ArrayList<PurchaseCheckDetail> details = new ArrayList<>();
        for (PurchaseCheckDetail detail : adapter.getData()) {
            if (TextUtils.equals("1", detail.getScanConfirm()))
                details.add(detail);
        }
        return details;
    }

    private void setWindowAlpha(float alpha) {
        // This changes the activity's own window attributes, so the whole screen behind the popup
        // fades.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = alpha;
        window.setAttributes(attributes);
    }

    interface PopClickListener {
        void onStartCheckin();
    }
}
