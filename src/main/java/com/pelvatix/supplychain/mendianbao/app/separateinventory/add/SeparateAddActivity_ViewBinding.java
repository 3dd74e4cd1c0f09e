/*
 * Binds SeparateAddActivity's views into its fields by id and routes clicks on the house, date,
 * initial-add and commit views to the activity's single onViewClicked, which tells them apart by
 * the view passed in. The four click views are kept in fields so that unbind can detach their
 * listeners later. unbind clears every bound field on the activity, and the view references and
 * listeners held here. After unbind, the object cannot be bound again.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;

public class SeparateAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private SeparateAddActivity target;

  private View viewHouseName;

  private View viewDateName;

  private View viewInitAdd;

  private View viewCommit;

  @UiThread
  public SeparateAddActivity_ViewBinding(SeparateAddActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeparateAddActivity_ViewBinding(final SeparateAddActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException, with the quoted description, when the
    // id is absent from the layout, so a layout missing any of these views fails here rather than
    // later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.txt_house_name, "field 'mTxtHouseName' and method 'onViewClicked'");
    target.mTxtHouseName = Utils.castView(view, R.id.txt_house_name, "field 'mTxtHouseName'", TextView.class);
    viewHouseName = view;
    // The debouncing listener drops a repeat click that arrives before its reset has run, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date_name, "field 'mTxtDateName' and method 'onViewClicked'");
    target.mTxtDateName = Utils.castView(view, R.id.txt_date_name, "field 'mTxtDateName'", TextView.class);
    viewDateName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_init_add, "field 'mTxtInitAdd' and method 'onViewClicked'");
    target.mTxtInitAdd = Utils.castView(view, R.id.txt_init_add, "field 'mTxtInitAdd'", TextView.class);
    viewInitAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRListGoods = Utils.findRequiredViewAsType(source, R.id.rList_goods, "field 'mRListGoods'", RecyclerView.class);
    target.mTxtGoodsnumber = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtGoodsnumber'", TextView.class);
    target.mCltDesc = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mCltDesc'", ClearEditText.class);
    // The commit button has no activity field; it is looked up only so that a click handler can be
    // attached and later removed.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewCommit = view;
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
    // The target is read and nulled before anything else, so a second call throws instead of
    // touching fields that are already cleared.
    SeparateAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtHouseName = null;
    target.mTxtDateName = null;
    target.mTxtInitAdd = null;
    target.mRListGoods = null;
    target.mTxtGoodsnumber = null;
    target.mCltDesc = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, so the
    // views no longer reference it after unbind.
    viewHouseName.setOnClickListener(null);
    viewHouseName = null;
    viewDateName.setOnClickListener(null);
    viewDateName = null;
    viewInitAdd.setOnClickListener(null);
    viewInitAdd = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
