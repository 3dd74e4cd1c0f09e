// Stand-in for base-adapter (com.zhy:base-adapter), row holder in its short-named form (used with
// com.zhy.adapter.a.a_2): finds and caches a ListView/GridView row's views and sets their content.
package com.zhy.adapter.a;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class c {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    private c(Context context, View itemView) {
        mContext = context;
        mConvertView = itemView;
        mConvertView.setTag(this);
    }

    /** The holder kept on convertView, or a new one for a newly inflated row. */
    static c get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null || !(convertView.getTag() instanceof c)) {
            return new c(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (c) convertView.getTag();
    }

    View getConvertView() {
        return mConvertView;
    }

    /** The view with this id in the row. */
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /** Sets the text of a TextView. */
    public c a(int viewId, CharSequence text) {
        TextView view = a(viewId);
        view.setText(text);
        return this;
    }

    /** Sets the image of an ImageView from a drawable resource. */
    public c a(int viewId, int resId) {
        ImageView view = a(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** Shows the view, or hides it (gone). */
    public c a(int viewId, boolean visible) {
        View view = a(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets the text colour (a colour value). */
    public c d(int viewId, int textColor) {
        TextView view = a(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /** Sets the text colour from a colour resource. */
    public c e(int viewId, int textColorRes) {
        TextView view = a(viewId);
        view.setTextColor(mContext.getResources().getColor(textColorRes));
        return this;
    }
}
