/*
 * Binds eleven child views of a ToolbarNew into its fields by looking each id up under a source
 * view, and clears those fields again on unbind. The one-argument constructor uses the toolbar
 * itself as the lookup root. unbind works once: it drops the stored target first, so a second call
 * finds null and throws.
 */
package com.pelvatix.supplychain.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.R;

public class ToolbarNew_ViewBinding implements Unbinder {
  /**
   * Holds the bound toolbar until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ToolbarNew target;

  @UiThread
  public ToolbarNew_ViewBinding(ToolbarNew target) {
    this(target, target);
  }

  @UiThread
  public ToolbarNew_ViewBinding(ToolbarNew target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // and the quoted field name is used in that error message.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mImgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right_2, "field 'mImgRight2'", ImageView.class);
    target.mImgRight3 = Utils.findRequiredViewAsType(source, R.id.img_right_3, "field 'mImgRight3'", ImageView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mTxtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'mTxtRight2'", TextView.class);
    // SearchView has no import, so this is the SearchView type from this package, not the platform
    // widget.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mTxtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
    target.mCLayoutSearchParent = Utils.findRequiredViewAsType(source, R.id.clayout_search_parent, "field 'mCLayoutSearchParent'", ConstraintLayout.class);
    target.mCLayoutTitleParent = Utils.findRequiredViewAsType(source, R.id.clayout_title_parent, "field 'mCLayoutTitleParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding no longer refers to the
    // toolbar even though the local copy is still used below.
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mImgRight2 = null;
    target.mImgRight3 = null;
    target.mTxtRight = null;
    target.mTxtRight2 = null;
    target.mSearchView = null;
    target.mTxtCancel = null;
    target.mCLayoutSearchParent = null;
    target.mCLayoutTitleParent = null;
  }
}
