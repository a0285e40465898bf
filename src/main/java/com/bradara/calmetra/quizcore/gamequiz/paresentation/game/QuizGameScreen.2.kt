package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.quizcore.TextStyleType
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.AsyncCacheImage
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerSelectionType
import com.bradara.calmetra.quizcore.getTextStyle
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Displays an image loaded from a URL at a fixed size in a Compose UI.
 *
 * @param url The URL of the image to be displayed.
 * @param sizeInDp The size of the image, specified in density-independent pixels (Dp).
 * @param modifier An optional modifier for customization, such as applying background, border, shadow, etc. Defaults to Modifier.
 * @param onLoadingChanged Optional callback forwarded to the image loader.
 * @param onError Optional callback invoked when the image fails to load.
 */

@Composable
fun CenteredImage(
    url: String, sizeInDp: Dp,
    modifier: Modifier = Modifier,
    onLoadingChanged: (() -> Unit)? = null,
    onError: (() -> Unit)?,
) {

    val callback = onLoadingChanged

    val updatedModifier = modifier
        .size(sizeInDp)
    // Keyed on the callback, the wrapper keeps the same identity across recompositions until the
    // callback changes. A null callback gives a no-op.
    val stableLoadingCallback = remember(callback) {
        { callback?.invoke() }
    }

    val stableErrorCallback = remember(onError) {
        { onError?.invoke() }
    }
    AsyncCacheImage(
        modifier = updatedModifier,
        url = url,
        contentDescription = "Centered Image",
        contentScale = ContentScale.Crop,
        onLoadingChanged = stableLoadingCallback,
        error = stableErrorCallback,
    )
}


/**
 * Displays a circular image with a customizable border color and size.
 *
 * This composable function renders an image that is clipped to a circular shape, displayed
 * on a white circular background with a border of the given color.
 *
 * @param url The URL of the image to display.
 * @param borderColor The color of the circular border.
 * @param sizeInDp The size of the circular image, specified in density-independent pixels (Dp).
 * @param modifier An optional modifier for customizing the layout and appearance of the circular image.
 */
@Composable
fun CircularImage(
    url: String, borderColor: Color, sizeInDp: Dp,
    modifier: Modifier = Modifier,
    onLoadingChanged: (() -> Unit)? = null,
    onError: (() -> Unit)?,
) {

    val callback = onLoadingChanged
    val circleShape = CircleShape

    val updatedModifier = modifier
        .background(Color.White, circleShape)
        .border(1.5.dp, borderColor, circleShape)
        .size(sizeInDp)

    // The image is clipped separately because the outer background and border do not clip its
    // content to the circle.
    val imageModifier = Modifier
        .fillMaxSize()
        .clip(circleShape)
    // Keyed on the callback, the wrapper keeps the same identity across recompositions until the
    // callback changes. A null callback gives a no-op.
    val stableLoadingCallback = remember(callback) {
        { callback?.invoke() }
    }

    val stableErrorCallback = remember(onError) {
        { onError?.invoke() }
    }
    Box(
        modifier = updatedModifier
    ) {
        AsyncCacheImage(
            modifier = imageModifier,
            url = url,
            contentDescription = "Circular Image",
            contentScale = ContentScale.Crop,
            onLoadingChanged = stableLoadingCallback,
            error =stableErrorCallback,
        )
    }
}


