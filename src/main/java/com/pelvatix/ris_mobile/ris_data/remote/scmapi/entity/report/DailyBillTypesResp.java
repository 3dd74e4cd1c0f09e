/*
 * A list of DailyBillTypesRespItem on ArrayList. The Object overloads of contains, indexOf,
 * lastIndexOf and remove test the element type first and answer false or -1 for other objects.
 * Otherwise they cast and forward to typed overloads that use the inherited behaviour. size() goes
 * through getSize(), and remove(int) through removeAt(int).
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report;

import java.util.ArrayList;

public final class DailyBillTypesResp extends ArrayList<DailyBillTypesRespItem> {
    public boolean contains(DailyBillTypesRespItem dailyBillTypesRespItem) {
        return super.contains(dailyBillTypesRespItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof DailyBillTypesRespItem) {
            return contains((DailyBillTypesRespItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(DailyBillTypesRespItem dailyBillTypesRespItem) {
        return super.indexOf(dailyBillTypesRespItem);
    }

    @Override
    public final int indexOf(Object obj) {
        // null is not an instance of any type, so indexOf(null) and lastIndexOf(null) always give
        // -1 here.
        if (!(obj instanceof DailyBillTypesRespItem)) {
            return -1;
        }
        return indexOf((DailyBillTypesRespItem) obj);
    }

    public int lastIndexOf(DailyBillTypesRespItem dailyBillTypesRespItem) {
        return super.lastIndexOf(dailyBillTypesRespItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof DailyBillTypesRespItem)) {
            return -1;
        }
        return lastIndexOf((DailyBillTypesRespItem) obj);
    }

    /**
     * Removal by index shifts later elements left by one and returns the removed item, as
     * ArrayList.remove(int) does.
     */
    public final DailyBillTypesRespItem remove(int i) {
        return removeAt(i);
    }

    public boolean remove(DailyBillTypesRespItem dailyBillTypesRespItem) {
        return super.remove(dailyBillTypesRespItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof DailyBillTypesRespItem) {
            return remove((DailyBillTypesRespItem) obj);
        }
        return false;
    }

    public DailyBillTypesRespItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        // super.size() inside getSize ends the chain, so overriding both does not loop.
        return getSize();
    }
}
