/*
 * Supplier filter row that opens a supplier selection screen through ARouter and reads the result
 * back from a sticky EventBus event. The event arrives only between onShow and onHide, while this
 * view is registered. onEvent updates the label and builds a comma-separated ID string, which
 * setSelected then copies into the window's selection. setSelectTypeAndIDs and the three flag
 * setters shape the next navigation, and reset clears both the preselection and the IDs.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.model.event.SupplyAndOrgEvent;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：供应商筛选插件
 */
public class SupplyAndOrgPluginNewView extends IPluginView {

    // 进入供货商界面是否单选，默认多选
    private boolean mSingleSelect = false;
    // 是否显示门店
    private boolean mShowStore = true;
    // 是否显示配送中心
    private boolean mShowDc = true;
    // 已选的供货商
    private List<String> mSelectTypeAndIDs = new ArrayList<>();

    private TextView mTxtDate;

    /**
     * Null until an event arrives or reset runs; setSelected passes it on unchanged.
     */
    private String mSupplyIDs;

    public SupplyAndOrgPluginNewView(Context context) {
        this(context, null);
    }

    public SupplyAndOrgPluginNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyAndOrgPluginNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.base_view_plugin_goods_new, this);
        ((TextView) findViewById(R.id.txt_tip)).setText("供应商");
        mTxtDate = findViewById(R.id.txt_date);

        // 跳转供货商界面
        setOnClickListener(v -> {
            // Sends a copy of the current preselection, so the opened screen cannot change this
            // view's list.
            LogUtil.log("SupplyAndOrgPluginView", mSelectTypeAndIDs.toString());
            ARouter.getInstance().build("/main/SupplyAndOrgActivity")
                    .withBoolean("SingleSelect", mSingleSelect)
                    .withBoolean("ShowStore", mShowStore)
                    .withBoolean("ShowDistribution", mShowDc)
                    .withStringArrayList("SelectTypeAndIDs", new ArrayList<>(mSelectTypeAndIDs))
                    .navigation();
        });

        mTxtDate.setText("选择供应商");
    }

    // 供货商筛选事件
    @Subscribe(sticky = true)
    public void onEvent(SupplyAndOrgEvent event) {
        // Removing the sticky event stops it from being delivered again the next time onShow
        // registers.
        EventBus.getDefault().removeStickyEvent(event);
        Collection<String> list = event.getSupplyList();
        if (CommonUitls.isCollectionEmpty(list)) {
            mTxtDate.setText("选择供应商");
            mSupplyIDs = "";
        } else {
            mTxtDate.setText(String.format(Locale.getDefault(), "已选 %d 个供应商", list.size()));

            StringJoiner stringJoiner = new StringJoiner(",");
            for (String supply : list) {
                // Each entry must contain a hyphen; the second hyphen-separated segment is taken,
                // e.g. "2-1001" gives "1001", and entries "2-1001" and "2-1002" give "1001,1002".
                stringJoiner.add(supply.split("-")[1]);
            }
            mSupplyIDs = stringJoiner.toString();
        }
    }

    @Override
    public void onHide() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onShow() {
        // Registering a sticky subscriber delivers a pending SupplyAndOrgEvent at once, so a
        // result posted while the view was hidden is picked up on show.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void reset() {
        mSelectTypeAndIDs.clear();
        mSupplyIDs = "";
        mTxtDate.setText("选择供应商");
    }

    /**
     * 外部注入的已选的供应商
     */
    public void setSelectTypeAndIDs(List<String> SelectTypeAndIDs) {
        // A non-empty list is kept by reference, so a later reset also empties the caller's list.
        // An empty or null list only clears the current list and leaves the label as it was.
        // Neither branch sets mSupplyIDs.
        if (!CommonUitls.isCollectionEmpty(SelectTypeAndIDs)) {
            mSelectTypeAndIDs = SelectTypeAndIDs;
            mTxtDate.setText(String.format(Locale.getDefault(), "已选 %d 个供应商", SelectTypeAndIDs.size()));
        } else {
            mSelectTypeAndIDs.clear();
        }
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        selected.setSupplyIDs(mSupplyIDs);
    }

    /**
     * 外部注入是否显示配送中心
     */
    public void setShowDistribution(boolean show) {
        mShowDc = show;
    }

    /**
     * 外部注入是否显示门店
     */
    public void setShowStore(boolean show) {
        mShowStore = show;
    }

    public void setSingleSelect(boolean singleSelect) {
        mSingleSelect = singleSelect;
    }
}
