/*
 * Loads the warehouses and stalls that a house-use picker can offer and passes them to the
 * registered view. loadAll asks the home repository for every shop stall in the group. filterOrgs
 * then keeps the logged-in org's houses and gives each one its direct children, and
 * filterByPermission trims that list by the UserConfig flags before the view shows it. loadByOrg
 * takes a second path: it fetches the houses of one org through the new API service and links them
 * with buildChildTree, with no permission filtering. register must be called before either load
 * method, because the request setup and both callbacks use the view field.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryAllShopStallReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class HouseUsePresenter implements HouseUseContract.IHouseUsePresenter {
    private HouseUseContract.IHouseUseView view;
    private IHomeSource homeSource;

    private HouseUsePresenter() {
        // Every presenter instance shares the repository singleton instead of building its own
        // source.
        homeSource = HomeRepository.getInstance();
    }

    public static HouseUsePresenter newInstance() {
        return new HouseUsePresenter();
    }


    /**
     * 仓库权限相关
     */
    private List<DeliverBean> filterOrgs(List<DeliverBean> deliverBeanList) {
        // Finds the entry whose orgID text equals the logged-in org ID. If there is none, the
        // result is an empty list, so an org missing from the response leaves the picker empty.
        List<DeliverBean> list = new ArrayList<>(0);
        DeliverBean currentOrg = null;
        for (DeliverBean org : deliverBeanList) {
            if (org.getOrgID().equals(String.valueOf(UserConfig.getOrgID()))) {
                currentOrg = org;
                break;
            }
        }
        if (currentOrg == null) {
            return new ArrayList<>();
        }
        // In corporation mode, a current org with an empty corporation is kept on its own.
        // Otherwise every entry whose org type is "1" or "14" is kept, and in corporation mode
        // only those that share the current org's corporation.
        if (UserConfig.isOrgCorporation() && (TextUtils.isEmpty(currentOrg.getCorporation()))) {
            // 当前仓库是总仓
            list.add(currentOrg);
        } else {
            for (DeliverBean deliver : deliverBeanList) {
                // In corporation mode this branch is reached only when the current org's
                // corporation is non-empty, so equals is called on a real value. The current org
                // itself is kept only if its type passes the check below.
                if (UserConfig.isOrgCorporation() && !currentOrg.getCorporation().equals(deliver.getCorporation())) {
                    continue;
                }
                if (TextUtils.equals(deliver.getOrgTypeID(), "1") || TextUtils.equals(deliver.getOrgTypeID(), "14")) {
                    list.add(deliver);
                }
            }
        }

        // Each kept house gets as children the entries whose parentID equals its orgID, one level
        // deep. For example, with A(org 10), B(parent 10) and C(parent 20), A's children are [B]
        // and C is not attached to A.
        for (DeliverBean house : list) {
            List<DeliverBean> childList = new ArrayList<>(0);
            for (DeliverBean deliver : deliverBeanList) {
                if (TextUtils.equals(deliver.getParentID(), house.getOrgID())) {
                    childList.add(deliver);
                }
            }
            house.setChilds(childList);
        }
        return list;
    }

    /**
     * Returns all entries as a flat list and sets on each one its direct children from the same
     * input. With A(1) and B(2, parent 1), A.childs becomes [B] and B.childs becomes []. B
     * therefore appears both at the top level and under A.
     */
    private List<DeliverBean> buildChildTree(List<DeliverBean> childs) {
        List<DeliverBean> list = new ArrayList<>(0);
        list.addAll(childs);
        for (DeliverBean parent : list) {
            List<DeliverBean> childList = new ArrayList<>(0);
            for (DeliverBean child : childs) {
                if (TextUtils.equals(child.getParentID(), parent.getOrgID())) {
                    childList.add(child);
                }
            }
            parent.setChilds(childList);
        }
        return list;
    }

    /**
     * Chooses the entries and children to keep from four flags: only-shop, exist-stall,
     * multi-distribution and open-stalls. Clearing a child list changes the bean itself, and every
     * branch that clears calls getChilds, so each bean needs the child list that filterOrgs
     * assigns.
     */
    private List<DeliverBean> filterByPermission(List<DeliverBean> beanList) {
        List<DeliverBean> list = new ArrayList<>(0);
        if (!UserConfig.isOnlyShop()) {
            if (UserConfig.isExistStall()) {
                if (UserConfig.isMultiDistribution()) {
                    if (UserConfig.isOpenStalls()) {
                        // This early return also skips the reordering and store-transfer steps
                        // below, so the list keeps the server's order.
                        return beanList;
                    } else {
                        // Every entry is kept, but only the current org keeps its children.
                        for (DeliverBean bean : beanList) {
                            if (TextUtils.equals(String.valueOf(UserConfig.getOrgID()), bean.getOrgID())) {
                                list.add(bean);
                            } else {
                                bean.getChilds().clear();
                                list.add(bean);
                            }
                        }
                    }
                } else {
                    if (UserConfig.isOpenStalls()) {
                        // Only entries whose demandOrgID matches the user's are kept, and they
                        // keep their children.
                        for (DeliverBean bean : beanList) {
                            if (TextUtils.equals(String.valueOf(UserConfig.getDemandOrgID()), bean.getDemandOrgID())) {
                                list.add(bean);
                            }
                        }
                    } else {
                        // The current org is kept with its children. Other entries are kept
                        // without children, and only when their demandOrgID matches.
                        for (DeliverBean bean : beanList) {
                            if (TextUtils.equals(String.valueOf(UserConfig.getOrgID()), bean.getOrgID())) {
                                list.add(bean);
                            } else {
                                if (TextUtils.equals(String.valueOf(UserConfig.getDemandOrgID()), bean.getDemandOrgID())) {
                                    bean.getChilds().clear();
                                    list.add(bean);
                                }
                            }
                        }
                    }
                }

            } else {
                if (UserConfig.isMultiDistribution()) {
                    if (UserConfig.isOpenStalls()) {
                        // Every entry is kept here. The current org loses its children and the
                        // others keep theirs.
                        for (DeliverBean bean : beanList) {
                            if (TextUtils.equals(String.valueOf(UserConfig.getOrgID()), bean.getOrgID())) {
                                bean.getChilds().clear();
                            }
                            list.add(bean);
                        }
                    } else {
                        // Every entry is kept and every child list is emptied.
                        for (DeliverBean bean : beanList) {
                            bean.getChilds().clear();
                            list.add(bean);
                        }
                    }

                } else {
                    if (UserConfig.isOpenStalls()) {
                        for (DeliverBean bean : beanList) {
                            if (TextUtils.equals(String.valueOf(UserConfig.getDemandOrgID()), bean.getDemandOrgID())) {
                                list.add(bean);
                            }
                        }
                    } else {
                        // Matching demandOrgID entries are kept without children.
                        for (DeliverBean bean : beanList) {
                            if (TextUtils.equals(String.valueOf(UserConfig.getDemandOrgID()), bean.getDemandOrgID())) {
                                bean.getChilds().clear();
                                list.add(bean);
                            }
                        }
                    }
                }
            }
        } else {
            // In only-shop mode, only the current org's entry survives. It keeps its children only
            // when stalls exist.
            if (UserConfig.isExistStall()) {
                for (DeliverBean bean : beanList) {
                    if (TextUtils.equals(String.valueOf(UserConfig.getOrgID()), bean.getOrgID())) {
                        list.add(bean);
                    }
                }
            } else {
                for (DeliverBean bean : beanList) {
                    if (TextUtils.equals(String.valueOf(UserConfig.getOrgID()), bean.getOrgID())) {
                        bean.getChilds().clear();
                        list.add(bean);
                    }
                }

            }
        }


        // Puts the current org's entries first in the result.
        List<DeliverBean> beans = new ArrayList<>(0);
        for (DeliverBean bean : list) {
            if (TextUtils.equals(String.valueOf(UserConfig.getOrgID()), bean.getOrgID())) {
                beans.add(bean);
            }
        }

        // Other orgs are added after it only when store transfer is off or multi-distribution is
        // on. With entries X(org 5) and Y(org 7), user org 7, and store transfer open without
        // multi-distribution, the result is [Y]. Otherwise it is [Y, X].
        if (!UserConfig.isStoreTransferOpen() || UserConfig.isMultiDistribution()) {
            for (DeliverBean bean : list) {
                if (!TextUtils.equals(String.valueOf(UserConfig.getOrgID()), bean.getOrgID())) {
                    beans.add(bean);
                }
            }
        }

        return beans;
    }



    @Override
    public void register(HouseUseContract.IHouseUseView view) {
        // A null view is rejected here, before any load can dereference it.
        CommonUitls.requireNotNull(view);
        this.view = (HouseUseContract.IHouseUseView) view;
    }

    @Override
    public void loadAll() {
        // The request asks the group's stores for active orgs of the listed demand types, with the
        // need-stall flag set to "0".
        QueryAllShopStallReq queryAllShopStallReq = new QueryAllShopStallReq();
        queryAllShopStallReq.setGroupID(UserConfig.getGroupID());
        queryAllShopStallReq.setDemandType("1,8,10,11,12,14");
        queryAllShopStallReq.setIsActive(1);
        queryAllShopStallReq.setNeedStall("0");
        queryAllShopStallReq.setOrgDuty("store");
        view.showLoading();
        homeSource.queryAllShopStalls(queryAllShopStallReq, new Callback<List<DeliverBean>>() {
            @Override
            public void onLoaded(List<DeliverBean> data) {
                // A view that is no longer active gets nothing, not even hideLoading.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // filterOrgs must run first, because filterByPermission clears the child lists
                // that filterOrgs has just assigned.
                List<DeliverBean> deliverBeanList = filterOrgs(data);
                List<DeliverBean> deliverBeans = filterByPermission(deliverBeanList);
                view.showDelivers(deliverBeans);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void loadByOrg(long orgId) {
        // Unlike loadAll, this request carries only the group ID and the chosen org ID.
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("orgID", orgId)
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryHousesByOrg(baseReq)
                .map(resp -> {
                    // The success check runs before getData unwraps the list, so a rejected
                    // response reaches onFailure instead of onSuccess.
                    Precondition.checkSuccess(resp);
                    return resp;
                })
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<DeliverBean>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<DeliverBean> deliverBeans) {
                        // The houses are linked into parent and child entries without the
                        // permission rules that loadAll applies.
                        view.showDelivers(buildChildTree(deliverBeans));
                    }
                });
    }

    /**
     * Nothing loads on start; the view must call loadAll or loadByOrg.
     */
    @Override
    public void start() {

    }
}
