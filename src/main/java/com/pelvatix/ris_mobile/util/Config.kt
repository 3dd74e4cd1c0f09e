/*
 * Persists the app's settings, sync watermarks and printer choices as typed properties over MMKV
 * key-value storage, and keeps no copy of any value in the object itself, so every get and set
 * goes straight to MMKV. Almost every property lives in the default MMKV instance reached through
 * getDefaultMMKV. shopId and setGroupId instead use a separately named instance under the mmkv
 * folder of FileUtil.filesDir, reached through getPublicMMKV, which can return null. Both helpers
 * initialise MMKV on first use from App.context, so callers need no setup call first. Each getter
 * falls back to a fixed default when its key was never written, and string getters also map a null
 * result to that same default.
 */
package com.pelvatix.ris_mobile.util

import com.pelvatix.ris_mobile.App
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * The properties are not backed by fields. Two reads can therefore differ if another writer
 * changed the key in between, and a set is visible to the next get at once.
 */
object Config {

    /**
     * An empty string means no register code has been stored. The elvis fallback repeats that
     * default in case getString returns null.
     */
    var registerCode: String
        get() = getDefaultMMKV().getString(KEY_REGISTER_CODE, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_REGISTER_CODE, value)

    /**
     * This object exposes only a setter for this key and no getter. The public KEY_SYNC_PRICE_TIME
     * constant is the only other handle to the stored value.
     */
    fun setSyncPriceTime(value: Long) {
        getDefaultMMKV().putLong(KEY_SYNC_PRICE_TIME, value)
    }

    /**
     * Defaults to true, so a fresh install reads as needing a reload until something stores false.
     */
    var isReload: Boolean
        get() = getDefaultMMKV().getBoolean(KEY_RELOAD, true)
        set(value) = getDefaultMMKV().putBoolean(KEY_RELOAD, value)

    /**
     * Defaults to 24 when unset.
     */
    var reminderHour: Int
        get() = getDefaultMMKV().getInt(KEY_REMINDER_HOUR, 24)
        set(value) = getDefaultMMKV().putInt(KEY_REMINDER_HOUR, value)

    /**
     * Defaults to 31 when unset.
     */
    var billQueryDaysLimit: Int
        get() = getDefaultMMKV().getInt(KEY_BILL_QUERY_DAYS_LIMIT, 31)
        set(value) = getDefaultMMKV().putInt(KEY_BILL_QUERY_DAYS_LIMIT, value)

    /**
     * The same literal appears twice, as the getString default and as the null fallback. Change
     * both together, or the two paths will return different text.
     */
    var scanPaymentText: String
        get() = getDefaultMMKV().getString(KEY_SCAN_PAYMENT_TEXT, "条码支付-示例商户")?:"条码支付-示例商户"
        set(value) = getDefaultMMKV().putString(KEY_SCAN_PAYMENT_TEXT, value)

    // Stored in the shared "public" MMKV instance, not the default one
    var shopId: Long
        get() = getPublicMMKV()?.getLong(KEY_SHOP_ID, 0L)?:0L
        set(value) = getPublicMMKV()?.putLong(KEY_SHOP_ID, value)?:Unit

    /**
     * This is an Int flag that defaults to 0.
     */
    var keyShowProcessNode: Int
        get() = getDefaultMMKV().getInt(KEY_KEY_SHOW_PROCESS_NODE, 0)
        set(value) = getDefaultMMKV().putInt(KEY_KEY_SHOW_PROCESS_NODE, value)

    /**
     * Each sync*Time property here has both a getter and a setter. Each stores a Long under its
     * own key and reads 0 when the key was never written.
     */
    var syncGoodAssemblyTime: Long
        get() = getDefaultMMKV().getLong(KEY_SYNC_GOOD_ASSEMBLY_TIME, 0)
        set(value) = getDefaultMMKV().putLong(KEY_SYNC_GOOD_ASSEMBLY_TIME, value)

    var syncGoodCategoryTime: Long
        get() = getDefaultMMKV().getLong(KEY_SYNC_GOOD_CATEGORY_TIME, 0)
        set(value) = getDefaultMMKV().putLong(KEY_SYNC_GOOD_CATEGORY_TIME, value)

    var syncGoodMasterTime: Long
        get() = getDefaultMMKV().getLong(KEY_SYNC_GOOD_MASTER_TIME, 0)
        set(value) = getDefaultMMKV().putLong(KEY_SYNC_GOOD_MASTER_TIME, value)

