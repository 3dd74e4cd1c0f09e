/*
 * Shows the home header: weather text, a message icon with an unread dot, the brand logo as the
 * avatar, three fixed rotating messages and a grid of shortcut actions. The host fills it through
 * setWeather, loadBrandLogo, updateMessageIcon and setActions. The host must call setActivity
 * first, because that call installs the shortcut click handler and supplies the Activity whose
 * resources updateMessageIcon reads. Until then, taps on shortcuts do nothing.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.message.MessageActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionNewActivity;
import com.pelvatix.supplychain.mendianbao.model.HomeMessageCountResp;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;
import com.pelvatix.supplychain.mendianbao.widget.CirclePointDrawable;
import com.pelvatix.supplychain.mendianbao.widget.HomeRollView;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ManagerTitleView extends ConstraintLayout {

    private TextView weatherView;
    private ImageView messageIcon;
    private Activity activity;
    private CircleImageView personIcon;
    private ActionListAdapter actionAdapter;

    public ManagerTitleView(Context context) {
        super(context);
        initView();
    }

    public ManagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ManagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_standard_manager_title, this);
        setPadding(ViewUtils.dp2px(getContext(), 12), ViewUtils.dp2px(getContext(), 34), ViewUtils.dp2px(getContext(), 12), 0);
        setBackgroundColor(0xFF000F32);
        weatherView = findViewById(R.id.txt_weather);
        messageIcon = findViewById(R.id.iv_message);
        messageIcon.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), MessageActivity.class)));
        personIcon = findViewById(R.id.icon_person);
        // Navigates by route path through ARouter rather than with an explicit Intent, so the
        // router resolves the target at tap time.
        personIcon.setOnClickListener(v -> ARouter.getInstance().build("/main/person").navigation());

        ViewFlipper rollView = findViewById(R.id.view_roll);
        RecyclerView actionRecyclerView = findViewById(R.id.recycler_icon);
        // Clears any children declared in the layout, so the flipper rotates only the three
        // messages added here.
        rollView.removeAllViews();
        rollView.addView(HomeRollView.newFlipperView(getContext(), "微笑拥抱每一天，做像向日葵般温暖的人"));
        rollView.addView(HomeRollView.newFlipperView(getContext(), "工作再累，别忘了多喝水哦"));
        rollView.addView(HomeRollView.newFlipperView(getContext(), "干不完的工作，停一停，放松心情"));
        // Keeps the grid from taking part in nested scrolling with an enclosing scrolling parent.
        actionRecyclerView.setNestedScrollingEnabled(false);
        actionAdapter = new ActionListAdapter();
        actionRecyclerView.setAdapter(actionAdapter);
    }

    /**
     * Builds the URL from HttpConfig.IMAGEHOST plus the user's logo path. It shows the same
     * drawable while loading and on error, and crops to an 86dp square. A null user keeps the
     * current image.
     */
    public void loadBrandLogo(UserBean user) {
        if (user == null) return;
        Picasso.with(getContext())
                .load(HttpConfig.IMAGEHOST + user.getBrandLogoImg())
                .error(R.drawable.icon_shopstore_setting)
                .placeholder(R.drawable.icon_shopstore_setting)
                .centerCrop().resize(AutoSizeUtils.dp2px(Utils.getContext(), 86), AutoSizeUtils.dp2px(Utils.getContext(), 86))
                .into(personIcon);
    }

    /**
     * The icon is rebuilt from the base drawable on each call, so the dot disappears once
     * getNoRedCount() drops to 0. It reads resources from the Activity set by setActivity.
     */
    public void updateMessageIcon(HomeMessageCountResp countResp) {
        if (countResp == null) return;
        // A red dot marks unread messages
        messageIcon.setImageDrawable(new CirclePointDrawable(CommonUitls.convertDrawable(activity.getResources().getDrawable(R.drawable.icon_shopstore_message)), countResp.getNoRedCount() > 0, ViewUtils.dp2px(activity, 2.5f), 0xFFE56993));
    }

    public void setActions(List<AllActionActivity.ModuleWrapper> actions) {
        actionAdapter.setNewData(actions);
    }

    /**
     * Binds each module's name, and uses its getHomeManagerId() value directly as a drawable
     * resource id.
     */
    public static class ActionListAdapter extends BaseQuickAdapter<AllActionActivity.ModuleWrapper, BaseViewHolder> {

        public ActionListAdapter() {
            super(R.layout.view_manager_title_action_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllActionActivity.ModuleWrapper item) {
            helper.setText(R.id.module_name, item.t.getName())
                    .setImageResource(R.id.module_img, item.t.getHomeManagerId());
        }
    }

    /**
     * Also installs the item click handler, so shortcuts stay inert until this runs. A tap is
     * dropped when allowRequest() returns false or the item is missing. The "AllAction" entry
     * opens AllActionNewActivity with TYPE=EDIT, and any other entry goes to
     * AllActionActivity.openModule.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        actionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!com.pelvatix.supplychain.mendianbao.util.encryption.Utils.allowRequest()) return;
            AllActionActivity.ModuleWrapper wrapper = (AllActionActivity.ModuleWrapper) adapter.getItem(position);
            if (wrapper == null) return;
            if (TextUtils.equals(wrapper.t.getFilter(), "AllAction")) {
                Intent intent = new Intent(this.activity, AllActionNewActivity.class);
                intent.putExtra("TYPE", "EDIT");
                this.activity.startActivity(intent);
            } else {
                AllActionActivity.openModule((AllActionActivity.ModuleWrapper) adapter.getItem(position), this.activity);
            }
        });
    }

    /**
     * A null weather keeps the previous text. For example, text "Cloudy" and temperature 25 give
     * "Cloudy  25℃", with two spaces between.
     */
    public void setWeather(XinZhiResult.Weather weather) {
        if (weather != null) {
            weatherView.setText(String.format(Locale.getDefault(), "%s  %d℃"
                    , weather.getText(), weather.getTemperature()));
        }

    }
}
