/*
 * Keeps developer settings in a private SharedPreferences file named dev_config and exposes each
 * one as a typed property whose getter and setter go straight to the store. initPreferences must
 * run first, because every accessor reads the lateinit preference and editor fields and would
 * throw before then. Every write commits at once, so a value set through a property is persisted
 * before the setter returns. initEnvironment stores the module ids and then hands the environment
 * string to HostConfig.
 */
package com.pelvatix.ris_mobile.util

import android.content.Context
import android.content.SharedPreferences
import com.pelvatix.ris_mobile.ris_core.config.HostConfig

object DevConfig {
    private val KEY_TEST_ACCOUNT_SWITCH
        get() = "com.pelvatix.ris.dev_config.key_test_account_switch"
    private val KEY_ACCOUNT_SWITCH
        get() = "com.pelvatix.ris.dev_config.key_account_switch"
    private val KEY_MODULE_IDS
        get() = "com.pelvatix.ris.dev_config.module_ids"
    private val KEY_FIXED_MAC
        get() = "com.pelvatix.ris.dev_config.fixed_mac"
    private val KEY_FIX_MAC
        get() = "com.pelvatix.ris.dev_config.is_fix_mac"
    private val KEY_NET_MODEL
        get() = "com.pelvatix.ris.dev_config.net_model"
    private val KEY_CHECK_STORE
        get() = "com.pelvatix.ris.dev_config.is_check_store"
    private val KEY_IS_TEST_ORDER
        get() = "com.pelvatix.ris.dev_config.is_test_order"

    /**
     * Assigned only in initPreferences; the single editor is reused by every put call.
     */
    private lateinit var settingPref: SharedPreferences
    private lateinit var settingEditor: SharedPreferences.Editor

    /**
     * Defaults to 1 when never set, unlike netModel, which falls back to 0.
     */
    var testAccountSwitch: Int
        get() = getInt(KEY_TEST_ACCOUNT_SWITCH, 1)
        set(value) = putInt(KEY_TEST_ACCOUNT_SWITCH, value)

    var accountSwitch: Int
        get() = getInt(KEY_ACCOUNT_SWITCH, 1)
        set(value) = putInt(KEY_ACCOUNT_SWITCH, value)

    var fixedMac: String
        get() = getString(KEY_FIXED_MAC)
        set(value) = putString(KEY_FIXED_MAC, value)

    var fixMac: Boolean
        get() = getBoolean(KEY_FIX_MAC)
        set(value) = putBoolean(KEY_FIX_MAC, value)

    var netModel: Int
        get() = getInt(KEY_NET_MODEL)
        set(value) = putInt(KEY_NET_MODEL, value)

    var checkStore: Boolean
        get() = getBoolean(KEY_CHECK_STORE)
        set(value) = putBoolean(KEY_CHECK_STORE, value)

    var testOrder: Boolean
        get() = getBoolean(KEY_IS_TEST_ORDER)
        set(value) = putBoolean(KEY_IS_TEST_ORDER, value)

    fun setModuleIds(value: String) {
        putString(KEY_MODULE_IDS, value)
    }

    // 设置运行环境
    @JvmStatic
    fun initEnvironment(env: String) {
        // Written before HostConfig.initConfig runs, replacing any earlier value.
        setModuleIds("1000750")

        // 更新host配置
        HostConfig.initConfig(env)
    }


    fun initPreferences(context: Context) {
        settingPref = context.getSharedPreferences("dev_config", Context.MODE_PRIVATE)
        settingEditor = settingPref.edit()
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // getString can return null, so the default is substituted to keep the return type
        // non-null.
        return settingPref.getString(key, defaultValue) ?: defaultValue
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return settingPref.getInt(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return settingPref.getBoolean(key, defValue)
    }

    fun putString(key: String, value: String) {
        settingEditor.putString(key, value)
        // commit writes synchronously on the calling thread; its success result is not checked.
        settingEditor.commit()
    }

    fun putInt(key: String, value: Int) {
        settingEditor.putInt(key, value)
        settingEditor.commit()
    }

    fun putBoolean(key: String, value: Boolean) {
        settingEditor.putBoolean(key, value)
        settingEditor.commit()
    }
}
