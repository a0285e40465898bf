package com.bradara.feature.match.ui.bracket

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment

/**
 * Held in mutable state so Compose readers recompose when values change.
 */
@Stable
class PopupState {
    val alignment = mutableStateOf(Alignment.CenterHorizontally)
    val isVisible = mutableStateOf(false)
    val isExpanded = mutableStateOf(false)

    /**
     * Only isExpanded is written here.
     */
    fun setVisible(visible: Boolean) {
        isExpanded.value = visible
    }

}
