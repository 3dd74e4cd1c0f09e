/*
 * Defines what RootActivity expects of its home fragment. After loading the user, the activity
 * casts the fragment to IHomeFragment and calls refreshContent.
 */
package com.pelvatix.supplychain.mendianbao.root;

import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.ILoadView;

/**
 * The root home screen and the home fragments it hosts (standard, custom, scenes): each fragment
 * refreshes its content once the user is loaded.
 */
public interface RootContract {

    interface IHomeView extends ILoadView {
    }

    /**
     * An abstract class rather than an interface, so the fragment is also a BaseLoadFragment that
     * the activity can add.
     */
    abstract class IHomeFragment extends BaseLoadFragment implements IHomeView {

        /**
         * Shows the content for the user now loaded.
         */
        protected abstract void refreshContent();
    }
}
