/*
 * Home screen that hosts one of three store fragments in its container, chosen from the user's
 * shop org type and role in UserConfig. Each refresh resolves the type and then finds or creates
 * the matching child under a tag equal to the type's value. It hides the child shown before, shows
 * the new one and asks that child to load data if it is active. The presenter is created in
 * onCreate and only keeps a reference to this view.
 */
package com.pelvatix.supplychain.mendianbao.root.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.jobs.MoveViewJob;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.root.RootContract;
import com.pelvatix.supplychain.mendianbao.standardmain2.IStoreFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.manager.ManagerFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.RisFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer.ShopStorerFragment;
import com.pelvatix.supplychain.util.StatusBarUtils;

public class CustomFragment extends RootContract.IHomeFragment implements CustomContract.ICustomHomeView {

    private CustomContract.ICustomHomePresenter presenter;


    /**
     * Each constant's value doubles as the child fragment tag, so one fragment per type is kept
     * and reused across refreshes.
     */
    enum StoreType {
        MANAGER("manager"),
        STORE("store"),
        RIS("ris");


        private final String value;

        private StoreType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * This is a substring match, so a role such as "store-manager" counts as a manager; a null or
     * empty role never does.
     */
    private boolean isManagerRole(String role) {
        if (TextUtils.isEmpty(role)) return false;
        return role.contains("general") ||
                role.contains("manager") ||
                role.contains("area-manager");
    }


    public static CustomFragment newInstance() {
        return new CustomFragment();
    }

        /**
         * The store fragment shown now and the one it replaced; they are the same object when a
         * refresh resolves the same type twice.
         */
        private IStoreFragment currentFragment;
        private IStoreFragment previousFragment;

        /**
         * The order of the checks matters: a negative shop org type id yields RIS even for a
         * manager role, and third-group users fall back to STORE whatever their role.
         */
        private StoreType resolveStoreType() {
            if (UserConfig.getShop().getOrgTypeID() < 0) {
                return StoreType.RIS;
            }
            if (!UserConfig.isThirdGroup() && isManagerRole(UserConfig.getUserRole())) {
                return StoreType.MANAGER;
            }
            return StoreType.STORE;
        }
        private void switchStoreFragment() {
            StoreType type = resolveStoreType();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Looking the child up by tag reuses a fragment added on an earlier switch instead of
            // stacking a second one in the container.
            IStoreFragment target = (IStoreFragment) getChildFragmentManager().findFragmentByTag(type.getValue());
            if (null == target) {
                if (UserConfig.getOrgTypeID() < 0) {
                    target = RisFragment.newInstance();
                }
                else {
                    switch (type) {
                        case MANAGER:
                            target = ManagerFragment.newInstance();
                            break;
                        case STORE:
                            target = ShopStorerFragment.newInstance();
                            break;
                        default:
                            break;
                    }
                }
                // The child is added hidden so that the show below is the one step that makes it
                // visible.
                ft.add(R.id.flayout_container, target, type.getValue());
                ft.hide(target);
            }
            previousFragment = currentFragment;
            currentFragment = target;
            // When the type is unchanged, previous and target are the same fragment; the hide and
            // show run in order, so it ends up visible.
            if (previousFragment != null) {
                ft.hide(previousFragment);
            }
            ft.show(target);
            // commitNow applies the transaction synchronously, so the target is already attached
            // when isActive and getData are called below.
            ft.commitNow();
            // Asks for window insets to be dispatched again so the newly shown child can apply
            // them.
            ViewCompat.requestApplyInsets(findViewById(R.id.flayout_container));
            if (null != currentFragment && currentFragment.isActive()) {
                currentFragment.getData();
            }
        }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(requireActivity());
        presenter = CustomPresenter.create(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_custom, container, false);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MoveViewJob.getInstance(null, 0f, 0f, null, null);
    }


    @Override
    protected void refreshContent() {
        // Each refresh resolves the store type again, so a change in UserConfig switches the shown
        // child fragment.
        switchStoreFragment();
    }
}
