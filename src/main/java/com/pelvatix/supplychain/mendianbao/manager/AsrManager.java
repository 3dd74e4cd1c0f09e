/*
 * Builds and keeps a path to an msc/test folder under external storage when constructed.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import android.os.Environment;

public class AsrManager {

    private String mscPath;


    private AsrManager() {
        mscPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/msc/test";
    }

}
