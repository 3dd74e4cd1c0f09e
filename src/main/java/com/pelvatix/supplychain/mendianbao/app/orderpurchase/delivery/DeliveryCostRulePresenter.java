/*
 * Turns a delivery cost rule detail into a flat list of display rows for the rule screen.
 * loadDetail groups the rule details by charge type, sorts the type codes, and has addTypeSection
 * write one heading row per type followed by one text row per rule, with appendGoodsNames adding a
 * shortened goods-name row after most rules. A closing section for the cap and free-delivery
 * amounts is added when both are positive. The list is built off the caller's path by the
 * observable chain, and the result or error reaches the view only while it is still active.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.delivery;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryCostRuleDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Passes the first DeliveryCostItem argument as 0 for section headings, 1 for rule lines and 2 for
 * goods-name lines, so the view can tell the rows apart.
 */
public class DeliveryCostRulePresenter implements DeliveryCostRuleContract.IDeliveryCostRulePresenter {

    /**
     * Set once by the constructor through register and read by every callback. loadDetail needs it
     * to be non-null for the loading calls and for getOwner.
     */
    private DeliveryCostRuleContract.IDeliveryCostRuleView view;

    /**
     * Maps charge-type codes to heading labels. Codes "1" to "5" and "7" are listed; there is no
     * "6".
     */
    private Map<String, String> typeNames = new HashMap<String, String>() {
        {
            put("1", "按品项数量收费");
            put("2", "按品项重量收费");
            put("3", "按品项体积收费");
            put("4", "按品项配送金额收费");
            put("5", "包月模式");
            put("7", "按订单金额收费");
        }

        @Nullable
        @Override
        public String get(
                @Nullable Object key
        ) {
            // Overriding get means an unknown code, a null key or an empty stored label all fall
            // back to the generic delivery-fee label instead of null. String.format therefore
            // never prints "null" for a type heading.
            String result = super.get(key);
            if (TextUtils.isEmpty(result)) {
                result = "配送费";
            }
            return result;
        }
    };
    /**
     * Maps unit-type codes to unit labels for the quantity-based rules of type "1". Like
     * typeNames, its get never returns null or empty; unknown codes yield the generic unit label.
     */
    private Map<String, String> unitNames = new HashMap<String, String>() {
        {
            put("1", "标准单位");
            put("2", "订货单位");
            put("3", "采购单位");
            put("4", "成本单位");
        }

        @Nullable
        @Override
        public String get(
                @Nullable Object key
        ) {
            String result = super.get(key);
            if (TextUtils.isEmpty(result)) {
                result = "单位";
            }
            return result;
        }
    };

    /**
     * Registers the view straight away, so the presenter is usable as soon as it is constructed.
     */
    public DeliveryCostRulePresenter(DeliveryCostRuleContract.IDeliveryCostRuleView view) {
        this.register(view);
    }

    @Override
    public void register(DeliveryCostRuleContract.IDeliveryCostRuleView view) {
        this.view = view;
    }

