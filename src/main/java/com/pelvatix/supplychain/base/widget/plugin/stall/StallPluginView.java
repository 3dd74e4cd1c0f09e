/*
 * Shows stalls as a collapsible tag list in a plugin panel and turns the tapped tags into a
 * comma-joined ID string. onShow starts the presenter, whose first start fetches stalls and calls
 * showList to build the adapter. Until that callback arrives, reset, onHide and setSelected return
 * at once.
 */
package com.pelvatix.supplychain.base.widget.plugin.stall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.plugin.IPluginView;
import com.pelvatix.supplychain.base.widget.plugin.PluginFlowAdapter;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.util.StringJoiner;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class StallPluginView extends IPluginView implements StallPluginContract.IStallView {

    private TagFlowLayout mTfLayout;
    private ImageView mImgArrow;

    private StallPluginContract.IStallPresenter mPresenter;
    private PluginFlowAdapter<UserOrg> mAdapter;

    private boolean mSingleSelect;

    public StallPluginView(Context context) {
        super(context);

        initView();

        mPresenter = StallPresenter.newInstance();
        mPresenter.register(this);
    }

    private void initView() {
        // Passing this as the root attaches the layout to this view, so rootView is this view
        // itself.
        View rootView = View.inflate(getContext(), R.layout.base_view_plugin_flow, this);
        mTfLayout = rootView.findViewById(R.id.tf_layout);
        mImgArrow = rootView.findViewById(R.id.img_arrow);

        // The arrow and the tag list are toggled separately, each from its own current state.
        rootView.findViewById(R.id.rl_flow).setOnClickListener(v -> {
            rotateImg(mImgArrow);
            mTfLayout.setVisibility(mTfLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        });
    }

    private void rotateImg(ImageView imgView) {
        // A rotation of 0 becomes -90, and any other value, including -90, goes back to 0.
        float angle = imgView.getRotation() == 0 ? -90 : 0;
        imgView.setRotation(angle);
    }

    /**
     * Replaces the default presenter and registers this view with it; call it before the first
     * onShow so that the replacement is the one that performs the load.
     */
    public void initPresenter(StallPluginContract.IStallPresenter presenter) {
        mPresenter = presenter;
        mPresenter.register(this);
    }

    public boolean isSingleSelect() {
        return mSingleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        mSingleSelect = singleSelect;
        mTfLayout.setMaxSelectCount(singleSelect ? 1 : -1);
    }

    @Override
    public void onHide() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataChanged();
    }

    @Override
    public void onShow() {
        mPresenter.start();
    }

    @Override
    public void reset() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setSelectedIDs("");
        mAdapter.notifyDataChanged();
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        if (mAdapter == null) {
            return;
        }
        // Example: selected positions 0 and 2 whose items have IDs 5 and 9 give "5,9", which is
        // both stored on the adapter and passed to selected.setStallIDs.
        StringJoiner stringJoiner = new StringJoiner(",");
        Set<Integer> selectedViews = mTfLayout.getSelectedList();
        for (int position : selectedViews) {
            stringJoiner.add(mAdapter.getItemID(position));
        }
        mAdapter.setSelectedIDs(stringJoiner.toString());
        selected.setStallIDs(stringJoiner.toString());
    }

    @Override
    public void showList(List<UserOrg> stallList) {
        // Each call builds a fresh adapter, and no selected IDs are handed to it here, so a
        // selection stored on the old adapter is not carried over.
        mAdapter = new PluginFlowAdapter<>(getContext(),
                stallList,
                new PluginFlowAdapter.FlowWrapper<UserOrg>() {
                    @Override
                    public String getID(UserOrg item) {
                        return item.getOrgID().toString();
                    }

                    @Override
                    public String getName(UserOrg item) {
                        return item.getOrgName();
                    }
                });
        mTfLayout.setAdapter(mAdapter);
    }
}
