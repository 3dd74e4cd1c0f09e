/*
 * Input for AddIPConfigUseCase: a config type and its replacement list.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.scale

import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfig

data class IPConfigParams(val type: Int, val ipConfigs: List<ScaleIPConfig>)