    /**
     * Returns at once on a null item, so no loading indicator is shown and the view gets no
     * callback. Otherwise the mapping lambda runs inside the Rx chain, so an exception thrown
     * while building rows is delivered to onFailure.
     */
    @Override
    public void loadDetail(DeliveryCostRuleDetail item) {
        if (item == null) {
            return;
        }
        // Builds a map from each type code to its rule details, keeping each type's rules in
        // source order. It also stores the resolved label on each detail as it goes.
        Observable.just(item).map(it -> {
            Map<String, List<DeliveryCostRuleDetail.Detail>> typeMap = new HashMap<>();
            List<DeliveryCostRuleDetail.Detail> ruleDetails = it.getDetailList();
            // A null or empty detail list leaves typeMap empty, so no type sections are produced;
            // only the trailing cap and free-delivery section can still appear.
            if (ruleDetails != null && !ruleDetails.isEmpty()) {
                for (DeliveryCostRuleDetail.Detail detail : ruleDetails) {
                    String type = detail.getType();
                    detail.setTypeName(typeNames.get(detail.getType()));
                    List<DeliveryCostRuleDetail.Detail> typeRules = typeMap.get(type);
                    if (typeRules == null) {
                        typeRules = new ArrayList<>();
                        typeMap.put(type, typeRules);
                    }
                    typeRules.add(detail);
                }
            }

            // Passed to every section, but only type "1" rules with mode "5" and level number "1"
            // list these goods instead of their own.
            List<DeliveryCostRuleDetail.Detail.Goods> allGoods = it.getGoodsList();

            // HashMap keys have no stable order, so they are sorted to make the section order
            // repeatable. The comparison is on strings, so "10" would sort before "2".
            List<String> typeList = new ArrayList<>(typeMap.keySet());
            Collections.sort(typeList, (o1, o2) -> o1.compareTo(o2));

            final List<DeliveryCostItem> items = new ArrayList<>();
            for (String type : typeList) {
                addTypeSection(type, typeMap.get(type), items, allGoods);
            }

            // Both amounts must be positive for the closing section to appear. For example,
            // freeAmount 500 and topAmount 30 produce a heading plus one line showing 30.00 as the
            // cap and 500.00 as the free threshold. If either amount is zero or negative, the
            // section is left out.
            double freeAmount = it.getFreeAmount();
            double topAmount = it.getTopAmount();
            if (0 < freeAmount && 0 < topAmount) {
                items.add(new DeliveryCostItem(0, "其他"));
                items.add(new DeliveryCostItem(
                        1,
                        String.format(Locale.getDefault(),
                                "配送费封顶金额%.2f元，采购金额满%.2f元,免配送费",
                                CommonUitls.round(topAmount, 2),
                                CommonUitls.round(freeAmount, 2))));
            }
            // The finished list is handed to the scheduler transform; ApiScheduler decides where
            // the work runs and where results are delivered.
            return items;
        })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(it -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<DeliveryCostItem>>() {
                    // Checks isActive first so that a result arriving after the screen has gone
                    // inactive does not touch it. AutoDispose also drops the subscription when the
                    // owner's lifecycle ends.
                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<DeliveryCostItem> list) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.showItems(list);
                    }
                });
    }

    /**
     * Adds nothing when the type has no rules. Otherwise it adds one heading row and then one line
     * per rule, chosen by the type code and the rule's mode code. A mode not listed under its type
     * adds no line for that rule, leaving the heading with fewer or no lines.
     */
    private void addTypeSection(
            String type,
            List<DeliveryCostRuleDetail.Detail> ruleDetails,
            List<DeliveryCostItem> items,
            List<DeliveryCostRuleDetail.Detail.Goods> allGoods
    ) {
        if (ruleDetails == null || ruleDetails.isEmpty()) {
            return;
        }

        String typeName = typeNames.get(type);
        items.add(new DeliveryCostItem(0, typeName));

        for (DeliveryCostRuleDetail.Detail detail : ruleDetails) {
            String mode = detail.getMode();
            // Both amounts are rounded to two decimals before formatting, so the %.2f output
            // matches the rounded value.
            double levelAmount = CommonUitls.round(detail.getLevelAmount(), 2);
            double amount = CommonUitls.round(detail.getMoney(), 2);

            switch (type) {
                case "1":
                    // Only type "1" uses unit names; the weight and volume types put fixed ton and
                    // cubic-metre wording in their strings.
                    String unitName = unitNames.get(detail.getUnitType());
                    switch (mode) {
                        case "1":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "品项每%s收费%.2f元",
                                            unitName,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "2":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "数量满%.2f%s，每%s收费%.2f元",
                                            levelAmount,
                                            unitName,
                                            unitName,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "3":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "数量满%.2f%s收费%.2f元",
                                            levelAmount,
                                            unitName,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "4":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "数量满%.2f%s每%s收费%.2f元",
                                            levelAmount,
                                            unitName,
                                            unitName,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        // Mode "5" has two forms chosen by the level number. Level "1" is shown as
                        // an upper bound, and every other level as a lower bound with a per-unit
                        // charge.
                        case "5":
                            if ("1".equals(detail.getLevelNum())) {
                                // The bound shown is the level amount plus 0.01. For levelAmount
                                // 9.99 it is (999 + 1) / 100 = 10.00, so a level stored as 9.99 is
                                // displayed as "below 10.00". This form lists allGoods from the
                                // rule detail, not the rule's own goods.
                                String display = String.format(Locale.getDefault(),
                                        "品项订购数量 < %.2f %s收取固定配送费%.2f元",
                                        CommonUitls.round((detail.getLevelAmount() * 100 + 1) / 100, 2),
                                        unitName,
                                        amount);
                                items.add(new DeliveryCostItem(1, display));
                                appendGoodsNames(4, allGoods, items);

                            } else {
                                items.add(new DeliveryCostItem(
                                        1,
                                        String.format(Locale.getDefault(),
                                                "品项订购数量 ≥ %.2f 每%s收费%.2f元",
                                                levelAmount,
                                                unitName,
                                                amount)));
                                appendGoodsNames(4, detail.getGoods(), items);
                            }
                            break;
                    }
                    break;

                case "2":
                    // Weight rules handle modes "1", "3" and "4" only; a mode "2" rule here adds
                    // no line and no goods.
                    switch (mode) {
                        case "1":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "每吨收费%.2f元",
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "3":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "量满%.2f吨收费%.2f元",
                                            levelAmount,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "4":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "量满%.2f吨按每吨收费%.2f元",
                                            levelAmount,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                    }
                    break;

                case "3":
                    switch (mode) {
                        case "1":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "每立方收费%.2f元",
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "3":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "体积满%.2f立方收费%.2f元",
                                            levelAmount,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "4":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "体积满%.2f立方按每立方收费%.2f元",
                                            levelAmount,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                    }
                    break;

                case "4":
                    // In these formats "%%" prints a literal percent sign, so mode "1" shows the
                    // money value as a percentage rate.
                    switch (mode) {
                        case "1":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "按配送金额%.2f%%收费",
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "3":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "配送金额满%.2f元收费%.2f元",
                                            levelAmount,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "4":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "配送金额满%.2f元按配送金额%.2f%%收费",
                                            levelAmount,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                    }
                    break;

                // The monthly mode ignores the mode code and adds no goods row, so each rule gives
                // exactly one line.
                case "5":
                    items.add(new DeliveryCostItem(
                            1,
                            String.format(Locale.getDefault(),
                                    "每月配送费%.2f元",
                                    amount)));
                    break;

                // Type "7" reuses the type "4" phrases, but modes "3" and "4" are swapped relative
                // to type "4": here mode "3" is the percentage form.
                case "7":
                    switch (mode) {
                        case "1":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "按订单金额%.2f%%收费",
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "3":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "配送金额满%.2f元按配送金额%.2f%%收费",
                                            levelAmount,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                        case "4":
                            items.add(new DeliveryCostItem(
                                    1,
                                    String.format(Locale.getDefault(),
                                            "配送金额满%.2f元收费%.2f元",
                                            levelAmount,
                                            amount)));
                            appendGoodsNames(4, detail.getGoods(), items);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Joins goods names into one row of kind 2, showing the first name plus up to limit more. With
     * limit 4, a list of 7 gives names 1 to 5 followed by ",...", a list of 5 gives all five with
     * no ellipsis, and a null or empty list adds no row.
     */
    private void appendGoodsNames(
            int limit,
            List<DeliveryCostRuleDetail.Detail.Goods> goodsList,
            List<DeliveryCostItem> items) {
        if (goodsList == null || goodsList.isEmpty()) {
            return;
        }

        StringBuilder builder = new StringBuilder();

        int i = 0;
        Iterator<DeliveryCostRuleDetail.Detail.Goods> iterator = goodsList.iterator();
        // Reading the first element without a hasNext check relies on the empty-list return above.
        builder.append(iterator.next().getGoodsName());
        // hasNext is tested before ++i, so the counter only advances when another name exists. The
        // loop ends once i reaches limit + 1 or the list runs out.
        while (iterator.hasNext() && limit >= (++i)) {
            builder.append(",");
            builder.append(iterator.next().getGoodsName());
        }

        // Anything left in the iterator at this point was cut off by the limit, which the trailing
        // ",..." marks.
        if (iterator.hasNext()) {
            builder.append(",...");
        }

        items.add(new DeliveryCostItem(
                2,
                builder.toString()));
    }

    /**
     * Delegates start-up work to PresenterHelper. loadDetail does not depend on start having been
     * called.
     */
    @Override
    public void start() {
        PresenterHelper.onStart(this);
    }

}
