/*
 * Input for AddHotkeyUseCase: a hotkey type and its replacement hotkeys.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.scale

import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkey

data class Params(val type: Int,val hotkeys: List<ScaleHotkey>)
