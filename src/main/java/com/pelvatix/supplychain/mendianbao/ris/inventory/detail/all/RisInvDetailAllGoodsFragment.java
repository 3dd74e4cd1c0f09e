/*
 * Shows every goods row of one inventory count in a list, loaded through the presenter and drawn
 * by the nested adapter. The inventory ID travels from newInstance through the fragment arguments
 * into onCreate, where the presenter is also created. When initData runs, the presenter loads the
 * rows and calls showList. The last row is then relabelled as the totals row, and the item count
 * without it is pushed into the host activity's title.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.RisInventoryBatchDetailActivity;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RisInvDetailAllGoodsFragment extends BaseLazyFragment implements RisInvDetailAllGoodsContract.IRisInventoryDetailView {


    /**
     * Stays null when the fragment was built without arguments, and the presenter then sends that
     * null as the inventory ID.
     */
    private String inventoryId;
    private ListAdapter adapter;
    private RisInvDetailAllGoodsPresenter presenter;

    /**
     * @param inventoryId 盘点ID
     * @return fragment
     */
    public static RisInvDetailAllGoodsFragment newInstance(String inventoryId) {
        Bundle bundle = new Bundle();
        // The "inventoryID" key must match the one read in onCreate, or the ID is lost.
        bundle.putString("inventoryID", inventoryId);
        RisInvDetailAllGoodsFragment fragment = new RisInvDetailAllGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Relies on onCreate having already created the presenter; loadDetails reads the ID back
        // through getInventoryId.
        presenter.loadDetails();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ris_inv_detail_all_goods, container, false);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Draws a gray 0.5dp divider between rows, inset 10dp from both the left and right edges.
        SimpleDecoration decoration = new SimpleDecoration(Color.parseColor("#979797"), ViewUtils.dp2px(requireContext(), 0.5f));
        int padding = ViewUtils.dp2px(requireContext(), 10f);
        decoration.setLineMargin(padding, 0, padding, 0);
        recyclerView.addItemDecoration(decoration);
        adapter = new ListAdapter();
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public String getInventoryId() {
        return inventoryId;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here, before initData can run, and it keeps this fragment as its
        // view.
        presenter = RisInvDetailAllGoodsPresenter.create(this);
        if (getArguments() != null) {
            inventoryId = getArguments().getString("inventoryID");
        }
    }

    @Override
    public void showList(List<InventoryDetail> list) {
        // The summary must run after setNewData, because it reads the rows back from the adapter.
        adapter.setNewData(list);
        updateSummary();
    }

    /**
     * Treats the last row of the loaded data as the totals row, renames it "合计" and counts only
     * the rows before it. For example, 5 rows give a count of 4. An empty or missing list gives 0.
     * The rename changes the row object itself, so it takes effect when that row is next drawn.
     */
    public void updateSummary() {
        List<InventoryDetail> data = adapter.getData();
        int total = 0;
        if (!CommonUitls.isCollectionEmpty(data)) {
            data.get(data.size() - 1).setGoodsName("合计");
            total = data.size() - 1;
        }
        // The count is shown only when the host is the batch detail activity; any other host gets
        // no title update.
        if (getActivity() instanceof RisInventoryBatchDetailActivity) {
            ((RisInventoryBatchDetailActivity) getActivity()).setTitleText(String.valueOf(total), "  已盘点品项 ");
        }
    }

    public static class ListAdapter extends BaseQuickAdapter<InventoryDetail, BaseViewHolder> {

        /**
         * False when the no-argument constructor is used, which is the one this fragment uses. The
         * amount is then the server-supplied value instead of one computed from the sale price.
         */
        private boolean salePriceMode;

        public ListAdapter() {
            super(R.layout.item_ris_inventory_detail_goods_all);
        }

        public ListAdapter(boolean salePriceMode) {
            super(R.layout.item_ris_inventory_detail_goods_all);
            this.salePriceMode = salePriceMode;
        }

        public static SpannableString buildGoodsTitle(String goodsName, String categoryName) {
            return buildMissAwareTitle(goodsName, categoryName, false);
        }

        /**
         * Builds "name(category)", or the name alone when the category is empty. Larger text and a
         * color are applied only over the name's characters, so the category keeps the default
         * style. Missed items get the reddish color and all others get dark gray. goodsName must
         * not be null, because its length sets the span range.
         */
        public static SpannableString buildMissAwareTitle(String goodsName, String categoryName, boolean isMiss) {
            StringBuilder builder = new StringBuilder();
            builder.append(goodsName);
            if (!TextUtils.isEmpty(categoryName)) {
                builder.append("(");
                builder.append(categoryName);
                builder.append(")");
            }
            SpannableString sp = new SpannableString(builder.toString());
            // Scales the name to 1.2 times the row's text size. The exclusive flags stop the span
            // from spreading to text inserted at its edges.
            sp.setSpan(
                    new RelativeSizeSpan(1.2f),
                    0,
                    goodsName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(
                    new ForegroundColorSpan(Color.parseColor(isMiss ? "#E88686" : "#464952")),
                    0,
                    goodsName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sp;
        }

        @Override
        protected void convert(BaseViewHolder helper, InventoryDetail item) {
            // The sale-price line is shown only when the user setting enables it and the row has a
            // sale price. The price text is still set either way.
            helper.setText(R.id.txt_goodsName, buildMissAwareTitle(item.getGoodsName(), item.getGoodsDesc(), item.isMiss()))
                    .setText(R.id.txt_accountNum, CommonUitls.formatWanFromString(item.getAccountNum()))
                    .setGone(R.id.linear_risSale,UserConfig.isOpenShowRisSalePrice()&&!TextUtils.isEmpty(item.getRisSalePrice()))
                    .setText(R.id.txt_risSalePrice,UserConfig.getMoneySymbol()+CommonUitls.formatEightFromString(item.getRisSalePrice()));
            if (salePriceMode) {
                // Unit type "4" divides the counted quantity by the unit factor, rounded half-up
                // to 8 places, while every other type multiplies by it. For example, quantity 10,
                // factor 2 and price 3 give 10 / 2 × 3 = 15 for type "4", but 10 × 2 × 3 = 60
                // otherwise. The product is rounded to 8 places.
                BigDecimal cnt = TextUtils.equals("4", item.getUnitType()) ?
                        BigDecimal.valueOf(item.getShowInventoryNum()).divide(BigDecimal.valueOf(CommonUitls.parseYuanAmount(item.getShowInventoryUnitper())),8,RoundingMode.HALF_UP)
                        : BigDecimal.valueOf(item.getShowInventoryNum()).multiply(BigDecimal.valueOf(CommonUitls.parseYuanAmount(item.getShowInventoryUnitper())));
                double amount = cnt.multiply(BigDecimal.valueOf(CommonUitls.parseYuanAmount(item.getRisSalePrice()))).setScale(8, RoundingMode.HALF_UP).doubleValue();
                helper.setText(R.id.txt_risInventoryAmount, UserConfig.getMoneySymbol() + CommonUitls.formatEightDecimals(amount))
                        .setGone(R.id.txt_winLostRisAmount, false)
                        .setGone(R.id.txt_winLostRisAmount_title, false);
            } else {
                // Outside sale-price mode, both amounts come straight from the row and the
                // win/loss amount and its title are made visible again. This matters because views
                // are recycled.
                helper.setText(R.id.txt_risInventoryAmount, UserConfig.getMoneySymbol() + CommonUitls.formatEightFromString(item.getRisInventoryAmount()))
                        .setText(R.id.txt_winLostRisAmount, UserConfig.getMoneySymbol() + CommonUitls.formatEightFromString(item.getWinLostRisAmount()))
                        .setGone(R.id.txt_winLostRisAmount, true)
                        .setGone(R.id.txt_winLostRisAmount_title, true);
            }

            // Unit type "5" hides the single-unit block and shows four unit pairs. Each number is
            // shown only when its unit name is non-empty, even if the number itself is present.
            if (TextUtils.equals(item.getUnitType(), "5")) {

                helper.setGone(R.id.linear_unit, false)
                        .setGone(R.id.linear_units, true)
                        .setText(R.id.txt_standardUnit, item.getStandardUnit())
                        .setText(R.id.txt_standardNum, CommonUitls.formatWanFromString(item.getStandardNum()))
                        .setGone(R.id.txt_standardUnit, !TextUtils.isEmpty(item.getStandardUnit()))
                        .setGone(R.id.txt_standardNum, !TextUtils.isEmpty(item.getStandardUnit()))
                        .setText(R.id.txt_purchaseUnit, item.getPurchaseUnit())
                        .setText(R.id.txt_purchaseNum, CommonUitls.formatWanFromString(item.getPurchaseNum()))
                        .setGone(R.id.txt_purchaseUnit, !TextUtils.isEmpty(item.getPurchaseUnit()))
                        .setGone(R.id.txt_purchaseNum, !TextUtils.isEmpty(item.getPurchaseUnit()))
                        .setText(R.id.txt_orderUnit, item.getOrderUnit())
                        .setText(R.id.txt_orderNum, CommonUitls.formatWanFromString(item.getOrderNum()))
                        .setGone(R.id.txt_orderUnit, !TextUtils.isEmpty(item.getOrderUnit()))
                        .setGone(R.id.txt_orderNum, !TextUtils.isEmpty(item.getOrderUnit()))
                        .setText(R.id.txt_costUnit, item.getCostUnit())
                        .setText(R.id.txt_costNum, CommonUitls.formatWanFromString(item.getCostNum()))
                        .setGone(R.id.txt_costUnit, !TextUtils.isEmpty(item.getCostUnit()))
                        .setGone(R.id.txt_costNum, !TextUtils.isEmpty(item.getCostUnit()));
            } else {
                // Every other unit type shows only the single inventory unit and quantity and
                // hides the four-unit block.
                helper.setGone(R.id.linear_unit, true)
                        .setGone(R.id.linear_units, false)
                        .setText(R.id.txt_inventoryUnit, item.getInventoryUnit())
                        .setText(R.id.txt_inventoryNum, CommonUitls.formatWanFromString(item.getInventoryNum()));
            }
        }

    }

}
