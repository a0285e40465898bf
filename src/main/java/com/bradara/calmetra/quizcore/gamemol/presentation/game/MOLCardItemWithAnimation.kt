/*
 * Stacks quiz cards in a centered column and animates each one into place. MOLGameCardView keeps
 * three id sets (visible, hidden and first) and fills them from launched effects. The last card's
 * id goes in straight away. A second later come the first card's id, the last card flagged
 * visiblePreviousCard (into the hidden set) and the last attempted card (into the first set).
 * CardItemWithAnimation reads these sets to pick a vertical target and slides toward it over 1.5
 * s. It widens attempted first cards with padding and removes hidden cards through
 * AnimatedVisibility.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.framework.Logger
import kotlinx.coroutines.delay

/**
 * Gets its card's state only from the three sets passed in, so each change to a set recomputes the
 * offset target and restarts the timed effects below.
 */
@Composable
fun CardItemWithAnimation(
    index: Int,
    cardItem: CardItem,
    visibleCardIds: Set<String?>,
    hideCardIds: Set<String?>,
    firstCardId: Set<String?>,
    onItemClick: (Int, CardItem) -> Unit,
) {
    val isCompareCard = remember { mutableStateOf(false) }
    val isFirstCard = firstCardId.contains(cardItem.id)

    val displayMetrics = LocalDensity.current.density
    // Screen height in dp is the system pixel height divided by density; for example, 2400 px at
    // density 3.0 gives 800 dp, so an unseen card starts at 650 dp.
    val screenHeightDp = Resources.getSystem().displayMetrics.heightPixels / displayMetrics

    val isAttemptCard = cardItem.isQuestionAttempt
    val isNotFirstCard = index != 0
    // Keyed on membership and set size, so the target resets whenever ids are added. With one or
    // two visible ids, a visible card first gets 150 dp and the effect below pulls it to 0. Above
    // two ids, only index 0 gets 150 dp, and nothing resets it.
    val cardTargetValue = remember(visibleCardIds.contains(cardItem.id), visibleCardIds.size) {
        mutableStateOf(Dp(
            when {
                visibleCardIds.contains(cardItem.id) -> {
                    // Hidden cards, and cards after the first once more than two are visible, start at rest
                    if ((visibleCardIds.size > 2 && isNotFirstCard) || hideCardIds.contains(cardItem.id)) 0f
                    else 150f
                }
                else -> screenHeightDp - 150 // Not yet visible: starts near the bottom of the screen
            })
        )
    }
    val expanded = remember { mutableStateOf(false) }
    // Restarts when the visible count changes. At one or two ids the card settles to 0 after 1.1
    // s. From two ids on, only an attempted card in the first set expands, and 0.5 s later it
    // drops the 10 dp lift.
    LaunchedEffect(visibleCardIds.size, isFirstCard) {
        if (visibleCardIds.size <= 2) {
            delay(1100)
            cardTargetValue.value = Dp(0f)
        }
        if (visibleCardIds.size > 1) {
            val value = isAttemptCard && isFirstCard
            expanded.value = value
            if (value) {
                delay(500)
                isCompareCard.value = true
            }
        }
    }

    // Remembered once from the first composition. MolCard sees a later change of
    // cardItem.isQuestionAttempt only after this effect's 4 s delay, and only while playerValue is
    // non-negative and the game isn't finished.
    val isQuestionAttempts = remember { mutableStateOf(cardItem.isQuestionAttempt) }
    val convertLargeAttemptCardToSmallDelay = 4000L
    LaunchedEffect(cardItem.playerValue) {
        if (cardItem.isQuestionAttempt && cardItem.playerValue >= 0 && !cardItem.isGameFinished) {
            delay(convertLargeAttemptCardToSmallDelay)
            isQuestionAttempts.value = true
        }
    }
    // Slides from the current offset to whatever target the state holds over 1.5 s, so each target
    // change above becomes a glide rather than a jump.
    val animatedOffsetY by animateDpAsState(
        targetValue = cardTargetValue.value,
        animationSpec = tween(1500), label = ""
    )
    // Cards after the first are lifted slightly until the compare card is shown
    val cardOffsetY = animatedOffsetY - (if (index != 0 && !isCompareCard.value) 10.dp else 0.dp)
    Logger.d("CardItemWithAnimation", "isFirstCard : $isFirstCard")
    
    // Create horizontal animation for attempt cards
    val horizontalPadding by animateDpAsState(
        targetValue = if (expanded.value) 16.dp else 0.dp,
        animationSpec = tween(800)
    )
    
    // Cards whose id is in the hidden set are not shown; all others fade and expand in over 1.5 s.
    AnimatedVisibility(
        visible = hideCardIds.contains(cardItem.id).not(),
        enter = fadeIn(
            animationSpec = tween(1500)
        ) + 
        expandVertically(
            animationSpec = tween(1500)
        ),
    ) {
        // The copy only swaps in the delayed attempt flag, while clicks hand back the original
        // cardItem along with MolCard's Int.
        MolCard(
            modifier = Modifier
                .offset(y = cardOffsetY)
                .padding(horizontal = horizontalPadding),
            item = cardItem.copy(isQuestionAttempt = isQuestionAttempts.value)
        ) { onItemClick(it, cardItem) }
    }
}

