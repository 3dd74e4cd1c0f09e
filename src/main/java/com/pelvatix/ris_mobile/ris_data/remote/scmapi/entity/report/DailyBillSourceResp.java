/*
 * A list of DailyBillSourceRespItem built on ArrayList. Each Object-typed lookup or removal checks
 * the argument's type first and returns false or -1 for anything else; otherwise it casts and
 * calls a typed overload, which uses the ArrayList method. size() reads getSize() and remove(int)
 * calls removeAt(int), so the typed methods are the only ones that reach the superclass.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report;

import java.util.ArrayList;

public final class DailyBillSourceResp extends ArrayList<DailyBillSourceRespItem> {
    public boolean contains(DailyBillSourceRespItem dailyBillSourceRespItem) {
        return super.contains(dailyBillSourceRespItem);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument fails the instanceof test, so contains(null) is false even if a null
        // element was added.
        if (obj instanceof DailyBillSourceRespItem) {
            return contains((DailyBillSourceRespItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(DailyBillSourceRespItem dailyBillSourceRespItem) {
        return super.indexOf(dailyBillSourceRespItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof DailyBillSourceRespItem)) {
            return -1;
        }
        return indexOf((DailyBillSourceRespItem) obj);
    }

    public int lastIndexOf(DailyBillSourceRespItem dailyBillSourceRespItem) {
        return super.lastIndexOf(dailyBillSourceRespItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof DailyBillSourceRespItem)) {
            return -1;
        }
        return lastIndexOf((DailyBillSourceRespItem) obj);
    }

    /**
     * An index outside 0 to size()-1 throws IndexOutOfBoundsException from ArrayList.remove(int),
     * reached through removeAt.
     */
    public final DailyBillSourceRespItem remove(int i) {
        return removeAt(i);
    }

    public boolean remove(DailyBillSourceRespItem dailyBillSourceRespItem) {
        return super.remove(dailyBillSourceRespItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof DailyBillSourceRespItem) {
            return remove((DailyBillSourceRespItem) obj);
        }
        return false;
    }

    public DailyBillSourceRespItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        // getSize calls super.size(), so this delegation cannot recurse back into size().
        return getSize();
    }
}
