/*
 * Handles a chosen ChoiceItem by forwarding a StringChoice's target category to the click handler,
 * ignoring every other item type.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.presentation.clip.list.CategoryClickHandler
import com.torsano.cliprefactoring.presentation.model.StringChoice
import com.torsano.ui.customviews.ChoiceItem

internal class ClipItemActionHandler(
    private val onItemAction: CategoryClickHandler,
    private val pendingState: MutableState<Boolean>,
    private val scrollState: MutableIntState
) : (ChoiceItem, Boolean) -> Unit {
    override fun invoke(item: ChoiceItem, shouldScrollToNextClip: Boolean) {
        if (item is StringChoice) {
            if (shouldScrollToNextClip) {
                // With the scroll flag set, the first call sets the pending state and moves the
                // scroll state to Int.MAX_VALUE instead of forwarding, and a call made while
                // pending forwards the category. Pending is never cleared here.
                if (!pendingState.value) {
                    pendingState.value = true
                    scrollState.intValue = Int.MAX_VALUE
                } else{
                    onItemAction.invoke(item.targetCategory)
                }
            } else {
                onItemAction.invoke(item.targetCategory)
            }
        }
    }
}
