/*
 * Gives a ViewModelProvider a TurnoverBoxViewModel built with no arguments and refuses every other
 * class.
 */
package com.pelvatix.supplychain.mendianbao.app.turnoverbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the turnover box view model for TurnoverBoxDetailActivity.
 */
class TBViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also lets a request for a supertype, such as ViewModel itself, get this
        // model; an unrelated class ends in the exception below.
        if (modelClass.isAssignableFrom(TurnoverBoxViewModel::class.java)) {
            return TurnoverBoxViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
