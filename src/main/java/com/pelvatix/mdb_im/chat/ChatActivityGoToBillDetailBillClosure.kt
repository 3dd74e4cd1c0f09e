/*
 * Gson TypeToken subclass that captures the BillMessage type for deserialization.
 */
package com.pelvatix.mdb_im.chat

import com.google.gson.reflect.TypeToken
import com.pelvatix.mdb_im.bean.BillMessage

internal class ChatActivityGoToBillDetailBillClosure : TypeToken<BillMessage>()
