/*
 * Shows a dialog of four scan-related entries, each guarded by a right check. Each entry's click
 * handler asks RightUtils.checkRight for its right keys. On success it starts the matching
 * activity from the host Activity; otherwise it opens a no-permission tips dialog whose button
 * only dismisses it. In both cases the bar-code dialog then dismisses itself. onCreateView
 * inflates the layout and wires the handlers, and onStart sizes the window to 80% of the screen
 * width.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inventory.InventoryTypeActivity;
import com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin.QueryCheckInActivity;
import com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse.EditInhouseInfoActivity;
import com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer.EditTransferOutActivity;

public class BarCodeDialog extends BaseDialog {
  /**
   * Each constructor keeps the Activity in mContext, since the click handlers start activities
   * from it and onStart reads its window manager.
   */
  public BarCodeDialog(@NonNull Activity context) {
    super(context);
    this.mContext = context;
  }

  public BarCodeDialog(@NonNull Activity context, int themeResId) {
    super(context, themeResId);
    this.mContext = context;
  }

  public BarCodeDialog(@NonNull Activity context, boolean cancelable,
    @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.mContext = context;
  }

  private BarCodeDialog.OnClickListener mListener;

  public void setOnItemClickListener(BarCodeDialog.OnClickListener mListener) {

    this.mListener = mListener;
  }

  private Activity mContext;

  public interface OnClickListener {

    void onItem(TipsDialog dialog, int position);
  }

  @Override
  public View onCreateView(LayoutInflater inflater) {
    // Inflates with a null root, so layout parameters on the layout's root element are not applied
    // against a parent here.
    View view = inflater.inflate(R.layout.dialog_barcode,null);
    initView(view);
    return view;
  }

  private void initView(View view) {
     view.findViewById(R.id.txt_checkin).setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
         // Without the right, a tips dialog explains the refusal instead of opening the check-in
         // query screen; the dismiss below runs on either branch.
         if (RightUtils.checkRight("mendianbao.yanhuo.query")) {
           mContext.startActivity(new Intent(mContext, QueryCheckInActivity.class));
         } else {
           DialogUtils
             .showDialog(mContext, "无权限", "您没有验货查看的权限", "确定",
               new TipsDialog.OnClickListener() {
                 @Override
                 public void onItem(TipsDialog dialog, int position) {
                   dialog.dismiss();
                 }
               });
         }
         dismiss();
       }
     });
    view.findViewById(R.id.txt_inhouse).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both right keys go to checkRight as one comma-joined string; how that string is judged
        // is decided inside RightUtils.
        if (RightUtils.checkRight("mendianbao.danju.add,mendianbao.dandiandanju.add")) {
          mContext.startActivity(new Intent(mContext, EditInhouseInfoActivity.class));
        } else {
          DialogUtils
                  .showDialog(mContext, "无权限", "您没有添加单据的权限", "确定",
                          new TipsDialog.OnClickListener() {
                            @Override
                            public void onItem(TipsDialog dialog, int position) {
                              dialog.dismiss();
                            }
                          });
        }
        dismiss();
      }
    });
    view.findViewById(R.id.txt_inventory).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          if (RightUtils.checkRight("mendianbao.pandian.query,mendianbao.dandianpandian.query")) {
              Intent intent = new Intent(mContext, InventoryTypeActivity.class);
              // Marks the inventory screen as opened from this scan entry through the isFromScan
              // extra set to true.
              intent.putExtra("isFromScan", true);
              mContext.startActivity(intent);
            } else {
              DialogUtils
                      .showDialog(mContext, "无权限", "您没有盘点权限", "确定",
                              new TipsDialog.OnClickListener() {
                                @Override
                                public void onItem(TipsDialog dialog, int position) {
                                  dialog.dismiss();
                                }
                              });
        }
        dismiss();
      }
    });
    view.findViewById(R.id.txt_transfer).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Uses the same right keys as the in-house entry, so the same rights gate both entries.
        if (RightUtils.checkRight("mendianbao.danju.add,mendianbao.dandiandanju.add")) {
          mContext.startActivity(new Intent(mContext, EditTransferOutActivity.class));
        } else {
          DialogUtils
                  .showDialog(mContext, "无权限", "您没有添加单据的权限", "确定",
                          new TipsDialog.OnClickListener() {
                            @Override
                            public void onItem(TipsDialog dialog, int position) {
                              dialog.dismiss();
                            }
                          });
        }
        dismiss();
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Skips sizing when no Activity was kept, since the screen metrics are read through it.
    if (mContext == null) {
      return;
    }
    DisplayMetrics dm = new DisplayMetrics();
    mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
    Window window = getWindow();
    // Width is 80% of the display width, truncated to whole pixels: 1080 px gives 864 px. Height
    // follows the content.
    window.setLayout((int) (dm.widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
  }
}
