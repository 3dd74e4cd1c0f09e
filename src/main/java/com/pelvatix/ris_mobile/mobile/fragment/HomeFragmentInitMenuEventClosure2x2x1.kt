/*
 * Confirm-click listener for HomeFragment. On confirm it looks up cl_menu_dialog in the fragment's
 * view and hides it. The lookup happens at click time, so the fragment's view must still exist.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.util.AlertDialogUtil

class HomeFragmentInitMenuEventClosure2x2x1 internal constructor(private val fragment: HomeFragment) : AlertDialogUtil.OnConfirmClickListener {
    override fun onClick(view: View) {
        val menuDialog: ConstraintLayout = fragment.requireView().findViewById(R.id.cl_menu_dialog)
        menuDialog.hide()
    }
}
