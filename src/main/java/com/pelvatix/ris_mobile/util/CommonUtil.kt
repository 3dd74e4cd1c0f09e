/*
 * Extension helpers for the point-of-sale client. They resolve a Context to its AppCompatActivity,
 * format BigDecimal amounts, and check order and gift products against the goods blacklist cached
 * in App.service.basicData. The blacklist checks report their result through callbacks: a check
 * that doesn't throw calls exactly one of onSuccess or onBlackCheckFailure. The two apply
 * functions copy a server response's print templates and business parameters into the global
 * Config. Keys or catalogs missing from the response leave the earlier Config values in place.
 */
package com.pelvatix.ris_mobile.util

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.extension.parseTimestamp
import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print.SyncPrintTemplateResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaResp
import timber.log.Timber
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Unwraps only one level. A ContextThemeWrapper whose baseContext is the activity works. Any other
 * Context, or a deeper wrapper chain, fails the cast with ClassCastException.
 */
fun Context.toAppCompatActivity(): AppCompatActivity {
    var context = this
    if (context !is AppCompatActivity) {
        context = (context as ContextThemeWrapper).baseContext
    }
    return context as AppCompatActivity
}

fun BigDecimal.toPriceString(): String {
    // Uses compareTo rather than equals because equals also compares scale. This way 0, 0.0 and
    // 0.000 all give "0.00". Other values round half up to two places, e.g. 12.345 gives "12.35".
    return if (this.compareTo(BigDecimal.ZERO) == 0) {
        "0.00"
    } else {
        this.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }
}

@Suppress("unused")
fun BigDecimal.toScaledString(index: Int): String? {
    // index is the number of decimal places kept, so 1.25 with index 1 gives "1.3".
    return this.setScale(index, BigDecimal.ROUND_HALF_UP).toPlainString()
}

fun OrderDetailModel.checkOrderBlacklist(
    onSuccess: () -> Unit,
    onBlackCheckFailure: (type: Int, checkedBlacklist: List<GoodsBlacklist>) -> Unit
) {
    // With tracing on, a blacklist row matches on product code, production line and production
    // time. Otherwise the product code alone is enough. The failure type is 3 for a traced match
    // and 2 for a code-only match.
    if (this.traceSourceSwitch == 1) {
        // The trace source code holds the production line at 20..22 and the production time at 23..33
        val sourceCode = this.sourceCode!!.substring(20, 22)
        // substring(20, 22) takes the two characters at indices 20 and 21. This parse needs
        // sourceCode to be non-null and at least 33 characters long. Otherwise !! or substring
        // throws before any callback runs.
        val productTime =
            this.sourceCode!!.substring(23, 33).parseTimestamp("yyMMddHHmm")

        val checkedBlacklist =
            App.service.basicData.goodsBlacklist.filter {
                // The time range includes both productTimeStart and productTimeEnd. A row needs
                // all three conditions to match.
                it.code == this.productCode &&
                        it.line == sourceCode &&
                        productTime in (it.productTimeStart..it.productTimeEnd)
            }

        if (checkedBlacklist.isNotEmpty()) {
            // The return keeps onSuccess from also firing after a failure.
            onBlackCheckFailure(3, checkedBlacklist)
            return
        }
    } else {
        val checkedBlacklist =
            App.service.basicData.goodsBlacklist
                .filter { it.code == this.productCode }

        if (checkedBlacklist.isNotEmpty()) {
            onBlackCheckFailure(2, checkedBlacklist)
            return
        }
    }
    onSuccess()
}

fun Gift.checkGiftBlacklist(
    onSuccess: () -> Unit,
    onBlackCheckFailure: (type: Int, checkedBlacklist: List<GoodsBlacklist>) -> Unit
) {
    // Same flow as checkOrderBlacklist, but the failure types differ: 4 for a traced match and 3
    // for a code-only match. Type 3 therefore means a different case here than for orders.
    if (this.traceSourceSwitch != null && this.traceSourceSwitch == 1) {
        val sourceCode = this.sourceCode!!.substring(20, 22)
        val productTime = this.sourceCode!!.substring(23, 33).parseTimestamp("yyMMddHHmm")

        val checkedBlacklist = App.service.basicData.goodsBlacklist.filter {
            it.code == this.productCode &&
                    it.line == sourceCode &&
                    productTime in it.productTimeStart..it.productTimeEnd
        }

        if (checkedBlacklist.isNotEmpty()) {
            onBlackCheckFailure(4, checkedBlacklist)
            return
        }
    } else {
        val checkedBlacklist =
            App.service.basicData.goodsBlacklist.filter { it.code == this.productCode }

        if (checkedBlacklist.isNotEmpty()) {
            onBlackCheckFailure(3, checkedBlacklist)
            return
        }
    }
    onSuccess()
}

