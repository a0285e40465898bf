/*
 * Draws a single card from a collection with Compose. CardContent takes the collection's first
 * card and passes its media, trailing content and button content into CardLayout. CardLayout
 * either stacks these parts or lays the text over the media on a dark gradient. One scale
 * Animatable per card id is driven by both the resume effect and the click handler, and it scales
 * the whole card. While the card is focused, a LoaderBox covers the media and clicks are disabled.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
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
import androidx.compose.ui.composed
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
import com.torsano.ui.compose.components.cards.cardcontent.CardMediaContent
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory
import com.torsano.ui.util.LoaderIndicator
import com.torsano.ui.util.PulseAnimation

/**
 * Black, going from fully transparent to 65% opaque. It is used as a top-to-bottom vertical
 * gradient behind the text, so the media stays clear at the top and is darkest under the bottom
 * text.
 */
val gradientColors = persistentListOf(
    Color.Black.copy(0F),
    Color.Black.copy(0.5F),
    Color.Black.copy(0.65F)
)

@Composable
internal fun CardContent(
    cardCollectionUiModel: CardCollectionUiModel,
    exoPlayerFactory: CardExoPlayerFactory,
    theme: UiTheme.Theme,
    isFocusedCard: Boolean,
    autoplayCardId: String?,
    modifier: Modifier = Modifier,
    onAction: (CardUiModel) -> Unit = {},
    onViewed: (CardUiModel) -> Unit = {},
    onCenterDistance: (String, Float) -> Unit = { _, _ -> },
    onCardDisposed: (String) -> Unit = {},
) {
    // Only the first card is ever rendered, and an empty collection draws nothing.
    val item = cardCollectionUiModel.cards.firstOrNull() ?: return
    val backgroundColorValue = item.backgroundColorValue

    // Nothing is drawn until the card has its background value
    if (backgroundColorValue.isNullOrEmpty()) return

    CardLayout(
        model = item,
        theme = theme,
        isFocusedCard = isFocusedCard,
        modifier = modifier,
        leadingContent = { contentModifier ->
            // The media reports its distance from the screen's centre under the card's id, and
            // plays (or counts as viewed) only while it is the autoplaying card.
            CardMediaContent(
                item,
                exoPlayerFactory,
                contentModifier.reportCenterDistance(item.id, onCardDisposed, onCenterDistance),
                item.id == autoplayCardId,
                onViewed,
            )
        },
        trailingContent = { contentModifier -> CardContent8(item, theme)(contentModifier) },
        content = { contentModifier, isTextOverContent, onBounce ->
            CardButtonLambda(item, theme, 0)(contentModifier, isTextOverContent, onBounce)
        },
        onClick = onAction,
    )
}

/**
 * The modifier is built inside composed so that CenterDistanceModifier runs in composition for
 * each element it is attached to. It passes the card id through as the key for both the distance
 * and the dispose callbacks.
 */
private fun Modifier.reportCenterDistance(
    key: String,
    onDispose: (String) -> Unit,
    onDistance: (String, Float) -> Unit,
): Modifier = composed { CenterDistanceModifier(key, onDispose, onDistance)(this) }

@Composable
fun LoaderBox(
    color: Color,
    modifier: Modifier,
) {
    // Fills whatever area the caller's modifier gives it and centres the loader indicator, in the
    // given color, on top.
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
    scaleAnimatable: Animatable<Float, AnimationVector1D>
) {
    // This scope belongs to the composition, not to the effect, so a pulse that has started is not
    // cancelled by a pause. It is cancelled only when this composable leaves composition.
    val scope = rememberCoroutineScope()
    // On resume, play a pending bounce once and clear the flag
    LifecycleResumeEffect(model.id) {
        // The pulse runs only when the flag is already set at resume time. Clearing it afterwards
        // stops the same card from pulsing again on later resumes.
        if (model.isButtonVisible.value) {
            scope.launch {
                delay(200)
                PulseAnimation.runPulse(scaleAnimatable, 100)
                model.isButtonVisible.value = false
            }
        }
        // Nothing is undone on pause or dispose, so a pending delay and pulse still finish and
        // clear the flag.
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
    // A positive padding level insets the whole card horizontally (its content is then padded
    // only vertically, see CardUiModel.getContentPadding); other levels leave it edge to edge.
    val style = model.theme.style
    // The value is later converted to dp with the current density's Int.toDp, so it is treated as
    // a pixel count here.
    val horizontalPadding = if (style.paddingLevel > 0) style.paddingDp else 0
    // Keyed on the id, so a different card starts again at scale 1 instead of inheriting the
    // previous card's animation state.
    val scaleAnimatable = remember(id) { Animatable(1f) }
    CardBounceResumeEffect(model, scaleAnimatable)

    val paddedModifier = modifier.padding(
        horizontal = with(LocalDensity.current) { horizontalPadding.toDp() }
    )
    // Clicks are disabled while the loader is shown or when the card has no action
    val clickEnabled = !isFocusedCard && model.action != null
    val baseModifier = paddedModifier
        .debounceClickable(key = id, enabled = clickEnabled) { onClick(model) }
        .semantics { testTag = model.id }
    // Reading scaleAnimatable.value during composition makes every animation frame recompose this
    // layout with the new scale.
    val bouncingModifier = baseModifier
        .scale(
            scaleX = scaleAnimatable.value,
            scaleY = scaleAnimatable.value
        )

    val hasPadding = horizontalPadding != 0
    // The card shape is requested only for inset cards (non-zero horizontal padding); edge-to-edge
    // cards get a plain Modifier.
    val shapeModifier = Modifier.applyIf(hasPadding) { CardShapeModifier(model, theme)(this) }

    val scope = rememberCoroutineScope()
    // Remembered per id, so the once-a-second click throttle starts fresh when the card changes.
    val clickTimeHolder = remember(id) { TimeHolder() }
    // Bounces the card and then forwards the click, at most once a second (the click time
    // holder keeps the last tap).
    val triggerBounce: () -> Unit =
        BounceClickHandler(clickTimeHolder, scope, scaleAnimatable, onClick, model)

    // With text over the content, the shape applies to the whole Box and the loader covers the
    // entire card. Otherwise the shape and the loader are limited to the media area, and the text
    // follows below it.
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
                // True is passed here because this branch only runs when textOverContent is true.
                // The other branch passes the flag, which is false there.
                content(Modifier, true, triggerBounce)
            }
            // The loader is declared last in the Box, so it draws above both the media and the
            // gradient text.
            if (isFocusedCard) {
                LoaderBox(Color(theme.colors.primary), Modifier.matchParentSize())
            }
        }
    } else {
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
