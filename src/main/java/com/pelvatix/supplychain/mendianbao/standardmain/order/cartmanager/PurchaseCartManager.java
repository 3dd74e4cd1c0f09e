/*
 * Keeps the voucher-flow cart as one process-wide object: the supply ordered from, the order
 * category, and the goods keyed by goods ID in add order. The static checks read the shared
 * instance's supply, so isShopOrder and its aliases answer for the current cart wherever they are
 * called. User quantity changes, removals and clears reach both the listeners and the stored cart
 * through GoodsUtils. Setting the supply or the category sends no notice. reset drops everything,
 * while clearCart keeps the supply and the category.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart of the voucher-flow purchase (采购): the supply it orders from, the order category and
 * its goods in the order they were added. Quantities are kept in the database for the user
 * (GoodsUtils.setPurchaseGoodsNum), from which the order screen restores the cart.
 */
public class PurchaseCartManager implements ICartManager {
    /**
     * INSTANCE and instance refer to the same single object.
     */
    public static final PurchaseCartManager INSTANCE = new PurchaseCartManager();
    public static final PurchaseCartManager instance = INSTANCE;

    /**
     * Supply type of the shop's own demand org, which the order screen lists first.
     */
    private static final int DEMAND_ORG_SUPPLY = 4;

    /**
     * A LinkedHashMap keeps add order. The first-added goods is the one the date and estimate-time
     * checks compare with, and a repeated goods ID keeps its old place.
     */
    private final Map<Long, PurchaseDetail> details = new LinkedHashMap<>();
    private final List<OnChangeListener> listeners = new ArrayList<>();
    /**
     * Null until setSupply is called. While it is null, isShopOrder and its aliases are false.
     */
    private ShopSupply supply;
    private PurchaseCategoryType category;

    private PurchaseCartManager() {
    }

    /**
     * Whether the cart orders from the shop's demand org (distribution) rather than from a
     * supplier: templates, arrival dates and the order plan apply only then.
     */
    public static boolean isShopOrder() {
        // Reads INSTANCE rather than this, which is why it can be static. For example, supplier
        // type 4 gives true, while any other type, or no supply, gives false.
        return INSTANCE.supply != null && INSTANCE.supply.getSupplierType() == DEMAND_ORG_SUPPLY;
    }

    /**
     * Same as isShopOrder: prices and templates come from the distribution.
     */
    public static boolean isSupplyRequired() {
        return isShopOrder();
    }

    public static boolean isPromotionEnabled() {
        // Read straight from UserConfig; the cart's supply plays no part.
        return UserConfig.isOpenPromotion();
    }

    /**
     * Same as isShopOrder, for the goods lists that check the supply's templates and dates.
     */
    public boolean needsSupplyCheck() {
        return isShopOrder();
    }

    private void notifyChanged(TYPE type) {
        for (OnChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(type);
        }
    }