    var syncGoodRequirementTime: Long
        get() = getDefaultMMKV().getLong(KEY_SYNC_GOOD_REQUIREMENT_TIME, 0)
        set(value) = getDefaultMMKV().putLong(KEY_SYNC_GOOD_REQUIREMENT_TIME, value)

    var syncGoodSetGroupTime: Long
        get() = getDefaultMMKV().getLong(KEY_SYNC_GOOD_SET_GROUP_TIME, 0)
        set(value) = getDefaultMMKV().putLong(KEY_SYNC_GOOD_SET_GROUP_TIME, value)

    /**
     * The property name says goods (plural), but the key constant is KEY_SYNC_GOOD_TIME and its
     * stored string ends in sync_goods_time.
     */
    var syncGoodsTime: Long
        get() = getDefaultMMKV().getLong(KEY_SYNC_GOOD_TIME, 0)
        set(value) = getDefaultMMKV().putLong(KEY_SYNC_GOOD_TIME, value)

    var syncSubjectTime: Long
        get() = getDefaultMMKV().getLong(KEY_SYNC_SUBJECT_TIME, 0)
        set(value) = getDefaultMMKV().putLong(KEY_SYNC_SUBJECT_TIME, value)

    /**
     * Sync timestamps of the other base data that the login sync reads; 0 (never synced) asks for
     * everything.
     */
    val purchaseTypeSyncTime: Long
        get() = getDefaultMMKV().getLong(KEY_PURCHASE_TYPE_SYNC_TIME, 0)

    /**
     * Like the rest of this group, this is read-only here. Nothing in this object writes
     * KEY_FOOD_TYPE_SYNC_TIME.
     */
    val foodTypeSyncTime: Long
        get() = getDefaultMMKV().getLong(KEY_FOOD_TYPE_SYNC_TIME, 0)

    val payTypeSyncTime: Long
        get() = getDefaultMMKV().getLong(KEY_PAY_TYPE_SYNC_TIME, 0)

    val departmentSyncTime: Long
        get() = getDefaultMMKV().getLong(KEY_DEPARTMENT_SYNC_TIME, 0)

    val promotionSyncTime: Long
        get() = getDefaultMMKV().getLong(KEY_PROMOTION_SYNC_TIME, 0)

    /**
     * Hours a trace source voucher must still be valid for to be sold; 0 refuses only an expired
     * one.
     */
    val outerVoucherDelayHour: Int
        get() = getDefaultMMKV().getInt(KEY_OUTER_VOUCHER_DELAY_HOUR, 0)

    /**
     * Marks that the register code was replaced by another one.
     */
    fun setRegisterCodeChanged(changed: Boolean) {
        // The flag goes to the default instance, and this object has no getter for
        // KEY_REGISTER_CODE_CHANGED.
        getDefaultMMKV().putBoolean(KEY_REGISTER_CODE_CHANGED, changed)
    }

