package com.pelvatix.supplychain.mendianbao.standardmain2;

import com.pelvatix.supplychain.base.BaseLoadFragment;

/**
 * A home page of the custom home screen (manager, shop storer, retail store) that loads its data
 * when told to.
 */
public abstract class IStoreFragment extends BaseLoadFragment {

    /**
     * Loads the page's data, or marks it to load once the page is shown.
     */
    public abstract void getData();
}
