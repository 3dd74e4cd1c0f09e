/*
 * Lists templates by name and highlights the one passed to setSelectedTemplate. The selection
 * lives only in this adapter, and the fragment reads it back to drive searches, the category panel
 * and reloads.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;

import java.util.List;

public class TemplateGroupAdapter extends BaseQuickAdapter<DTemplate, BaseViewHolder> {

    private DTemplate selectedTemplate;

    public DTemplate getSelectedTemplate() {
        return selectedTemplate;
    }

    public TemplateGroupAdapter(@Nullable List<DTemplate> data) {
        super(R.layout.item_goods_category_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DTemplate item) {
        TextView textView = helper.getView(R.id.txt_category_name);
        textView.setText(item.getTemplateName());
        // Selection is matched by object identity, so an equal but different DTemplate instance is
        // not highlighted.
        textView.setSelected(item == selectedTemplate);
    }

    public void setSelectedTemplate(DTemplate selectedTemplate) {
        this.selectedTemplate = selectedTemplate;
        // Every row is redrawn so the old highlight is cleared as well.
        notifyDataSetChanged();
    }
}
