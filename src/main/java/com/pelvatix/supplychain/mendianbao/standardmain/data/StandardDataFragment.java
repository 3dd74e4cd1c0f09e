/*
 * Shows the home's data cards in one vertical container and rebuilds them from scratch each time
 * getData runs. onCreateView stores the container and onViewCreated runs the first build. Any
 * later getData call clears the container and has StandardMainActivity add the cards named in
 * DATA_CARDS.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain.StandardMainActivity;

/**
 * The data tab of the standard home: every data card the user has the right to see
 * (StandardMainActivity.addDataViews checks the rights), loaded again on each getData.
 */
public class StandardDataFragment extends BaseLoadFragment {
    /**
     * Card keys handed to addDataViews. Which of them appear depends on the rights it checks.
     */
    private static final String[] DATA_CARDS = {"sale_amount", "customer", "customer_increa",
            "customer_consum", "food_top", "topN", "yingkuiFenXi"};

    private LinearLayout dataContainer;

    public static StandardDataFragment newInstance() {
        return new StandardDataFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standard_data, container, false);
        dataContainer = view.findViewById(R.id.llayout_data);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    /**
     * Builds the cards anew, each loading its own data.
     */
    public void getData() {
        // Before onCreateView there is no container, so a call at that point does nothing.
        if (dataContainer == null) return;
        // Cleared first, so a refresh replaces the cards instead of adding a second set.
        dataContainer.removeAllViews();
        // requireActivity throws if the fragment is no longer attached, so a refresh only works
        // while it is attached.
        StandardMainActivity.addDataViews(DATA_CARDS, dataContainer, requireActivity());
    }
}
