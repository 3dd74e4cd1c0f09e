/*
 * Shows a TemplateView in a full-width popup whose height fits its content. The popup takes focus
 * and closes when the user touches outside it. The bell icon and tip text are hidden here, and
 * callers reach the list through templateView.
 */
package com.pelvatix.mdb_baking.home.view.template

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.pelvatix.mdb_baking.R
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow
import com.pelvatix.supplychain.util.LogUtil

class TemplateWindow(context: Activity) : BaseShadowPopupWindow(context) {

    /**
     * 订采单列表
     */
    val templateView: TemplateView


    init {
        contentView = View.inflate(context, R.layout.baking_window_template, null)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x0000000))
        templateView = contentView.findViewById(R.id.tv_template)
        templateView.findViewById<ImageView>(R.id.img_bell).visibility = View.GONE
        templateView.findViewById<TextView>(R.id.txt_template_tip).visibility = View.GONE
        // Logs the list's measured height on every global layout pass, and this listener is never
        // removed.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            LogUtil.log("TemplateWindow", "templateView height = ${templateView.measuredHeight}")
        }

    }

}
