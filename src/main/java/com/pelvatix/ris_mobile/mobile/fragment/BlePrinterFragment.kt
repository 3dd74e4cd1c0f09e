/*
 * Shows the printer settings screen. It has a back button, an auto-print checkbox and two
 * paper-width buttons. onViewCreated calls setup, which wires the listeners in initView before
 * initData loads the checkbox state. Because of that order, restoring the checkbox can fire its
 * listener, but the listener only writes back the value just read from Config. The width buttons
 * only swap which image shows the selected and unselected icon, and no code here records the
 * chosen width.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.util.Config
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

class BlePrinterFragment : BaseFragment() {

    companion object


    /**
     * Returns to the previous destination on the navigation back stack.
     */
    private fun onBackClick(v: View) {
        findNavController().popBackStack()
    }


    private fun onPrintCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        // Stored as 1 for on and 0 for off. initData reads it back the same way.
        Config.isPrintAuto = if (isChecked) 1 else 0
    }

    /**
     * The selected look comes only from the images, so tapping repeatedly just reapplies the same
     * pair.
     */
    private fun onType58Click(v: View) {
        requireView().findViewById<AppCompatImageView>(R.id.type_58)
            .setImageResource(R.mipmap.icon_58mm_select)
        requireView().findViewById<AppCompatImageView>(R.id.type_80)
            .setImageResource(R.mipmap.icon_58mm_unselect)
    }

    private fun onType80Click(v: View) {
        requireView().findViewById<AppCompatImageView>(R.id.type_80)
            .setImageResource(R.mipmap.icon_58mm_select)
        requireView().findViewById<AppCompatImageView>(R.id.type_58)
            .setImageResource(R.mipmap.icon_58mm_unselect)
    }

    private fun initData() {
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_print).isChecked =
           Config.isPrintAuto == 1
    }

    /**
     * The Disposables returned by subscribe are not kept, which is why the result check is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        // Ignores further back taps within one second of the first, so a double tap cannot pop two
        // destinations.
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this@BlePrinterFragment::onBackClick)

        // A zero-length window does not throttle, so every tap passes through.
        requireView().findViewById<AppCompatImageView>(R.id.type_58).clicks()
            .throttleFirst(0, TimeUnit.SECONDS)
            .subscribe(this@BlePrinterFragment::onType58Click)

        requireView().findViewById<AppCompatImageView>(R.id.type_80).clicks()
            .throttleFirst(0, TimeUnit.SECONDS)
            .subscribe(this@BlePrinterFragment::onType80Click)

        requireView().findViewById<AppCompatCheckBox>(R.id.cb_print)
            .setOnCheckedChangeListener(this@BlePrinterFragment::onPrintCheckedChanged)
    }

    private fun setup() {
        initView()
        initData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_ble_printer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        // Runs after setup so the screen gets a white status bar with dark icons.
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.base_white))
        StatusBarCompat.changeToLightStatusBar(requireActivity())
    }
}
