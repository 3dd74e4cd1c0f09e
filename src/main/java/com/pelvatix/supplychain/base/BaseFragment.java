/*
 * Gives fragments a typed view lookup that returns null, rather than throwing, while the fragment
 * has no view.
 */
package com.pelvatix.supplychain.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

/**
 * Base of the store app's fragments: typed view lookup in the fragment's view.
 */
public abstract class BaseFragment extends Fragment {

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        View root = getView();
        // getView is null before onCreateView returns and after onDestroyView.
        return root == null ? null : (T) root.findViewById(id);
    }
}
