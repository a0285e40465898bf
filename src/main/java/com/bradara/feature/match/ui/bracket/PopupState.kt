package com.bradara.feature.match.ui.bracket

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment

/**
 * Held in mutable state so Compose readers recompose when values change.
 */
@Stable
class PopupState {
    val alignment = mutableStateOf<Alignment.Horizontal>(Alignment.CenterHorizontally)
    val isVisible = mutableStateOf(false)
    val isExpanded = mutableStateOf(false)

    /**
     * Only isVisible is written here.
     */
    fun setVisible(visible: Boolean) {
        isVisible.value = visible
    }

    fun show() {
        isVisible.value = true
    }

    fun hide() {
        isVisible.value = false
    }

    fun toggle() {
        isVisible.value = !isVisible.value
    }

    /**
     * The position provider reports where the popup went: its horizontal alignment, and whether it
     * fits below its trigger (isExpanded is set when it does not).
     */
    fun setPopupOffset(alignment: Alignment.Horizontal, fitsBelowTrigger: Boolean) {
        this.alignment.value = alignment
        isExpanded.value = !fitsBelowTrigger
    }
}
