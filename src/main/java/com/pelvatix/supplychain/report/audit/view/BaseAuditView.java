/*
 * Base LinearLayout for the audit cards. It caches child views by id, so repeated setters look
 * each view up only once. Its helpers cast the cached view to the expected type and then set text,
 * colour or an image, or hand data to HrItemView or BusinessItemView.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.report.model.HrResp;

public class BaseAuditView extends LinearLayout {

    /**
     * Maps a view id to the view found for it; entries are never removed.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    public BaseAuditView(Context context) {
        super(context);
    }

    public BaseAuditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAuditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findCachedView(int id) {
        View view = viewCache.get(id);
        // An id that finds nothing is stored as null and looked up again on every call. The
        // unchecked cast means a wrong target type fails with ClassCastException at the caller.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }


    public void setImageResourceById(int id, int resource) {
        ImageView imageView = findCachedView(id);
        imageView.setImageResource(resource);
    }

    public void setHrItem(int id, HrResp.HrRespItem item, String type) {
        HrItemView hrItemView = findCachedView(id);
        hrItemView.bindData(item, type);
    }

    public void setTextById(int id, String text) {
        TextView textView = findCachedView(id);
        textView.setText(text);
    }

    public void setBusinessItem(int id, String title, double currentCount, boolean isAdvance, String compareDate) {
        BusinessItemView businessItemView = findCachedView(id);
        businessItemView.setCompareData(title, currentCount, isAdvance, compareDate);
    }

    public void setTextColorById(int id, int color) {
        TextView textView = findCachedView(id);
        textView.setTextColor(color);
    }

}
