/*
 * Connects ScrapDialog's popup content view to its click handler. The constructor looks up four
 * required views by id and gives each a DebouncingOnClickListener that forwards the clicked view
 * to onViewClicked. Each view is kept in a field only so that unbind can detach its listener.
 * ButterKnife.bind in ScrapDialog's constructor creates this binding, with the inflated popup view
 * as source.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class ScrapDialog_ViewBinding implements Unbinder {
  private ScrapDialog target;

  private View viewScrapTemplate;

  private View viewScrapBatch;

  private View viewScrapOne;

  private View viewOutView;

  @UiThread
  public ScrapDialog_ViewBinding(final ScrapDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the string names the binding in
    // that error message.
    view = Utils.findRequiredView(source, R.id.scrap_template, "method 'onViewClicked'");
    viewScrapTemplate = view;
    // The debouncing listener ignores a further click that arrives before the previous one is
    // released on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scrap_batch, "method 'onViewClicked'");
    viewScrapBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scrap_one, "method 'onViewClicked'");
    viewScrapOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // out_view has no case in onViewClicked, so a tap on it only dismisses the popup.
    view = Utils.findRequiredView(source, R.id.out_view, "method 'onViewClicked'");
    viewOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous class, which holds a reference to the dialog.
    viewScrapTemplate.setOnClickListener(null);
    viewScrapTemplate = null;
    viewScrapBatch.setOnClickListener(null);
    viewScrapBatch = null;
    viewScrapOne.setOnClickListener(null);
    viewScrapOne = null;
    viewOutView.setOnClickListener(null);
    viewOutView = null;
  }
}
