/*
 * Shows one row per account balance the server returns for the current group and organisation.
 * onCreate builds a quick adapter on an empty list, attaches it to the recycler view, then sends a
 * single queryEachAllotMoney request. Loading shows on subscribe and hides in doFinally; on
 * success the records replace the adapter's data, and on failure a dialog shows the error. Nothing
 * reloads the list after that first request.
 */
package com.pelvatix.supplychain.mendianbao.app.storeaccount;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AccountBalance;

import java.util.ArrayList;

/**
 * 门店账户: the shop's account with each distribution centre: its balance, what is available, frozen
 * and the credit line.
 */
public class StoreAccountActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "门店账户";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("门店账户");
        toolbar.showLeft(v -> finish());
        // The adapter starts empty so the list can be attached before the request ends; onSuccess
        // fills it.
        BaseQuickAdapter<AccountBalance, BaseViewHolder> adapter =
                new BaseQuickAdapter<AccountBalance, BaseViewHolder>(R.layout.item_store_account, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, AccountBalance item) {
                        // A row falls back to the shop name when its distribution name is null or
                        // empty. All four amounts go through UserConfig.getPriceWithSymbol, so
                        // they share its formatting; the detail line joins available, frozen and
                        // credit with two spaces between parts.
                        helper.setText(R.id.txt_account_name, TextUtils.isEmpty(item.getDistributionName())
                                ? item.getShopName() : item.getDistributionName())
                                .setText(R.id.txt_balance, UserConfig.getPriceWithSymbol(item.getBalance()))
                                .setText(R.id.txt_account_detail, "可用 " + UserConfig.getPriceWithSymbol(item.getAvalid())
                                        + "  冻结 " + UserConfig.getPriceWithSymbol(item.getFrozenAmount())
                                        + "  授信 " + UserConfig.getPriceWithSymbol(item.getLineofCredit()));
                    }
                };
        RecyclerView list = findView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // groupID and demandID both come from the user's config, with demandID taking the
        // organisation ID.
        NewApiServiceProvider.getNewApiService()
                .queryEachAllotMoney(BaseReq.newBuilder()
                        .put("groupID", UserConfig.getGroupID())
                        .put("demandID", UserConfig.getOrgID())
                        .create())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<BaseData<AccountBalance>>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<BaseData<AccountBalance>> resp) {
                        // A missing data object or records list becomes an empty list, so
                        // setNewData never gets null and the screen simply shows no rows.
                        adapter.setNewData(resp.getData() == null || resp.getData().getRecords() == null
                                ? new ArrayList<>() : resp.getData().getRecords());
                    }
                });
    }
}
