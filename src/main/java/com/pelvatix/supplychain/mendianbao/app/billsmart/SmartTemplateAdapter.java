/*
 * Lists purchase templates for the current organization and remembers the checked ones per
 * organization in a map keyed by org ID and name. Checking a box toggles the template in that
 * org's list, notifies the change listener and rebinds every row. When the delivery schedule or
 * order control is on, only templates whose dates match the first selection stay enabled, and
 * template-only mode allows a single selection. setOrgTemplates must run before any toggle,
 * because the key is built from the current org.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartTemplateAdapter extends BaseQuickAdapter<PurchaseTemplate, BaseViewHolder> {
    /**
     * Read once when the adapter is created; later changes to the control setting are not picked
     * up.
     */
    private boolean controlEnabled = BillControlManager.isOrderControlled();
    private Map<String, List<PurchaseTemplate>> templatesByOrg = new HashMap<>();
    private UserOrg userOrg;
    private String billDate;

    public SmartTemplateAdapter(@Nullable List<PurchaseTemplate> data) {
        super(R.layout.item_template_item, data);
    }

    /**
     * For org ID 12 named "East", the key is "12&_&East".
     */
    private String orgKey(UserOrg org) {
        return org.getOrgID() + "&_&" + org.getOrgName();
    }

    /**
     * The delivery-schedule rule is checked first and requires equal start, end and arrival dates.
     * Otherwise, when the bill date needs control, arrival and next-arrival dates must match. In
     * any other case the templates count as matching.
     */
    private boolean isSameSchedule(PurchaseTemplate first, PurchaseTemplate second) {
        if (UserConfig.isDeliverySchedule()) {
            return second.getStartDate().equals(first.getStartDate())
                    && second.getEndDate().equals(first.getEndDate())
                    && second.getArrivalDate().equals(first.getArrivalDate());
        }
        if (BillControlManager.needsBillControl(billDate)) {
            return second.getArrivalDate().equals(first.getArrivalDate())
                    && second.getNextArrivalDate().equals(first.getNextArrivalDate());
        }
        return true;
    }

    /**
     * Types outside 1 to 5 produce an empty label.
     */
    private String typeLabel(int type) {
        String typeName = "";
        switch (type) {
            case 1:
                typeName = "手工填制";
                break;
            case 2:
                typeName = "万元用量";
                break;
            case 3:
                typeName = "千人用量";
                break;
            case 4:
                typeName = "菜品点击率";
                break;
            case 5:
                typeName = "安全库存";
                break;
        }
        return typeName;
    }

    /**
     * Returns the stored list itself, so edits change the map. When the org has no entry, it
     * returns a new list that is not stored until toggleTemplate puts it back.
     */
    private List<PurchaseTemplate> getSelectedTemplates() {
        return userOrg != null && templatesByOrg.get(orgKey(userOrg)) != null
                ? templatesByOrg.get(orgKey(userOrg))
                : new ArrayList<>();
    }

    /**
     * Returns the first template of whichever org list the HashMap iterates first, skipping empty
     * lists; it returns null when no org has any selection.
     */
    public PurchaseTemplate getFirstSelected() {
        if (!templatesByOrg.values().isEmpty()) {
            for (List<PurchaseTemplate> templates : templatesByOrg.values()) {
                for (PurchaseTemplate t : templates) {
                    return t;
                }
            }
        }
        return null;
    }

    public void toggleTemplate(PurchaseTemplate template) {
        List<PurchaseTemplate> templates = getSelectedTemplates();
        if (templates.contains(template)) {
            templates.remove(template);
        } else {
            templates.add(template);
        }
        // The put is needed for a list that was just created; for an existing list it stores the
        // same object again.
        templatesByOrg.put(orgKey(userOrg), templates);

        if (changeListener != null) changeListener.onChanged();
        notifyDataSetChanged();
    }

    /**
     * Switching org keeps other orgs' selections in the map.
     */
    public void setOrgTemplates(UserOrg userOrg, List<PurchaseTemplate> templates) {
        this.userOrg = userOrg;
        replaceData(templates);
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseTemplate item) {
        List<PurchaseTemplate> selectedTemplates = getSelectedTemplates();
        PurchaseTemplate first = !CommonUitls.isEmpty(selectedTemplates) ? selectedTemplates.get(0) : null;

        // check box
        CheckBox textView = helper.getView(R.id.box_template_name);
        // Clears the old listener before setChecked, so rebinding a recycled row does not fire
        // toggleTemplate for the previous item.
        textView.setOnCheckedChangeListener(null);
        textView.setText(item.getTemplateName());
        textView.setChecked(selectedTemplates.contains(item));
        // The box is enabled when neither restriction applies, when nothing is selected yet, or
        // when the item's dates match the first selection.
        textView.setEnabled(!(UserConfig.isDeliverySchedule() || controlEnabled) || first == null || isSameSchedule(first, item));
        // In template-only mode, once one template is selected every other row is disabled; the
        // comparison is by reference.
        if (textView.isEnabled() && UserConfig.isPurchaseTemplateOnly())
            if (first != null && first != item)
                textView.setEnabled(false);
        textView.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            toggleTemplate(item);
        });

        helper.setText(R.id.txt_template_goods_number, String.valueOf(item.getGoodsNum()));
        helper.setText(R.id.txt_template_type, typeLabel(item.getOrderTemplateType()));
        // Shows the remark group only when the remark is non-empty.
        helper.setGone(R.id.group_remark, !TextUtils.isEmpty(item.getRemark()));
        helper.setText(R.id.txt_template_remark, String.format("备注:%s", item.getRemark()));
    }

    /**
     * Returns the live map, so callers see and can change the current selections.
     */
    public Map<String, List<PurchaseTemplate>> getTemplateMap() {
        return templatesByOrg;
    }

    private OnChangeListener changeListener;

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    public interface OnChangeListener {
        void onChanged();
    }

}
