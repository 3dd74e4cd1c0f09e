/*
 * Builds a full-screen tip dialog from a Params object that the nested Builder fills: a title,
 * body text, a list of title/subtitle rows and a row of buttons. The Builder creates the dialog
 * and gives it the Params. onCreateView then inflates the layout, and initView copies each Params
 * value into the views, so Params must be complete before the view is created. Button taps go to
 * one OnClickListener along with the button's position. The cancel and dismiss listeners are
 * handed straight to the Dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.settle.month;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.ArrayList;
import java.util.List;

public class MonthSettleTipDialog extends BaseDialog {
  /**
   * Set only by Builder.build. When it is null, initView finds the views and returns, so the
   * layout stays as inflated and has no buttons.
   */
  private Params mParams;


  private TextView mTvTitle;
  private TextView mTvContent;
  private LinearLayout mLlContent;
  private View mLineBottom;
  private LinearLayout mLlBottom;
  private TextView mTvCancel;
  private TextView mTvMiddle;

  private TextView mTvConfirm;


  public MonthSettleTipDialog(@NonNull Activity context) {
    super(context);
  }

  private void initView(View view) {
    mTvTitle = view.findViewById(R.id.tv_title);
    mTvContent = view.findViewById(R.id.tv_content);
    mLlContent = view.findViewById(R.id.ll_content);
    mLineBottom = view.findViewById(R.id.line_bottom);
    mLlBottom = view.findViewById(R.id.ll_bottom);
    mTvCancel = view.findViewById(R.id.tv_cancel);
    mTvMiddle = view.findViewById(R.id.tv_middle);
    mTvConfirm = view.findViewById(R.id.tv_confirm);
    if (mParams == null) return;

    // A null or empty title or content leaves the layout's own text in place instead of clearing
    // it.
    if (!TextUtils.isEmpty(mParams.title)) {
      mTvTitle.setText(mParams.title);
    }

    if (!TextUtils.isEmpty(mParams.content)) {
      mTvContent.setText(mParams.content);
    }

    // Clearing first stops rows piling up if initView runs again on the same views. With no items
    // the whole block is hidden.
    mLlContent.removeAllViews();
    if (mParams.items == null || mParams.items.isEmpty()) {
      mLlContent.setVisibility(View.GONE);
    } else {
      mLlContent.setVisibility(View.VISIBLE);
      for (Item item : mParams.items) {
        View inflate = View
            .inflate(getContext().getApplicationContext(), R.layout.dialog_month_settle_tip_item,
                null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvSub = inflate.findViewById(R.id.tv_sub);
        tvTitle.setText(item.title);
        tvSub.setText(item.subtitle);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width, wraps its
        // height and takes weight 1.
        mLlContent.addView(inflate, new LinearLayout.LayoutParams(-1, -2, 1));
      }
    }
    mLlBottom.removeAllViews();
    if ((mParams.buttons == null || mParams.buttons.length == 0)) {
      // INVISIBLE keeps the divider's space, while GONE removes the button bar entirely.
      mLineBottom.setVisibility(View.INVISIBLE);
      mLlBottom.setVisibility(View.GONE);
    } else {
      mLineBottom.setVisibility(View.VISIBLE);
      mLlBottom.setVisibility(View.VISIBLE);
      OnClickListener listener = mParams.listener;

      int index = 0;
      for (CharSequence button : mParams.buttons) {
        TextView inflate = (TextView) View
            .inflate(getContext().getApplicationContext(), R.layout.dialog_month_settle_tip_btn,
                null);
        inflate.setText(button);
        // The first button gets one fixed color and every later button another. With buttons
        // ("Cancel", "OK"), only the first is styled differently.
        inflate.setTextColor(Color.parseColor(index == 0 ? "#999999" : "#08ADF4"));
        // Copied into a final local so each lambda keeps its own position. With three buttons, the
        // taps report 0, 1 and 2.
        final int btIndex = index;
        // The tap only forwards to the listener. The dialog is not dismissed here, so the listener
        // must dismiss it when needed.
        inflate.setOnClickListener(v -> {
          if (listener != null) listener.onClick(MonthSettleTipDialog.this, btIndex);
        });
        mLlBottom.addView(inflate, new LinearLayout.LayoutParams(-1, -2, 1));
        index++;
      }
    }

    // One flag controls both back-key cancel and touch-outside cancel.
    this.setCancelable(mParams.cancelable);
    this.setCanceledOnTouchOutside(mParams.cancelable);
    this.setOnCancelListener(mParams.cancelListener);
    this.setOnDismissListener(mParams.dismissListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  public View onCreateView(LayoutInflater inflater) {
    View inflate = inflater.inflate(R.layout.dialog_month_settle_tip, null);
    initView(inflate);
    return inflate;
  }


  public static class Params {

    Activity activity;
    CharSequence title;
    CharSequence content;
    List<Item> items;

    OnClickListener listener;
    CharSequence[] buttons;

    boolean cancelable;

    DialogInterface.OnCancelListener cancelListener;
    DialogInterface.OnDismissListener dismissListener;

  }

  public static class Item {

    public Item(String title, String subtitle, Object tag) {
      this.title = title;
      this.subtitle = subtitle;
      this.tag = tag;
    }

    String title;
    String subtitle;
    Object tag;
  }

  public interface OnClickListener {

    void onClick(Dialog dialog, int which);
  }


  /**
   * Fluent setup of a Params object. cancelable starts as true, and build wraps the collected
   * Params in a new dialog for the stored activity.
   */
  public static class Builder {

    Params params;


    public Builder(Activity activity) {
      this.params = new Params();
      params.activity = activity;
      params.cancelable = true;
    }

    public MonthSettleTipDialog build() {
      MonthSettleTipDialog dialog = new MonthSettleTipDialog(params.activity);
      dialog.mParams = params;
      return dialog;
    }

    public Builder setTitle(CharSequence title) {
      params.title = title;
      return this;
    }

    public Builder setContent(CharSequence content) {
      params.content = content;
      return this;
    }

    /**
     * Null items are ignored and the list is created on first use. After setItems, new items are
     * appended to the list that was passed there.
     */
    public Builder addItem(Item item) {
      if (item == null) return this;
      if (params.items == null) {
        params.items = new ArrayList<>();
      }
      params.items.add(item);
      return this;
    }

    public Builder setItems(List<Item> item) {
      params.items = item;
      return this;
    }

    /**
     * Buttons are laid out in argument order, and those indexes are what the listener receives.
     */
    public Builder setButtons(OnClickListener listener, CharSequence... buttons) {
      params.listener = listener;
      params.buttons = buttons;
      return this;
    }
  }
}
