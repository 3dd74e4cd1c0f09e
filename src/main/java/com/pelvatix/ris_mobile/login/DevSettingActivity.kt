/*
 * Shows the current DevConfig values as radio buttons and an edit field, and writes them back. The
 * net model is saved as soon as its group changes, along with a module id string chosen by whether
 * the model is 0. The other options are saved only on commit, which then finishes all activities.
 * Each radio button maps to a fixed number or boolean, and onCreate applies the same mapping in
 * reverse.
 */
package com.pelvatix.ris_mobile.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatEditText

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.ris_base.extension.inputText
import com.pelvatix.ris_mobile.util.DevConfig

class DevSettingActivity : BaseActivity() {
    private fun onNetGroupChecked(rg: RadioGroup, checkedId: Int) {
        // Any other id gives 0, including rb_dohko, which onCreate checks for model 0.
        val netModel = when (checkedId) {
            R.id.rb_net_vip -> 1
            R.id.rb_net_zhy -> 3
            R.id.rb_net_online -> 2
            else -> 0
        }
        DevConfig.netModel = netModel
        if (netModel == 0) {
            DevConfig.setModuleIds("1000303")
        } else {
            DevConfig.setModuleIds("1000750")
        }
    }

    private fun onCommitClicked(view: View) {
        DevConfig.testOrder = findViewById<RadioButton>(R.id.rb_order_yes).isChecked
        // If neither of the first two buttons is checked, the value is 3, whether or not the third
        // one is.
        DevConfig.accountSwitch = when {
            findViewById<RadioButton>(R.id.rb_account_one).isChecked -> 1
            findViewById<RadioButton>(R.id.rb_account_two).isChecked -> 2
            else -> 3
        }
        DevConfig.testAccountSwitch = if (findViewById<RadioButton>(R.id.rb_test_account_one).isChecked) 1 else 2
        DevConfig.fixMac = findViewById<RadioButton>(R.id.rb_mac_yes).isChecked
        val et = findViewById<AppCompatEditText>(R.id.et_mac)
        // The prefix is stored together with the typed text, so empty input still saves just the
        // prefix. onCreate strips the prefix again for display.
        DevConfig.fixedMac = "auto_" + et.inputText()
        DevConfig.checkStore = findViewById<RadioButton>(R.id.rb_store_yes).isChecked

        App.finishAllActivities()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dev_setting)

        // Unknown models fall back to the dohko button, matching the 0 that onNetGroupChecked
        // writes for it.
        val netToCheck = when (DevConfig.netModel) {
            1 -> R.id.rb_net_vip
            2 -> R.id.rb_net_online
            3 -> R.id.rb_net_zhy
            else -> R.id.rb_dohko
        }

        findViewById<RadioButton>(netToCheck).isChecked = true
        val orderToCheck = when (DevConfig.testOrder) {
            true -> R.id.rb_order_yes
            else -> R.id.rb_order_no
        }
        findViewById<RadioButton>(orderToCheck).isChecked = true
        val cashierSwitch = when (DevConfig.accountSwitch) {
            1 -> R.id.rb_account_one
            2 -> R.id.rb_account_two
            3 -> R.id.rb_account_three
            else -> null
        }
        // An account value outside 1 to 3 leaves no button in this group checked.
        if (null != cashierSwitch) {
            findViewById<RadioButton>(cashierSwitch).isChecked = true
        }
        val testAccountSwitch = when (DevConfig.testAccountSwitch) {
            1 -> R.id.rb_test_account_one
            else -> R.id.rb_test_account_two
        }
        findViewById<RadioButton>(testAccountSwitch).isChecked = true
        // The listener is attached after the net button is checked above, so restoring the saved
        // model does not rewrite the module ids.
        findViewById<RadioGroup>(R.id.rg_net).setOnCheckedChangeListener { rg, checkedId ->
            onNetGroupChecked(rg, checkedId)
        }
        val macIsFixed = when (DevConfig.fixMac) {
            true -> R.id.rb_mac_yes
            else -> R.id.rb_mac_no
        }
        findViewById<RadioButton>(macIsFixed).isChecked = true
        val checkStore = when (DevConfig.checkStore) {
            true -> R.id.rb_store_yes
            else -> R.id.rb_store_no
        }
        findViewById<RadioButton>(checkStore).isChecked = true
        findViewById<AppCompatEditText>(R.id.et_mac)
            .setText(DevConfig.fixedMac.replace("auto_", ""))

        findViewById<Button>(R.id.btn_commit).setOnClickListener {
            onCommitClicked(it)
        }
    }
}
