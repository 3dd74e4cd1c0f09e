/*
 * Shows a titled warning card listing goods names and values, or an empty-state message when the
 * list has nothing in it. The caller sets the title, icon and empty text, and each showWarnList
 * call builds a new adapter from the given list. Lists of more than five items start collapsed to
 * five rows, and a more row switches between five rows and all of them.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.TopN;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class WarnView extends FrameLayout {

    private ListView listView;
    private ImageView warnImg;
    private TextView warnName;
    private WarnAdapter adapter;
    private TextView wranEmpty;
    private View warnMore;
    private LinearLayout llWarnMore;
    private TextView textWarnMore;

    public WarnView(Context context) {
        this(context,null);
    }

    public WarnView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WarnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and then added with match-parent width and wrap-content
        // height, so these params set the card's size.
        View rootView = View.inflate(context, R.layout.view_warn, null);
        listView = (ListView)rootView.findViewById(R.id.list_view);
        warnName = (TextView)rootView.findViewById(R.id.warn_name);
        warnImg = (ImageView)rootView.findViewById(R.id.warn_img);
        wranEmpty = (TextView)rootView.findViewById(R.id.warn_empty);
        textWarnMore = (TextView)rootView.findViewById(R.id.text_warn_more);
        llWarnMore = (LinearLayout)rootView.findViewById(R.id.ll_warn_more);
        warnMore = rootView.findViewById(R.id.warn_more);
        addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The card starts in the empty state until showWarnList gets a non-empty list.
        warnMore.setVisibility(GONE);
        wranEmpty.setVisibility(VISIBLE);
    }

    public void setEmptyMsg(String msg) {
        wranEmpty.setText(msg);
    }

    public void setWarnImgRes(int resId) {
        warnImg.setImageResource(resId);
    }

    public void setWarnName(String text) {
        warnName.setText(text);
    }

    public void showWarnList(List<TopN> lst) {
        // A null or empty list hides the more area and shows the empty message; the list view
        // keeps whatever adapter it had before.
        if (CommonUitls.isEmpty(lst)) {
            warnMore.setVisibility(GONE);
            wranEmpty.setVisibility(VISIBLE);
        } else {
            wranEmpty.setVisibility(GONE);
            // A new adapter starts with isMore false, so each call shows the list collapsed again.
            listView.setAdapter(adapter = new WarnAdapter(getContext(), R.layout.item_warn, lst));
            warnMore.setVisibility(VISIBLE);
            // The toggle appears only for more than five items. With five or fewer, everything
            // already fits, and the click listener from an earlier, longer list is removed.
            if (adapter.getDateSize()>5){
                llWarnMore.setVisibility(VISIBLE);
                warnMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the expanded state and the label, then notifyDataSetChanged makes
                        // the list re-read getCount. For example, 12 items show 5 rows, then 12,
                        // then 5 again.
                        adapter.setMore(!adapter.isMore());
                        textWarnMore.setText(adapter.isMore()?"收起更多":"查看更多");
                        adapter.notifyDataSetChanged();

                    }
                });

            }else {
                llWarnMore.setVisibility(GONE);
                warnMore.setOnClickListener(null);
            }



        }
    }

    static class WarnAdapter extends CommonAdapter<TopN> {
        private boolean isMore;
        public WarnAdapter(Context context, int layoutId, List<TopN> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, TopN item, int position) {
            holder.setText(R.id.goods_name, item.getGoodsName());
            holder.setText(R.id.goods_num, item.getValue());
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }

        // Shows at most five rows until the list is expanded.
        @Override
        public int getCount() {
            // For example, 3 items give 3 rows either way, while 8 items give 5 rows collapsed and
            // 8 expanded.
            if (mDatas == null) {
                return 0;
            }else {
                if (!isMore){
                    if (mDatas.size()>5){
                        return 5;
                    }else {
                        return mDatas.size();
                    }
                }else {
                    return mDatas.size();
                }
            }
        }

        /**
         * The full item count, ignoring collapse, used by showWarnList to decide whether the more
         * row is needed.
         */
        public int getDateSize(){
         if (mDatas == null){
             return 0;
         }else {
             return mDatas.size();
         }
        }

        public boolean isMore() {
            return isMore;
        }

        public void setMore(boolean more) {
            isMore = more;
        }
    }
}
