// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): hears whether a recogniser is ready;
// 0 means ready.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
