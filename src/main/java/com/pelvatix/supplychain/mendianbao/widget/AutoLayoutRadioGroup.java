/*
 * A RadioGroup whose children are sized by the AutoLayout library's screen-adaptation rules.
 * generateLayoutParams returns the nested LayoutParams, which read AutoLayoutInfo from the child's
 * XML attributes. onMeasure has AutoLayoutHelper adjust the children using that info before normal
 * measuring runs.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoLayoutRadioGroup extends RadioGroup {
    /**
     * The helper is bound to this group and reads each child's AutoLayoutInfo through the
     * AutoLayoutParams interface.
     */
    private AutoLayoutHelper mHelper= new AutoLayoutHelper(this);

    public AutoLayoutRadioGroup(Context context) {
        super(context);
    }

    public AutoLayoutRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends android.widget.RadioGroup.LayoutParams implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutInfo mAutoLayoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Only this XML-inflation constructor parses auto-layout attributes. The size-based
            // constructors and the plain ViewGroup-based constructors leave mAutoLayoutInfo null.
            mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, float weight) {
            super(width, height, weight);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            // The cast picks the MarginLayoutParams constructor, which copies the margins. The
            // AutoLayoutInfo instance is then shared with the source rather than parsed again.
            this((ViewGroup.MarginLayoutParams)source);
            this.mAutoLayoutInfo = source.mAutoLayoutInfo;
        }

        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return this.mAutoLayoutInfo;
        }
    }

    @Override
    public RadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeauseSpec, int heightMeasureSpec) {
        // Adjustment is skipped in edit mode, for the layout preview.
        if (!isInEditMode()) {
            // This must run before super.onMeasure so the adjusted child sizes are the ones that
            // get measured.
            mHelper.adjustChildren();
        }

        super.onMeasure(widthMeauseSpec, heightMeasureSpec);
    }

}
