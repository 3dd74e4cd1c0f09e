// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): a notification that was shown,
// handed to XGPushBaseReceiver. The project reads none of its members.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
