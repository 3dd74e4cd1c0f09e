/*
 * Shows a fixed list of three stock-report tiles and opens the chosen report by its route. Each
 * tile carries a key. A tap builds "/report/" plus that key, so each key must match a report
 * screen's @Route path exactly. The three keys match the routes declared by the cost-difference,
 * shared-stock and expiring-goods screens.
 */
package com.pelvatix.supplychain.report;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.report.model.ReportBean;

import java.util.Arrays;

/**
 * 库存报表: the stock reports of the report module; a report opens at its route, "/report/" and its
 * filter. The shop's tile ("report") and the distribution centre's ("distreport") both land here.
 */
@Route(path = "/report/report")
public class ReportActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "库存报表";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("库存报表");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        // The list is fixed in code. Each tile's first string is the key that getFilter returns on
        // a tap. The second string is the label, and all three tiles share the same icon.
        BaseQuickAdapter<ReportBean, BaseViewHolder> adapter = new BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_report,
                Arrays.asList(new ReportBean("costDiff", "成本差异", R.drawable.baobiao),
                        new ReportBean("goodsBalanceRetail", "分店共享库存", R.drawable.baobiao),
                        new ReportBean("expirationDate", "临期报表", R.drawable.baobiao))) {
            @Override
            protected void convert(BaseViewHolder helper, ReportBean item) {
                // Only the name and the icon are drawn. The key is never shown and is used only
                // for navigation.
                helper.setText(R.id.txt_name, item.getName()).setImageResource(R.id.img_icon, item.getResId());
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // The tapped item is read back from the adapter by position. For example, tapping the
        // second tile builds "/report/goodsBalanceRetail", which ReportBalanceRetailActivity
        // declares. This activity is passed as the navigation context.
        adapter.setOnItemClickListener((a, view, position) ->
                ARouter.getInstance().build("/report/" + adapter.getItem(position).getFilter()).navigation(this));
    }
}
