/*
 * Lists the goods a supplier delivered into one house over a date range, all taken from the
 * intent, lets the user filter them by text, and takes a return quantity for each row. The
 * presenter loads and filters the rows and hands them to showGoodsList. The adapter writes each
 * typed quantity straight into its DeliveryGoods. On confirm the presenter turns its own list into
 * Goods, and the screen posts them back as a return.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 退货品项: the goods a supplier delivered into the house in the range, searched by name or code;
 * the quantities typed in go back to the return voucher as a sticky AddGoodsEvent.
 */
public class ShopGoodsActivity extends BaseLoadActivity implements ShopGoodsContract.IShopGoodsView {

    /**
     * Created and started in onCreate before the first load; every later call on this screen goes
     * through it.
     */
    private ShopGoodsPresenter presenter;
    private GoodsAdapter adapter;

    @Override
    public String getPageName() {
        return "退货品项";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("退货品项");
        toolbar.showLeft(v -> finish());
        EditText search = findView(R.id.edt_search);
        // Every change of the search text reaches onSearchChanged through ShopGoodsTextWatcher.
        search.addTextChangedListener(new ShopGoodsTextWatcher(this));
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsAdapter();
        adapter.bindToRecyclerView(list);
        setOnClickListener(R.id.btn_confirm, v -> confirm());
        presenter = ShopGoodsPresenter.create(this);
        presenter.start();
        // The dates, house and supplier come from the caller's intent extras; the two empty-string
        // arguments are passed as they stand.
        presenter.loadShopGoods(getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"),
                getIntent().getStringExtra("houseID"), "", getIntent().getStringExtra("supplierID"), "");
    }

    void onSearchChanged(Editable text) {
        // Spaces at both ends are dropped before filtering, so a search of only spaces is sent as
        // an empty string.
        presenter.searchGoods(text.toString().trim());
    }

    private void confirm() {
        // Quantities are read from the presenter's own list, which the adapter rows edit in place,
        // not from the views.
        List<Goods> goods = presenter.buildReturnGoods(presenter.getGoodsList());
        // A row lacking its auxiliary quantity has been named in a toast already.
        if (goods == null) return;
        // An empty result with no toast shown yet means the user must still enter a return
        // quantity.
        if (goods.isEmpty()) {
            showToast("请输入退货数量");
            return;
        }
        AddGoodsEvent event = new AddGoodsEvent();
        event.setGoodsList(goods);
        // Posted sticky so the event stays on the bus for a subscriber that registers after this
        // screen has finished.
        EventBus.getDefault().postSticky(event);
        finish();
    }

    @Override
    public void showGoodsList(List<DeliveryGoods> goodsList) {
        // A null list is shown as no rows.
        adapter.setNewData(CommonUitls.nullToEmpty(goodsList));
    }

    /**
     * One delivered goods row: name, code and batch, its price and the return quantity typed in.
     */
    static class GoodsAdapter extends BaseQuickAdapter<DeliveryGoods, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_shop_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeliveryGoods item) {
            // A batch number, when present, is appended to the code; for example, code 1001 with
            // batch B7 shows as "1001 批次 B7".
            helper.setText(R.id.txt_goods_name, item.getGoodsName())
                    .setText(R.id.txt_goods_code, TextUtils.isEmpty(item.getBatchNumber()) ? item.getGoodsCode()
                            : item.getGoodsCode() + " 批次 " + item.getBatchNumber())
                    .setText(R.id.txt_goods_price, item.getPrice() + "/" + item.getGoodsUnit());
            EditText num = helper.getView(R.id.edt_return_num);
            // Rows are recycled, so the watcher left by the previous bind is removed before
            // setText; otherwise setting this row's text would be written into the earlier row's
            // goods.
            Object old = num.getTag(R.id.purchase_edit_watcher);
            if (old != null) num.removeTextChangedListener((ITextWatcher) old);
            // A quantity of zero shows as an empty box rather than 0.
            num.setText(item.getReturnNum() == 0 ? "" : CommonUitls.formatNumber(item.getReturnNum()));
            // Empty or non-numeric text stores 0, so deleting the number clears that row's return.
            ITextWatcher watcher = (Editable s) -> item.setReturnNum(
                    TextUtils.isEmpty(s) || !CommonUitls.isValidNumber(s.toString()) ? 0 : Double.parseDouble(s.toString()));
            num.addTextChangedListener(watcher);
            num.setTag(R.id.purchase_edit_watcher, watcher);
        }
    }
}
