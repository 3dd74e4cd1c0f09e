/*
 * Handles a member card-info query result. With no card number, it adds a card, first asking
 * through a hint dialog when results already exist. With a card number, and only while the POS
 * view model holds no card info, it loads the matching card, publishes the full result list and
 * navigates to the home screen.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.dialog.AddMemberHintDialog
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp
import com.pelvatix.ris_mobile.util.toAppCompatActivity

internal class AddMemberFragmentQueryCardInfoClosure(
  private val cardNo: String?,
  private val fragment: AddMemberFragment
) : (QueryMemberCardInfoResp) -> Unit {

  override fun invoke(it: QueryMemberCardInfoResp) {
    if (cardNo.isNullOrEmpty()) {
      if (it.cardInfoResultList.isNullOrEmpty().not()) {
        // The dialog's callback runs addCard, so both branches end in the same call.
        AddMemberHintDialog(fragment.requireContext().toAppCompatActivity()) {
          fragment.addCard()
        }.show()
      } else {
        fragment.addCard()
      }
    } else {
      if (fragment.posViewModel.hasCardInfo().not()) {
        // updateMemberData receives null when no result's cardNO equals cardNo.
        fragment.posViewModel.updateMemberData(it.cardInfoResultList?.firstOrNull { info -> info.cardNO == cardNo })
        fragment.memberViewModel.cardInfoLiveData.value = it.cardInfoResultList
        fragment.findNavController()
          .navigate(R.id.action_addMemberFragment_to_homeFragment)
      }
    }
  }
}
