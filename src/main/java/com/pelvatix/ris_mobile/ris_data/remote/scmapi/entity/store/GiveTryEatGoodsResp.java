/*
 * An ArrayList of GiveTryEatGoodsRespItem whose Object-typed query and removal overrides only
 * accept that item type. They return false or -1 for any other argument, including null, before
 * forwarding through typed overloads to the ArrayList code. remove(int) delegates to
 * removeAt(int), and size() to getSize(), which reads the inherited size.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store;

import java.util.ArrayList;

public final class GiveTryEatGoodsResp extends ArrayList<GiveTryEatGoodsRespItem> {
    public boolean contains(GiveTryEatGoodsRespItem giveTryEatGoodsRespItem) {
        return super.contains(giveTryEatGoodsRespItem);
    }

    @Override
    public final boolean contains(Object obj) {
        // Without this type check, the cast on the next line would throw ClassCastException for
        // foreign objects.
        if (obj instanceof GiveTryEatGoodsRespItem) {
            return contains((GiveTryEatGoodsRespItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(GiveTryEatGoodsRespItem giveTryEatGoodsRespItem) {
        return super.indexOf(giveTryEatGoodsRespItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof GiveTryEatGoodsRespItem)) {
            return -1;
        }
        return indexOf((GiveTryEatGoodsRespItem) obj);
    }

    public int lastIndexOf(GiveTryEatGoodsRespItem giveTryEatGoodsRespItem) {
        return super.lastIndexOf(giveTryEatGoodsRespItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof GiveTryEatGoodsRespItem)) {
            return -1;
        }
        return lastIndexOf((GiveTryEatGoodsRespItem) obj);
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException via removeAt.
     */
    public final GiveTryEatGoodsRespItem remove(int i) {
        return removeAt(i);
    }

    public boolean remove(GiveTryEatGoodsRespItem giveTryEatGoodsRespItem) {
        return super.remove(giveTryEatGoodsRespItem);
    }

    /**
     * Removes only the first element equal to the argument and reports whether the list changed.
     */
    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof GiveTryEatGoodsRespItem) {
            return remove((GiveTryEatGoodsRespItem) obj);
        }
        return false;
    }

    public GiveTryEatGoodsRespItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
