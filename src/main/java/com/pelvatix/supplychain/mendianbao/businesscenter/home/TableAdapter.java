/*
 * RecyclerView adapter for per-area table occupancy: convert fills each row with the area name, an
 * open/total text from buildOpenRatioText, and a progress bar set from the open share of total
 * tables.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.TableStateBean;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TableAdapter extends BaseQuickAdapter<TableStateBean.AreaBean, BaseViewHolder> {

    TableAdapter() {
        super(R.layout.item_table_state);
    }

    /**
     * Colours everything from the slash onward with graySpan, leaving the open count in the
     * default colour; for "3" and "12" the text is "3/12" and the span covers "/12".
     */
    public static SpannableString buildOpenRatioText(String openTables, String totalTables) {
        SpannableString openRatioText = new SpannableString(openTables + "/" + totalTables);

        ForegroundColorSpan graySpan = new ForegroundColorSpan(0xFF9BA3AF);
        openRatioText.setSpan(graySpan, openTables.length(), openRatioText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return openRatioText;
    }

    @Override
    protected void convert(BaseViewHolder helper, TableStateBean.AreaBean item) {
        helper.setText(R.id.txt_areaName, item.getAreaName())
                .setText(R.id.txt_openTables, buildOpenRatioText(item.getOpenTables(), item.getTotalTables()));

        ProgressBar progressBar = helper.getView(R.id.progress);
        // Reset first because holders are reused; a row whose total parses to zero would otherwise
        // keep the previous row's bar.
        progressBar.setProgress(0);
        if (0 != CommonUitls.parseYuanAmount(item.getTotalTables())) {
            // Open over total is rounded to two decimals HALF_UP, scaled to percent, then
            // truncated by intValue: 5/12 gives 0.42, then 42.00, then 42. Both strings must be
            // numeric or BigDecimal throws.
            BigDecimal openRatio = (new BigDecimal(item.getOpenTables())
                    .divide(new BigDecimal(item.getTotalTables()), 2, RoundingMode.HALF_UP))
                    .multiply(BigDecimal.valueOf(100));
            int ratio = openRatio.intValue();

            // Ratios of 100 or more, such as 13/12 giving 108, switch to progress_drawable_1 and
            // cap the bar at 100; lower ratios use progress_drawable_2.
            if (100 <= ratio) {
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_drawable_1));
                progressBar.setProgress(100);
            } else {
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_drawable_2));
                progressBar.setProgress(ratio);
            }
        }
    }
}
