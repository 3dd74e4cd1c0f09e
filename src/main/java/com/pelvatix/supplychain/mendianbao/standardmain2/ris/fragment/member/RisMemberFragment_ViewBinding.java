/*
 * Connects RisMemberFragment to its layout. The constructor finds the two member views by ID in
 * the inflated root and assigns them to the fragment's fields, failing if either is missing or of
 * another type. unbind clears those fields again.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.member.MemberDataTimeViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.member.MemberDataViewRis;

public class RisMemberFragment_ViewBinding implements Unbinder {
  private RisMemberFragment target;

  @UiThread
  public RisMemberFragment_ViewBinding(RisMemberFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view cannot be found.
    target.mMemberBusiness = Utils.findRequiredViewAsType(source, R.id.manager_member_ris, "field 'mMemberBusiness'", MemberDataViewRis.class);
    target.mMemberTimeBusiness = Utils.findRequiredViewAsType(source, R.id.manager_member_time_view_ris, "field 'mMemberTimeBusiness'", MemberDataTimeViewRis.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RisMemberFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberBusiness = null;
    target.mMemberTimeBusiness = null;
  }
}
