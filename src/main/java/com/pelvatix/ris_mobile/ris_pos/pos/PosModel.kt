/*
 * Maps device model strings to enum constants, with UNKNOWN as a catch-all entry.
 */
package com.pelvatix.ris_mobile.ris_pos.pos

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class PosModel(override val value: String) : HasValue<String> {
    SUMMI_T1("t1host"),
    SUMMI_T1_MINI("T1mini-G"),
    SUMMI_D2("D2"),
    SUMMI_D2D("D2_d"),
    SUMMI_D2_PRT("D2Prt"),
    SUNMI_D2S("D2s"),
    SUMMI_S2("S2"),
    SUMMI_S2_CC("S2_CC"),
    SUMMI_T2("T2"),
    SUMMI_D2S_PLUS("D2s_PLUS"),
    SUMMI_V2_PRO("V2_PRO"),
    SUMMI_V2("V2"),
    SUMMI_V2S_STGL("V2s_STGL"),
    SUMMI_V2S_STCN("V2s_STCN"),

    SUNMI_T2_LITE("T2lite"),
    SUNMI_T2_MINI_S("T2mini_s"),
    SUNMI_T2_MINI("T2mini"),
    SUNMI_D2_MINI("D2mini"),
    SUNMI_D2_2ND("D2_2nd"),
    SUNMI_D2s_ANT("D2s-Ant"),
    SUNMI_D2s_PLUS_ANT("D2s_PLUS-Ant"),
    SUNMI_D1s_ANT("D1s_d-Ant"),
    SUNMI_S2CC_ANT("S2_CC-Ant"),
    SUNMI_D2_D_ANT("D2_d-Ant"),
    /**
     * Its value "unknown" is itself a key in the lookup map.
     */
    UNKNOWN("unknown");


    /**
     * The lookup map is keyed by each constant's value string, and UNKNOWN is handed to the
     * converter as a second argument, which CardType's converter does not receive.
     */
    companion object : EnumConverter<String, PosModel>(PosModel.values().associateBy { it.value }, UNKNOWN)
}
