/*
 * Presents a menu of scan-based actions and opens the screen for the entry tapped. getEnums builds
 * the entries, ScanEnumAdapter renders them in the recycler, and a tap passes the entry to
 * handleScanEnum. That method checks the entry's right string with RightUtils before it dismisses
 * the menu and routes on the entry's filter key. An entry that fails the check shows a
 * no-permission message and leaves the menu open. onStart sizes the window to 80 percent of the
 * screen width.
 */
package com.pelvatix.supplychain.mendianbao.dialog.scan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inventory.InventoryTypeActivity;
import com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin.QueryCheckInActivity;
import com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse.EditInhouseInfoActivity;
import com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer.EditTransferOutActivity;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.scan.ScanSepInvActivity;
import com.pelvatix.supplychain.mendianbao.app.turnoverbox.TurnoverBoxDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ScanEnumDialog extends BaseDialog {

    private ScanEnumAdapter mAdapter;
    /**
     * Kept as an Activity because onStart needs its WindowManager and the routes start activities
     * from it.
     */
    private Activity mContext;

    public ScanEnumDialog(@NonNull Activity context) {
        super(context);
        mContext = context;
    }

    public ScanEnumDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public ScanEnumDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * List order is display order; each entry holds a filter key matched by the switch in
     * handleScanEnum, a label, a right string given to RightUtils.checkRight, and an icon.
     */
    private List<ScanEnum> getEnums() {
        List<ScanEnum> list = new ArrayList<>();
        list.add(new ScanEnum("scan_checkin", "扫码验货",
                "mendianbao.yanhuo.query", R.drawable.scan_checkin));
        list.add(new ScanEnum("scan_inhouse", "扫码入库",
                "mendianbao.danju.add,mendianbao.dandiandanju.add", R.drawable.scan_inhouse));
        list.add(new ScanEnum("scan_inventory", "扫码盘点",
                "mendianbao.pandian.query,mendianbao.dandianpandian.query", R.drawable.scan_inventory));
        list.add(new ScanEnum("scan_transfer", "扫码调拨出库",
                "mendianbao.danju.add,mendianbao.dandiandanju.add", R.drawable.scan_transfer));
        // The separate-inventory entry is added only when inventory templates are enabled, which
        // shifts the positions after it; clicks still match because they read items from this same
        // list through the adapter.
        if (UserConfig.isInventoryTemplate()) {
            list.add(new ScanEnum("scan_sep_inventory", "扫码分量盘点",
                    "mendianbao.pandian.query,mendianbao.dandianpandian.query", R.drawable.ic_snv_sep));
        }
        list.add(new ScanEnum("scan_turnover_box", "周转箱查询", "", R.drawable.box_search));
        // Shares the icon and right string with scan_checkin and differs only in its filter key.
        list.add(new ScanEnum("scan_checkin_qrcode", "扫二维码验货",
                "mendianbao.yanhuo.query", R.drawable.scan_checkin));
        return list;
    }

    private void handleScanEnum(ScanEnum item) {
        String filter = item.filter;
        String right = item.getRight();
        if (!RightUtils.checkRight(right)) {
            // The entry's label is placed into the no-permission message.
            DialogUtils.showDialog(mContext, "无权限", String.format("您没 %s 权限", item.getName()), "确定",
                    (dialog, which) -> dialog.dismiss());
            return;
        }
        // Dismissing only after the right check passes means a user without the right keeps the
        // menu open.
        dismiss();
        // Every filter built by getEnums has a case here.
        switch (filter) {
            // Both check-in entries open the same screen and are told apart by the check_in_type
            // extra, which carries the filter key.
            case "scan_checkin_qrcode":
            case "scan_checkin":
                // A variable declared in one case stays in scope for the later cases, which
                // reassign it.
                Intent intent = new Intent(mContext, QueryCheckInActivity.class);
                intent.putExtra("check_in_type", item.filter);
                mContext.startActivity(intent);
                break;
            case "scan_inventory":
                intent = new Intent(mContext, InventoryTypeActivity.class);
                // InventoryTypeActivity receives isFromScan as true on this route.
                intent.putExtra("isFromScan", true);
                mContext.startActivity(intent);
                break;
            case "scan_transfer":
                intent = new Intent(mContext, EditTransferOutActivity.class);
                mContext.startActivity(intent);
                break;
            case "scan_inhouse":
                intent = new Intent(mContext, EditInhouseInfoActivity.class);
                mContext.startActivity(intent);
                break;
            case "scan_sep_inventory":
                ScanSepInvActivity.start(mContext, true);
                break;
            case "scan_turnover_box":
                // Passes null where a scanned content string could go.
                TurnoverBoxDetailActivity.Companion.start(mContext, null);
                break;
        }
    }

    private void initView(View rootView) {
        mAdapter = new ScanEnumAdapter(getEnums());
        RecyclerView recycler = rootView.findViewById(R.id.enum_recycler);
        // The adapter is attached first; the click listener then resolves the tapped position to
        // an entry with getItem.
        mAdapter.bindToRecyclerView(recycler);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ScanEnum item = mAdapter.getItem(position);
            handleScanEnum(item);
        });
    }

    public interface OnClickListener {
        void onItem(TipsDialog dialog, int item);
    }

    private void showScanTurnoverBox() {
        ScanDialog dialog = new ScanDialog(mContext);
        dialog.setOnScanResultListener((content) -> TurnoverBoxDetailActivity.Companion.start(mContext, content));
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        final View rootView = inflater.inflate(R.layout.dialog_barcode, null);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Activity context = mContext;
        // Every constructor sets mContext from a @NonNull argument, so this guard only catches a
        // null passed in spite of the annotation.
        if (context == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        Display display = context.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        // The width is 80% of the screen pixels cut to an int: a 1080 px wide screen gives
        // (int)(864.0) = 864 px, and the height wraps the list.
        getWindow().setLayout((int) (dm.widthPixels * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Plain holder for one menu entry; getEnums creates fresh instances each time the view is
     * created.
     */
    public static class ScanEnum {
        private String filter;
        private String name;
        private String right;
        private int resId;

        public ScanEnum(String filter, String name, String right, int resId) {
            this.filter = filter;
            this.name = name;
            this.right = right;
            this.resId = resId;
        }

        public String getFilter() {
            return filter;
        }

        public String getName() {
            return name;
        }

        public int getResId() {
            return resId;
        }

        public String getRight() {
            return right;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public void setRight(String right) {
            this.right = right;
        }

        @Override
        public String toString() {
            return "ScanEnumDialog.ScanEnum(filter=" + this.getFilter() + ", name=" + this.getName() + ", right=" + this.getRight() + ", resId=" + this.getResId() + ")";
        }
    }
}
