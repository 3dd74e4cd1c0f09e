/*
 * Scenes home fragment with a static factory; its refreshContent override is empty, so a refresh
 * changes nothing here.
 */
package com.pelvatix.supplychain.mendianbao.root.scenes;

import com.pelvatix.supplychain.mendianbao.root.RootContract;

public class ScenesFragment extends RootContract.IHomeFragment implements ScenesContract.IScenesHomeView {
    public static ScenesFragment newInstance() {
        return new ScenesFragment();
    }

    @Override
    protected void refreshContent() {

    }
}
