/*
 * Compose pieces for quiz gameplay: answer buttons that take their colors, labels and icons from
 * an answer's selection state, image and overlay helpers, a rank button, previews, and the screen
 * that joins them to a Hilt-provided QuizViewModel. QuizGameScreen reads the view model's uiState
 * on every recomposition and passes it to the body, the exit sheet, the start-timer dialog, the
 * difficulty dialog and the already-played screen; user actions go back as view model calls.
 * Analytics go through LocalTracking with a screen Bundle that is rebuilt only when its keys
 * change. In both answer buttons a tap, accepted only while online, goes to onSelected, and
 * onAnswerClick fires only once the caller passes isSelected as true.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.TextStyleType
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerSelectionType
import com.bradara.calmetra.quizcore.getTextStyle
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.AsyncCacheImage
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Card
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.tooling.preview.Preview
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.quizcore.observeLifecycleEvents
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.common.CommonDialog
import com.bradara.calmetra.quizcore.core.ui.common.TopAppToolbar
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.overview.presentation.QuizUserAlreadyPlayedScreen
import com.bradara.calmetra.quizcore.overview.presentation.toQuizCardItemTypeEnum

/**
 * Full-width answer button for the vertical layout. Everything it draws comes from
 * answerSelectedType and answerEnable, so the caller changes its look only by changing the model.
 */
