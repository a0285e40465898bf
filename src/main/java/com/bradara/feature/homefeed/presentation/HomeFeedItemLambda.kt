/*
 * Serves two lazy list roles by kind: kind 0 runs wrapped composable content or skips it according
 * to the composer's change flags, and any other kind builds a card key from the list scope's class
 * name, the card's relevancy competition id and its index.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

class HomeFeedItemLambda(
    private val kind: Int,
    private val source: Any,
) : (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> Unit.also {
            val content = source as (Composer, Int) -> Unit
            val composer = p1 as Composer
            val changed = p2 as Int
            // Skips the content when the composer reports nothing to recompose
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The content always gets 0 as its own change flags.
                content(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
        else -> {
            val listScope = source as LazyListScope
            val idx = p1 as Int
            val item = p2 as HomeFeedCardUiModel
            val className = listScope::class.simpleName
            // With no relevancy competition the id part reads null, so such keys differ only by
            // index.
            val compId: Competition? = item.relevancyCompetition
            "${className}_${compId?.competitionId}}_$idx"
        }
    }
}
