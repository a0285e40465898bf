/*
 * Holds the disciplinary section: a heading string resource, card rows shown as a table, and foul
 * rows as label/value items.
 */
package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.feature.common.components.stats.LabelValueTableItem

data class DisciplinaryStats(
    @StringRes val groupNameResId: Int,
    val cardsStats: List<LabelValueTableItem>,
    val foulsStats: List<LabelValueItem>,
)
