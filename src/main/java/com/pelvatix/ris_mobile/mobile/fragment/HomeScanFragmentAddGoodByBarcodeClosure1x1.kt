package com.pelvatix.ris_mobile.mobile.fragment

import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R

// Hands the scanned detail to the good view model and opens the assembly pick screen.
internal class HomeScanFragmentAddGoodByBarcodeClosure1x1(
    private val fragment: HomeScanFragment
) : () -> Unit {
    override fun invoke() {
        // The view model must hold the detail before navigating, so the pick screen finds it when
        // it opens.
        fragment.goodViewModel.setSelectedOrderDetail(fragment.currentDetail)
        fragment.findNavController().navigate(R.id.action_homeFragment_to_assemblyPickFragment)
    }
}
