/*
 * Loads the goods lately ordered for an org and lets the user type a quantity per row. On confirm,
 * every row with a positive quantity becomes a BillDetail, posted as a sticky AddGoodsByHistory
 * event before the screen closes. Quantities are written straight into the Goods objects held by
 * the adapter, and addGoods reads them back from adapter.getData. The org comes from the
 * serializable "org" extra, with the logged-in org as the fallback when the extra is absent.
 */
package com.pelvatix.supplychain.mendianbao.app.data.history;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.basic.http.GoodsAPIService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddGoodsByHistory;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史订货: the goods the org handed in as "org" ordered lately; those given a quantity are added to
 * the text bill as an AddGoodsByHistory event.
 */
public class HistoryActivity extends BaseLoadActivity {

    /**
     * Its data list is the only store of the typed quantities.
     */
    private BaseQuickAdapter<Goods, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "历史订货";
    }

    @Override
    public String getPageID() {
        return "HistoryActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("历史订货");
        toolbar.showLeft(v -> finish());
        // Nothing is added to the bill until this toolbar action is tapped.
        toolbar.showRightTxt("确定", v -> addGoods());
        adapter = new BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_smart_order_goods, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Goods item) {
                helper.setText(R.id.txt_goods_name, item.getGoodsName())
                        .setText(R.id.txt_goods_info, item.getGoodsDesc());
                EditText num = helper.getView(R.id.cet_goods_num);
                // Rows are recycled, so the watcher of the view's previous item is removed first.
                // Otherwise the setText below and later typing would write into that old item.
                if (num.getTag() instanceof TextWatcher) {
                    num.removeTextChangedListener((TextWatcher) num.getTag());
                }
                // A zero quantity shows as an empty box rather than 0.
                num.setText(item.getGoodsNum() == 0 ? "" : CommonUitls.formatNumber(item.getGoodsNum()));
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit is written back to the item at once, so the value survives
                        // scrolling the row away.
                        item.setGoodsNum(CommonUitls.parseDouble(s.toString()));
                    }
                };
                num.addTextChangedListener(watcher);
                // The tag keeps this watcher so the next bind of the same view can detach it.
                num.setTag(watcher);
            }
        };
        RecyclerView list = findView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        UserOrg org = (UserOrg) getIntent().getSerializableExtra("org");
        // Builds the request by hand: goodsIDs is sent as an empty string, demandID is the chosen
        // org, and distributionID comes from UserConfig.getDemandOrgID.
        RetrofitFactory.newInstance(HttpConfig.HOST).create(GoodsAPIService.class)
                .queryLatelyStoreOrderGoods(BaseReq.newBuilder()
                        .put("groupID", UserConfig.getGroupID())
                        .put("demandID", org == null ? UserConfig.getOrgID() : org.getOrgID())
                        .put("distributionID", UserConfig.getDemandOrgID())
                        .put("goodsIDs", "")
                        .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onSuccess(BaseData<Goods> data) {
                        // A null body or a null records list shows an empty list.
                        adapter.setNewData(data == null || data.getRecords() == null ? new ArrayList<>() : data.getRecords());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    private void addGoods() {
        List<BillDetail> details = new ArrayList<>();
        for (Goods goods : adapter.getData()) {
            // Only positive quantities count; rows left at zero or below are skipped.
            if (goods.getGoodsNum() > 0) {
                details.add(BillDetail.createBillDetail(goods));
            }
        }
        // With no quantity filled in, the screen stays open and shows a toast.
        if (details.isEmpty()) {
            showToast("请填写订货数量");
            return;
        }
        AddGoodsByHistory event = new AddGoodsByHistory();
        event.setGoodsList(details);
        // Posted sticky, so a subscriber that registers after this screen finishes still receives
        // the goods.
        EventBus.getDefault().postSticky(event);
        finish();
    }
}
