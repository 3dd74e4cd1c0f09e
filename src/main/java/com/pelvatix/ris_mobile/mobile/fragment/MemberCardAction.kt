/*
 * Decides where the member card step goes from the settle screen, as a no-argument callback. If
 * the view model has no card info, it opens member entry with fromType 1, and a config flag
 * chooses between manual entry and scan login. If card info exists, it goes straight to member
 * pay.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.Config

internal class MemberCardAction(
    private val fragment: SettleFragment
) : () -> Unit {

    override fun invoke() {
        val posViewModel = fragment.posViewModel
        if (!posViewModel.hasCardInfo()) {
            val bundle = Bundle()
            bundle.putInt("fromType",1)
            // Only the value 1 selects manual entry, and any other value falls back to scan login.
            if(Config.isAllowManualEntry ==1){
                fragment.findNavController().navigate(R.id.action_settleFragment_to_memberCardFragment,bundle)
            }else{
                fragment.findNavController().navigate(R.id.action_settleFragment_to_memberLoginByScanFragment,bundle)
            }
        } else if (fragment.isAdded) {

            // This branch navigates only while the fragment is attached.
            fragment.findNavController().navigate(
                R.id.action_settleFragment_to_memberPayFragment)
        }
    }
}
