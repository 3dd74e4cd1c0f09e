/*
 * Connects RisFragment's fields to the views in its layout and routes clicks on the title and
 * person icon to onViewClicked, which tells them apart by view id. The constructor fails with an
 * exception if any of the five views is missing from the layout. unbind clears every bound field
 * and detaches both click listeners, and may be called only once.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;

public class RisFragment_ViewBinding implements Unbinder {
  private RisFragment target;

  /**
   * Kept so unbind can detach the title's click listener; personIconView serves the same purpose
   * for the icon.
   */
  private View titleView;

  private View personIconView;

  @UiThread
  public RisFragment_ViewBinding(RisFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle' and method 'onViewClicked'");
    target.mTxtTitle = Utils.castView(view, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    titleView = view;
    // A debouncing listener drops a second tap arriving in quick succession, so onViewClicked runs
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.icon_person, "field 'mImageIcon' and method 'onViewClicked'");
    target.mImageIcon = Utils.castView(view, R.id.icon_person, "field 'mImageIcon'", CircleImageView.class);
    personIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws instead of touching null
    // views.
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtTime = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mImageIcon = null;

    titleView.setOnClickListener(null);
    titleView = null;
    personIconView.setOnClickListener(null);
    personIconView = null;
  }
}
