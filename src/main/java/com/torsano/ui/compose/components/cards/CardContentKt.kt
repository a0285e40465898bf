package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.TimeHolder
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory
import com.torsano.ui.util.LoaderIndicator
import com.torsano.ui.util.PulseAnimation

/**
 * Fades from fully transparent at the top to 65% black at the bottom, behind the overlaid text.
 */
val gradientColors = persistentListOf(
    Color.Black.copy(0F),
    Color.Black.copy(0.5F),
    Color.Black.copy(0.65F)
)

@Composable
fun CardContent(
    cardCollectionUiModel: CardCollectionUiModel,
    exoPlayerFactory: CardExoPlayerFactory,
    theme: UiTheme.Theme,
    isFocusedCard: Boolean,
    collectionId: String?,
    modifier: Modifier = Modifier,
    onAction: (CardUiModel) -> Unit = {},
    onLongPress: (CardUiModel) -> Unit = {},
    onPlaybackEvent: (CardUiModel, Long) -> Unit = { _, _ -> },
    onReport: (CardUiModel) -> Unit = {},
) {
    // Only the first card of the collection is rendered; an empty collection draws nothing.
    val item = cardCollectionUiModel.cards.firstOrNull() ?: return
    val backgroundColorValue = item.background.backgroundColorValue

    // Nothing is drawn until the card has its background value
    if (backgroundColorValue.isNullOrEmpty()) return

    CardLayout(
        model = item,
        theme = theme,
        isFocusedCard = isFocusedCard,
        modifier = modifier,
        leadingContent = { contentModifier ->
            cardBackground(
                modifier = contentModifier,
                model = item,
                collectionId = collectionId,
                exoPlayerFactory = exoPlayerFactory,
                onLongPress = onLongPress,
                onPlaybackEvent = onPlaybackEvent,
                onReport = onReport,
            )
        },
        trailingContent = { contentModifier ->
            cardDecorations(
                modifier = contentModifier,
                model = item,
                theme = theme,
            )
        },
        content = { contentModifier, isTextOverContent, onBounce ->
            cardBody(
                modifier = contentModifier,
                model = item,
                theme = theme,
                isTextOverContent = isTextOverContent,
                onClick = onBounce,
            )
        },
        onClick = onAction,
    )
}

@Composable
fun LoaderBox(
    color: Color,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .background(Color(0x801A1A1A), RectangleShape)
    ) {
        LoaderIndicator(Modifier.align(Alignment.Center), color)
    }
}

@Composable
fun CardBounceResumeEffect(
    model: CardUiModel,
    scaleAnimatable: Animatable<Float, *>
) {
    val scope = rememberCoroutineScope()
    // On resume, play a pending bounce once and clear the flag
    LifecycleResumeEffect(model.id) {
        if (model.isButtonVisible.value) {
            scope.launch {
                delay(200)
                PulseAnimation.runPulse(scaleAnimatable, 100)
                // The flag is cleared only after the pulse completes, so the bounce plays once per
                // pending request.
                model.isButtonVisible.value = false
            }
        }
        // LifecycleResumeEffect requires this block; nothing is undone on pause, so a started
        // pulse keeps running.
        onPauseOrDispose { }
    }
}

@Composable
fun CardLayout(
    model: CardUiModel,
    theme: UiTheme.Theme,
    isFocusedCard: Boolean,
    modifier: Modifier,
    leadingContent: @Composable (modifier: Modifier) -> Unit,
    trailingContent: @Composable (modifier: Modifier) -> Unit,
    content: @Composable (modifier: Modifier, isExpanded: Boolean, onClick: () -> Unit) -> Unit,
    onClick: (CardUiModel) -> Unit,
) {
    val id = model.id
    val textOverContent = model.textOverContent
    val spacing = model.layout.spacing
    // Keyed by card id, so a different card starts again at scale 1 instead of inheriting a scale
    // left mid-pulse.
    val scaleAnimatable = remember(id) { Animatable(1f) }
    CardBounceResumeEffect(model, scaleAnimatable)

    val paddedModifier = modifier.padding(
        horizontal = with(LocalDensity.current) { spacing.horizontalPadding.toDp() }
    )
    // Clicks are disabled while the loader is shown or when the card has no action
    val clickEnabled = !isFocusedCard && model.action != null
    val baseModifier = paddedModifier
        .debounceClickable(key = id, enabled = clickEnabled) { onClick(model) }
        .semantics { testTag = model.id }
    val bouncingModifier = baseModifier
        .scale(
            scaleX = scaleAnimatable.value,
            scaleY = scaleAnimatable.value
        )

    val hasPadding = spacing.horizontalPadding != 0
    // The card is clipped to its shape only when it has horizontal padding; with zero padding the
    // corners stay square.
    val shapeModifier = Modifier.applyIf(hasPadding) { clip(cardShape(model, theme)) }

    val scope = rememberCoroutineScope()
    // Also keyed by id, so the click throttle starts fresh for each card.
    val clickTimeHolder = remember(id) { TimeHolder() }
    // Bounces the card and forwards the click, throttled by the click time holder
    val triggerBounce: () -> Unit = {
        if (clickTimeHolder.canTrigger()) {
            // The pulse runs in its own coroutine, so onClick fires right away without waiting for
            // the animation.
            scope.launch { PulseAnimation.runPulse(scaleAnimatable, 100) }
            onClick(model)
        }
    }

    // Text is layered over the media, with the gradient behind the text so it stays readable at
    // the bottom.
    if (textOverContent) {
        Box(
            modifier = bouncingModifier.then(shapeModifier)
        ) {
            leadingContent(Modifier)
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(gradientColors))
            ) {
                trailingContent(Modifier)
                content(Modifier, true, triggerBounce)
            }
            // Declared last so the loader draws on top of the media and text.
            if (isFocusedCard) {
                LoaderBox(Color(theme.colors.primary), Modifier.matchParentSize())
            }
        }
    } else {
        // Media sits above the text; only the media gets the clip, and the loader covers just that
        // area.
        Column(
            modifier = bouncingModifier
        ) {
            Box(
                modifier = Modifier.fillMaxSize(1f)
            ) {
                leadingContent(shapeModifier)
                if (isFocusedCard) {
                    LoaderBox(Color(theme.colors.primary), shapeModifier.matchParentSize())
                }
            }
            trailingContent(Modifier)
            content(Modifier, textOverContent, triggerBounce)
        }
    }
}
