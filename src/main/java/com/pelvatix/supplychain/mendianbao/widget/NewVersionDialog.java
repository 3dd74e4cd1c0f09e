/*
 * Builds a dialog announcing a new version. It has a summary section that can switch to a detail
 * section, close buttons on both, and a commit button that closes the dialog and opens a
 * ProgressDialog. The detail image is picked from the current user's role code; for any code not
 * listed, the layout's own image stays.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

public class NewVersionDialog extends BaseDialog {
    /**
     * Holds the Activity passed to the constructor, which is why the cast in the commit handler
     * holds.
     */
    private Context context;

    public NewVersionDialog(@NonNull Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View dialogView = inflater.inflate(R.layout.shop_dialog_new_version, null);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        // Shows the detail section in place of the title section. No handler here switches back.
        dialogView.findViewById(R.id.iv_details).setOnClickListener(view -> {
            dialogView.findViewById(R.id.rl_title).setVisibility(View.GONE);
            dialogView.findViewById(R.id.rl_detail).setVisibility(View.VISIBLE);
        });
        ImageView detail_view = dialogView.findViewById(R.id.iv_details_icon);
        dialogView.findViewById(R.id.iv_close2).setOnClickListener(view -> dismiss());

        dialogView.findViewById(R.id.iv_commit).setOnClickListener(view -> {
            // Dismisses first, so only the progress dialog, which ignores outside touches, stays
            // on screen.
            dismiss();
            ProgressDialog dialog = new ProgressDialog((Activity) context, true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });
        // -1 marks that no role matched, so setImageResource is skipped and the layout's default
        // drawable is kept.
        int resourcesID = -1;
        String roleCode = UserConfig.getUserRole();
        // Store-side roles share one detail image and management roles share another. Matching is
        // exact and case-sensitive on the code string.
        switch (roleCode) {
            case "shopStorer":
                resourcesID = R.drawable.icon_new_version_detail_kuguan;
                break;
            case "shopManager":
                resourcesID = R.drawable.icon_new_version_detail_kuguan;
                break;
            case "singleManager":
                resourcesID = R.drawable.icon_new_version_detail_kuguan;
                break;
            case "general":
                resourcesID = R.drawable.icon_new_version_detail_manager;
                break;
            case "area-manager":
                resourcesID = R.drawable.icon_new_version_detail_manager;
                break;
            case "manager":
                resourcesID = R.drawable.icon_new_version_detail_manager;
                break;
        }
        if (resourcesID != -1) {
            detail_view.setImageResource(resourcesID);
        }
        return dialogView;
    }
}
