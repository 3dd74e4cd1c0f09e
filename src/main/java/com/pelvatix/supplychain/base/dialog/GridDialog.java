/*
 * Shows a table in a dialog: a title, a tip, a header row and rows rendered by a RecyclerView,
 * closed by an OK button. Builder copies non-empty settings over the defaults. When
 * BaseDialog.onCreate calls onCreateView, initView finds the views and initData fills them, so
 * settings must be made before the dialog is first shown. Each header cell and each row cell is a
 * TextView sized by the matching column weight, and LineWrapper turns a row into the text of each
 * cell.
 */
package com.pelvatix.supplychain.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import lombok.Data;
import lombok.experimental.Accessors;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class GridDialog<T> extends BaseDialog {
    /**
     * Returns the text for one cell, given the zero-based column index and the row.
     */
    public interface LineWrapper<T> {
        String columnText(int column, T line);
    }


    TextView mTvTitle;
    TextView mTvTip;
    LinearLayout mLlTitle;
    RecyclerView mRvView;
    TextView mTvOk;


    MyAdapter<T> mAdapter;

    /**
     * Default dialog content
     */
    String mTitle = "提示";
    String mTip = "";
    /**
     * Two columns by default, the second twice as wide as the first.
     */
    String[] mTitleLine = new String[]{"原因", "备注"};
    float[] mColumnWeight = new float[]{1, 2};
    Collection<T> mLines = new ArrayList<>();
    /**
     * Object arrays and Collections are indexed by column; any other row yields
     * String.valueOf(line) in every column, so row "x" in two columns shows "x" twice. A row with
     * fewer elements than columns throws an index exception.
     */
    LineWrapper<T> mLineWrapper = (column, line) -> {
        String value = null;
        if (line.getClass().isArray()) {
            value = String.valueOf(((Object[]) line)[column]);
        } else if (line instanceof Collection) {
            value = String.valueOf(((Collection) line).toArray()[column]);
        } else {
            value = String.valueOf(line);
        }
        return value;
    };
    String mOkText = "知道了";


    public GridDialog(@NonNull Activity context) {
        super(context);

    }

    void initData() {
        mTvTitle.setText(mTitle);
        mTvTip.setText(mTip);

        Context context = getContext().getApplicationContext();
        // Weights are matched to the header length: titles of length 3 with weights {1, 2} become
        // {1, 2, 1}, the missing entry padded with 1, while titles of length 1 truncate them to
        // {1}.
        int tl = mTitleLine.length;
        int wl = mColumnWeight.length;
        if (tl != wl) {
            mColumnWeight = Arrays.copyOf(mColumnWeight, tl);
            if (tl > wl) {
                Arrays.fill(mColumnWeight, wl, tl, 1f);
            }
        }

        // Cleared first so rebuilding the header never appends duplicate cells.
        mLlTitle.removeAllViews();
        for (int i = 0; i < mTitleLine.length; i++) {
            String text = mTitleLine[i];
            float weight = mColumnWeight[i];

            TextView tv = new TextView(context);
            int padding = AutoSizeUtils.dp2px(context, 10);
            tv.setPadding(padding, padding, padding, padding);
            tv.setBackgroundResource(R.drawable.base_bg_grid_item_stroke_top_right_non);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(text);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.base_size_content_new));
            tv.setTextColor(context.getResources().getColor(R.color.base_text_gray_light));

            mLlTitle.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        }

        // The adapter receives the reconciled weights, so every row has as many cells as the
        // header.
        mAdapter = new MyAdapter<>(context, mColumnWeight, mLineWrapper);
        mAdapter.bindToRecyclerView(mRvView);
        // Rows are copied into a new list, so the adapter does not hold the caller's collection.
        mAdapter.setNewData(new ArrayList<>(mLines));

        mTvOk.setText(mOkText);

    }

    void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvTip = (TextView) view.findViewById(R.id.tv_tip);
        mLlTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        mRvView = (RecyclerView) view.findViewById(R.id.rv_view);
        mTvOk = (TextView) view.findViewById(R.id.tv_ok);

        // OK only dismisses, which also restores the activity's alpha through BaseDialog.
        mTvOk.setOnClickListener(view1 -> {
            dismiss();
        });

        // initData runs last because it writes into the views found above.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after BaseDialog has set the content and stretches the dialog window to fill the
        // screen in both directions.
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater from) {
        View view = from.inflate(R.layout.base_dialog_grid, null);
        initView(view);
        return view;
    }

    /**
     * getItemView builds the cells of each new row view from the weights, and convert then fills
     * them on every bind.
     */
    static class MyAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        LineWrapper<T> mLineWrapper;
        float[] mColumnWeight;

        Context mContext;

        public MyAdapter(Context context, float[] columnWeight, LineWrapper<T> lineWrapper) {
            super(R.layout.base_item_dialog_grid);

            mContext = context;
            mColumnWeight = columnWeight;
            mLineWrapper = lineWrapper;
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // The child count equals the number of weights, because getItemView replaced the
            // layout's children with one TextView per weight.
            ViewGroup ll = (ViewGroup) helper.itemView;
            int count = ll.getChildCount();
            for (int i = 0; i < count; i++) {
                TextView tv = (TextView) ll.getChildAt(i);
                tv.setText(mLineWrapper.columnText(i, item));
            }
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            LinearLayout ll = (LinearLayout) super.getItemView(layoutResId, parent);

            ll.removeAllViews();
            for (float v : mColumnWeight) {
                TextView tv = new TextView(mContext);
                int padding = AutoSizeUtils.dp2px(mContext, 10);
                tv.setPadding(padding, padding, padding, padding);
                tv.setBackgroundResource(R.drawable.base_bg_grid_item_stroke_top_right_non);
                tv.setGravity(Gravity.CENTER_VERTICAL);

                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.base_size_content_new));
                tv.setTextColor(mContext.getResources().getColor(R.color.base_text_black));

                ll.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, v));
            }

            return ll;
        }
    }


    /**
     * Lombok generates getters and chainable setters for these fields, so calls like
     * setTitle(...).setTip(...).build() work.
     */
    @Data
    @Accessors(chain = true)
    public static class Builder<T> {
        Activity activity;
        String title;
        String tip;
        String[] titleLine;
        float[] columnWeight;
        Collection<T> lines;
        LineWrapper<T> lineWrapper;
        String okText;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public GridDialog<T> build() {
            GridDialog<T> dialog = new GridDialog(activity);

            // Null or empty values leave the dialog's default in place.
            if (!TextUtils.isEmpty(title)) {
                dialog.mTitle = title;
            }

            if (!TextUtils.isEmpty(tip)) {
                // One trailing newline is stripped: a tip ending in two newlines keeps one, and a
                // tip that is only a newline becomes empty.
                dialog.mTip = tip.length() - 1 == tip.lastIndexOf("\n") ? tip.substring(0, tip.length() - 1) : tip;
            }

            // Null or zero-length arrays keep the defaults; initData later reconciles the weight
            // and title lengths.
            if (null != titleLine && 0 != titleLine.length) {
                dialog.mTitleLine = titleLine;
            }

            if (null != columnWeight && 0 != columnWeight.length) {
                dialog.mColumnWeight = columnWeight;
            }


            // An empty collection is accepted and gives a table with only the header.
            if (null != lines) {
                dialog.mLines = lines;
            }

            if (null != lineWrapper) {
                dialog.mLineWrapper = lineWrapper;
            }

            if (!TextUtils.isEmpty(okText)) {
                dialog.mOkText = okText;
            }

            return dialog;
        }
    }

}
