/*
 * Fills a lazy list for the match-at-glance carousel: a spacer keyed "initialSpace", then one item
 * per card, then a spacer keyed "endSpace". Each card is drawn by CarouselItemView with its
 * position, and every constructor value is passed through unchanged, so all cards share the same
 * selection state, row state and click callback. Lazy list keys must be unique, so the fixed
 * spacer keys must not match any key produced for a card.
 */
package com.bradara.feature.eidos.ui.components.selritia.matchatglance

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.bradara.feature.common.components.tabs.TabsComposableLambda
import com.bradara.feature.core.panenka.compose.Theme

/**
 * Implements Function1 so that the instance can serve as the LazyListScope content block.
 */
class MatchAtGlanceCarouselContent(
    private val cards: List<MatchAtGlanceComponentData.CardData>,
    private val horizontalPadding: Dp,
    private val cardContent: (Int, MatchAtGlanceComponentData.CardData) -> Unit,
    private val itemSpacing: Dp,
    private val footerContent: (Int, MatchAtGlanceComponentData.CardData) -> Unit,
    private val theme: Theme,
    private val rowState: StorytellerRowState,
    private val selectedIndex: MutableState<Int?>,
    private val onCardClick: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * The call order sets the on-screen order. If cards is empty, only the two spacers are
     * emitted.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            key = "initialSpace",
            content = ComposableSingletons.MatchAtGlanceComponentKt.initialSpaceContent
        )
        // Card keys come from TabsComposableLambda(5). The index counts positions within cards
        // only, so the first card gets 0 even though the spacer comes before it.
        lazyListScope.itemsIndexed(
            cards,
            key = TabsComposableLambda(5)
        ) { index, card ->
            CarouselItemView(
                card = card,
                index = index,
                horizontalPadding = horizontalPadding,
                cardContent = cardContent,
                itemSpacing = itemSpacing,
                footerContent = footerContent,
                theme = theme,
                rowState = rowState,
                selectedIndex = selectedIndex,
                onCardClick = onCardClick
            )
        }
        lazyListScope.item(
            key = "endSpace",
            content = ComposableSingletons.MatchAtGlanceComponentKt.endSpaceContent
        )
    }
}
