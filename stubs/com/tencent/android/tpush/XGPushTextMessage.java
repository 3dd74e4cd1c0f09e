// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): a pass-through text message,
// handed to XGPushBaseReceiver. The project reads none of its members.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
