/*
 * Handles the result of an add-purchase request and maps a failure back onto the submitted detail
 * rows. On failure it first rescales quantities when order units are shown. handleError then
 * dispatches on the response code carried in the exception tag: it flips enable flags, parses row
 * or item errors out of the message text into a table, or sorts rule and price warnings. Any other
 * case goes to onPurchaseError. Subclasses supply onPurchaseError and showWarning, and may
 * override showDetailErrors, which does nothing here.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.model.bill.AddPurchaseResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PurchaseAddObserver extends DefaultObserver<AddPurchaseResp> {

    /**
     * The same list the caller holds; enable flags and quantities are changed in place.
     */
    private List<PurchaseDetail> details;

    public PurchaseAddObserver(List<PurchaseDetail> details) {
        this.details = details;
    }

    /**
     * Each detail becomes enabled only if it is absent from the list, which depends on
     * PurchaseDetail equality; a null list leaves all flags as they are.
     */
    private void markDisabled(List<PurchaseDetail> disabledDetails) {
        if (disabledDetails == null) {
            return;
        }
        for (PurchaseDetail detail : details) {
            detail.setEnable(!disabledDetails.contains(detail));
        }
    }

    @Override
    protected void onFailure(UseCaseException e) {
        // With order units shown, each quantity becomes goodsNum × unitper ÷ orderUnitper at scale
        // 2, for example 4 × 6 ÷ 12 = 2.00. Rows with an orderUnitper of 0 are skipped, avoiding a
        // division by zero.
        if (UserConfig.isPurchaseShowOrder() && !CommonUitls.isCollectionEmpty(details)) {
            for (PurchaseDetail detail : details) {
                if (detail.getOrderUnitper() != 0) {
                    double goodsNum = CommonUitls.multiply(detail.getGoodsNum(), detail.getUnitper()).doubleValue();
                    detail.setGoodsNum(CommonUitls.divideWithScale(goodsNum, detail.getOrderUnitper(),2).doubleValue());
                }
            }
        }

        // Runs after the rescaling, so every callback sees the converted quantities.
        handleError(e);
    }

    private void handleError(UseCaseException e) {
        // Without a tagged response there is no code to inspect.
        if (e.getTag() == null) {
            onPurchaseError(e);
            return;
        }
        final AddPurchaseResp resp = (AddPurchaseResp) e.getTag();

        if ("0011611100040001".equals(resp.getCode()) && resp.getData() != null) {
            List<PurchaseDetail> disabledList = resp.getData().getRecords();
            for (PurchaseDetail detail : details) {
                detail.setEnable(!disabledList.contains(detail));
            }
            // Still reported as a general error after the rows are flagged.
            onPurchaseError(e);

        } else if ("0011611100020008".equals(resp.getCode())) {
            List<PurchaseDetail> warnedDetails = null;
            try {
                // The message may be a JSON list of details; when it is not, the list stays null.
                warnedDetails = JsonUtils.parseList(resp.getMsg(), PurchaseDetail.class);
            } catch (Exception ignored) {
            }
            final String errorMsg = resp.getMsg();

            if (!TextUtils.isEmpty(errorMsg) && errorMsg.matches(".*第\\d+行.*")) {
                // 明细表格
                String[] rows = errorMsg.split(",?第\\d+行");
                List<String[]> rowData = new ArrayList<>();
                List<PurchaseDetail> errorDetails = new ArrayList<>();
                // When goods names repeat, the last detail with that name wins.
                SimpleArrayMap<String, PurchaseDetail> detailMap = new ArrayMap<>();

                for (PurchaseDetail detail : details) {
                    detailMap.put(detail.getGoodsName(), detail);
                }

                for (String row : rows) {
                    if (TextUtils.isEmpty(row)) {
                        continue;
                    }
                    String[] columns = row.split(":");
                    if (columns.length == 0) {
                        continue;
                    }

                    String goodsName;
                    String tip;
                    // One column is the name alone. With two, a leading empty column means
                    // ":name". With three or more, an empty first column is skipped and anything
                    // past the reason is ignored.
                    if (1 == columns.length) {
                        // 只有品名
                        goodsName = columns[0];
                        tip = "";
                    } else if (2 == columns.length) {
                        // 第一列为空时只有品名，否则为品名和原因
                        if (TextUtils.isEmpty(columns[0])) {
                            goodsName = columns[1];
                            tip = "";
                        } else {
                            goodsName = columns[0];
                            tip = columns[1];
                        }
                    } else {
                        // 第一列为空时跳过第一列
                        if (TextUtils.isEmpty(columns[0])) {
                            goodsName = columns[1];
                            tip = columns[2];
                        } else {
                            goodsName = columns[0];
                            tip = columns[1];
                        }
                    }
                    rowData.add(new String[]{
                            goodsName,
                            tip
                    });
                    // Names not found in the order still appear in the table, but no row is
                    // marked.
                    PurchaseDetail detail = detailMap.get(goodsName);
                    if (detail != null) {
                        errorDetails.add(detail);
                    }
                }

                // 标记出错误的商品为不可用
                markDisabled(errorDetails);
                showDetailErrors(new String[]{"品项", "原因"}, rowData, errorDetails, "不符合要求");
            } else if (!TextUtils.isEmpty(errorMsg) && errorMsg.matches(".*品项(\\()(.+)(\\))，.*")) {
                // 取出括号内以逗号分隔的品项
                Pattern pattern = Pattern.compile("(?<=\\()(.+)(?=\\))");
                Matcher matcher = pattern.matcher(errorMsg);
                if (matcher.find()) {
                    String msgContentResult = matcher.group();
                    if (!TextUtils.isEmpty(msgContentResult)) {
                        String[] rows = msgContentResult.split(",");
                        List<String[]> rowData = new ArrayList<>();
                        for (String row : rows) {
                            if (!TextUtils.isEmpty(row)) {
                                rowData.add(new String[]{row});
                            }
                        }
                        // No details are marked here; the title keeps the message with its
                        // parenthesised part removed.
                        showDetailErrors(new String[]{"品项"}, rowData, new ArrayList<>(), String.format(Locale.getDefault(), "不合要求\n%s", errorMsg.replaceAll("(\\()(.+)(\\))", "")));
                        // Returning here skips the fallback warning below.
                        return;
                    }
                }

                // Fallback when the parentheses hold nothing, using the JSON-parsed list if there
                // is one.
                if (CommonUitls.isCollectionEmpty(warnedDetails)) {
                    showWarning(new ArrayList<>(), resp.getMsg());
                } else {
                    markDisabled(warnedDetails);
                    showWarning(warnedDetails, "不符合要求");
                }
            } else {
                if (CommonUitls.isCollectionEmpty(warnedDetails)) {
                    showWarning(new ArrayList<>(), resp.getMsg());
                } else {
                    markDisabled(warnedDetails);
                    showWarning(warnedDetails, "不符合要求");
                }
            }
        } else if ("0011611100050011".equals(resp.getCode()) && resp.getData() != null) {
            List<PurchaseDetail> batchEnabledDetails = resp.getData().getRecords();
            // The batch flag selects the price-agreement checks in showRuleWarnings.
            showRuleWarnings(batchEnabledDetails, true);
            // The listed details end up disabled.
            markDisabled(batchEnabledDetails);
        } else if ("0011611100050008".equals(resp.getCode()) && resp.getData() != null) {
            List<PurchaseDetail> enabledDetails = resp.getData().getRecords();
            showRuleWarnings(enabledDetails, false);
            markDisabled(enabledDetails);
        } else {
            onPurchaseError(e);
        }
    }

    private void showRuleWarnings(List<PurchaseDetail> details, boolean isBatch) {
        if (CommonUitls.isCollectionEmpty(details)) {
            return;
        }
        List<PurchaseDetail> noRulesDetails = new ArrayList<>();
        List<PurchaseDetail> maySaleRulesDetails = new ArrayList<>();
        List<PurchaseDetail> enterRulesDetails = new ArrayList<>();
        List<PurchaseDetail> supplyRulesDetails = new ArrayList<>();
        List<PurchaseDetail> dispatchRulesDetails = new ArrayList<>();

        List<String> supplyRules = new ArrayList<>(3);
        supplyRules.add("1");
        supplyRules.add("2");
        supplyRules.add("3");

        for (PurchaseDetail detail : details) {
            // The first three branches sort a detail by its rule setup. The later checks sort it
            // again by price setup, so one detail can land in two lists.
            if (!detail.getExistRules()) {
                noRulesDetails.add(detail);
            } else if (detail.getExistRules() && TextUtils.equals(detail.getAgentRules(), "2")) {
                maySaleRulesDetails.add(detail);
            } else if (detail.getExistRules() && TextUtils.equals(detail.getAgentRules(), "3")) {
                enterRulesDetails.add(detail);
            }
            // Agent rules "1"–"3" with referPrice not 1 count as missing a supplier price; "0" or
            // "1" with referPremiumPrice "1" count as missing a dispatch price.
            if (supplyRules.contains(detail.getAgentRules()) && detail.getReferPrice() != 1) {
                supplyRulesDetails.add(detail);
            } else if (TextUtils.equals("0", detail.getAgentRules()) || TextUtils.equals("1", detail.getAgentRules())) {
                if (TextUtils.equals("1", detail.getReferPremiumPrice())) {
                    dispatchRulesDetails.add(detail);
                }
            }
        }
        // Batch responses report only the price lists and others only the rule lists; each
        // non-empty list produces its own showWarning call.
        if (isBatch) {
            if (!CommonUitls.isCollectionEmpty(supplyRulesDetails)) {
                showWarning(supplyRulesDetails, "不符合要求\n以下品项没有设置供应商协议价\n");
            }
            if (!CommonUitls.isCollectionEmpty(dispatchRulesDetails)) {
                showWarning(dispatchRulesDetails, "不符合要求\n以下品项没有设置配送协议价\n");
            }
        } else {
            if (!CommonUitls.isCollectionEmpty(noRulesDetails)) {
                showWarning(noRulesDetails, "不符合要求\n以下品项没有设置配送规则\n");
            }
            if (!CommonUitls.isCollectionEmpty(maySaleRulesDetails)) {
                showWarning(maySaleRulesDetails, "不符合要求\n请检查您的品项是否在配送中心设置了相关出库、直发的配送规则\n");
            }
            if (!CommonUitls.isCollectionEmpty(enterRulesDetails)) {
                showWarning(enterRulesDetails, "不符合要求\n以下品项配送方式为入库，不能被采购\n");
            }
        }

    }

    public abstract void onPurchaseError(UseCaseException e);

    public abstract void showWarning(List<PurchaseDetail> pruneDetails, String msg);

    /**
     * 展示详细错误信息
     */
    public void showDetailErrors(String[] headers, List<String[]> rowData, List<PurchaseDetail> errorDetails, String errorTitle) {
    }
}