@Composable
fun AnswerItem(
    answerPair: AnswerModel,
    onAnswerClick: (String) -> Unit,
    isSelected: Boolean,
    onSelected: (String) -> Unit
) {
    // Shared palette: elevation01 for idle or disabled, support01 for right, support04 for wrong.
    val disabledButtonColor = Theme.colors.elevation.elevation01
    val correctColor = Theme.colors.support.support01
    val wrongColor = Theme.colors.support.support04

    val answerType = answerPair.answerType
    val answerValue = answerPair.answerValue
    val answerOption = answerPair.answerOption
    val answerSelectionType = answerPair.answerSelectedType

    // Declared var because a disabled answer later replaces this color. For example,
    // VAR_SELECTED_WRONG starts as wrongColor.
    var backgroundColor = when (answerSelectionType) {
        AnswerSelectionType.VAR_NOT_SELECTED -> disabledButtonColor
        AnswerSelectionType.SELECTED_RIGHT -> correctColor
        AnswerSelectionType.SELECTED_WRONG -> wrongColor
        AnswerSelectionType.NOT_SELECTED -> Color.Transparent
        AnswerSelectionType.VAR_SELECTED_WRONG -> wrongColor
        // The other states (ANSWER_NOT_SHOW and the horizontal item's) draw like NOT_SELECTED.
        else -> Color.Transparent
    }

    // Text shown beside the result icon. It is non-empty only for SELECTED_RIGHT, SELECTED_WRONG
    // and VAR_SELECTED_WRONG, the same three states that the label row checks further down.
    val alphabeticLabel = when (answerPair.answerSelectedType) {
        AnswerSelectionType.SELECTED_RIGHT -> "correct".getTranslation("Correct")
        AnswerSelectionType.SELECTED_WRONG, AnswerSelectionType.VAR_SELECTED_WRONG ->
            "incorrect".getTranslation("Incorrect")
        else -> ""
    }

    // The not-attempt circle fallback is never drawn here, because the Image sits inside the
    // branch that only runs for the three result states.
    val optionLabelImageRes = when (answerPair.answerSelectedType) {
        AnswerSelectionType.SELECTED_RIGHT -> LocalParams.current.drawables.gameAnswerCorrectStateIcon
        AnswerSelectionType.SELECTED_WRONG -> LocalParams.current.drawables.gameAnswerInCorrectStateIcon
        AnswerSelectionType.VAR_SELECTED_WRONG -> LocalParams.current.drawables.gameAnswerInCorrectStateIcon
        else -> R.drawable.gh_quiz_ic_circle_not_attempt
    }

    // Disabled answers are dimmed to half alpha. VAR_SELECTED_WRONG keeps its wrong color, and
    // every other state falls back to the disabled color. For example, a disabled SELECTED_RIGHT
    // shows elevation01 at 0.5 alpha, not the correct color.
    if (!answerPair.answerEnable) {
        backgroundColor = if (answerPair.answerSelectedType == AnswerSelectionType.VAR_SELECTED_WRONG) {
            backgroundColor.copy(alpha = 0.5f)
        } else {
            disabledButtonColor.copy(alpha = 0.5f)
        }
    }

    // Passed as the button's content color. The main answer Text and the label set their own
    // colors, which take precedence over it.
    val textContentColor = if (answerPair.answerEnable) {
        Theme.colors.neutral.text01
    } else {
        Theme.colors.neutral.text01.copy(alpha = 0.5f)
    }

    // Disabled colors are set equal to the enabled ones, so a disabled button keeps the computed
    // look and does not switch to Material's default disabled gray.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = textContentColor,
        disabledBackgroundColor = backgroundColor,
        disabledContentColor = textContentColor
    )

    // Reports the answer as soon as it becomes the selected one.
    LaunchedEffect(key1 = isSelected) {
        // The effect is keyed on isSelected, so it reruns only when the flag changes. A flag that
        // stays true across recompositions does not report the answer again, and a change to false
        // does nothing.
        if (isSelected)
            onAnswerClick.invoke(answerOption)
    }

    // A minimum height, not a fixed one, lets long answer text make the button taller.
    TextButton(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth(fraction = 1f)
            .heightIn(min = 53.dp),
        // An answer can only be picked while the device is online.
        onClick = {
            if (NetworkStatusTracker.isInternetAvailable.value) {
                // Only the option id is passed on; selection state itself is owned by the caller.
                onSelected(answerOption)
            }
        },
        enabled = answerPair.answerEnable,
        shape = RoundedCornerShape(14),
        colors = colors,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text the rest of the row, so the result label and icon stay
                // at the trailing edge. Text too long to fit is cut with an ellipsis.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .padding(7.dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    style = getTextStyle(TextStyleType.S_MEDIUM_14).copy(
                        color = if (answerPair.answerEnable) Color.White else Color.White.copy(alpha = 0.4f)
                    ),
                    text = answerValue
                )
                // Result label and icon appear only once the answer has a right or wrong outcome.
                if (answerPair.answerSelectedType == AnswerSelectionType.SELECTED_RIGHT ||
                    answerPair.answerSelectedType == AnswerSelectionType.SELECTED_WRONG || answerPair.answerSelectedType == AnswerSelectionType.VAR_SELECTED_WRONG
                ) {
                    Row(
                        modifier = Modifier.padding(start = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.padding(end = 4.dp),
                            style = Theme.typography.XSR.copy(
                                color = Theme.colors.neutral.text01,
                                fontSize = 12.sp
                            ),
                            text = alphabeticLabel
                        )
                        // 16dp result icon with a faint shadow. The painter comes from the
                        // per-state resource chosen above.
                        Image(
                            modifier = Modifier
                                .padding(1.dp)
                                .width(16.dp)
                                .height(16.dp)
                                .shadow(
                                    elevation = 2.dp,
                                    ambientColor = Color(0x26000000),
                                    spotColor = Color(0x26000000)
                                ),
                            painter = painterResource(id = optionLabelImageRes),
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    )
}


/**
 * Full-width 44dp rounded button pinned to the bottom of its box. Its text uses the LB typography
 * with the given textSize and contentColor.
 */
@Composable
fun EarnedRankButton(
    modifier: Modifier = Modifier,
    textStyle: String,
    textSize: TextUnit,
    containerColor: Color,
    contentColor: Color,
    contentText: String,
    onClick: () -> Unit
) {

    // Only enabled colors are set, so Material's defaults apply if the button is ever disabled.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = containerColor,
        contentColor = contentColor
    )

    // wrapContentHeight with bottom alignment keeps the button at the bottom edge when the
    // caller's modifier gives the box more height.
    Box(
        modifier =
        modifier
            .wrapContentHeight(align = Alignment.Bottom),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The 7dp horizontal padding is applied after fillMaxWidth, so it insets the button inside
        // the full width.
        Button(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(
                    horizontal = 7.dp
                ),
            onClick = onClick,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 4.dp
            ),
            colors = colors,
            shape = RoundedCornerShape(40),
            content = {
                Text(
                    textAlign = TextAlign.Center,
                    style = Theme.typography.LB.copy(
                        fontSize = textSize, color = contentColor
                    ),
                    text = contentText
                )
            }
        )
    }

}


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

    // Local alias, so the remembered lambda below can be keyed on the caller's callback.
    val callback = onLoadingChanged

    val updatedModifier = modifier
        .size(sizeInDp)
    // Keeps one lambda instance while the callback is unchanged. When no callback is given, the
    // lambda does nothing.
    val stableLoadingCallback = remember(callback) {
        { callback?.invoke() }
    }

    // The size is fixed through the modifier, and Crop fills that square, trimming whatever
    // overflows.
    AsyncCacheImage(
        modifier = updatedModifier,
        data = url,
        contentDescription = "Centered Image",
        contentScale = ContentScale.Crop,
        onLoading = { stableLoadingCallback() },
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

    // Local alias used as the remember key below.
    val callback = onLoadingChanged
    val circleShape = CircleShape

    // Background and border are applied before size, so both follow the circle at exactly
    // sizeInDp. The border is 1.5dp wide.
    val updatedModifier = modifier
        .background(Color.White, circleShape)
        .border(1.5.dp, borderColor, circleShape)
        .size(sizeInDp)

    // The image fills the bordered box and is clipped to the same circle, so crop overflow never
    // spills past the border.
    val imageModifier = Modifier
        .fillMaxSize()
        .clip(circleShape)
    // Same stable wrapper as in CenteredImage: one lambda per callback, and nothing happens when
    // the callback is null.
    val stableLoadingCallback = remember(callback) {
        { callback?.invoke() }
    }

    // The Box carries the white circle and border, and the image is layered inside it.
    Box(
        modifier = updatedModifier
    ) {
        AsyncCacheImage(
            modifier = imageModifier,
            data = url,
            contentDescription = "Circular Image",
            contentScale = ContentScale.Crop,
            onLoading = { stableLoadingCallback() },
        )
    }
}


