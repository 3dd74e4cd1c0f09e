/*
 * A generic selector row. A tap registers the view on EventBus and runs the Action. A result of
 * type E arriving at onEvent is turned into the held items by getItems, and the view unregisters.
 * The label shows all, one item's name, or a count with mUnit. setSelected stores the items' IDs,
 * comma-joined, in the Selected ids map under the key.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.Collection;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择器基类
 *
 * @param <E> 跳转页面返回数据类型
 * @param <T> 列表中模型对象
 */
public abstract class ISelectPluginView<E, T> extends IPluginView {

    private TextView mTvName, mTvItem;
    private String mUnit = "个";
    private Collection<T> mItems;
    private Action<E, T> mAction;

    public ISelectPluginView(Context context) {
        this(context, null);
    }

    public ISelectPluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ISelectPluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.base_view_plugin_select, this);
        mTvName = view.findViewById(R.id.tv_name);
        mTvItem = view.findViewById(R.id.tv_item);
        view.setOnClickListener(v -> {
            if (mAction == null) return;
            // Registering before the action runs lets a result posted during it reach onEvent; a
            // false return drops the registration at once.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            if (!mAction.action(this))
                EventBus.getDefault().unregister(this);
        });
        viewItemName();
    }

    protected abstract String getItemId(T t);

    protected abstract String getItemName(T t);

    protected abstract Collection<T> getItems(E e);

    public void initData(String name, Action<E, T> action) {
        initData(name, null, action);
    }

    /**
     * setUnit ignores null or empty, so a null unit keeps the current one.
     */
    public void initData(String name, String unit, Action<E, T> action) {
        setName(name);
        setUnit(unit);
        setAction(action);
    }

    public void onEvent(E e) {
        // Handling is one-shot: the sticky copy is removed and the view unregisters, so it waits
        // for a result only after a tap.
        EventBus.getDefault().removeStickyEvent(e);
        EventBus.getDefault().unregister(this);
        mItems = getItems(e);
        viewItemName();
    }

    @Override
    public void onHide() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onShow() {

    }

    @Override
    public void reset() {
        // Clears the held collection in place, then relabels the row as all.
        if (mItems != null) mItems.clear();
        viewItemName();
    }

    public void setAction(Action<E, T> action) {
        this.mAction = action;
    }

    public void setName(String name) {
        // The display name doubles as the key, so setSelected stores the IDs under this name.
        setKey(name);
        mTvName.setText(name);
    }

    protected boolean onSelect(PluginWindow.Selected selected) {
        return false;
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        // A subclass returns true from onSelect to write its own values and skip the default IDs
        // entry.
        if (onSelect(selected)) return;
        StringJoiner j = new StringJoiner(",");
        if (mItems != null) {
            for (T t : mItems) {
                j.add(getItemId(t));
            }
        }
        // With no items an empty string is stored; items with IDs 5 and 9 store both joined by a
        // comma, in the collection's iteration order.
        selected.getIds().put(getKey(), j.toString());
    }

    public void setUnit(String unit) {
        if (TextUtils.isEmpty(unit)) return;
        this.mUnit = unit;
    }

    protected void viewItemName() {
        // A null or empty collection shows all, one item shows its own name, and three items show
        // the count 3 followed by mUnit.
        if (CommonUitls.isCollectionEmpty(mItems)) {
            mTvItem.setText("全部");
        } else if (1 == mItems.size()) {
            mTvItem.setText(getItemName(mItems.iterator().next()));
        } else {
            mTvItem.setText(String.format(Locale.getDefault(), "已选 %d %s", mItems.size(), mUnit));
        }
    }


    interface Action<E, T> {

        /**
         * @param view 被点击的选择器
         * @return 返回 true 则保持 EventBus 注册以接收返回数据，返回 false 则取消注册
         */
        boolean action(ISelectPluginView<E, T> view);
    }
}
