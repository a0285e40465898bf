/*
 * Each case casts the untyped payload and callback back to the types it expects and treats p1 to
 * p3 as call arguments. If caseIndex and payload do not match, a ClassCastException is thrown at
 * the first cast. Every branch returns Unit, so callers get no result from any case.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.ticketing.ui.SelectYourTeamTicketingComponent
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsContent
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.ticketing.ui.models.SelectYourTeamUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

/**
 * Runs the lambda chosen by [caseIndex]: the key steps item, a link opener, or the select-your-team item.
 */
class TicketingItemDispatcher(
    private val caseIndex: Int,
    private val payload: Any?,
    private val callback: Any?
) {

    @Composable
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                
                    val lazyItemScope = p1 as LazyItemScope
                    val keyStepsUIModel = payload as KeyStepsUIModel
                    
                    val viewModel = callback as TicketingViewModel

                    // Each handler reference is remembered with viewModel as the key, so
                    // KeyStepsContent gets stable function instances while the view model is
                    // unchanged.
                    val onMainStepClicked = remember(viewModel) { viewModel::handleOnKeyStepsMainStepClicked }
                    val onShowMoreStepClicked = remember(viewModel) { viewModel::handleOnKeyStepsShowMoreStepClicked }
                    val onShowMoreClicked = remember(viewModel) { viewModel::handleOnKeyStepsShowMoreClicked }

                    KeyStepsContent(keyStepsUIModel, null, null, onMainStepClicked, onShowMoreStepClicked, onShowMoreClicked)
                    
                    return Unit
                }
            1 -> {
                    // Unchecked cast to a four-argument function. callback supplies the second
                    // argument and p1, p2 and p3 supply the others, so invoke(ctx, x, y) calls
                    // payload(ctx, callback, x, y).
                    val linkHandler = payload as (Context, String, String, String) -> Unit
                    
                    linkHandler.invoke(
                        p1 as Context,
                        callback as String,
                        p2 as String,
                        p3 as String,
                    )
                    return Unit
                }
            else -> {
                
                    val lazyItemScope = p1 as LazyItemScope
                    val selectYourTeamUIModel = payload as SelectYourTeamUIModel
                    // callback must be a two-argument function; it goes straight to the component
                    // as the team-click handler.
                    val onTeamClick = callback as (Any?, Any?) -> Any?
                    
                    SelectYourTeamTicketingComponent(selectYourTeamUIModel, onTeamClick)
                    
                    return Unit
                }
        }
    }
}
