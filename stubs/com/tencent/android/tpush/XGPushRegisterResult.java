// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): the result of a device registration,
// handed to XGPushBaseReceiver. The project reads none of its members.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
