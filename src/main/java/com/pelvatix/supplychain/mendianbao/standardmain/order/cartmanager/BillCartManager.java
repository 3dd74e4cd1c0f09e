/*
 * Keeps the detail-flow cart as one process-wide object keyed by goods ID, so every ordering page
 * and the cart screen see the same goods. Adds, removals, clears and user quantity changes tell
 * the registered listeners what kind of change happened. Quantity changes, removals and clears
 * also reach the stored cart through GoodsUtils. The chosen bill category decides, through
 * BillControlManager, whether the order plan controls the bill. The first goods' execute date is
 * the one later goods must match.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager;

import android.text.TextUtils;

import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.BillCategory;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart of the detail-flow order (订货单): its goods in the order they were added, and the bill
 * category chosen for it. Quantities are kept in the database for the user
 * (GoodsUtils.setBillGoodsNum), from which the order screen restores the cart.
 */
public class BillCartManager implements ICartManager {
    /**
     * INSTANCE and instance refer to the same single object.
     */
    public static final BillCartManager INSTANCE = new BillCartManager();
    public static final BillCartManager instance = INSTANCE;

    /**
     * A LinkedHashMap keeps add order for getAllDetails and makes the first-added goods the one
     * isSameDate compares with. Adding the same goods ID again replaces the detail but keeps its
     * place.
     */
    private final Map<Long, BillDetail> details = new LinkedHashMap<>();
    private final List<OnChangeListener> listeners = new ArrayList<>();
    private BillCategory category;

    private BillCartManager() {
    }

    private void notifyChanged(TYPE type) {
        // Iterates over a copy, so a listener can add or remove listeners while being notified
        // without a ConcurrentModificationException.
        for (OnChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(type);
        }
    }

    @Override
    public void addOnChangeListener(OnChangeListener listener) {
        // Registering the same listener twice has no effect, so it is told of each change once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeOnChangeListener(OnChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean contains(long goodsID) {
        return details.containsKey(goodsID);
    }

    public BillDetail getDetail(long goodsID) {
        return details.get(goodsID);
    }

    public void add(BillDetail detail) {
        // add stores nothing in the database; only update writes the quantity there.
        details.put(detail.getGoodsID(), detail);
        notifyChanged(TYPE.ADD);
    }

    public void addAll(List<BillDetail> list) {
        for (BillDetail detail : list) {
            details.put(detail.getGoodsID(), detail);
        }
        // Sends one ADD notice for the whole list, even when the list is empty.
        notifyChanged(TYPE.ADD);
    }

    /**
     * Sets the goods' quantity and keeps it in the database; listeners hear of it only when the
     * user made the change.
     */
    public void update(long goodsID, double goodsNum, boolean fromUser) {
        BillDetail detail = details.get(goodsID);
        // Goods not in the cart are ignored: nothing is stored and nobody is notified.
        if (detail == null) return;
        GoodsUtils.setBillGoodsNum(detail, goodsNum, true);
        // With fromUser false the quantity is still stored; only the notice is skipped.
        if (fromUser) notifyChanged(TYPE.UPDATE);
    }

    @Override
    public void removeById(long goodsID) {
        // The stored goods are removed and the notice is sent only if the goods was in the cart.
        // Removing an absent ID does nothing.
        if (details.remove(goodsID) != null) {
            GoodsUtils.removeShoppingCartGoods(goodsID);
            notifyChanged(TYPE.REMOVE);
        }
    }

    @Override
    public int getCount() {
        return details.size();
    }

    public List<BillDetail> getAllDetails() {
        // Returns a copy in add order, so changing it does not change the cart.
        return new ArrayList<>(details.values());
    }

    @Override
    public void clear(boolean deleteStored) {
        details.clear();
        // With deleteStored false only the in-memory cart is emptied. CLEAR is sent either way,
        // even if the cart was already empty.
        if (deleteStored) GoodsUtils.clearShoppingCart();
        notifyChanged(TYPE.CLEAR);
    }

    /**
     * Empties the cart and the stored goods and forgets the bill category, as when the order
     * type changes.
     */
    public void clearAll() {
        // The category is dropped first, so listeners told of CLEAR already see no category.
        category = null;
        clear(true);
    }

    public BillCategory getCategory() {
        return category;
    }

    public void setCategory(BillCategory category) {
        this.category = category;
    }

    /**
     * Code of the chosen bill category, empty when none is chosen.
     */
    public String getCategoryValue() {
        // A category without a code counts as none, so callers never get null.
        return category == null || category.getCode() == null ? "" : category.getCode();
    }

    /**
     * Whether the order plan controls this bill category: goods then come by template with one
     * arrival date.
     */
    public boolean isControlled() {
        return BillControlManager.needsBillControl(getCategoryValue());
    }

    /**
     * Whether a goods arriving on the date can join the goods already in the cart.
     */
    public boolean isSameDate(String billExecuteDate) {
        // An empty cart accepts any date, so the first goods added sets the date.
        if (details.isEmpty()) return true;
        // Compares with the first goods added. TextUtils.equals treats two nulls as equal, so an
        // undated goods matches an undated cart.
        return TextUtils.equals(details.values().iterator().next().getBillExecuteDate(), billExecuteDate);
    }
}
