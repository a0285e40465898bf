/*
 * Contract for a plain match event row: optional timestamp and time data, text and a highlight
 * flag. Implementations resolve image data per Environment, possibly to null.
 */
package com.bradara.android.core.component.ui.selritia.matchevent.regular

import com.bradara.android.core.component.ui.selritia.matchevent.bold.BaseMatchImageData
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentData
import java.util.Date

interface MatchEventRegularViewModel {
    val timestamp: Date?
    val time: TimeComponentData?
    val text: String
    fun getImageData(environment: Environment): BaseMatchImageData?
    val isHighlighted: Boolean
}
