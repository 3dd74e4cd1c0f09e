/*
 * Inflates the fragment_all_goods layout and adds no behaviour of its own; create() is a plain
 * factory that returns a new instance without arguments.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment

class HomeAllFragment : BaseFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_all_goods, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    fun create(): HomeAllFragment {
      return HomeAllFragment()
    }
  }

}
