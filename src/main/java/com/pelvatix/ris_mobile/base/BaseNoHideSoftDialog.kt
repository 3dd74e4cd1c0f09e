package com.pelvatix.ris_mobile.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.screenHeight
import com.pelvatix.ris_mobile.util.screenWidth

/**
 * A dialog that is its own LifecycleOwner, like BaseDialog, but its lifecycle is destroyed at
 * dismiss, and it has no touch-outside keyboard hiding, so the soft keyboard stays open while the
 * dialog is touched.
 */
open class BaseNoHideSoftDialog(context: Context, themeResId: Int = R.style.inputDialog) :
    Dialog(context, themeResId), LifecycleOwner {

    private var lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    private fun dispatchStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    fun setFullScreenLayout() {
        window?.apply {
            attributes = attributes.apply {
                width = screenWidth()
                height = screenHeight()
            }
        }
    }

    /**
     * The lifecycle event is posted to the main looper when dismissed off the main thread, since
     * LifecycleRegistry needs the main thread.
     */
    override fun dismiss() {
        super.dismiss()
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { dispatchStop() }
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }

}
