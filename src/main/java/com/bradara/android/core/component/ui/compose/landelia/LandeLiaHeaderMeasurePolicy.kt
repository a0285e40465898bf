/*
 * Implements Compose's MeasurePolicy, so a Layout using it calls measure with its child
 * measurables and the incoming constraints, and expects back a MeasureResult that fixes the
 * layout's size and child placement.
 */
package com.bradara.android.core.component.ui.compose.landelia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class LandeLiaHeaderMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        LinkedHashMap<Measurable, Placeable>()
        throw NullPointerException()
    }
}
