/*
 * Pins how a purchase bill status is picked from the status number, the check flag and the
 * supplier type, and how the list key joins status and check with an underscore.
 */
package com.pelvatix.mdb_bill.enum_

import org.junit.Assert.assertEquals
import org.junit.Test

class PurBillStatusTest {

    @Test
    fun aBillStatusIsReadFromItsStatusCheckAndSupplierType() {
        assertEquals(PurBillStatus.UN_CHECK, PurBillStatus.fromStatus(1, "0", ""))
        assertEquals(PurBillStatus.UN_RECEIVE, PurBillStatus.fromStatus(2, "0", "1"))
        assertEquals(PurBillStatus.UN_INSPECTION_SUPPLY, PurBillStatus.fromStatus(2, "0", "0"))
        assertEquals(PurBillStatus.UN_DELIVERY, PurBillStatus.fromStatus(2, "1", ""))
        assertEquals(PurBillStatus.REJECT, PurBillStatus.fromStatus(12, "0", ""))
        // A status that none of the cases matches, such as 5, falls to UNKNOWN, whose key below is
        // 0_0.
        assertEquals(PurBillStatus.UNKNOWN, PurBillStatus.fromStatus(5, "0", ""))
    }

    @Test
    fun theListKeyJoinsStatusAndCheck() {
        assertEquals("2_1", PurBillStatus.UN_DELIVERY.key)
        assertEquals("0_0", PurBillStatus.UNKNOWN.key)
    }
}
