/*
 * Shows three stock-warning lists on the home screen, each in its own WarnView inflated from one
 * layout. The constructors build and label the panels through initViews, after which WarnPresenter
 * pushes a TopNResult through showWarnData. Each push first clears all three panels, then fills
 * them from the result's over-max, over-min and expiry lists. isActive lets the presenter skip
 * updates once the view no longer has a context.
 */
package com.pelvatix.supplychain.mendianbao.home.warn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.TopNResult;
import com.pelvatix.supplychain.mendianbao.widget.WarnView;

import java.util.ArrayList;

public class WarnGroupView extends FrameLayout implements WarnContract.IWarnView{
    private WarnContract.IWarnPresenter presenter;
    private WarnView expireView, overMinView, overMaxView;
    public WarnGroupView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public WarnGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public WarnGroupView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Gives each panel a fresh empty list, so a null result or a reload leaves no rows from the
     * previous result.
     */
    private void resetWarnLists() {
        overMaxView.showWarnList(new ArrayList<>());
        overMinView.showWarnList(new ArrayList<>());
        expireView.showWarnList(new ArrayList<>());
    }

    /**
     * Each constructor calls this after super, so the three panels exist before showWarnData can
     * run. warn_layout1, warn_layout2 and warn_layout3 become the over-max, over-min and expiry
     * panels. Calling it again inflates and attaches another copy of the layout.
     */
    public void initViews() {
        View.inflate(getContext(), R.layout.view_home_warn_tool, this);
        //初始化预警tab
        overMaxView = findViewById(R.id.warn_layout1);
        overMinView = findViewById(R.id.warn_layout2);
        expireView = findViewById(R.id.warn_layout3);
        overMaxView.setWarnName("库存上限预警");
        overMaxView.setEmptyMsg("您的库存很安全哦！");
        overMaxView.setWarnImgRes(R.drawable.highest);

        overMinView.setWarnName("库存下限预警");
        overMinView.setEmptyMsg("您的库存很安全哦！");
        overMinView.setWarnImgRes(R.drawable.lowest);

        expireView.setWarnName("保质期预警");
        expireView.setEmptyMsg("您的库存都很新鲜哦！");
        expireView.setWarnImgRes(R.drawable.time_three);
    }

    @Override
    public void showWarnData(TopNResult data) {
        //先重置预警数据
        resetWarnLists();
        if(data == null) {
            return;
        }
        overMaxView.showWarnList(data.getOverMaxLimit());
        overMinView.showWarnList(data.getOverMinLimit());
        expireView.showWarnList(data.getExpireWarn());
    }

    @Override
    public boolean isActive() {
        return getContext() != null;
    }

    @Override
    public void setPresenter(WarnContract.IWarnPresenter presenter) {
        this.presenter = presenter;
    }
}
