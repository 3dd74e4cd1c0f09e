/*
 * Picks the POS hardware driver once, when the manager is built, based on the device's build
 * model, and keeps it for the manager's whole lifetime. Model entries are grouped onto four vendor
 * implementations, and any model not listed falls back to DefaultPos. Callers get the driver
 * through getPos and should call dispose to release what init bound.
 */
package com.pelvatix.ris_mobile.ris_core.service.pos

import android.content.Context
import android.os.Build
import com.pelvatix.ris_mobile.ris_pos.pos.Pos
import com.pelvatix.ris_mobile.ris_pos.pos.PosModel
import com.pelvatix.ris_mobile.ris_pos.pos.default_.DefaultPos
import com.pelvatix.ris_mobile.ris_pos.pos.vendor.sunmi.d2.SunmiD2Pos
import com.pelvatix.ris_mobile.ris_pos.pos.vendor.sunmi.s2.SunmiS2Pos
import com.pelvatix.ris_mobile.ris_pos.pos.vendor.sunmi.t2.SunmiT2Pos
import com.pelvatix.ris_mobile.ris_pos.pos.vendor.sunmi.v2.SunmiV2Pos
import timber.log.Timber

/**
 * POS 管理类
 */
class PosManager(val context: Context) {
    /**
     * Assigned only in init, so getPos always returns the same instance.
     */
    private var mPos: Pos

    init {
        val posModel = getPosModel()
        mPos = when(posModel) {
            PosModel.SUMMI_S2,
            PosModel.SUMMI_S2_CC,
            PosModel.SUNMI_S2CC_ANT -> SunmiS2Pos()

            // Several entries share one driver; for example, SUNMI_D1s_ANT also maps to
            // SunmiD2Pos.
            PosModel.SUMMI_D2,
            PosModel.SUMMI_D2D,
            PosModel.SUNMI_D2S,
            PosModel.SUMMI_D2_PRT,
            PosModel.SUMMI_D2S_PLUS,
            PosModel.SUNMI_D2_MINI,
            PosModel.SUNMI_D2_2ND,
            PosModel.SUNMI_D2s_ANT,
            PosModel.SUNMI_D2s_PLUS_ANT,
            PosModel.SUNMI_D2_D_ANT,
            PosModel.SUNMI_D1s_ANT-> SunmiD2Pos()

            PosModel.SUMMI_V2,
            PosModel.SUMMI_V2_PRO,
            PosModel.SUMMI_V2S_STGL,
            PosModel.SUMMI_V2S_STCN -> SunmiV2Pos()

            PosModel.SUMMI_T1,
            PosModel.SUMMI_T1_MINI,
            PosModel.SUMMI_T2,
            PosModel.SUNMI_T2_LITE,
            PosModel.SUNMI_T2_MINI_S,
            PosModel.SUNMI_T2_MINI -> SunmiT2Pos()

            else -> DefaultPos()
        }
        // Binds the device's services (its built-in printer) at startup; dispose releases them.
        mPos.init(context)
    }

    fun getPos(): Pos = mPos

    private fun getPosModel(): PosModel {
        Timber.d("getPosModel(): DEVICE = ${Build.DEVICE}, MODEL = ${Build.MODEL}")
        // Only Build.MODEL is matched to choose the driver; DEVICE is only logged.
        return PosModel.fromValueWithDefault(Build.MODEL)
    }

    fun dispose() {
        mPos.release(context)
    }
}
