/*
 * Shows a full-screen popup that lists items of a generic type, lets the user pick one, and offers
 * a cancel button and an optional add button. The caller builds the window, supplies data through
 * refreshListView, and registers listeners for selection and for the add button. Rows are labelled
 * according to the item's runtime type. Picking a row, tapping cancel, or releasing a touch above
 * the content panel dismisses the window.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.PrinterBean;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 带取消和可选添加按钮的列表选择弹窗
 */
public class AddCancelSelectPopupWindow<T> extends BaseShadowPopupWindow {
    /**
     * Inflated layout; the touch listener looks up pop_layout inside it on every touch event.
     */
    private View rootView;
    private List<T> list;
    private TCommonAdapter adapter;
    private OnSelectListener<T> selectListener;
    /**
     * Made visible only by openAdd; clicks do nothing until an OnAddClickListener is set.
     */
    private final TextView mAddView;
    private OnAddClickListener mOnAddClickListener;

    public AddCancelSelectPopupWindow(Activity context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's own width and height settings decide the size.
        rootView = inflater.inflate(R.layout.window_printer_select_type, null);

        ListView listView = rootView.findViewById(R.id.list_view);

        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.BasePopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0));
        rootView.setOnTouchListener(new MyTouchListener());

        // list is still null at this point, so the adapter starts empty and getCount returns 0
        // until refreshListView is called.
        adapter = new TCommonAdapter(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyOnItemClickListener());

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mAddView = rootView.findViewById(R.id.tv_add);
        mAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddClickListener != null) {
                    mOnAddClickListener.addClick();
                }
            }
        });
    }

    public void openAdd() {
        mAddView.setVisibility(View.VISIBLE);
    }

    public void setAddText(String text) {
        this.mAddView.setText(text);
    }

    /**
     * Both this window and the adapter hold the same list reference, so later changes to that list
     * show up on the next redraw.
     */
    public void refreshListView(List<T> list) {
        this.list = list;
        adapter.refresh(list);
    }

    private class TCommonAdapter extends CommonAdapter<T> {
        /**
         * Read once, when the adapter is built in the window's constructor, so a later change to
         * the user config does not relabel rows.
         */
        private boolean isZhouHeiYa = UserConfig.isZhouHeiYa();

        TCommonAdapter(List<T> datas) {
            super(mActivity, R.layout.item_printer_select_type, datas);
        }

        @Override
        public int getCount() {
            // Guards against the null list the adapter starts with, because the window is created
            // before any data exists.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        protected void convert(ViewHolder holder, T item, int position) {
            // For a Dictionary with item code "A1" and value "Box", the label is "A1 Box" when
            // isZhouHeiYa is true, otherwise just "Box". Items of any other type leave the row's
            // text as it was.
            String text = null;
            if (item instanceof String) {
                text = (String) item;
            } else if (item instanceof PrinterBean) {
                text = ((PrinterBean) item).getPrinterName();
            } else if (item instanceof QueryDictionaryRes.Dictionary) {
                String title = "";
                if (isZhouHeiYa) {
                    title = ((QueryDictionaryRes.Dictionary) item).getItemCode() + " ";
                }
                text = String.format("%s%s", title, ((QueryDictionaryRes.Dictionary) item).getItemValue());
            } else {
                return;
            }
            holder.setText(R.id.store_name, text);
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View convertView) {
            //不需要处理
        }

        public void refresh(List<T> datas) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }

    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The window is dismissed before the listener runs, so the listener may open another
            // window or refresh this one without it staying on screen.
            dismiss();
            if (selectListener != null) {
                selectListener.onSelectItem(adapter.getItem(position), position);
            }
        }

    }

    private class MyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // pop_layout's top edge, relative to rootView, marks where the visible panel begins; y
            // is measured in the same coordinates because the listener is attached to rootView.
            int height = rootView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // performClick lets accessibility services see a click. Only a release above the
                // panel dismisses the window.
                v.performClick();
                if (y < height) {
                    dismiss();
                }
            }
            // Every event is consumed, so touches on the transparent area do not reach views
            // beneath the popup.
            return true;
        }

    }

    public void setSelectListener(OnSelectListener<T> selectListener) {
        this.selectListener = selectListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.mOnAddClickListener = onAddClickListener;
    }

    public interface OnSelectListener<T> {
        void onSelectItem(T t, int position);
    }

    public interface OnAddClickListener{
        void addClick();
    }
}
