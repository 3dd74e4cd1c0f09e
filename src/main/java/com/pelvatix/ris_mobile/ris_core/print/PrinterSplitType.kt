/*
 * Defines a fixed set of named constants for the print package, each tied to an Int value, plus a
 * companion converter that looks constants up by that value. The companion builds its lookup map
 * once from values(), so the map follows declaration order. Names fall into PAGE_80, PAGE_58,
 * PAGE_80_42, SHIFT_ and RETURN_ groups, and many Int values repeat within and across those
 * groups.
 */
package com.pelvatix.ris_mobile.ris_core.print

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

/**
 * Each constant takes its Int through the constructor, and that property also implements HasValue,
 * so code typed against HasValue<Int> can read the number without knowing this enum.
 */
enum class PrinterSplitType(override val value: Int): HasValue<Int> {
    PAGE_80_2_COLUMN_FRONT(30),
    PAGE_80_2_COLUMN_AFTER(18),
    PAGE_80_2_COLUMN_AFTER_NUM(8),
    PAGE_80_5_GOOD_LIST_NAME(16),
    PAGE_80_5_GOOD_LIST_PRICE(8),
    PAGE_80_5_GOOD_LIST_NUM(8),
    PAGE_80_5_GOOD_LIST_DISCOUNT(8),
    PAGE_80_5_GOOD_LIST_AMOUNT(8),
    PAGE_80_SUBJECT_PAYMENT_NAME(14),
    PAGE_80_SUBJECT_PAYMENT_NUM(34),
    PAGE_80_SUBJECT_DISCOUNT_NAME(40),
    PAGE_80_SUBJECT_DISCOUNT_NUM(8),
    PAGE_80_2_GOOD_REQUIREMENT(40),
    PAGE_80_2_GOOD_REQUIREMENT_PRICE(8),
    PAGE_58_2_COLUMN_FRONT(16),
    PAGE_58_2_COLUMN_AFTER(16),
    PAGE_58_2_COLUMN_AFTER_NUM(6),
    PAGE_58_5_GOOD_LIST_NAME(32),
    PAGE_58_5_GOOD_LIST_PRICE(6),
    PAGE_58_5_GOOD_LIST_NUM(8),
    PAGE_58_5_GOOD_LIST_DISCOUNT(9),
    PAGE_58_5_GOOD_LIST_AMOUNT(9),
    PAGE_58_SUBJECT_PAYMENT_NAME(14),
    PAGE_58_SUBJECT_PAYMENT_NUM(18),
    PAGE_58_SUBJECT_DISCOUNT_NAME(24),
    PAGE_58_SUBJECT_DISCOUNT_NUM(8),
    PAGE_58_2_GOOD_REQUIREMENT(26),
    PAGE_58_2_GOOD_REQUIREMENT_PRICE(6),
    PAGE_80_42_2_COLUMN_FRONT(26),
    PAGE_80_42_2_COLUMN_AFTER(16),
    PAGE_80_42_2_COLUMN_AFTER_NUM(6),
    PAGE_80_42_5_GOOD_LIST_NAME(14),
    PAGE_80_42_5_GOOD_LIST_PRICE(7),
    PAGE_80_42_5_GOOD_LIST_NUM(7),
    PAGE_80_42_5_GOOD_LIST_DISCOUNT(7),
    PAGE_80_42_5_GOOD_LIST_AMOUNT(7),
    PAGE_80_42_SUBJECT_PAYMENT_NAME(12),
    PAGE_80_42_SUBJECT_PAYMENT_NUM(30),
    PAGE_80_42_SUBJECT_DISCOUNT_NAME(34),
    PAGE_80_42_SUBJECT_DISCOUNT_NUM(8),
    PAGE_80_42_GOOD_REQUIREMENT(34),
    PAGE_80_42_GOOD_REQUIREMENT_PRICE(8),
    PAGE_80_4_GOOD_LIST_NAME(16),
    PAGE_80_4_GOOD_LIST_PRICE(10),
    PAGE_80_4_GOOD_LIST_NUM(10),
    PAGE_80_4_GOOD_LIST_AMOUNT(12),
    PAGE_58_4_GOOD_LIST_NAME(13),
    PAGE_58_4_GOOD_LIST_PRICE(6),
    PAGE_58_4_GOOD_LIST_NUM(9),
    PAGE_58_4_GOOD_LIST_AMOUNT(10),
    PAGE_58_1_COLUMN_AFTER(8),
    PAGE_80_42_4_GOOD_LIST_NAME(14),
    PAGE_80_42_4_GOOD_LIST_PRICE(9),
    PAGE_80_42_4_GOOD_LIST_NUM(9),
    PAGE_80_42_4_GOOD_LIST_AMOUNT(10),
    SHIFT_80_5_AFTER(38),
    SHIFT_80_4_AFTER(40),
    SHIFT_80_3_COLUMN(16),
    SHIFT_80_4_COLUMN(12),
    SHIFT_80_4_COLUMN_NAME(6),
    SHIFT_80_4_COLUMN_UNIT_PRICE(18),
    SHIFT_58_5_AFTER(22),
    SHIFT_58_4_AFTER(24),
    SHIFT_58_3_COLUMN(12),
    SHIFT_58_3_COLUMN_0(10),
    SHIFT_58_4_COLUMN(8),
    SHIFT_58_4_COLUMN_NAME(4),
    SHIFT_58_4_COLUMN_UNIT_PRICE(12),
    SHIFT_80_42_5_AFTER(32),
    SHIFT_80_42_4_AFTER(34),
    SHIFT_80_42_3_COLUMN(14),
    SHIFT_80_42_4_COLUMN(10),
    SHIFT_80_42_4_COLUMN_NAME(5),
    SHIFT_80_42_4_COLUMN_UNIT_PRICE(15),
    RETURN_58_7_AFTER(12),
    RETURN_58_7_AFTER_NUM(6),
    RETURN_58_3_COLUMN(12),
    RETURN_58_3_COLUMN_0(8),
    RETURN_58_2_AFTER(24),
    RETURN_58_2_AFTER_NUM(8),
    RETURN_80_7_AFTER(28),
    RETURN_80_7_AFTER_NUM(6),
    RETURN_80_3_COLUMN(20),
    RETURN_80_3_COLUMN_0(8),
    RETURN_80_2_AFTER(40),
    RETURN_80_2_AFTER_NUM(8),
    RETURN_80_42_7_AFTER(22),
    RETURN_80_42_7_AFTER_NUM(6),
    RETURN_80_42_3_COLUMN(17),
    RETURN_80_42_3_COLUMN_0(8),
    RETURN_80_42_2_AFTER(34),
    /**
     * The semicolon closes the entry list; Kotlin requires it because a companion object follows
     * in the enum body.
     */
    RETURN_80_42_2_AFTER_NUM(8);

    /**
     * associateBy keeps only the last constant for any repeated value, so the map holds one entry
     * per distinct Int, not one per constant. For example, 8 resolves to RETURN_80_42_2_AFTER_NUM,
     * the last entry declared with 8, and 16 resolves to SHIFT_80_3_COLUMN. Reordering or adding
     * entries can therefore change which constant a given value maps to.
     */
    companion object : EnumConverter<Int, PrinterSplitType>(
            values().associateBy { it.value }
    )
}
