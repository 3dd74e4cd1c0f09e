/*
 * Binds one store ranking row per item in a BaseQuickAdapter list. convert fills in the shop name
 * and four metric pairs: sales, cost, sale amount and gross. Each pair shows a value with its
 * ratio in parentheses, and the row ends with the gross margin followed by a percent sign. The
 * first three adapter positions also get a rank drawable to the left of the shop name, so the
 * order of the caller's list decides the ranking shown.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home.set;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.RisRankResp;

import java.util.List;

public class RisHomeRankAdapter extends BaseQuickAdapter<RisRankResp.DataSourceBean, BaseViewHolder> {

    /**
     * Used only to resolve the rank drawables in convert.
     */
    private Context context;

    public RisHomeRankAdapter(Context context, @Nullable List<RisRankResp.DataSourceBean> dataList) {
        super(R.layout.item_ris_rank_list, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RisRankResp.DataSourceBean item) {
        // Ratios are concatenated as the bean holds them and wrapped in brackets. The gross margin
        // only gets a trailing percent sign, so a margin of 35.2 displays as 35.2%.
        helper.setText(R.id.txt_ris_shop_name, item.getCShopName())
                .setText(R.id.txt_rank_item_sale, item.getSell().toString())
                .setText(R.id.txt_rank_item_sale_per, "(" + item.getSellRatio() + ")")
                .setText(R.id.txt_rank_item_cost, item.getCost().toString())
                .setText(R.id.txt_rank_item_cost_per, "(" + item.getCostRatio() + ")")
                .setText(R.id.txt_rank_item_sale_amount, item.getSale().toString())
                .setText(R.id.txt_rank_item_sale_amount_per, "(" + item.getSaleRatio() + ")")
                .setText(R.id.txt_rank_item_gross, item.getGross().toString())
                .setText(R.id.txt_rank_item_gross_per, "(" + item.getGrossRatio() + ")")
                .setText(R.id.txt_rank_item_grossper, item.getGrossMargin() + "%");

        TextView ris_shop_name = helper.getView(R.id.txt_ris_shop_name);
        // The position is read at bind time: positions 0, 1 and 2 get the first, second and third
        // rank icons, and position 3 and beyond take the else branch.
        if (helper.getAdapterPosition() == 0) {
            ris_shop_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_ris_rank_1), null, null, null);
        } else if (helper.getAdapterPosition() == 1) {
            ris_shop_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_ris_rank_2), null, null, null);
        } else if (helper.getAdapterPosition() == 2) {
            ris_shop_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_ris_rank_3), null, null, null);
        } else {
            // recycled views must not keep a rank icon
            ris_shop_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


    }

}
