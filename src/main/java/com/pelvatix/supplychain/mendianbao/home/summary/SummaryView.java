/*
 * A vertical LinearLayout that inflates its layout into itself and fills in the user name, org
 * name and date once in the constructor. Nothing refreshes these texts afterwards, so new values
 * need a new instance.
 */
package com.pelvatix.supplychain.mendianbao.home.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;

/**
 * Summary card of the SCM home screen: the signed-in user, the shop and today's date. A new one
 * is built whenever the user changes.
 */
public class SummaryView extends LinearLayout {

    public SummaryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot true makes this view the parent of the inflated children, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_home_summary, this, true);
        ((TextView) findViewById(R.id.summary_user)).setText(UserConfig.getUserName());
        ((TextView) findViewById(R.id.summary_org)).setText(UserConfig.getOrgName());
        ((TextView) findViewById(R.id.summary_date)).setText(CalendarUtils.getDateString(new Date()));
    }
}
