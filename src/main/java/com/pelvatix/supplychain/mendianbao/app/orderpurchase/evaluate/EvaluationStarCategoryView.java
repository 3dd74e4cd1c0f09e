/*
 * Custom view for one rating category: a title with an icon chosen from the category name, above a
 * vertical list of options that each show a score text and five stars. The owner calls
 * setParentData with an EvalCategoryBean and setStarClickEnable to lock or unlock rating, and both
 * rebind the whole list. Tapping a star writes the new score straight into that option's
 * OptionsBean from the bound category, with no copy made here, then rebinds so the stars and text
 * follow.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCategoryBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.OptionsBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationStarCategoryView extends FrameLayout {
    View rootView;
    TextView titleView;
    ImageView iconView;
    RecyclerView childList;
    EvalCategoryBean categoryBean;
    EvaluateItemAdapter adapter;
    /**
     * Read at bind time, so a change only shows after a rebind, which setStarClickEnable triggers.
     */
    boolean starClickEnable = true;

    public EvaluationStarCategoryView(Context context) {
        super(context);
        initView();
    }

    public EvaluationStarCategoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EvaluationStarCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Maps the category title to its header icon: "服务" gives service, "配送" gives car, and "质量" or
     * any other name gives quality.
     */
    private int iconFor(String name) {
        int icon = R.drawable.quality;
        switch (name) {
            case "质量":
                icon = R.drawable.quality;
                break;
            case "服务":
                icon = R.drawable.service;
                break;
            case "配送":
                icon = R.drawable.car;
            default:
                break;
        }
        return icon;
    }

    /**
     * Inflates the layout into this FrameLayout and sets up an empty option list, so the view can
     * be laid out before setParentData supplies data.
     */
    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_layout, this);
        titleView = rootView.findViewById(R.id.title_tv);
        iconView = rootView.findViewById(R.id.title_icon_iv);
        childList = rootView.findViewById(R.id.evaluate_child_item_rv);
        adapter = new EvaluateItemAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        childList.setLayoutManager(layoutManager);
        childList.setAdapter(adapter);
    }

    /**
     * The icon is picked from the title text just set, so it follows the category name. The bean's
     * options list replaces the adapter's list directly.
     */
    public void setParentData(EvalCategoryBean categoryBean) {
        Log.d("EvaluationStar", "setEvaluateData: ");
        this.categoryBean = categoryBean;
        titleView.setText(categoryBean.getCategaryName());
        iconView.setImageResource(iconFor(titleView.getText().toString()));
        adapter.options = categoryBean.getOptions();
        adapter.notifyDataSetChanged();
    }

    public void setStarClickEnable(boolean enable) {
        this.starClickEnable = enable;
        adapter.notifyDataSetChanged();
    }

    class EvaluateItemHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        LinearLayout starGroup;
        TextView scoreDesc;
        ImageView star1;
        ImageView star2;
        ImageView star3;
        ImageView star4;
        ImageView star5;

        public EvaluateItemHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name_tv);
            starGroup = itemView.findViewById(R.id.star_group_ll);
            scoreDesc = itemView.findViewById(R.id.score_dec_tv);
            star1 = itemView.findViewById(R.id.star1_iv);
            star2 = itemView.findViewById(R.id.star2_iv);
            star3 = itemView.findViewById(R.id.star3_iv);
            star4 = itemView.findViewById(R.id.star4_iv);
            star5 = itemView.findViewById(R.id.star5_iv);
        }
    }

    class EvaluateItemAdapter extends RecyclerView.Adapter<EvaluateItemHolder> {

        private LayoutInflater inflater;

        private List<OptionsBean> options;

        public EvaluateItemAdapter(Context context, List<OptionsBean> options) {
            this.inflater = LayoutInflater.from(context);
            this.options = options;
        }

        /**
         * Score labels for 1 to 5. A score of 4, or any score outside that range, keeps the
         * default "好". Example: 2 gives "差" and 0 gives "好".
         */
        private String scoreText(int score) {
            String text = "好";
            switch (score) {
                case 1:
                    text = "非常差";
                    break;
                case 2:
                    text = "差";
                    break;
                case 3:
                    text = "一般";
                    break;
                case 4:
                    break;
                case 5:
                    text = "非常好";
                    break;
                default:
            }
            return text;
        }

        @NonNull
        @Override
        public EvaluateItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EvaluateItemHolder(inflater.inflate(R.layout.evaluate_child_item_layout, parent, false));
        }

        /**
         * Stars are read as the first five children of starGroup, not through the star fields, so
         * the layout must keep them first and in order. Stars up to the score are good and the
         * rest bad: a score of 3 lights stars 1 to 3 and leaves 4 and 5 empty.
         */
        @Override
        public void onBindViewHolder(@NonNull EvaluateItemHolder holder, int position) {
            OptionsBean bean = options.get(position);
            holder.itemName.setText(bean.getEvalOptionName());
            holder.scoreDesc.setText(scoreText(bean.getScore()));
            int score = bean.getScore();
            for (int i = 1; i <= 5; i++) {
                ImageView imageView = (ImageView) holder.starGroup.getChildAt(i - 1);
                imageView.setImageResource(i > score ? R.drawable.star_bad : R.drawable.star_good);
                // When clicks are disabled any listener from an earlier bind is removed from the
                // reused view.
                if (starClickEnable) {
                    // Each listener captures its own star number. Tapping star 4 sets the score to
                    // 4, and notifyDataSetChanged redraws the stars and the score text.
                    int clickPos = i;
                    imageView.setOnClickListener(v -> {
                        bean.setScore(clickPos);
                        notifyDataSetChanged();
                    });
                } else {
                    imageView.setOnClickListener(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
