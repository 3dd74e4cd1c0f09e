/*
 * A warehouse picker with a pending and a committed choice. A DictModelEvent received while shown
 * fills mTempModel and the label. setSelected commits it to mModel and passes its code to
 * Selected.setHouseIDs. onShow redisplays the committed choice, and no choice shows the all label
 * and sends an empty code.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.model.DictModel;
import com.pelvatix.supplychain.base.model.event.DictModelEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HousePluginView extends IPluginView {

    private TextView mTxtHouse;
    private DictModel mModel, mTempModel;

    public HousePluginView(Context context) {
        this(context, null);
    }

    public HousePluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HousePluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.base_view_plugin_goods, this);
        TextView txtTip = view.findViewById(R.id.txt_tip);
        txtTip.setText("领用仓库");
        mTxtHouse = view.findViewById(R.id.txt_date);
        setOnClickListener(v -> ARouter.getInstance().build("/main/HouseActivity").navigation());
    }

    @Subscribe(sticky = true)
    public void onEvent(DictModelEvent event) {
        // The sticky event is removed so the next register in onShow does not replay an old pick.
        EventBus.getDefault().removeStickyEvent(event);
        mTempModel = event.getModel();
        // A null model in the event clears the pending pick.
        mTxtHouse.setText(mTempModel == null ? "全部" : mTempModel.getName());
    }

    @Override
    public void onHide() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShow() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // This shows mModel, so a pick not yet committed by setSelected leaves the label, though
        // mTempModel still holds it for the next commit.
        mTxtHouse.setText(mModel == null ? "全部" : mModel.getName());
    }

    @Override
    public void reset() {
        // mTempModel is cleared too, so a later setSelected without a new pick commits no
        // warehouse.
        mModel = null;
        mTempModel = null;
        mTxtHouse.setText("全部");
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        mModel = mTempModel;
        selected.setHouseIDs(mModel == null ? "" : mModel.getCode());
    }
}
