/*
 * Handles a failed add-purchase request for a list of PurchaseDetail rows that it shares with its
 * caller and edits in place. onFailure first rescales goods numbers when order units are shown.
 * handleServerCode then reads the server response carried in the exception tag, gathers the rows
 * it names, and turns their enable flag off while turning every other row on. Depending on the
 * response code it reports through showWarning, with rows grouped by rule or price problem in
 * showRuleWarnings, or it falls back to showError. Subclasses decide how both are displayed.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart.yihetang;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.bill.AddYhtPurchaseResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SmartPurchaseAddObserver extends DefaultObserver<List<AddYhtPurchaseResp>> {
    /**
     * This is the caller's own list instance, so goods number and enable changes made here are
     * visible to whatever shows the list.
     */
    private List<PurchaseDetail> details;

    public SmartPurchaseAddObserver(List<PurchaseDetail> details) {
        this.details = details;
    }

    @Override
    protected void onFailure(UseCaseException e) {
        // Rescaling runs only when UserConfig says order units are shown and rows exist; each
        // number becomes goodsNum × unitper ÷ orderUnitper at 2 decimals, e.g. 12 × 1 ÷ 6 = 2.00.
        if (UserConfig.isPurchaseShowOrder() && !CommonUitls.isCollectionEmpty(details)) {
            for (PurchaseDetail detail : details) {
                // A zero orderUnitper leaves the row unchanged instead of dividing by zero.
                if (detail.getOrderUnitper() != 0) {
                    double goodNum = CommonUitls.multiply(detail.getGoodsNum(), detail.getUnitper()).doubleValue();
                    detail.setGoodsNum(CommonUitls.divideWithScale(goodNum, detail.getOrderUnitper(), 2).doubleValue());
                }
            }
        }
        // Runs whether or not rows were rescaled, so every failure ends in a warning or error
        // callback.
        handleServerCode(e);
    }

    /**
     * Enables each row of details not found in list and disables those found, matching by
     * PurchaseDetail.equals; a null list leaves all flags as they were, while an empty list
     * enables every row.
     */
    private void markEnabled(List<PurchaseDetail> list) {
        if (list == null) {
            return;
        }
        for (PurchaseDetail purchaseDetail : details) {
            purchaseDetail.setEnable(!list.contains(purchaseDetail));
        }
    }

    /**
     * Sorts rows into rule groups and price groups, then makes one showWarning call per non-empty
     * group of the chosen kind: the two price groups when needCheckRefPriceAndPremiumPrice is
     * true, otherwise the three rule groups. A row with existRules true, agentRules "2" and
     * referPrice 0 lands in both agentRules2List and noRefPriceList.
     */
    private void showRuleWarnings(List<PurchaseDetail> list, boolean needCheckRefPriceAndPremiumPrice) {
        // Null or empty input produces no warning.
        if (CommonUitls.isCollectionEmpty(list)) {
            return;
        }
        List<PurchaseDetail> noRuleList = new ArrayList<>();
        List<PurchaseDetail> agentRules2List = new ArrayList<>();
        List<PurchaseDetail> agentRules3List = new ArrayList<>();
        List<PurchaseDetail> noRefPriceList = new ArrayList<>();
        List<PurchaseDetail> noPremiumPriceList = new ArrayList<>();

        List<String> refModes = new ArrayList<>(3);
        refModes.add("1");
        refModes.add("2");
        refModes.add("3");

        for (PurchaseDetail purchaseDetail : list) {
            // Rule groups are exclusive; a row that has rules but an agentRules value other than
            // "2" or "3" joins none of them.
            if (!purchaseDetail.getExistRules()) {
                noRuleList.add(purchaseDetail);
            } else if (purchaseDetail.getExistRules() && TextUtils.equals(purchaseDetail.getAgentRules(), "2")) {
                agentRules2List.add(purchaseDetail);
            } else if (purchaseDetail.getExistRules() && TextUtils.equals(purchaseDetail.getAgentRules(), "3")) {
                agentRules3List.add(purchaseDetail);
            }

            // The price check ignores the rule groups: agentRules "1" to "3" with referPrice other
            // than 1 goes to the first price group; otherwise agentRules "0" or "1" with
            // referPremiumPrice "1" goes to the second.
            if (refModes.contains(purchaseDetail.getAgentRules()) && !(purchaseDetail.getReferPrice() == 1)) {
                noRefPriceList.add(purchaseDetail);
            } else if ((TextUtils.equals("0", purchaseDetail.getAgentRules()) || TextUtils.equals("1", purchaseDetail.getAgentRules()))
                    && TextUtils.equals("1", purchaseDetail.getReferPremiumPrice())) {
                noPremiumPriceList.add(purchaseDetail);
            }
        }
        if (needCheckRefPriceAndPremiumPrice) {
            if (!CommonUitls.isCollectionEmpty(noRefPriceList)) {
                String desc = "不符合要求\n以下品项没有设置供应商协议价\n";
                showWarning(noRefPriceList, desc);
            }
            if (!CommonUitls.isCollectionEmpty(noPremiumPriceList)) {
                String desc = "不符合要求\n以下品项没有设置配送协议价\n";
                showWarning(noPremiumPriceList, desc);
            }
        } else {
            if (!CommonUitls.isCollectionEmpty(noRuleList)) {
                String desc = "不符合要求\n以下品项没有设置配送规则\n";
                showWarning(noRuleList, desc);
            }
            if (!CommonUitls.isCollectionEmpty(agentRules2List)) {
                String desc = "不符合要求\n请检查您的品项是否在配送中心设置了相关出库、直发的配送规则\n";
                showWarning(agentRules2List, desc);
            }
            if (!CommonUitls.isCollectionEmpty(agentRules3List)) {
                String desc = "不符合要求\n以下品项配送方式为入库，不能被采购\n";
                showWarning(agentRules3List, desc);
            }
        }
    }

    private void handleServerCode(UseCaseException e) {
        // Without a tagged BaseResp, or without data in it, there are no rows to mark, so only the
        // error is shown.
        if (e.getTag() == null) {
            showError(e);
            return;
        }
        BaseResp<List<AddYhtPurchaseResp>> info = (BaseResp<List<AddYhtPurchaseResp>>) e.getTag();
        if (info.getData() == null) {
            showError(e);
            return;
        }
        // Holds rows from every response record, deduplicated by equals, in first-seen order.
        List<PurchaseDetail> errorList = new ArrayList<>();

        for (AddYhtPurchaseResp d : info.getData()) {
            for (PurchaseDetail purchaseDetail : d.getRecords()) {
                if (!errorList.contains(purchaseDetail)) {
                    errorList.add(purchaseDetail);
                }
            }
        }

        // For this code the named rows are disabled and the rest enabled; the branch does not
        // return, so showError still runs afterwards.
        if ("0011611100040001".equals(info.getCode()) && info.getData() != null) {
            List<PurchaseDetail> list = errorList;
            for (PurchaseDetail purchaseDetail : details) {
                purchaseDetail.setEnable(!list.contains(purchaseDetail));
            }
        } else if ("0011611100020008".equals(info.getCode())) {
            // For this code the rows come from the message text, parsed as a JSON array, not from
            // the data; a parse exception leaves the cleared, empty list.
            errorList.clear();
            try {
                errorList = JsonUtils.parseArray(info.getMsg(), PurchaseDetail.class);
            } catch (Exception ex) {
            }

            if (CommonUitls.isCollectionEmpty(errorList)) {
                showWarning(new ArrayList<>(), info.getMsg()); //没有品项，要提示这个内容，品项在方法内部进行赋值
                return;
            }
            List<PurchaseDetail> list = errorList;
            // Disables the parsed rows and enables the others before one warning lists them.
            markEnabled(list);
            String desc = "不符合要求";
            showWarning(list, desc);
            return;
        } else if ("0011611100050011".equals(info.getCode()) && info.getData() != null) { //缺少协议价，需要先进行判定，再在方法内部赋值品项
            List<PurchaseDetail> list = errorList;
            // Warnings are shown before the enable flags change; both steps read the same
            // errorList.
            showRuleWarnings(list, true);
            markEnabled(errorList);
            return;
        } else if ("0011611100050008".equals(info.getCode()) && info.getData() != null) { //缺少配送规则，需要先进行判定，再在方法内部赋值品项
            List<PurchaseDetail> list = errorList;
            showRuleWarnings(list, false);
            markEnabled(errorList);
            return;
        } else if ("00116111000900001".equals(info.getCode())) {
        }
        // Reached after the first code branch and for any code not matched above.
        showError(e);
    }

    /**
     * Implemented by subclasses to show a failure with no row-level detail.
     */
    public abstract void showError(UseCaseException e);

    /**
     * Implemented by subclasses; result can be empty, in which case desc carries the server
     * message.
     */
    public abstract void showWarning(List<PurchaseDetail> result, String desc);
}
