/*
 * Assigns the title, list and close views of YhtMarketingDialog from a source view and sets them
 * to null on unbind. ButterKnife.bind(dialog, view) passes the inflated layout as that source.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class YhtMarketingDialog_ViewBinding implements Unbinder {
  private YhtMarketingDialog target;

  @UiThread
  public YhtMarketingDialog_ViewBinding(YhtMarketingDialog target) {
    // Falls back to the dialog window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhtMarketingDialog_ViewBinding(YhtMarketingDialog target, View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup fail with a message naming the field.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhtMarketingDialog target = this.target;
    // Throws if the bindings were already cleared, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mImgClose = null;
  }
}
