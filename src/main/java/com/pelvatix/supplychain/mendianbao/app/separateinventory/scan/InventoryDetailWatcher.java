/*
 * Ties a NumberWatcher to one detail: every number it reports is passed, with that detail, to the
 * activity's updateNum, so each detail needs its own watcher.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.scan;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;

/**
 * Writes the number typed on the scan screen into the shown goods detail.
 */
public class InventoryDetailWatcher extends NumberWatcher {
    public InventoryDetailWatcher(ScanSepInvActivity activity, InventoryDetail detail) {
        super(number -> activity.updateNum(detail, number));
    }
}
