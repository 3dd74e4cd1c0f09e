/*
 * Holds the two views of a template group row, found once when the holder is created so a bind
 * reaches them directly.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;

/**
 * The row of an ordering template group: tapping it opens or closes the template's goods.
 */
public class GroupVH extends RecyclerView.ViewHolder {
    public final View contentLayout;
    public final TextView templateName;

    public GroupVH(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.content_layout);
        templateName = itemView.findViewById(R.id.txt_template_name);
    }
}
