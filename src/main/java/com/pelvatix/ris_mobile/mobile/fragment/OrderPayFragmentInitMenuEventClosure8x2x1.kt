/*
 * Confirm-click listener that hides the pay menu dialog layout inside the fragment's view.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.util.AlertDialogUtil

class OrderPayFragmentInitMenuEventClosure8x2x1(private val fragment: OrderPayFragment) : AlertDialogUtil.OnConfirmClickListener {
    override fun onClick(view: View) {
        // requireView throws if the fragment has no view, so this must only run while the view
        // exists.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog).hide()
    }
}
