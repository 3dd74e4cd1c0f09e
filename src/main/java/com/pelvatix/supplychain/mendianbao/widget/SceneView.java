/*
 * Inflates its icon and name views into itself once, then lets setSceneModel fill them from a
 * scene model and setSelected recolour the name, so the selected state of the view and the name
 * colour stay in step.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;

/**
 * One scene tab of the shop home: the scene's icon over its name; the selected tab shows its
 * name in the highlight colour.
 */
public class SceneView extends LinearLayout {
    private final ImageView iconView;
    private final TextView nameView;

    public SceneView(Context context) {
        this(context, null);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Attaching to this view makes the layout's views its children, which is why findViewById
        // below finds them.
        LayoutInflater.from(context).inflate(R.layout.view_scene_tab, this, true);
        iconView = findViewById(R.id.scene_icon);
        nameView = findViewById(R.id.scene_name_tab);
    }

    public void setSceneModel(SceneModel scene) {
        // The model's icon value is mapped to a drawable resource by ActionHelper rather than used
        // as a resource id directly.
        iconView.setImageResource(ActionHelper.getSceneIcon(scene.getIcon()));
        nameView.setText(scene.getSceneName());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The name colour follows every change of the selected state, such as SceneTabStrip
        // marking the current tab.
        nameView.setTextColor(getResources().getColor(selected ? R.color.start_primary : R.color.start_text_gray));
    }
}
