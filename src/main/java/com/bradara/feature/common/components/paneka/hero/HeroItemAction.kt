package com.bradara.feature.common.components.paneka.hero

import androidx.annotation.DrawableRes
import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * A button of a hero page: its icon (if any), its text and its kind.
 */
data class HeroItemAction(
    @DrawableRes val icon: Int?,
    val text: ComposeStringBuilder,
    val type: ButtonType,
) {
    enum class ButtonType {
        PRIMARY,
        SECONDARY
    }
}
