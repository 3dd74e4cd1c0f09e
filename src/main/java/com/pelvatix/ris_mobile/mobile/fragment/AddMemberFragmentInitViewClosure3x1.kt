/*
 * Applies a card-level query response to the add-member screen. It fills the level dialog, picks
 * the entry whose isDefaultLevel is the string "true", stores its id and shows its name, or clears
 * both when none qualifies.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.widget.TextView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardLevelResp

internal class AddMemberFragmentInitViewClosure3x1(
  private val fragment: AddMemberFragment
) : (QueryMemberCardLevelResp) -> Unit {

  override fun invoke(resp: QueryMemberCardLevelResp) {
    // A null or empty list becomes an empty list, so setLevels never receives null.
    fragment.memberCardLevelDialog.setLevels(
      resp.cardTypeLevelDetailList.takeIf { it.isNullOrEmpty().not() }
        ?: emptyList()
    )
    // This is a string comparison against "true", and only the first matching entry is used.
    val value = resp.cardTypeLevelDetailList?.firstOrNull { it.isDefaultLevel == "true" }
    value?.let {
      fragment.cardLevelId = it.cardLevelID
      fragment.view?.findViewById<TextView>(R.id.tv_card_level_value)
        ?.text = it.cardLevelName
    }
    // With no default level, the id and label are reset so no earlier selection stays visible.
    if (value == null) {
      fragment.cardLevelId = null
      fragment.view?.findViewById<TextView>(R.id.tv_card_level_value)
        ?.text = ""
    }
  }
}
