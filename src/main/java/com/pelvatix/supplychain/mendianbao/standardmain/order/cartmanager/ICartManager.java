/*
 * Lets ordering pages work with either cart through the same calls: membership by goods ID,
 * removal, count, clearing and change listeners. BillCartManager and PurchaseCartManager each
 * implement it as a single shared object.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager;

/**
 * The ordering cart of one flow (detail bills or voucher purchases): its goods by goods id, and
 * the listeners told of each change.
 */
public interface ICartManager {

    /**
     * What changed in the cart.
     */
    enum TYPE {
        /**
         * In both carts, ADD covers single and bulk adds, and CLEAR is sent even when the cart was
         * already empty.
         */
        ADD, REMOVE, UPDATE, CLEAR
    }

    interface OnChangeListener {
        void onChanged(TYPE type);
    }

    boolean contains(long goodsID);

    /**
     * In both carts, removing an ID that is not in the cart sends no notice and touches no stored
     * goods.
     */
    void removeById(long goodsID);

    /**
     * Number of goods lines in the cart.
     */
    int getCount();

    /**
     * Empties the cart; with deleteStored the goods kept in the database for the user go too.
     */
    void clear(boolean deleteStored);

    void addOnChangeListener(OnChangeListener listener);

    void removeOnChangeListener(OnChangeListener listener);
}
