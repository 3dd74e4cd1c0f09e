/*
 * Receives the speech SDK's initialization result and logs it through BuglyLog under the tag Asr.
 * A code of zero logs the success message; any other code logs the failure message with the code
 * appended.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import com.iflytek.cloud.InitListener;
import com.tencent.bugly.crashreport.BuglyLog;

class AsrManagerClosure implements InitListener {

    final AsrManager manager;

    AsrManagerClosure(AsrManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInit(int i) {
        String result = null;
        if (i != 0) {
            result = "初始化失败,错误码： " + i;
        } else {
            result = "初始化成功";
        }
        BuglyLog.d("Asr", result);
    }
}