    /**
     * Printer model settings come in pairs, one ending in 58 and one in 80, for each receipt kind.
     * Every one defaults to an empty string when unset.
     */
    var printerTakeoutModel58: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_TAKEOUT_MODEL_58, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_TAKEOUT_MODEL_58, value)

    var printerTakeoutModel80: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_TAKEOUT_MODEL_80, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_TAKEOUT_MODEL_80, value)

    var printerTmcsModel58: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_TMCS_MODEL_58, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_TMCS_MODEL_58, value)

    var printerTmcsModel80: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_TMCS_MODEL_80, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_TMCS_MODEL_80, value)

    var printerWjtzModel58: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_WJTZ_MODEL_58, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_WJTZ_MODEL_58, value)

    var printerWjtzModel80: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_WJTZ_MODEL_80, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_WJTZ_MODEL_80, value)

    /**
     * This is an Int flag, not a Boolean, and it defaults to 0.
     */
    var isAllowManualEntry: Int
        get() = getDefaultMMKV().getInt(KEY_IS_ALLOW_MANUAL_ENTRY, 0)
        set(value) = getDefaultMMKV().putInt(KEY_IS_ALLOW_MANUAL_ENTRY, value)

    /**
     * Defaults to 0, while keyIsNotJudgeStock defaults to 1. The two are stored under separate
     * keys and nothing here keeps them opposite, so code that changes one must also write the
     * other.
     */
    var keyIsJudgeStock: Int
        get() = getDefaultMMKV().getInt(KEY_KEY_IS_JUDGE_STOCK, 0)
        set(value) = getDefaultMMKV().putInt(KEY_KEY_IS_JUDGE_STOCK, value)

    var keyIsNotJudgeStock: Int
        get() = getDefaultMMKV().getInt(KEY_KEY_IS_NOT_JUDGE_STOCK, 1)
        set(value) = getDefaultMMKV().putInt(KEY_KEY_IS_NOT_JUDGE_STOCK, value)

    /**
     * This Int flag defaults to 0.
     */
    var isOpenOrderNumber: Int
        get() = getDefaultMMKV().getInt(KEY_IS_OPEN_ORDER_NUMBER, 0)
        set(value) = getDefaultMMKV().putInt(KEY_IS_OPEN_ORDER_NUMBER, value)

    /**
     * This Int flag defaults to 0.
     */
    var partialRefund: Int
        get() = getDefaultMMKV().getInt(KEY_PARTIAL_REFUND, 0)
        set(value) = getDefaultMMKV().putInt(KEY_PARTIAL_REFUND, value)

    /**
     * This Int flag defaults to 0.
     */
    var isRefundReasonRequired: Int
        get() = getDefaultMMKV().getInt(KEY_IS_REFUND_REASON_REQUIRED, 0)
        set(value) = getDefaultMMKV().putInt(KEY_IS_REFUND_REASON_REQUIRED, value)

    /**
     * This flag is stored as text with default "1", while isVerifyMemberShip is an Int with
     * default 1. Compare this one against the string, not the number.
     */
    var addMemberVerify: String
        get() = getDefaultMMKV().getString(KEY_ADD_MEMBER_VERIFY, "1")?:"1"
        set(value) = getDefaultMMKV().putString(KEY_ADD_MEMBER_VERIFY, value)

    var isVerifyMemberShip: Int
        get() = getDefaultMMKV().getInt(KEY_IS_VERIFY_MEMBER_SHIP, 1)
        set(value) = getDefaultMMKV().putInt(KEY_IS_VERIFY_MEMBER_SHIP, value)

    /**
     * Defaults to false when unset.
     */
    var isManualInputBarcode: Boolean
        get() = getDefaultMMKV().getBoolean(KEY_IS_MANUAL_INPUT_BARCODE, false)
        set(value) = getDefaultMMKV().putBoolean(KEY_IS_MANUAL_INPUT_BARCODE, value)

    /**
     * Defaults to false when unset.
     */
    var isAutomatePromotion: Boolean
        get() = getDefaultMMKV().getBoolean(KEY_IS_AUTOMATE_PROMOTION, false)
        set(value) = getDefaultMMKV().putBoolean(KEY_IS_AUTOMATE_PROMOTION, value)

    /**
     * This Int defaults to 1, unlike most of the Int flags here, which default to 0.
     */
    var isScalePrice: Int
        get() = getDefaultMMKV().getInt(KEY_IS_SCALE_PRICE, 1)
        set(value) = getDefaultMMKV().putInt(KEY_IS_SCALE_PRICE, value)

    /**
     * This Int defaults to 0.
     */
    var keyFissionScaleFenSetting: Int
        get() = getDefaultMMKV().getInt(KEY_FISSION_SCALE_FEN_SETTING, 0)
        set(value) = getDefaultMMKV().putInt(KEY_FISSION_SCALE_FEN_SETTING, value)

    /**
     * The amount is kept as a string with default "0". Callers must parse it themselves before
     * doing arithmetic.
     */
    var changeReturnAmount: String
        get() = getDefaultMMKV().getString(KEY_CHANGE_RETURN_AMOUNT, "0")?:"0"
        set(value) = getDefaultMMKV().putString(KEY_CHANGE_RETURN_AMOUNT, value)

    /**
     * An empty string means no device id has been stored yet.
     */
    var deviceId: String
        get() = getDefaultMMKV().getString(KEY_DEVICE_ID, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_DEVICE_ID, value)

    var displayClassification: Int
        get() = getDefaultMMKV().getInt(KEY_DISPLAY_CLASSIFICATION, 0)
        set(value) = getDefaultMMKV().putInt(KEY_DISPLAY_CLASSIFICATION, value)

    var printerElemeModel58: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_ELEME_MODEL_58, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_ELEME_MODEL_58, value)

    var printerElemeModel80: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_ELEME_MODEL_80, "")?:""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_ELEME_MODEL_80, value)

    /**
     * Defaults to false when unset.
     */
    var isExecuteCombinationDiscount: Boolean
        get() = getDefaultMMKV().getBoolean(KEY_IS_EXECUTE_COMBINATION_DISCOUNT, false)
        set(value) = getDefaultMMKV().putBoolean(KEY_IS_EXECUTE_COMBINATION_DISCOUNT, value)

    /**
     * This is a string flag with default "0".
     */
    var keyHasAdjustPrice: String
        get() = getDefaultMMKV().getString(KEY_HAS_ADJUST_PRICE, "0")?: "0"
        set(value) = getDefaultMMKV().putString(KEY_HAS_ADJUST_PRICE, value)

    var printerJdModel58: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_JD_MODEL_58, "")?: ""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_JD_MODEL_58, value)

    var printerJdModel80: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_JD_MODEL_80, "")?: ""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_JD_MODEL_80, value)

    var printerMeituanModel58: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_MEITUAN_MODEL_58, "")?: ""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_MEITUAN_MODEL_58, value)

    var printerMeituanModel80: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_MEITUAN_MODEL_80, "")?: ""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_MEITUAN_MODEL_80, value)

    /**
     * Defaults to 4 when unset.
     */
    var sellEndHour: Int
        get() = getDefaultMMKV().getInt(KEY_SELL_END_HOUR, 4)
        set(value) = getDefaultMMKV().putInt(KEY_SELL_END_HOUR, value)

    /**
     * The channel is stored as text and defaults to "0".
     */
    var paymentChannel: String
        get() = getDefaultMMKV().getString(KEY_PAYMENT_CHANNEL, "0")?: "0"
        set(value) = getDefaultMMKV().putString(KEY_PAYMENT_CHANNEL, value)

    var printerPointExchangeModel58: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_POINT_EXCHANGE_MODEL_58, "")?: ""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_POINT_EXCHANGE_MODEL_58, value)

    var printerPointExchangeModel80: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_POINT_EXCHANGE_MODEL_80, "")?: ""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_POINT_EXCHANGE_MODEL_80, value)

    /**
     * This is a string flag with default "0".
     */
    var isAllowNewRefund: String
        get() = getDefaultMMKV().getString(KEY_IS_ALLOW_NEW_REFUND, "0")?: "0"
        set(value) = getDefaultMMKV().putString(KEY_IS_ALLOW_NEW_REFUND, value)

    /**
     * An empty string means no list is stored. This object does not define or check the list's
     * format.
     */
    var posPayTypeList: String
        get() = getDefaultMMKV().getString(KEY_POS_PAY_TYPE_LIST, "")?: ""
        set(value) = getDefaultMMKV().putString(KEY_POS_PAY_TYPE_LIST, value)

    /**
     * This Int defaults to 1, while isPrintPaperReceipt is a Boolean that defaults to false.
     */
    var isPrintAuto: Int
        get() = getDefaultMMKV().getInt(KEY_IS_PRINT_AUTO, 1)
        set(value) = getDefaultMMKV().putInt(KEY_IS_PRINT_AUTO, value)

    var isPrintPaperReceipt: Boolean
        get() = getDefaultMMKV().getBoolean(KEY_PRINT_PAPER_RECEIPT, false)
        set(value) = getDefaultMMKV().putBoolean(KEY_PRINT_PAPER_RECEIPT, value)

    var printerModel58: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_MODEL_58, "")?: ""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_MODEL_58, value)

    var printerModel80: String
        get() = getDefaultMMKV().getString(KEY_PRINTER_MODEL_80, "")?: ""
        set(value) = getDefaultMMKV().putString(KEY_PRINTER_MODEL_80, value)

    /**
     * Because of the safe call, the write is silently dropped when getPublicMMKV returns null.
     * There is no getter for the group id here.
     */
    fun setGroupId(value: String) {
        getPublicMMKV()?.putString(KEY_GROUP_ID, value)
    }

    /**
     * Every property access goes through here, so App.context must already be set before the first
     * read or write of any default-instance setting.
     */
    private fun getDefaultMMKV(): MMKV {
        // MMKV has to be initialised before defaultMMKV can be used, and a null root dir is the
        // check for that. After the first call, this branch is skipped.
        if (MMKV.getRootDir() == null) MMKV.initialize(App.context)
        return MMKV.defaultMMKV()
    }

    // Returns null when the shared instance cannot be opened
    private fun getPublicMMKV(): MMKV? {
        // Only a RuntimeException is caught. In that case shopId reads 0, and the writes of shopId
        // and setGroupId do nothing.
        return try {
            if (MMKV.getRootDir() == null) MMKV.initialize(App.context)
            // The instance is opened by MODEL_KEY under its own root path, so its values stay
            // separate from the default instance even when the key strings look alike.
            MMKV.mmkvWithID(MODEL_KEY, FileUtil.filesDir.absolutePath + File.separator + "mmkv")
        }catch (ex: RuntimeException){
           null
        }
    }

    /**
     * These key strings identify the stored values. Renaming one leaves any value already saved
     * under the old string unreadable through this object.
     */
    const val KEY_REGISTER_CODE = "com.pelvatix.ris.config.register_code"

    const val KEY_SYNC_PRICE_TIME = "com.pelvatix.ris.config.sync_price_time"

    const val KEY_RELOAD = "com.pelvatix.ris.config.reload"

    const val KEY_REMINDER_HOUR = "com.pelvatix.ris.config.reminder_hour"

    const val KEY_BILL_QUERY_DAYS_LIMIT = "com.pelvatix.ris.config.bill_query_days_limit"

    const val KEY_SCAN_PAYMENT_TEXT = "com.pelvatix.ris.config.scan_payment_text"

    const val KEY_SHOP_ID = "com.pelvatix.ris.config.shop_id"

    const val KEY_KEY_SHOW_PROCESS_NODE = "com.pelvatix.ris.config.key_show_process_node"

    const val KEY_SYNC_GOOD_ASSEMBLY_TIME = "com.pelvatix.ris.config.sync_good_assembly_time"

    const val KEY_SYNC_GOOD_CATEGORY_TIME = "com.pelvatix.ris.config.sync_good_category_time"

    const val KEY_SYNC_GOOD_MASTER_TIME = "com.pelvatix.ris.config.sync_good_master_time"

    const val KEY_SYNC_GOOD_REQUIREMENT_TIME = "com.pelvatix.ris.config.sync_good_requirement_time"

    const val KEY_SYNC_GOOD_SET_GROUP_TIME = "com.pelvatix.ris.config.sync_good_set_group_time"

    const val KEY_SYNC_GOOD_TIME = "com.pelvatix.ris.config.sync_goods_time"

    const val KEY_SYNC_SUBJECT_TIME = "com.pelvatix.ris.config.sync_subject_time"

    const val KEY_PRINTER_TAKEOUT_MODEL_58 = "com.pelvatix.ris.config.printer_takeout_model_58"

    const val KEY_PRINTER_TAKEOUT_MODEL_80 = "com.pelvatix.ris.config.printer_takeout_model_80"

    const val KEY_PRINTER_TMCS_MODEL_58 = "com.pelvatix.ris.config.printer_tmcs_model_58"

    const val KEY_PRINTER_TMCS_MODEL_80 = "com.pelvatix.ris.config.printer_tmcs_model_80"

    const val KEY_PRINTER_WJTZ_MODEL_58 = "com.pelvatix.ris.config.printer_wjtz_model_58"

    const val KEY_PRINTER_WJTZ_MODEL_80 = "com.pelvatix.ris.config.printer_wjtz_model_80"

    const val KEY_IS_ALLOW_MANUAL_ENTRY = "com.pelvatix.ris.config.is_allow_manual_entry"

    const val KEY_KEY_IS_JUDGE_STOCK = "com.pelvatix.ris.config.key_is_judge_stock"

    const val KEY_KEY_IS_NOT_JUDGE_STOCK = "com.pelvatix.ris.config.key_is_not_judge_stock"

    const val KEY_IS_OPEN_ORDER_NUMBER = "com.pelvatix.ris.config.is_open_order_number"

    const val KEY_PARTIAL_REFUND = "com.pelvatix.ris.config.partial_refund"

    const val KEY_IS_REFUND_REASON_REQUIRED = "com.pelvatix.ris.config.is_refund_reason_required"

    const val KEY_ADD_MEMBER_VERIFY = "com.pelvatix.ris.config.key_add_member_verify"

    const val KEY_IS_VERIFY_MEMBER_SHIP = "com.pelvatix.ris.config.is_verify_member_ship"

    const val KEY_IS_MANUAL_INPUT_BARCODE = "com.pelvatix.ris.config.manual_input_barcode"

    const val KEY_IS_AUTOMATE_PROMOTION = "com.pelvatix.ris.config.automate_promotion"

    const val KEY_IS_SCALE_PRICE = "com.pelvatix.ris.config.is_scale_price"

    const val KEY_FISSION_SCALE_FEN_SETTING = "com.pelvatix.ris.config.key_fission_scale_fen_setting"

    const val KEY_CHANGE_RETURN_AMOUNT = "com.pelvatix.ris.config.change_return_amount"

    const val KEY_DEVICE_ID = "com.pelvatix.ris.config.device_id"

    const val KEY_DISPLAY_CLASSIFICATION = "com.pelvatix.ris.config.display_classification"

    const val KEY_PRINTER_ELEME_MODEL_58 = "com.pelvatix.ris.config.printer_eleme_model_58"

    const val KEY_PRINTER_ELEME_MODEL_80 = "com.pelvatix.ris.config.printer_eleme_model_80"

    const val KEY_IS_EXECUTE_COMBINATION_DISCOUNT = "com.pelvatix.ris.config.execute_combination_discount"

    const val KEY_HAS_ADJUST_PRICE = "com.pelvatix.ris.config.key_has_adjust_price"

    const val KEY_PRINTER_JD_MODEL_58 = "com.pelvatix.ris.config.printer_jd_model_58"

    const val KEY_PRINTER_JD_MODEL_80 = "com.pelvatix.ris.config.printer_jd_model_80"

    const val KEY_PRINTER_MEITUAN_MODEL_58 = "com.pelvatix.ris.config.printer_meituan_model_58"

    const val KEY_PRINTER_MEITUAN_MODEL_80 = "com.pelvatix.ris.config.printer_meituan_model_80"

    const val KEY_SELL_END_HOUR = "com.pelvatix.ris.config.sell_end_hour"

    const val KEY_PAYMENT_CHANNEL = "com.pelvatix.ris.config.payment_channel"

    const val KEY_PRINTER_POINT_EXCHANGE_MODEL_58 = "com.pelvatix.ris.config.printer_point_exchange_model_58"

    const val KEY_PRINTER_POINT_EXCHANGE_MODEL_80 = "com.pelvatix.ris.config.printer_point_exchange_model_80"

    const val KEY_IS_ALLOW_NEW_REFUND = "com.pelvatix.ris.config.is_allow_new_refund"

    const val KEY_POS_PAY_TYPE_LIST = "com.pelvatix.ris.config.pos_pay_type_list"

    const val KEY_IS_PRINT_AUTO = "com.pelvatix.ris.config.is_print_auto"

    const val KEY_PRINT_PAPER_RECEIPT = "com.pelvatix.ris.config.print_paper_receipt"

    const val KEY_PRINTER_MODEL_58 = "com.pelvatix.ris.config.printer_model_58"

    const val KEY_PRINTER_MODEL_80 = "com.pelvatix.ris.config.printer_model_80"

    const val KEY_GROUP_ID = "com.pelvatix.ris.config.group_id"
    const val KEY_PURCHASE_TYPE_SYNC_TIME = "com.pelvatix.ris.config.purchase_type_sync_time"
    const val KEY_FOOD_TYPE_SYNC_TIME = "com.pelvatix.ris.config.food_type_sync_time"
    const val KEY_PAY_TYPE_SYNC_TIME = "com.pelvatix.ris.config.pay_type_sync_time"
    const val KEY_DEPARTMENT_SYNC_TIME = "com.pelvatix.ris.config.department_sync_time"
    const val KEY_PROMOTION_SYNC_TIME = "com.pelvatix.ris.config.promotion_sync_time"
    const val KEY_OUTER_VOUCHER_DELAY_HOUR = "com.pelvatix.ris.config.outer_voucher_delay_hour"
    const val KEY_REGISTER_CODE_CHANGED = "com.pelvatix.ris.config.register_code_changed"

    /**
     * This is the ID of the separately stored instance. Changing it makes shopId and the group id
     * read from and write to a different store.
     */
    const val MODEL_KEY = "mk_public"
}
