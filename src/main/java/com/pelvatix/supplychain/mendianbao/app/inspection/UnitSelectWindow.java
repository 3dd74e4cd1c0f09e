/*
 * Converts inspection quantities between the standard unit they are stored in and the order unit
 * chosen in a global preference, and formats them for display. Every helper asks isStandardUnit
 * again on each call, so changing the preference changes all later conversions at once.
 * formatDisplayNum and toStandardNum are inverses of each other. setCheckNum is the one place that
 * writes a detail's delivery quantity together with its amount, and the nested adapter draws the
 * list of unit options.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.Dict;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * The unit that inspection quantities are shown and typed in: the standard (base) unit, or the order
 * unit. Quantities are kept in the standard unit; in order-unit mode they are shown divided by the
 * order unitper and typed values are multiplied back.
 */
public class UnitSelectWindow {

    /** Preference holding the chosen display unit. */
    public static final String UNIT_SELECT = "unit_select";
    public static final String STANDARD_UNIT = "标准单位";
    public static final String ORDER_UNIT = "订货单位";

    private UnitSelectWindow() {
    }

    public static boolean isStandardUnit() {
        // Any stored value other than ORDER_UNIT counts as standard mode, and so does a missing
        // one, which falls back to STANDARD_UNIT.
        return !ORDER_UNIT.equals(GlobalPreference.getParam(UNIT_SELECT, STANDARD_UNIT));
    }

    public static boolean isBaseUnit() {
        return isStandardUnit();
    }

    /**
     * A standard quantity in the display unit, e.g. 24 with order unitper 12 shows "2" in order-unit
     * mode; a zero unitper leaves the number as it is.
     */
    public static String formatDisplayNum(double standardNum, double orderUnitper) {
        // A zero unitper skips the division, so a line with no unit rate never divides by zero and
        // shows its standard quantity.
        if (isStandardUnit() || CommonUitls.isZero(orderUnitper)) {
            return CommonUitls.formatTrimmedNumber(standardNum, 8);
        }
        // Divides at scale 8 before formatting. For example, 10 with unitper 4 shows 2.5.
        return CommonUitls.formatTrimmedNumber(CommonUitls.divideWithScale(standardNum, orderUnitper, 8).doubleValue(), 8);
    }

    /**
     * A number typed in the display unit, in the standard unit: 2 with order unitper 12 gives 24 in
     * order-unit mode.
     */
    public static double toStandardNum(double num, double orderUnitper) {
        if (isStandardUnit() || CommonUitls.isZero(orderUnitper)) {
            return num;
        }
        // Multiplies at scale 8. For example, 2.5 typed with unitper 12 is stored as 30.
        return CommonUitls.multiplyWithScale(num, orderUnitper, 8).doubleValue();
    }

    public static String getSelectedUnit(PurchaseCheckDetail detail) {
        // The unit label follows the same mode as the numbers, so a shown quantity and its unit
        // always agree.
        return isStandardUnit() ? detail.getStandardUnit() : detail.getOrderUnit();
    }

    public static String getUnitText(PurchaseCheckDetail detail) {
        return getSelectedUnit(detail);
    }

    public static String getCheckUnit(PurchaseCheckDetail detail) {
        return getSelectedUnit(detail);
    }

    public static String getNumText(PurchaseCheckDetail detail) {
        // The delivery quantity is kept in the standard unit and is converted here only for
        // display.
        return formatDisplayNum(detail.getDeliveryNum(), detail.getUnitper());
    }

    public static String getDeliveryNumDisplay(PurchaseCheckDetail detail) {
        return getNumText(detail);
    }

    /**
     * Stores a quantity typed in the display unit as the inspected (delivery) quantity and
     * recalculates the line amount, price times quantity rounded to 2 places.
     */
    public static void applyDeliveryConversion(PurchaseCheckDetail detail, double num) {
        // Goes through setCheckNum so the line amount is recalculated from the converted standard
        // quantity.
        setCheckNum(detail, toStandardNum(num, detail.getUnitper()));
    }

    public static void updateNum(PurchaseCheckDetail detail, double num) {
        applyDeliveryConversion(detail, num);
    }

    /**
     * Stores a quantity already in the standard unit (a scanned count) as the inspected quantity.
     */
    public static void setCheckNum(PurchaseCheckDetail detail, double standardNum) {
        detail.setDeliveryNum(standardNum);
        // The amount uses the standard quantity, so deliveryPrice is applied per standard unit.
        // For example, 24 at 1.5 gives 36.00.
        detail.setDeliveryAmount(CommonUitls.multiplyWithScale(standardNum, detail.getDeliveryPrice(), 2).doubleValue());
    }

    /**
     * One row per option; the checked option is marked.
     */
    public static class ListAdapter extends BaseQuickAdapter<Dict, BaseViewHolder> {
        public ListAdapter(List<Dict> data) {
            super(R.layout.item_unit_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Dict item) {
            helper.setText(R.id.txt_unit_name, item.getDictName());
            // The check image is visible only for the option whose checked flag is set.
            helper.setVisible(R.id.img_unit_checked, item.isChecked());
        }
    }
}
