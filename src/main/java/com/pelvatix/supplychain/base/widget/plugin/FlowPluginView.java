/*
 * A collapsible tag list. Tapping the header toggles the TagFlowLayout's visibility and rotates
 * the arrow. Each initData builds a new PluginFlowAdapter over the items. setSelected turns the
 * layout's selected positions into a comma-joined string of item IDs, stored in the Selected flows
 * map under the key. reset clears the adapter's selected IDs and redraws.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.util.StringJoiner;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FlowPluginView<T> extends IPluginView {

    private TagFlowLayout mTfLayout;
    private TextView mTxtKey;
    private ImageView mImgArrow;
    private PluginFlowAdapter<T> mAdapter;

    public FlowPluginView(Context context) {
        this(context, null);
    }

    public FlowPluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowPluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        View view = View.inflate(getContext(), R.layout.base_view_plugin_flow, this);
        mTfLayout = view.findViewById(R.id.tf_layout);
        mTxtKey = view.findViewById(R.id.txt_flow);
        mImgArrow = view.findViewById(R.id.img_arrow);
        view.findViewById(R.id.rl_flow).setOnClickListener(v -> {
            rotateImg(mImgArrow);
            mTfLayout.setVisibility(mTfLayout.getVisibility() == GONE ? VISIBLE : GONE);
        });
    }

    private void rotateImg(ImageView img) {
        // Flips between 0 and -90 degrees in step with the visibility toggle; any other starting
        // angle goes to 0.
        img.setRotation(img.getRotation() == 0f ? -90f : 0f);
    }

    /**
     * 设置流布局数据
     */
    public void initData(List<T> list, PluginFlowAdapter.FlowWrapper<T> wrapper) {
        mAdapter = new PluginFlowAdapter<>(getContext(), list, wrapper);
        mTfLayout.setAdapter(mAdapter);
    }

    /**
     * 设置流布局数据
     */
    public void initData(List<T> list, PluginFlowAdapter.FlowWrapper<T> wrapper, int... selected) {
        mAdapter = new PluginFlowAdapter<>(getContext(), list, wrapper);
        mTfLayout.setAdapter(mAdapter);
        // Here the selection is given as positions into list, and it is applied only after the
        // adapter is attached to the layout.
        mAdapter.setSelectedList(selected);
    }

    /**
     * 设置已选择数据
     */
    public void initData(List<T> list, List<T> selectedList, PluginFlowAdapter.FlowWrapper<T> wrapper) {
        mAdapter = new PluginFlowAdapter<>(getContext(), list, wrapper);
        // Here the selection is given as items. Their wrapper IDs are joined with commas, so IDs 3
        // and 7 give "3,7", and the string is set on the adapter before the adapter is handed to
        // the layout.
        StringJoiner j = new StringJoiner(",");
        for (T t : selectedList) {
            j.add(wrapper.getID(t));
        }
        mAdapter.setSelectedIDs(j.toString());
        mTfLayout.setAdapter(mAdapter);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {
        if (FlowPluginView.class.getSimpleName().equals(getKey())) return;
        mTxtKey.setText(getKey());
    }

    @Override
    public void reset() {
        // There is nothing to clear before the first initData call.
        if (mAdapter == null) return;
        mAdapter.setSelectedIDs("");
        mAdapter.notifyDataChanged();
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        StringJoiner j = new StringJoiner(",");
        // getSelectedList yields positions, and the adapter maps each one to its item ID. Two
        // selected tags store their two IDs joined by a comma; no selection stores an empty
        // string.
        for (int id : mTfLayout.getSelectedList()) {
            j.add(mAdapter.getItemID(id));
        }
        selected.getFlows().put(getKey(), j.toString());
    }

    public void setSingleSelect(boolean is){
        // -1: no limit on the number of selected tags
        mTfLayout.setMaxSelectCount(is ? 1 : -1);
    }
}