/**
 * Fixed 167x60 answer tile for the horizontal layout. It handles more selection states than
 * AnswerItem, including CORRECT_SELECTED, INCORRECT_SELECTED and PLAYER_SELECTED, and it shows its
 * icon below the text.
 */
@Composable
fun AnswerItemHorizontal(
    answerPair: AnswerModel,
    onAnswerClick: (String) -> Unit,
    isSelected: Boolean,
    onSelected: (String) -> Unit,

    ) {

    // support01 for correct, support04 for incorrect and support02 for a player's pick.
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
        // CORRECT_NOT_SELECTED stays transparent, and any state not listed does the same.
        AnswerSelectionType.CORRECT_SELECTED -> stateCorrectColor
        AnswerSelectionType.CORRECT_NOT_SELECTED -> Color.Transparent
        AnswerSelectionType.VAR_SELECTED_WRONG -> stateIncorrectColor
        AnswerSelectionType.INCORRECT_SELECTED -> stateIncorrectColor
        AnswerSelectionType.PLAYER_SELECTED -> stateAnsweredColor
        AnswerSelectionType.SELECTED_RIGHT -> stateCorrectColor
        AnswerSelectionType.SELECTED_WRONG -> stateIncorrectColor
        else -> Color.Transparent
    }
    // Accessibility text for the icon. It is null exactly when iconResId below is null, so an
    // image never lacks a description.
    val iconDescription = when (answerPair.answerSelectedType) {
        AnswerSelectionType.CORRECT_SELECTED, AnswerSelectionType.SELECTED_RIGHT -> "correct".getTranslation("Correct")
        AnswerSelectionType.VAR_SELECTED_WRONG -> "incorrect".getTranslation("Incorrect")
        AnswerSelectionType.INCORRECT_SELECTED, AnswerSelectionType.SELECTED_WRONG -> "incorrect".getTranslation("Incorrect")
        else -> null
    }
    // A null resource id means no icon is drawn.
    val iconResId = when (answerPair.answerSelectedType) {
        AnswerSelectionType.CORRECT_SELECTED, AnswerSelectionType.SELECTED_RIGHT -> LocalParams.current.drawables.gameAnswerCorrectStateIcon
        AnswerSelectionType.INCORRECT_SELECTED, AnswerSelectionType.SELECTED_WRONG -> LocalParams.current.drawables.gameAnswerInCorrectStateIcon
        AnswerSelectionType.VAR_SELECTED_WRONG -> LocalParams.current.drawables.gameAnswerInCorrectStateIcon
        else -> null
    }
    // Disabled tiles use 0.4 alpha. VAR_SELECTED_WRONG keeps its incorrect color, and every other
    // state becomes the answered color. For example, a disabled CORRECT_SELECTED shows support02
    // at 0.4, not support01.
    val adjustedButtonColor = if (answerPair.answerEnable) {
        buttonColor
    } else if (answerPair.answerSelectedType == AnswerSelectionType.VAR_SELECTED_WRONG) {
        buttonColor.copy(alpha = 0.4f)
    } else {
        stateAnsweredColor.copy(alpha = 0.4f)
    }
    // Passed as content color. The answer Text below sets its own white color, which overrides it.
    val textColor = if (answerPair.answerEnable) {
        defaultTextColor
    } else {
        defaultTextColor.copy(alpha = 0.5f)
    }
    LaunchedEffect(isSelected) { // Trigger only when isSelected changes
        if (isSelected) {
            // Reports only the option id, which the caller uses to identify the answer.
            onAnswerClick(answerId)
        }
    }
    // As in AnswerItem, disabled colors mirror the computed ones, so the dimming above is what a
    // disabled tile shows.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = adjustedButtonColor,
        contentColor = textColor,
        disabledBackgroundColor = adjustedButtonColor,
        disabledContentColor = textColor
    )

    // Fixed width and height, so long text is cut with an ellipsis rather than growing the tile.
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
        // Top arrangement stacks the text first, then the optional icon under it, both centered
        // horizontally.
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
            // The icon appears only for the result states resolved above.
            if (iconResId != null) {
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = iconResId),
                    contentDescription = iconDescription,
                )
            }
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
    // A null modifier is replaced with the empty Modifier. Remembering it on the argument avoids
    // rebuilding it on each recomposition.
    val safeModifier = remember(modifier) { modifier ?: Modifier }
    // A vertical gradient with endY at infinity spans the whole filled height. opacity is applied
    // as the brush alpha on top of the colors' own alpha.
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


