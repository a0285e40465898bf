/*
 * Forwards one UI event to the view model, with kind choosing the handler; the argument's runtime
 * type must match that kind.
 */
package com.bradara.feature.eventcompanion

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem

class EventCompanionCityCallback(
    private val viewModel: IEventCompanionScreenViewModel,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any, kotlin.Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // With kind 0, any argument that is not a city switcher item throws
                // ClassCastException. Every other kind expects an Int page index.
                val item = p1 as EventCompanionCitySwitcherItem
                viewModel.onCitySelected(item.eventCompanionCity)
            }

            else -> {
                viewModel.onPageSelected(p1 as Int)
            }
        }
    }
}
