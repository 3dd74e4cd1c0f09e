/*
 * Shows a bottom list of promotion coupons and passes the tapped coupon to the caller's listener
 * without closing itself. The list comes from the live data of the member view model shared with
 * the activity, and each emission replaces the adapter contents. setCoupons can also push a list
 * directly.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.mobile.adapter.SelectMemberCouponAdapter
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCoupon
import com.pelvatix.ris_mobile.util.toAppCompatActivity

class SelectMemberCouponDialog(
  private val activity: Activity,
  private val listener: (PromotionCoupon) -> Unit
) : BaseDialog(activity) {

  /**
   * Shared with the host activity, since it is obtained through the activity's ViewModelProvider.
   */
  private lateinit var memberViewModel: MemberViewModel
  private lateinit var selectMemberCouponAdapter: SelectMemberCouponAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_select_member_coupon)
    setWrapHeightBottom()
    initView()
  }

  /**
   * 关闭
   */
  private fun onCloseClicked(view: View) {
    dismiss()
  }

  private fun initView() {
    val recyclerView: RecyclerView = findViewById(R.id.rv_list)
    recyclerView.run {
      // Tapping a coupon only forwards it to listener; closing is left to the caller or the close
      // button.
      selectMemberCouponAdapter = SelectMemberCouponAdapter(object : SelectMemberCouponAdapter.OnCouponListener {
        override fun onCouponClick(couponModel: PromotionCoupon) {
          listener.invoke(couponModel)
        }
      })
      adapter = selectMemberCouponAdapter
      layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
      val emptyView = View.inflate(activity, R.layout.layout_member_coupon_empty, null)
      // The adapter shows this view whenever the coupon list is empty.
      selectMemberCouponAdapter.setEmptyView(emptyView)
    }

    findViewById<AppCompatImageView>(R.id.aciv_close).run {
      setOnClickListener {
        onCloseClicked(it)
      }
    }
    memberViewModel = ViewModelProvider(
      activity.toAppCompatActivity(),
      ViewModelProvider.NewInstanceFactory()
    ).get(MemberViewModel::class.java)

    // Observed against the activity's lifecycle, so updates keep arriving while the activity
    // lives. Each update resets the list and scrolls back to the first item.
    activity.toAppCompatActivity().observeLiveData(
      memberViewModel.promotionCouponLiveData
    ) {
      // 重置列表
      selectMemberCouponAdapter.setNewData(it)
      findViewById<RecyclerView>(R.id.rv_list).smoothScrollToPosition(0)
    }
  }

  /**
   * Must be called after onCreate, because the adapter is a lateinit that initView sets.
   */
  fun setCoupons(data: List<PromotionCoupon>) {
    selectMemberCouponAdapter.setNewData(data)
  }
}