@Composable
fun AnswerItemHorizontal(
    answerPair: AnswerModel,
    onAnswerClick: (String) -> Unit,
    isSelected: Boolean,
    onSelected: (String) -> Unit,

    ) {

    val stateCorrectColor = Theme.colors.support.support01
    val stateIncorrectColor =
        Theme.colors.support.support04
    val stateAnsweredColor = Theme.colors.support.support02
    val defaultTextColor = Theme.colors.neutral.text01

    val answerText = answerPair.answerValue
    val answerId = answerPair.answerOption
    val selectedAnswerType = answerPair.answerSelectedType

    // Compute derived values
    val buttonColor = when (selectedAnswerType) {
        AnswerSelectionType.CORRECT_SELECTED -> stateCorrectColor
        AnswerSelectionType.CORRECT_NOT_SELECTED -> Color.Transparent
        AnswerSelectionType.VAR_SELECTED_WRONG -> stateIncorrectColor
        AnswerSelectionType.INCORRECT_SELECTED -> stateIncorrectColor
        AnswerSelectionType.PLAYER_SELECTED -> stateAnsweredColor
    }
    // CORRECT_NOT_SELECTED and PLAYER_SELECTED fall to else and get no description.
    val iconDescription = when (answerPair.answerSelectedType) {
        AnswerSelectionType.CORRECT_SELECTED -> "correct".getTranslation("Correct")
        AnswerSelectionType.VAR_SELECTED_WRONG -> "incorrect".getTranslation("Incorrect")
        AnswerSelectionType.INCORRECT_SELECTED -> "incorrect".getTranslation("Incorrect")
        else -> null
    }
    // Only the correct and incorrect states get an icon. VAR_SELECTED_WRONG shares the incorrect
    // icon.
    val iconResId = when (answerPair.answerSelectedType) {
        AnswerSelectionType.CORRECT_SELECTED -> quizGameState().drawables.gameAnswerCorrectStateIcon
        AnswerSelectionType.INCORRECT_SELECTED -> quizGameState().drawables.gameAnswerInCorrectStateIcon
        AnswerSelectionType.VAR_SELECTED_WRONG -> quizGameState().drawables.gameAnswerInCorrectStateIcon
        else -> null
    }
    // A disabled answer keeps its incorrect color at 40% alpha only for VAR_SELECTED_WRONG. Every
    // other type, CORRECT_SELECTED included, shows the answered color at 40% alpha.
    val adjustedButtonColor = if (answerPair.answerEnable) {
        buttonColor
    } else if (answerPair.answerSelectedType == AnswerSelectionType.VAR_SELECTED_WRONG) {
        buttonColor.copy(alpha = 0.4f)
    } else {
        stateAnsweredColor.copy(alpha = 0.4f)
    }
    val textColor = if (answerPair.answerEnable) {
        defaultTextColor
    } else {
        defaultTextColor.copy(alpha = 0.5f)
    }
    // Keyed on isSelected, so onAnswerClick runs only when the value changes to true, or on first
    // composition if it is already true. Recomposing with the same value never fires it again.
    LaunchedEffect(isSelected) { // Trigger only when isSelected changes
        if (isSelected) {
            onAnswerClick(answerId)
        }
    }
    // The disabled colors equal the enabled ones, so Button's default disabled styling cannot
    // replace the colors computed above.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = adjustedButtonColor,
        contentColor = textColor,
        disabledBackgroundColor = adjustedButtonColor,
        disabledContentColor = textColor
    )

    Button(
        onClick = {
            // Execute callback if internet is available
            if (NetworkStatusTracker.isInternetAvailable.value) {
                onSelected(answerId)
            }
        },
        modifier = Modifier
            .padding(bottom = 8.dp)
            .width(167.dp)
            .height(60.dp),
        enabled = answerPair.answerEnable,
        shape = RoundedCornerShape(14.dp),
        colors = buttonColors
    ) {
        Column(
            modifier = Modifier.fillMaxSize(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = answerText,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = getTextStyle(TextStyleType.S_MEDIUM_14).copy(
                    color = if (answerPair.answerEnable) {
                        Color.White
                    } else {
                        Color.White.copy(alpha = 0.4f) // Apply reduced alpha when not enabled
                    }
                )
            )
        }
    }
}



/**
 * Displays a gradient overlay with customizable colors and opacity.
 *
 * This composable function renders a gradient background that fills its container.
 *
 * @param colors A list of colors to define the gradient.
 * @param opacity The opacity of the gradient overlay, ranging from 0f (fully transparent) to 1f (fully opaque).
 * @param modifier An optional modifier for customizing the layout and appearance of the gradient overlay.
 */
@Composable
fun GradientOverlay(
    colors: List<Color>,
    opacity: Float,
    modifier: Modifier? = null
) {
    // A null modifier falls back to the empty Modifier, and the result is remembered until the
    // argument changes.
    val safeModifier = remember(modifier) { modifier ?: Modifier }
    Box(
        modifier = safeModifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = colors,
                    startY = 0f,
                    endY = Float.POSITIVE_INFINITY
                ),
                alpha = opacity
            )
    )
}