fun SyncPrintTemplateResp.applyPrintTemplate() {
    // Only default templates take effect. catalog picks the receipt kind, and formatPrintType 0
    // fills the 58 slot while any other value fills the 80 slot. For example, catalog 10 with
    // formatPrintType 1 sets printerTakeoutModel80. A catalog not listed here changes nothing.
    if (this.isTemplateDefault == 1 && this.catalog == 1) {
        if (this.formatPrintType == 0) Config.printerModel58 = this.templateInfo
        else Config.printerModel80 = this.templateInfo
    }
    if (this.isTemplateDefault == 1 && this.catalog == 3) {
        if (this.formatPrintType == 0) Config.printerMeituanModel58 = this.templateInfo
        else Config.printerMeituanModel80 = this.templateInfo
    }
    if (this.isTemplateDefault == 1 && this.catalog == 9) {
        if (this.formatPrintType == 0) Config.printerPointExchangeModel58 = this.templateInfo
        else Config.printerPointExchangeModel80 = this.templateInfo
    }

    // 外卖小票
    if (this.isTemplateDefault == 1 && this.catalog == 10) {
        if (this.formatPrintType == 0) Config.printerTakeoutModel58 = this.templateInfo
        else Config.printerTakeoutModel80 = this.templateInfo
    }
    if (this.isTemplateDefault == 1 && this.catalog == 11) {
        if (this.formatPrintType == 0) Config.printerElemeModel58 = this.templateInfo
        else Config.printerElemeModel80 = this.templateInfo
    }
    if (this.isTemplateDefault == 1 && this.catalog == 12) {
        if (this.formatPrintType == 0) Config.printerJdModel58 = this.templateInfo
        else Config.printerJdModel80 = this.templateInfo
    }
    if (this.isTemplateDefault == 1 && this.catalog == 13) {
        if (this.formatPrintType == 0) Config.printerWjtzModel58 = this.templateInfo
        else Config.printerWjtzModel80 = this.templateInfo
    }
    if (this.isTemplateDefault == 1 && this.catalog == 14) {
        if (this.formatPrintType == 0) Config.printerTmcsModel58 = this.templateInfo
        else Config.printerTmcsModel80 = this.templateInfo
    }
}

fun BusinessParaResp.applyBusinessParams() {
    // A single try covers every key. If one conversion throws, e.g. toInt on "abc" or an empty
    // string, all later keys are skipped. Values assigned before it stay set.
    try {
        val rows = this.rows

        // firstOrNull means the first row wins when a key repeats. A missing key leaves the Config
        // field unchanged.
        rows.firstOrNull { it.paramKey == OrgParamsType.ADD_MEMBER_VERIFY.value }
            ?.let {
                Config.addMemberVerify = it.paramValue
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.POS_ADJUST_PRICE.value }
            ?.let {
                Config.keyHasAdjustPrice = it.paramValue
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.POS_ALLOW_CHARGE_BACK.value }
            ?.let {
                Config.isAllowNewRefund = it.paramValue
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.NOT_SALE_HOURS.value }
            ?.let {
                // toInt throws NumberFormatException for non-numeric text, which ends parsing
                // through the catch below.
                Config.sellEndHour = it.paramValue.toInt()
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.REMINDER_HOURS.value }
            ?.let {
                Config.reminderHour = it.paramValue.toInt()
            }


        rows.firstOrNull { it.paramKey == OrgParamsType.CHANGE_PRICE_REFUND.value }
            ?.let {
                Config.changeReturnAmount = it.paramValue
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.BARCODE_SCALE_PRICE.value }
            ?.let {
                Config.isScalePrice = it.paramValue.toInt()
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.BARCODE_SCALE_FEN.value }
            ?.let {
                Config.keyFissionScaleFenSetting = it.paramValue.toInt()
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.DAY_SUMMARY.value }
            ?.let {
                // This value goes to the store object, not Config. Only the exact string "1" turns
                // it on.
                App.service.basicData.store().openDaySummary = "1" == it.paramValue
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.PAYMENT_CHANNEL.value }
            ?.let {
                Config.paymentChannel = it.paramValue
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.RETURN_REASON_REQUIRED.value }
            ?.let {
                Config.isRefundReasonRequired = it.paramValue.toInt()
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.IS_PARTIAL_REFUND.value }
            ?.let {
                Config.partialRefund = it.paramValue.toInt()
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.DISPLAY_CLASSIFICATION.value }
            ?.let {
                Config.displayClassification = it.paramValue.toInt()
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.IS_ALLOW_MANUAL_ENTRY.value }
            ?.let {
                Config.isAllowManualEntry = it.paramValue.toInt()
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.IS_VERIFY_MEMBER_SHIP.value }
            ?.let {
                Config.isVerifyMemberShip = it.paramValue.toInt()
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.IS_OPEN_ORDER_NUMBER.value }
            ?.let {
                Config.isOpenOrderNumber = it.paramValue.toInt()
            }
        rows.firstOrNull { it.paramKey == OrgParamsType.AUTOMATE_PROMOTION.value }
            ?.let {
                // Any value other than "1", including "true", sets false.
                Config.isAutomatePromotion = "1" == it.paramValue
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.PRINT_PAPER_RECEIPT.value }
            ?.let {
                Config.isPrintPaperReceipt = "1" == it.paramValue
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.BILL_QUERY_DAYS_LIMIT.value }
            ?.let {
                Config.billQueryDaysLimit = it.paramValue.toInt()
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.SCAN_PAYMENT_TEXT.value }
            ?.let {
                Config.scanPaymentText = it.paramValue
            }

        rows.firstOrNull { it.paramKey == OrgParamsType.MANUAL_INPUT_BARCODE.value }
            ?.let {
                Config.isManualInputBarcode = "1" == it.paramValue
            }

    } catch (e: Exception) {
        // The error is only logged. Callers get no signal that the later parameters were left
        // unapplied.
        Timber.e("业务参数解析异常：${e.message}")
    }
}

fun String.is18DigitSpecialCode(): Boolean {
    // Checks only the length and the prefix. The remaining twelve characters are not checked to be
    // digits.
    return this.length == 18 && this.startsWith("091800")
}

fun BigDecimal.formatDecimalString(index: Int): String? {
    // Rounds half up to index places, then strips trailing zeros. For example, 3.456 with index 1
    // gives "3.5".
    val num = this.setScale(index, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()

    // The pattern always gives exactly two decimals and at least one integer digit, so "3.5"
    // becomes "3.50". DecimalFormat rounds half even by default and uses the default locale's
    // decimal separator.
    val df = DecimalFormat("0.00")
    return df.format(num.toDouble())
}
