/*
 * Gathers the houses goods can go out of: the shop, when one is configured, and then the orgs
 * returned for the user query built below. They are loaded when start() is called and kept in one
 * list. The list is refilled on each load and handed to the view when the house field is picked.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the transfer-out info page: the houses goods may go out of are the shop itself and
 * its stalls, loaded once; picking the house shows them.
 */
public class EditTransferOutPresenter implements EditTransferOutContract.IEditTransferOutPresenter {

    private EditTransferOutContract.IEditTransferOutView view;
    private final IHomeSource homeSource;
    /**
     * Cleared and refilled by each load. The view receives this same list, not a copy.
     */
    private final List<UserOrg> houses = new ArrayList<>();

    private EditTransferOutPresenter() {
        // Only reached through create(), and the repository is fixed at construction.
        homeSource = HomeRepository.getInstance();
    }

    public static EditTransferOutPresenter create() {
        return new EditTransferOutPresenter();
    }

    @Override
    public void register(EditTransferOutContract.IEditTransferOutView view) {
        this.view = view;
    }

    @Override
    public void start() {
        loadHouseData();
    }

    /**
     * The shop comes first, then its stalls (the store's child orgs of the stall types).
     */
    @Override
    public void loadHouseData() {
        // Clearing first keeps a repeated load from listing the shop or a stall twice.
        houses.clear();
        if (UserConfig.getShop() != null) {
            houses.add(UserOrg.createByShop(UserConfig.getShop()));
        }
        UserInfo input = new UserInfo();
        input.setIsActive(1);
        input.setOrgDuty("store");
        input.setGroupID(UserConfig.getGroupID());
        input.setHouseAuthority("1");
        input.setParentID(UserConfig.getOrgID());
        input.setOrgTypeIDs("3,7,8,9,10,11,12");
        input.setPageSize(-1);
        // The query runs asynchronously. Until it answers, selectInHouse lists only the shop.
        view.showLoading();
        homeSource.queryUserOrgs(input, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> userOrgs) {
                // No view call is made once the page is closed, so a late answer is dropped.
                if (!view.isActive()) return;
                view.hideLoading();
                // A null answer leaves just the shop in the list.
                if (userOrgs != null) {
                    houses.addAll(userOrgs);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void selectInHouse() {
        // The list is shown as it stands; no new load starts here.
        view.showHouseList(houses);
    }
}
