/*
 * A full-screen transparent popup that holds one list, shows a text label for each item of several
 * response model types, and hands the tapped item to a listener. The constructor inflates the
 * layout, attaches a touch listener that closes the popup on taps above the pop_layout view, and
 * creates the adapter. refreshListView later swaps in the adapter's data and redraws it. A
 * selection dismisses the window first and then calls the OnSelectListener, if one was set through
 * setSelectListener.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BusinessModelResp;
import com.pelvatix.supplychain.mendianbao.model.DepartmentQueryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.HotTagResp;
import com.pelvatix.supplychain.mendianbao.model.OperationModelResp;
import com.pelvatix.supplychain.mendianbao.model.SubjectQueryResp;
import com.pelvatix.supplychain.mendianbao.model.TakeAwayTagResp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Desc:自定义下拉列表
 */
public class FoodSelectPopupWindow<T> extends BaseShadowPopupWindow {
    private FoodSelectPopupWindow<T>.TCommonAdapter adapter;
    /**
     * Still null when the constructor builds the adapter; it is assigned only by refreshListView.
     */
    private List<T> list;
    private OnSelectListener<T> selectListener;
    private View rootView;

    public interface OnSelectListener<T> {
        void onSelectItem(T data);
    }

    public FoodSelectPopupWindow(Activity context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.window_food_select_type, null);
        ListView listView = (ListView) rootView
            .findViewById(R.id.list_view);

        // 设置弹出窗体的View
        this.setContentView(rootView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.BasePopupAnimation);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // rootView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        rootView.setOnTouchListener(new MyTouchListener());

        // 设置自定义的Adapter
        adapter = new TCommonAdapter(list);
        // The adapter is built while list is still null, so it starts with no rows; getCount
        // guards the null, and rows appear only after refreshListView.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyOnItemClickListener());
    }

    /**
     * Replaces the adapter's data reference with the given list and notifies the ListView; passing
     * null empties the list, because getCount returns 0 for null.
     */
    public void refreshListView(List<T> list) {
        this.list = list;
        adapter.refresh(list);
    }

    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The window is dismissed even when no listener is set, so a tap always closes it.
            dismiss();
            if (selectListener != null) {
                // The item is read back from the adapter by position, so it comes from the list
                // last passed to refreshListView; the cast to T is unchecked.
                T value = (T) adapter.getItem(position);
                selectListener.onSelectItem(value);
            }
        }
    }

    private class MyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The top of pop_layout is read on every touch, so it follows later layout changes;
            // the comparison uses event.getY(), relative to rootView. For example, with pop_layout
            // at top 200, an ACTION_UP at y=150 dismisses the window and one at y=250 does not.
            View popLayout = rootView.findViewById(R.id.pop_layout);
            int height = popLayout.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                if (y < height) {
                    // 判断是否点击了下拉菜单的外面
                    dismiss();
                }
            }
            // Returning true consumes every event that reaches rootView, which is what lets it
            // receive the ACTION_UP after the ACTION_DOWN.
            return true;
        }
    }

    // listview的 adapter
    private class TCommonAdapter extends CommonAdapter<T> {

        TCommonAdapter(List<T> list) {
            // Rows use the item_store layout and mActivity from the base popup.
            super(mActivity, R.layout.item_store, list);
        }

        @Override
        protected void convert(ViewHolder holder, T item, int position) {
            String text;
            // The label getter is picked by runtime type; for any other type the method returns
            // early and leaves the row's store_name text as it was.
            if (item instanceof FoodCategoryResp) {
                text = ((FoodCategoryResp) item).getFoodCategoryName();
            } else if (item instanceof DepartmentQueryResp.DepartmentListBean) {
                text
                    = ((DepartmentQueryResp.DepartmentListBean) item).getDepartmentName();
            } else if (item instanceof SubjectQueryResp) {
                text = ((SubjectQueryResp) item).getSubjectName();
            } else if (item instanceof HotTagResp) {
                text = ((HotTagResp) item).getHotName();
            } else if (item instanceof TakeAwayTagResp) {
                text = ((TakeAwayTagResp) item).getTakeawayTagName();
            } else if (item instanceof BusinessModelResp) {
                text = ((BusinessModelResp) item).getBusinessModelName();
            } else if (item instanceof OperationModelResp) {
                text = ((OperationModelResp) item).getOperationModelName();
            } else {
                return;
            }
            holder.setText(R.id.store_name, text);
        }

        @Override
        public int getCount() {
            // Guards against the null list the adapter is created with.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {

        }

        void refresh(List<T> datas) {
            // Only the reference is swapped, so later edits the caller makes to the same list show
            // up after the next notify.
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }

    public void setSelectListener(OnSelectListener<T> selectListener) {
        this.selectListener = selectListener;
    }
}
