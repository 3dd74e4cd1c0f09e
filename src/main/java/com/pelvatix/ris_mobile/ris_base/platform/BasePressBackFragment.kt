/*
 * Fragment base that routes the back key to an overridable onBackPressed hook. Each onResume makes
 * the root view focusable in touch mode, focuses it and installs a key listener, while lifecycle
 * logging and the view cache behave as in BaseFragment.
 */
package com.pelvatix.ris_mobile.ris_base.platform

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * 在fragment中处理返回键
 */
abstract class BasePressBackFragment : Fragment() {

    val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("${this::class.java.simpleName} onCreate")
    }

    override fun onDestroy() {
        Timber.e("${this::class.java.simpleName} onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // requireView throws when no view exists, so subclasses must create one in onCreateView.
        requireView().also {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, keyEvent: KeyEvent): Boolean {
                    // Only the ACTION_DOWN of the back key is consumed; its key-up returns false
                    // and passes on.
                    return if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        this@BasePressBackFragment.onBackPressed()
                        true
                    } else {
                        false
                    }
                }
            })
        }
    }

    /**
     * Subclasses override this; by default the back press is consumed with no effect.
     */
    open fun onBackPressed() {}
}
