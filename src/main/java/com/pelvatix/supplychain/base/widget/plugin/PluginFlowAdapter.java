/*
 * Adapts a list of any item type to the tag flow layout. A FlowWrapper supplies each item's
 * display name and id, and getView inflates one TextView per item. The layout calls setSelected
 * for each position to ask whether that tag starts checked, so setSelectedIDs must run before the
 * tags are built for the selection to take effect. getItemID maps a checked position back to its
 * id.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Tags of a filter plugin: each item shows its name, and the items whose id is in the selected
 * ids (comma-separated) start selected.
 */
public class PluginFlowAdapter<T> extends TagAdapter<T> {
    private final Context mContext;
    private final int mLayoutId;
    private final FlowWrapper<T> mWrapper;
    private List<String> mSelectedIDs;

    public PluginFlowAdapter(Context context, List<T> datas, FlowWrapper<T> wrapper) {
        this(context, R.layout.base_item_plugin_flow, datas, wrapper);
    }

    /**
     * layoutId is the tag's layout: a TextView.
     */
    public PluginFlowAdapter(Context context, int layoutId, List<T> datas, FlowWrapper<T> wrapper) {
        super(datas);
        mContext = context;
        mLayoutId = layoutId;
        mWrapper = wrapper;
    }

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        // attachToRoot is false because the flow layout adds the returned view itself; the cast
        // fails unless the layout's root is a TextView.
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        view.setText(mWrapper.getName(t));
        return view;
    }

    @Override
    public boolean setSelected(int position, T t) {
        // Ids are matched as exact strings: "1,2" selects ids "1" and "2" but not "12". With no
        // ids set, nothing starts selected.
        return mSelectedIDs != null && mSelectedIDs.contains(mWrapper.getID(t));
    }

    /**
     * The ids (comma-separated) of the items to select when the tags are next built.
     */
    public void setSelectedIDs(String ids) {
        // The split keeps spaces, so "1, 2" yields " 2", which matches no id "2". A null or empty
        // string clears the selection.
        mSelectedIDs = TextUtils.isEmpty(ids) ? null : Arrays.asList(ids.split(","));
    }

    public String getItemID(int position) {
        return mWrapper.getID(getItem(position));
    }

    /**
     * How an item is shown (name) and told apart (id).
     */
    public interface FlowWrapper<T> {
        String getID(T t);

        String getName(T t);
    }

    /**
     * For plain text items: the text is both id and name.
     */
    public static class StringFlowWrapper implements FlowWrapper<String> {
        @Override
        public String getID(String s) {
            return s;
        }

        @Override
        public String getName(String s) {
            return s;
        }
    }
}