    @Override
    public void addOnChangeListener(OnChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeOnChangeListener(OnChangeListener listener) {
        listeners.remove(listener);
    }

    public ShopSupply getSupply() {
        return supply;
    }

    public void setSupply(ShopSupply supply) {
        // Sends no notice and leaves the goods already in the cart in place.
        this.supply = supply;
    }

    public Long getSupplierId() {
        // Null when no supply is set, so callers get a Long that may be null.
        return supply == null ? null : supply.getSupplierID();
    }

    public PurchaseCategoryType getCategory() {
        return category;
    }

    public void setCategory(PurchaseCategoryType category) {
        this.category = category;
    }

    /**
     * Code of the chosen order category, empty when none is chosen; the order plan is looked up
     * by it.
     */
    public String getCategoryCode() {
        // A category without an item code counts as none, so this never returns null.
        return category == null || category.getItemCode() == null ? "" : category.getItemCode();
    }

    /**
     * Whether the cart holds any goods.
     */
    public boolean isActive() {
        // Depends only on the goods, so a cart with a supply but no goods is not active.
        return !details.isEmpty();
    }

    @Override
    public boolean contains(long goodsID) {
        return details.containsKey(goodsID);
    }

    public PurchaseDetail getCartDetail(long goodsID) {
        return details.get(goodsID);
    }

    public List<PurchaseDetail> getDetails() {
        return new ArrayList<>(details.values());
    }

    @Override
    public int getCount() {
        return details.size();
    }

    public void add(PurchaseDetail detail) {
        // Stores nothing in the database. A repeated goods ID replaces the detail in its old place
        // and still sends ADD.
        details.put(detail.getGoodsID(), detail);
        notifyChanged(TYPE.ADD);
    }

    /**
     * Sets the goods' quantity and keeps it in the database; listeners hear of it only when the
     * user made the change.
     */
    public void update(long goodsID, double goodsNum, boolean fromUser) {
        PurchaseDetail detail = details.get(goodsID);
        // Goods not in the cart are ignored: nothing is stored and nobody is notified.
        if (detail == null) return;
        GoodsUtils.setPurchaseGoodsNum(detail, goodsNum, true);
        // With fromUser false the quantity is still stored; only the notice is skipped.
        if (fromUser) notifyChanged(TYPE.UPDATE);
    }

    public void updateGoodsNum(long goodsID, double goodsNum) {
        // Always counts as a user change, so listeners are told of it.
        update(goodsID, goodsNum, true);
    }

    @Override
    public void removeById(long goodsID) {
        // The stored goods are removed and REMOVE is sent only if the goods was in the cart.
        if (details.remove(goodsID) != null) {
            GoodsUtils.removeShoppingCartGoods(goodsID);
            notifyChanged(TYPE.REMOVE);
        }
    }

    /**
     * Drops the goods whose quantity is zero, from the cart and the database.
     */
    public void removeZeroItems() {
        boolean removed = false;
        // Removing through the iterator is what allows entries to be dropped while walking the map
        // without a ConcurrentModificationException.
        Iterator<PurchaseDetail> iterator = details.values().iterator();
        while (iterator.hasNext()) {
            PurchaseDetail detail = iterator.next();
            if (CommonUitls.isZero(detail.getGoodsNum())) {
                iterator.remove();
                // Each goods at zero also leaves the stored cart, so it is not restored later.
                GoodsUtils.removeShoppingCartGoods(detail.getGoodsID());
                removed = true;
            }
        }
        // Sends one REMOVE notice for the whole sweep, and none when no quantity was zero.
        if (removed) notifyChanged(TYPE.REMOVE);
    }

    @Override
    public void clear(boolean deleteStored) {
        details.clear();
        if (deleteStored) GoodsUtils.clearShoppingCart();
        notifyChanged(TYPE.CLEAR);
    }

    /**
     * Empties the cart and its stored goods; supply and category stay.
     */
    public void clearCart() {
        clear(true);
    }

    /**
     * Starts over: no goods, no supply, no category.
     */
    public void reset() {
        // Supply and category are dropped before clearing, so listeners told of CLEAR see neither.
        supply = null;
        category = null;
        clear(true);
    }

    /**
     * Whether a goods arriving on the date can join the goods already in the cart.
     */
    public boolean isSameExecuteDate(String billExecuteDate) {
        // An empty cart accepts any date, so the first goods added sets it.
        if (details.isEmpty()) return true;
        return TextUtils.equals(details.values().iterator().next().getBillExecuteDate(), billExecuteDate);
    }

    /**
     * Whether a goods with the estimated arrival time can join the goods already in the cart.
     */
    public boolean isSameEstimateTime(String estimateTime) {
        if (details.isEmpty()) return true;
        // Compares only with the first goods added. TextUtils.equals treats two null times as
        // equal.
        return TextUtils.equals(details.values().iterator().next().getEstimateTime(), estimateTime);
    }
}
