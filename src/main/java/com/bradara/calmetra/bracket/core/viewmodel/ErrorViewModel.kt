/*
 * Keeps one Compose-observable error message for screens to show. Only this class's methods can
 * change it, and clearing writes an empty message.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

open class ErrorViewModel : ViewModel() {
    var error by mutableStateOf("")
        private set

    fun clearError() {
        newError("")
    }

    fun newError(message: String) {
        error = message
    }
}