/**
 * Fit-scaled image pushed down by gradientHeight, then scaled and shifted by offsettop. The scale
 * and offset change only where it is drawn, not the space it takes in layout.
 */
@Composable
fun FullSizeImage(
    url: String,
    imageScale: Float,
    offsettop: Dp,
    gradientHeight: Dp,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    // combinedClickable always gets lambdas, so the image takes taps and long presses even when
    // both callbacks are null; they just do nothing.
    AsyncCacheImage(
        modifier = modifier
            .padding(top = gradientHeight)
            .fillMaxSize()
            .scale(imageScale)
            .offset(y = offsettop)
            .combinedClickable(onClick = { onClick?.invoke() }, onLongClick = { onLongClick?.invoke() }),
        data = url,
        contentDescription = "Full-Size Image",
        contentScale = ContentScale.Fit,
    )
}

/**
 * Preview of the question card content at 192dp high inside a rounded Card, which supplies the
 * ColumnScope that questionCardContent takes.
 */
@Preview
@Composable
fun ImagePreview() {
    // The fixed 192dp height and 14dp corners give the preview the card's size and shape.
    Card(modifier = Modifier
        .fillMaxWidth()
        .height(192.dp), shape = RoundedCornerShape(14.dp)) {
        questionCardContent(this)
    }
}

