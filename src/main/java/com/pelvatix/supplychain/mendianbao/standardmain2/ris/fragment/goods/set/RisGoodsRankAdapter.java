/*
 * Binds each product row of a rank response into the rank list layout. Every row shows the name
 * and standard unit and four figure pairs: sell, cost, sale and gross, each as a value plus its
 * ratio in parentheses. The gross margin gets a percent sign. The first three adapter positions
 * also get a medal icon on the name.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods.set;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.RisRankResp;

import java.util.List;

public class RisGoodsRankAdapter extends BaseQuickAdapter<RisRankResp.DataSourceBean, BaseViewHolder> {
    /**
     * Used only to load the medal drawables in convert.
     */
    private Context context;

    public RisGoodsRankAdapter(Context context,@Nullable List<RisRankResp.DataSourceBean> data) {
        super(R.layout.item_ris_rank_good_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RisRankResp.DataSourceBean item) {
        // The ratios are shown as returned, only wrapped in parentheses. The margin gets just a
        // "%" suffix, so a value of 30 reads "30%".
        helper
                .setText(R.id.txt_ris_good_name, item.getProductName())
                .setGone(R.id.txt_ris_good_desc, !item.getStandardUnit().isEmpty())
                .setText(R.id.txt_ris_good_desc,"("+item.getStandardUnit()+")")

                .setText(R.id.txt_rank_item_sale, item.getSell().toString())
                .setText(R.id.txt_rank_item_sale_per, "("+item.getSellRatio()+")")

                .setText(R.id.txt_rank_item_cost, item.getCost().toString())
                .setText(R.id.txt_rank_item_cost_per, "("+item.getCostRatio()+")")

                .setText(R.id.txt_rank_item_sale_amount, item.getSale().toString())
                .setText(R.id.txt_rank_item_sale_amount_per, "("+item.getSaleRatio()+")")

                .setText(R.id.txt_rank_item_gross, item.getGross().toString())
                .setText(R.id.txt_rank_item_gross_per, "("+item.getGrossRatio()+")")

                .setText(R.id.txt_rank_item_grossper, item.getGrossMargin()+"%");


        // the first three places get a medal icon
        TextView txtGoodName=helper.getView(R.id.txt_ris_good_name);
        // Rows past the third clear the drawable, so a recycled view shows no medal from an earlier
        // bind.
        if (helper.getAdapterPosition()==0){
            // Medals follow the current adapter position, not a rank field, so they track the
            // order of the list as delivered.
            txtGoodName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_ris_rank_1), null, null, null);
        }else if (helper.getAdapterPosition()==1){
            txtGoodName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_ris_rank_2), null, null, null);
        }else if (helper.getAdapterPosition()==2){
            txtGoodName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_ris_rank_3), null, null, null);
        }else {
            txtGoodName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }
}
