/*
 * Lays out a horizontal row of mini cards and picks a drawing component for each card by its model
 * type. MiniCardsRow is the entry point: small lists go to a plain Row, longer ones to a scrolling
 * LazyRow. Both paths call renderMiniCard with a per-card padding modifier and the same click
 * callback.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

import java.util.ArrayList

/**
 * The branches are checked in order, and the model is smart-cast so each component gets its own
 * concrete type. The function callback is passed to every component unchanged.
 */
@Composable
fun renderMiniCard(
    modifier: Modifier,
    model: MiniCardUiModel,
    function: (MiniCardUiModel) -> Unit
) {
    when (model) {
        is MiniCardWithImageUiModel -> MiniCardWithImageComponent(
            modifier,
            model = model,
            onClick = function
        )

        is StandingsMiniCardUiModel.GroupStandingsMiniCardUiModel -> StandingsMiniCardComponent(
            modifier,
            model = model,
            onClick = function
        )

        is StandingsMiniCardUiModel.LeagueStandingsMiniCardUiModel -> LeagueStandingsMiniCardComponent(
            modifier,
            model = model,
            onClick = function
        )

        is H2HMiniCardUiModel -> HeadToHeadMiniCardComponent(
            modifier,
            model = model,
            onClick = function
        )

        is InjuriesMiniCardUiModel -> InjuriesMiniCardComponent(modifier, model, function)
        is ArticleVideoMiniCardUiModel -> ArticleVideoMiniCard(modifier, model, onClick = function)
        is FormGuideMiniCardUiModel -> FormGuideMiniCardComponent(modifier, model = model, onClick = function)
    }
}

/**
 * Centres the cards when there are two or more and starts them at the left for zero or one. The
 * gap goes only after index 0, which spaces exactly two cards, the most MiniCardsRow sends here.
 */
@Composable
fun MiniCardsEagerRow(
    modifier: Modifier,
    list: ArrayList<MiniCardUiModel>,
    function: (MiniCardUiModel) -> Unit
) {
    val spaceBetweenItems = UefaTheme.sizes.spacing.s
    val horizontalPadding = UefaTheme.sizes.spacing.l
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        horizontalArrangement = if (list.size > 1) Arrangement.Center else Arrangement.Start
    ) {
        list.forEachIndexed { index, model ->
            // Only the first card gets a gap after it
            val modifier = remember {
                Modifier.padding(end = if (index == 0) spaceBetweenItems else 0.dp)
            }
            renderMiniCard(
                modifier = modifier,
                model = model,
                function = function
            )
        }
    }
}

@Composable
fun LazyRowContent(
    modifier: Modifier,
    list: ArrayList<MiniCardUiModel>,
    function: (MiniCardUiModel) -> Unit
) {
    val horizontalPadding = UefaTheme.sizes.spacing.l
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s)
    ) {
        // Spacing between cards comes from spacedBy. With three cards (lastIndex 2), index 0 gets
        // start padding l, index 2 gets end padding l, and index 1 gets none, so the outer padding
        // scrolls with the content.
        itemsIndexed(list) { index, model ->
            // Outer padding only before the first and after the last card
            val modifier = remember(index, list.lastIndex, horizontalPadding) {
                Modifier.padding(
                    start = if (index == 0) horizontalPadding else 0.dp,
                    end = if (index == list.lastIndex) horizontalPadding else 0.dp,
                )
            }
            renderMiniCard(
                modifier = modifier,
                model = model,
                function = function
            )
        }
    }
}

/**
 * With 0, 1 or 2 models the eager Row is used, and from 3 upward the LazyRow is used. An empty
 * list draws an empty padded Row.
 */
@Composable
fun MiniCardsRow(modifier: Modifier, models: ArrayList<MiniCardUiModel>, onClick: (MiniCardUiModel) -> Unit) {
    if (models.size <= 2) {
        MiniCardsEagerRow(modifier = modifier, list = models, function = onClick)
    } else {
        LazyRowContent(modifier = modifier, list = models, function = onClick)
    }
}