/**
 * Preview of one horizontal tile with a long answerValue, showing how text behaves in the fixed
 * 167x60 size.
 */
@Preview
@Composable
fun PreviewAnswerItemHorizontal() {
    val answer = AnswerModel(
        answerType = QuestionAnswerType.TEXT,
        answerOption = "Sample Answer",
        answerValue = "yygggswwwwwss    sssssssnnnnnnnnnnnnnnnn",
    )

    // isSelected is false, so onAnswerClick never fires here, and both callbacks are no-ops.
    AnswerItemHorizontal(answer, {}, false, {})
}


/**
 * Gameplay screen. It gets QuizViewModel from Hilt, ties it to the current lifecycle, and redraws
 * from uiState. The exit, start-timer, difficulty and already-played overlays are composed after
 * the Scaffold, so they draw above it.
 */
@ExperimentalMaterialApi
@Composable
internal fun QuizGameScreen(
    mainViewModel: MainViewModel,
    onNavigate: (GameScreens) -> Unit = {},
    onOpenUrl: (String) -> Unit = {},
    backPressedState: MutableState<Boolean>? = null,
) {
    val track = LocalTracking.current
    val quizViewModel: QuizViewModel = hiltViewModel()
    // The view model follows the lifecycle of the current owner.
    quizViewModel.observeLifecycleEvents(LocalLifecycleOwner.current.lifecycle)
    val uiState = quizViewModel.uiState

    // The analytics type key is derived from gameType and gaTitle and recomputed only when one of
    // those changes.
    val typeTrackingKey = remember(uiState.gameType, uiState.gaTitle) {
        uiState.gameType.toQuizCardItemTypeEnum(uiState.gaTitle)
    }
    // Starts false and is passed to QuizGameContent as trackScreen, so the body can share the
    // screen-tracking flag across recompositions.
    val effectState = remember { mutableStateOf(false) }

    // Screen params are rebuilt when pageNo, attemptId, gameType or gaTitle change. The page
    // number is sent 1-based, so pageNo 0 is sent as "1". With no tracker the bundle is null, and
    // later trackCTA calls receive null.
    val bundle: Bundle? = remember(uiState.pageNo, uiState.attemptId, uiState.gameType, uiState.gaTitle) {
        track?.getScreenParams(
            "/quiz-gameplay-" + uiState.gameType,
            mapOf(
                "{quizId}" to uiState.gameId,
                "{page_no}" to (uiState.pageNo + 1).toString(),
                "{GA_PageTitle}" to uiState.gaPageTitle,
                "{GA_PageName}" to uiState.gaPageName,
            )
        )
    }

    // A back press reported by the host toggles the exit dialog once
    if (backPressedState != null && backPressedState.value) {
        // The dialog flag is toggled, so a back press closes an open exit sheet as well as opening
        // a closed one.
        quizViewModel.manageExitFromGameScreen(!uiState.openExitGameDialog)
        // Clearing the host's flag at once keeps the next recomposition from toggling the dialog
        // back.
        backPressedState.value = false
    }

    // System back is intercepted while this screen is composed. Unlike the close icon, it toggles
    // the exit sheet without checking the network.
    BackHandler {
        quizViewModel.manageExitFromGameScreen(!uiState.openExitGameDialog)
    }

    // The toolbar shows the game title and a close action, and the body gets the Scaffold padding.
    Scaffold(
        topBar = {
            TopAppToolbar(
                title = {
                    Text(
                        text = uiState.gameTitle,
                        fontSize = 17.sp,
                        style = Theme.typography.MM.copy(
                            color = Theme.colors.neutral.text01,
                            fontSize = 17.sp,
                        ),
                    )
                },
                navigationIcon = {},
                actions = {
                    IconButton(
                        onClick = {
                            if (NetworkStatusTracker.isInternetAvailable.value) {
                                // The close icon toggles the exit sheet only while online. Offline
                                // taps do nothing.
                                quizViewModel.manageExitFromGameScreen(!uiState.openExitGameDialog)
                            }
                        }
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        QuizGameContent(
            paddingValues = paddingValues,
            model = quizViewModel,
            track = track,
            bundle = bundle,
            mainViewModel = mainViewModel,
            onIntentAction = onOpenUrl,
            onNavigateAction = onNavigate,
            trackScreen = effectState,
            state = uiState,
        )
    }

    // Translated with English fallbacks when no translation exists.
    val exitTitle = "exit_game_title".getTranslation("Exit quiz?")
    val exitSubTitle = "exit_game_sub_title".getTranslation("If you restart, you\u2019ll jump straight to the next question.")
    // Exit settles the unfinished quiz; Cancel, the close icon and a dismissed sheet go on with it.
    ExitGameScreen(
        exitTitle,
        exitSubTitle,
        uiState.openExitGameDialog,
        {
            // Quit path. The tracking key and bundle go along so the exit can be reported before
            // the view model ends the attempt.
            exitQuitGame(track, typeTrackingKey, bundle, quizViewModel)
        },
        { trackEnable ->
            exitContinueGame(track, typeTrackingKey, bundle, quizViewModel, trackEnable)
        },
    )

    // Start countdown overlay, shown while gameAboutToStart is true. Dismissing it skips the
    // timer.
    CommonDialog(
        Modifier.fillMaxSize(),
        false,
        isVisible = uiState.gameAboutToStart,
        onDismiss = { quizViewModel.skipStartGameTimer() },
    ) {
        // Tapping to skip sends the TapToSkip event before asking the view model to skip.
        GameStartTimer(uiState.gameAboutToStartTimer) {
            track?.trackCTA(Event.TapToSkip, bundle)
            quizViewModel.skipStartGameTimer()
        }
    }

    // Sent once each time onSkipTrack turns true, not on every recomposition. The flag true marks
    // the default difficulty as skipped, not chosen.
    LaunchedEffect(uiState.onSkipTrack) {
        // fromPoints may return null. Then ?.value.toString() yields the string "null", not an
        // exception.
        if (uiState.onSkipTrack && track != null) {
            track.trackCTA(
                Event.QuizzerAnalyticsGenerateDifficultyQuiz(
                    Difficulty.fromPoints(uiState.defaultDifficulty)?.value.toString(),
                    true
                ),
                bundle
            )
        }
    }

    // Difficulty picker, shown while showQuizDifficulty is true. Its onDismiss does nothing, so
    // the dialog stays until the view model clears that flag.
    CommonDialog(
        Modifier.fillMaxSize(),
        false,
        isVisible = uiState.showQuizDifficulty,
        onDismiss = {},
    ) {
        // A chosen difficulty is tracked with false and passed to skipDifficultyTimer as points. A
        // skip is tracked with true against the default difficulty and calls skipDifficultyTimer
        // with no argument. For example, choosing points X reports fromPoints(X), while skipping
        // reports fromPoints(defaultDifficulty).
        QuizDifficultyCardScreen(
            selectedId = uiState.defaultDifficulty,
            onDifficultySelected = { points ->
                track?.trackCTA(
                    Event.QuizzerAnalyticsGenerateDifficultyQuiz(
                        Difficulty.fromPoints(points)?.value.toString(),
                        false
                    ),
                    bundle
                )
                quizViewModel.skipDifficultyTimer(points)
            },
            onSkip = {
                track?.trackCTA(
                    Event.QuizzerAnalyticsGenerateDifficultyQuiz(
                        Difficulty.fromPoints(uiState.defaultDifficulty)?.value.toString(),
                        true
                    ),
                    bundle
                )
                quizViewModel.skipDifficultyTimer()
            },
            countdownValue = uiState.quizDifficultyTimer,
            quizDifficultyLevel = uiState.difficultyLevels,
        )
    }

    // Shown for a prior attempt, carried in gameAttemptExt. Its action navigates to the overview
    // screen.
    QuizUserAlreadyPlayedScreen(uiState.gameAttemptExt, { onNavigate(GameScreens.Overview) })
}


/**
 * Preview of StreakPoint with a sample points label.
 */
@Preview
@Composable
fun StreakPointPreview() {
    StreakPoint("10 pts")
}
