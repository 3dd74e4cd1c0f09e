/*
 * Loads and adds dictionary entries for the transfer-out detail view through the home repository.
 * Querying fetches the records of a type for the user's group, shows them and keeps them.
 * Inserting builds an item of type 4 whose code is not among those kept records, then reports the
 * caller's value back on success. register must run before either call, since the query and both
 * callbacks use the stored view. Every callback returns early once the view is no longer active.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.scrap.InsertDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TransferOutDetailPresenter implements TransferOutDetailContract.ITransferOutDetailPresenter {

    private final IHomeSource repository = HomeRepository.getInstance();

    /**
     * Holds the records from the last successful query. It starts empty, so codes begin at bs01
     * until a query has loaded.
     */
    private List<QueryDictionaryRes.Dictionary> dictionaries = new ArrayList<>();

    private TransferOutDetailContract.ITransferOutDetailView detailView;

    public static TransferOutDetailPresenter newInstance() {
        return new TransferOutDetailPresenter();
    }

    // Builds the next free code of the form "bsNN" not yet used by a loaded dictionary item.
    @SuppressLint("DefaultLocale")
    private String generateItemCode() {
        // A set drops duplicate codes, so its size counts distinct codes only.
        Set<String> codeSet = new HashSet<>();
        for (QueryDictionaryRes.Dictionary dictionary : dictionaries) {
            codeSet.add(dictionary.getItemCode());
        }
        int prefix;
        if (CommonUitls.isCollectionEmpty(codeSet)) {
            prefix = 1;
        } else {
            // The search starts at count+1. For example, codes bs01, bs02 and bs04 give a size of
            // 3, so bs04 is tried first; it is taken, so the result is bs05.
            prefix = codeSet.size() + 1;
        }
        // %02d pads to two digits, so 1 gives bs01 and 100 gives bs100.
        String code = String.format("bs%02d", prefix);
        while (codeSet.contains(code)) {
            code = String.format("bs%02d", ++prefix);
        }
        return code;
    }

    @Override
    public void register(TransferOutDetailContract.ITransferOutDetailView view) {
        CommonUitls.checkNotNull(view);
        this.detailView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void insertDictionaryItem(String newItem) {
        InsertDictionaryReq insertDictionaryReq = new InsertDictionaryReq();
        // The code is chosen only from the records kept by the last query.
        insertDictionaryReq.setItemCode(generateItemCode());
        insertDictionaryReq.setItemType(4);
        insertDictionaryReq.setItemValue(newItem);
        repository.insertDictionary(insertDictionaryReq, new Callback<Object>() {
            @Override
            public void onLoaded(Object response) {
                if (!detailView.isActive()) {
                    return;
                }
                detailView.hideLoading();
                // The value passed in is reported, not anything read from the response.
                detailView.onItemAdded(newItem);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!detailView.isActive()) {
                    return;
                }
                detailView.hideLoading();
                if (TextUtils.equals("001", e.getCode())) {
                }
                detailView.showDialog(e);
            }
        });
    }

    @Override
    public void queryDictionaryItems(String itemType) {
        QueryDictionaryReq queryDictionary = new QueryDictionaryReq();
        queryDictionary.setItemType(itemType);
        // The group comes from the stored user configuration, converted to text.
        queryDictionary.setGroupID(String.valueOf(UserConfig.getGroupID()));
        detailView.showLoading();
        repository.queryDictionary(queryDictionary, new Callback<QueryDictionaryRes>() {
            @Override
            public void onLoaded(QueryDictionaryRes response) {
                if (!detailView.isActive()) {
                    return;
                }
                detailView.hideLoading();
                // A null response leaves the kept list as it was.
                if (response == null) {
                    return;
                }
                detailView.showDictionaryItems(response.getRecords());
                // These records are kept after display, and the next generated code depends on
                // them.
                dictionaries = response.getRecords();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!detailView.isActive()) {
                    return;
                }
                detailView.hideLoading();
                detailView.showDialog(e);
            }
        });
    }
}
