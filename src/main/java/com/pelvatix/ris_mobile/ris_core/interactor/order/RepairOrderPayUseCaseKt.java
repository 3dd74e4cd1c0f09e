/*
 * Gathers the subject codes used for scan-code supplementary payments, taken from six SubjectType
 * constants.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order;

import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType;

import kotlin.collections.CollectionsKt;

/**
 * 扫码补录支付科目列表
 *
 */
public final class RepairOrderPayUseCaseKt {

    @org.jetbrains.annotations.NotNull()
    public static final java.util.List<java.lang.String> getScanRepairSubject() {
        // Calls getValue on each of the six constants and builds a new list on every call, keeping
        // the codes in the order written.
        return CollectionsKt.listOf(new String[]{SubjectType.WECHATREPAIR.getValue(), SubjectType.ALIPAYREPAIR.getValue(),
                SubjectType.DECPREPAIR.getValue(), SubjectType.QQWALLETREPAIR.getValue(),
                SubjectType.YIZHIFUREPAIR.getValue(), SubjectType.YUNSHANFUREPAIR.getValue()});
    }
}
