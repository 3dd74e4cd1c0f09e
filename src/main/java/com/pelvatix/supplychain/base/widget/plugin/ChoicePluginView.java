/*
 * Shows a titled group of tags in a TagFlowLayout and reports which tags are chosen. setData
 * builds a PluginFlowAdapter from the items and a FlowWrapper and can preselect items by their
 * IDs. setName stores the title as this view's key. setSelected later reads the chosen tag
 * positions back as IDs. Selection travels as comma-joined ID strings in both directions.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.util.StringJoiner;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ChoicePluginView<T> extends IPluginView {

    private TextView mTvName;
    private TagFlowLayout mTfLayout;
    /**
     * Rebuilt on every setData call and null until the first one, so setSelected needs setData to
     * have run.
     */
    private PluginFlowAdapter<T> mAdapter;

    public ChoicePluginView(Context context) {
        this(context, null);
    }

    public ChoicePluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoicePluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.base_view_plugin_choice, this);
        mTvName = view.findViewById(R.id.tv_name);
        mTfLayout = view.findViewById(R.id.tf_layout);
    }

    public void initData(String name, List<T> list, List<T> selected, PluginFlowAdapter.FlowWrapper<T> wrapper) {
        initData(name, list, selected, wrapper, false);
    }

    /**
     * Applies the name, then the data, then the selection limit; passing true for `one` limits the
     * layout to a single selected tag.
     */
    public void initData(String name, List<T> list, List<T> selected, PluginFlowAdapter.FlowWrapper<T> wrapper, boolean one) {
        setName(name);
        setData(list, selected, wrapper);
        setSingleSelect(one);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void reset() {
        // There is nothing to clear before setData has run. Otherwise an empty ID string drops the
        // preselection, and notifyDataChanged redraws the tags without it.
        if (mAdapter == null) return;
        mAdapter.setSelectedIDs("");
        mAdapter.notifyDataChanged();
    }

    public void setData(List<T> list, PluginFlowAdapter.FlowWrapper<T> wrapper) {
        setData(list, null, wrapper);
    }

    public void setData(List<T> list, List<T> selected, PluginFlowAdapter.FlowWrapper<T> wrapper) {
        // Built with the application context and the circular tab item layout; a fresh adapter
        // replaces any earlier one along with its selection.
        mAdapter = new PluginFlowAdapter<>(getContext().getApplicationContext(),
                R.layout.base_item_flow_tab_circular, list, wrapper);
        // Selected items are turned into IDs through the wrapper and joined with commas, so items
        // with IDs 3 and 7 give "3,7". A null or empty list leaves no preselection.
        if (selected != null && !selected.isEmpty()) {
            StringJoiner joiner = new StringJoiner(",");
            for (T t : selected) {
                joiner.add(wrapper.getID(t));
            }
            mAdapter.setSelectedIDs(joiner.toString());
        }
        mTfLayout.setAdapter(mAdapter);
    }

    public void setName(String name) {
        setKey(name);
        mTvName.setText(name);
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        // Maps each selected position in the layout to its item ID and stores the joined string in
        // the flows map under this view's key. For example, positions 0 and 2 holding IDs 3 and 9
        // give "3,9".
        StringJoiner joiner = new StringJoiner(",");
        for (Integer i : mTfLayout.getSelectedList()) {
            joiner.add(mAdapter.getItemID(i));
        }
        selected.getFlows().put(getKey(), joiner.toString());
    }

    public void setSingleSelect(boolean one) {
        // A limit of 1 allows one tag at a time, while -1 lifts the limit in TagFlowLayout.
        mTfLayout.setMaxSelectCount(one ? 1 : -1);
    }
}
