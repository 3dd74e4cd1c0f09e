/*
 * Assigns the fragment's business view, ranking radio group and ranking list from the inflated
 * layout by ID, and clears them again on unbind.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.business;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.business.BusinessDataViewRis;

public class RisBusinessFragment_ViewBinding implements Unbinder {
  private RisBusinessFragment target;

  @UiThread
  public RisBusinessFragment_ViewBinding(RisBusinessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the ID is missing or the view
    // has another type.
    target.mBusinessView = Utils.findRequiredViewAsType(source, R.id.manager_member_ris, "field 'mBusinessView'", BusinessDataViewRis.class);
    target.mRadioGroupType = Utils.findRequiredViewAsType(source, R.id.rg_rank_type, "field 'mRadioGroupType'", RadioGroup.class);
    target.mRankRecycleView = Utils.findRequiredViewAsType(source, R.id.recyle_view_rank, "field 'mRankRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RisBusinessFragment target = this.target;
    // Bindings can be cleared only once; a repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.mBusinessView = null;
    target.mRadioGroupType = null;
    target.mRankRecycleView = null;
  }
}