@Composable
fun MOLGameCardView(
    molCardsList: List<CardItem>,
    onQuestionAttempt: (Int, CardItem) -> Unit
) {
    // Never changed here, so the effect keyed only on it runs once, and the second effect reruns
    // just when the list size changes.
    val isCardsShown = remember { mutableStateOf(false) }
    val visibleCardIds = remember { mutableStateOf<Set<String?>>(emptySet()) }
    val hideCardIds = remember { mutableStateOf<Set<String?>>(emptySet()) }
    // Seeded from the first card of the initial list. With no key, the seed isn't refreshed if the
    // list changes, and an empty list seeds a set holding null.
    val firstCardId =
        remember { mutableStateOf<Set<String?>>(setOf(molCardsList.firstOrNull()?.id)) }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            molCardsList.forEachIndexed { index, item ->
                CardItemWithAnimation(
                    index = index,
                    cardItem = item,
                    visibleCardIds = visibleCardIds.value,
                    hideCardIds = hideCardIds.value,
                    firstCardId = firstCardId.value,
                    onItemClick = onQuestionAttempt
                )
            }
        }

        LaunchedEffect(key1 = isCardsShown.value) {
            val updatedSet = visibleCardIds.value.toMutableSet()
            // An empty list adds nothing. The effect runs on
            // first composition.
            molCardsList.lastOrNull()?.let { updatedSet.add(it.id) }
            visibleCardIds.value = updatedSet
        }
        // Provisional card logic
        LaunchedEffect(key1 = molCardsList.size, isCardsShown.value) {
            // Returns early on an empty list. The ids added below accumulate across reruns and are
            // never removed.
            val provisionalCard = molCardsList.firstOrNull() ?: return@LaunchedEffect
            // Wait a moment before showing provisional card
            delay(1000)

            // Create a new mutable set to trigger state change
            val updatedSet1 = visibleCardIds.value.toMutableSet()
            updatedSet1.add(provisionalCard.id)
            visibleCardIds.value = updatedSet1
            Logger.d("visibleCardIds ${visibleCardIds.value}")
            val updatedSet2 = hideCardIds.value.toMutableSet()
            // findLast yields null when no card has visiblePreviousCard, and that null is still
            // added to the set.
            updatedSet2.add(molCardsList.findLast { it.visiblePreviousCard }?.id)
            hideCardIds.value = updatedSet2

            // No suspension separates the three set writes, so the next recomposition sees all of
            // them together.
            val updatedSet3 = firstCardId.value.toMutableSet()
            updatedSet3.add(molCardsList.findLast { it.isQuestionAttempt }?.id)
            firstCardId.value = updatedSet3
        }
    }
}
