/*
 * Pops up a ranked dish list with a sales bar for each row, showing either the popular list or the
 * most-sold list of one FsTopNResp, chosen by isPopular. The constructor stores its arguments,
 * builds and configures the popup, then calls initView. initView reads those stored fields, so
 * they must be assigned first. TopAdapter totals the sales of the chosen list once and sizes each
 * row's bar relative to the first row. Tapping the popup's content dismisses it.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.FsDetailResp;
import com.pelvatix.supplychain.report.model.FsTopNResp;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FsTopWindow extends BaseShadowPopupWindow {
    private boolean isPopular;
    private FsTopNResp topData;
    private String title;
    private View rootView;

    public FsTopWindow(Activity activity, boolean isPopular, FsTopNResp datas, String title) {
        super(activity);
        this.isPopular = isPopular;
        topData = datas;
        this.title = title;

        rootView = View.inflate(activity, R.layout.window_fs_top, null);
        setContentView(rootView);
        // The window wraps its content, takes focus and closes on outside taps. The
        // ColorDrawable(0) background is fully transparent.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        initView();
    }

    private void initView() {
        TextView txt_title = rootView.findViewById(R.id.txt_title);
        txt_title.setText(title);
        if (isPopular) {
            txt_title.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.ic_fs_popular), null, null, null);
        } else {
            txt_title.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.ic_fs_salecount), null, null, null);
        }

        RecyclerView list = rootView.findViewById(R.id.list_view);
        list.addItemDecoration(new LineItemDecoration(2));

        // With null topData no adapter is set, so the list stays empty while the title and icon
        // still show.
        if (isPopular) {
            if (topData != null) {
                TopAdapter adapter = new TopAdapter(topData.getPopularFoodList());
                list.setAdapter(adapter);
            }
        } else {
            if (topData != null) {
                TopAdapter adapter = new TopAdapter(topData.getMostFoodList());
                list.setAdapter(adapter);
            }
        }

        list.setLayoutManager(new LinearLayoutManager(mActivity));

        // Any tap on the content area that no child consumes closes the window.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private class TopAdapter extends RecyclerView.Adapter<TopAdapter.FoodSaleViewHolder> {
        private List<FsDetailResp.FoodListBean> foodList;

        /**
         * The starting bar width is 24% of the screen width, truncated to an int: a 1080-pixel
         * screen gives 259.2, which becomes 259.
         */
        private int progressMaxWidth = CommonUitls.multiplyTo2Decimals(0.24, ViewUtils.getScreenWidth(mActivity)).intValue();

        /**
         * The unscaled widest bar width, kept so that binding row zero again scales from it.
         */
        private final int fullProgressWidth = progressMaxWidth;

        /**
         * Sum of saleNum over the whole list, computed once in the constructor. It stays 0 for an
         * empty list, which keeps every bar at zero length.
         */
        private int totalSaleNum = 0;

        TopAdapter(List<FsDetailResp.FoodListBean> list) {
            if (!CommonUitls.isCollectionEmpty(list)) {
                for (FsDetailResp.FoodListBean bean : list) {
                    totalSaleNum = totalSaleNum + bean.getSaleNum();
                }
            }

            foodList = list;
        }

        @Override
        public void onBindViewHolder(FoodSaleViewHolder holder, int position) {
            FsDetailResp.FoodListBean bean = foodList.get(position);

            holder.txtRank.setText(String.valueOf(position + 1));
            holder.txtFoodName.setText(bean.getFoodName());
            holder.txtSaleNum.setText(String.valueOf(bean.getSaleNum()));

            // 进度
            double progress = 0;
            // Share of total sales, left at 0 when the total is 0 so that no division by zero
            // happens.
            if (totalSaleNum != 0) {
                progress = CommonUitls.divide(bean.getSaleNum(), totalSaleNum).doubleValue();
            }

            int progressLen;
            // Row zero gets the full width and resets progressMaxWidth to the width a 100% share
            // would need, so other rows come out in proportion to row zero. For example, total
            // 100, row zero 40 and row one 20 give 259 / 0.4 ≈ 647, then 647 × 0.2 ≈ 129, half of
            // 259. Other rows rely on row zero having been bound earlier; until then the unscaled
            // width applies. A row zero with share 0 takes the else branch and gets a zero-length
            // bar.
            if (position == 0 && progress != 0) {
                // 第一名占满宽度，其余按与第一名的比例计算
                progressLen = fullProgressWidth;
                progressMaxWidth = CommonUitls.divide(fullProgressWidth, progress).intValue();
            } else {
                progressLen = CommonUitls.multiplyTo2Decimals(progressMaxWidth, progress).intValue();
            }

            // FrameLayout.LayoutParams assume the bar sits inside a FrameLayout. Its height is
            // fixed at 8 dp, converted to pixels for the screen.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(progressLen, AutoSizeUtils.dp2px(Utils.getContext(), 8f));
            holder.imgProgress.setLayoutParams(params);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so binding is never reached for it.
            return foodList == null ? 0 : foodList.size();
        }

        @Override
        public FoodSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FoodSaleViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_fs_top, parent, false));
        }

        class FoodSaleViewHolder extends RecyclerView.ViewHolder {
            TextView txtRank;
            TextView txtFoodName;
            TextView txtSaleNum;
            ImageView imgProgress;

            FoodSaleViewHolder(View itemView) {
                super(itemView);
                txtRank = itemView.findViewById(R.id.txt_rank);
                txtFoodName = itemView.findViewById(R.id.txt_foodName);
                txtSaleNum = itemView.findViewById(R.id.txt_saleNum);
                imgProgress = itemView.findViewById(R.id.img_progress);
            }
        }
    }

}
