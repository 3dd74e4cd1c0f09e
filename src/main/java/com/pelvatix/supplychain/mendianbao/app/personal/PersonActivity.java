/*
 * Shows the personal page as a screen of its own: it sets the activity layout and, on a first
 * start, puts a new PersonFragment into fl_container.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 我的: the personal page on a screen of its own, opened by route "/main/person"; it hosts
 * {@link PersonFragment}.
 */
@Route(path = "/main/person")
public class PersonActivity extends BaseLoadActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // Only on a fresh start; after a recreation the fragment manager restores the old
        // PersonFragment itself, and adding another would replace it and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new PersonFragment())
                .commit();
        }
    }
}
