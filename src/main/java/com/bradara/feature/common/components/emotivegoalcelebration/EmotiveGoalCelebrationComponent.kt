/*
 * Shows a full-screen goal celebration card: stacked background art and looping Lottie layers,
 * then a constraint layout that holds the scorer's image and name, both club logos, a score and a
 * close button. The main composable picks competition-specific resources and keeps each side's
 * count in a transition state. One effect waits two seconds, moves the scoring side's count to the
 * target score and sets showScore, which starts the pulsing alpha and the goal explosion. The
 * scorer name fades in on its own two-second timer in ScorerAnimation, so both reveals start
 * together. Every child of the layout is placed through its layoutId by the shared constraint set.
 */
package com.bradara.feature.common.components.emotivegoalcelebration

import android.view.Gravity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOut
import com.bradara.android.core.component.ui.compose.base.AutoFitTextView
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButton
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonSize
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.lottie.LottieComponent
import com.bradara.feature.common.components.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalCelebration
import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalSlot
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import kotlinx.coroutines.delay

/**
 * Children of the inner Box are drawn in order, each over the last: background image, magic wand
 * loop, team image, team-colour gradient, confetti, black hole, then the content layout on top.
 */
@Composable
fun EmotiveGoalCelebrationComponent(
    dataModel: EmotiveGoalNotificationData,
    onCloseClicked: () -> Unit,
) {
    // The cast throws if the provider returns any type other than CoreUiResources.
    // The notification's competition code is the id its theme is looked up by, as the content
    // that shows this component does.
    val coreUIResources = LocalDependencies.current.uiResources
        .getResourcesForCompetition(dataModel.competitionCode) as CoreUiResources
    // These remember calls have no keys, so the resources are looked up once. A later dataModel
    // with another competition or placeholder number keeps the first values.
    val blackHoleRes = remember { coreUIResources.getGoalCelebrationLottieFront() }
    val magicWandRes = remember { coreUIResources.getGoalCelebrationLottieBack1() }
    val confettiRes = remember { coreUIResources.getGoalCelebrationLottieBack2() }
    val bgRes = remember { coreUIResources.getGoalCelebrationBackground() }
    val scorerPlaceholderRes = remember {
        // Numbers 2 to 7 each have their own placeholder. Any other number, or the short version,
        // uses the default scorer placeholder.
        when (dataModel.isFullVersion) {
            true -> when (dataModel.randomPlaceholderNumber) {
                2 -> coreUIResources.getCelebrationPlaceholder02()
                3 -> coreUIResources.getCelebrationPlaceholder03()
                4 -> coreUIResources.getCelebrationPlaceholder04()
                5 -> coreUIResources.getCelebrationPlaceholder05()
                6 -> coreUIResources.getCelebrationPlaceholder06()
                7 -> coreUIResources.getCelebrationPlaceholder07()
                else -> coreUIResources.getCelebrationPlaceholder()
            }
            else -> coreUIResources.getCelebrationPlaceholder()
        }
    }
    val goalAnimationRes = remember { coreUIResources.getGoalCelebrationLottieExplosion() }

    // showScore is false until the effect fires. It gates the explosion and switches the score
    // alpha from a steady 1 into its pulse.
    val showScore = remember { mutableStateOf(false) }
    // Both counts start at the current score. Only targetState is ever read or set, so each acts
    // as a plain holder whose change makes ScoreAnimation slide. For example, with 1-0, slot AWAY
    // and targetScore 1, the away number slides from 0 to 1 after two seconds.
    val homeGoalCount = remember { MutableTransitionState(dataModel.score.homeTeamScore) }
    val awayGoalCount = remember { MutableTransitionState(dataModel.score.awayTeamScore) }

    // After a short pause the scoring side's count moves to the new score
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once per time the component enters composition. If it leaves
        // before the two seconds pass, the coroutine is cancelled and the score never changes.
        delay(2000)
        when (dataModel.score.slot) {
            GoalSlot.HOME -> homeGoalCount.targetState = dataModel.score.targetScore
            GoalSlot.AWAY -> awayGoalCount.targetState = dataModel.score.targetScore
        }
        // Set after the count so the number change, the pulse and the explosion all begin in the
        // same frame.
        showScore.value = true
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topStart = UefaTheme.sizes.roundCorners.l,
                        topEnd = UefaTheme.sizes.roundCorners.l
                    )
                )
                .background(UefaTheme.colors.elevation.background)
        ) {
            BackgroundImage(bgRes)

            LottieAnimation(doLoopAnimation = true, magicWandRes)

            ScaledImage(dataModel.teamBackgroundImage)

            // With no team colour the gradient is transparent and the team image is left without a
            // tint.
            GradientBackground(dataModel.teamColor ?: Color.Transparent)

            LottieAnimation(doLoopAnimation = true, confettiRes)

            LottieAnimation(doLoopAnimation = true, blackHoleRes)

            // Each child below sets a layoutId, which the constraint set uses to place it; a child
            // without a matching id in that set would not be positioned by it.
            ConstraintLayout(
                constraintSet = CommonConstraintSets.getGoalCelebrationConstraintSet(
                    uefaSizes = UefaTheme.sizes
                ),
                modifier = Modifier.fillMaxSize()
            ) {
                ScorerImage(dataModel.playerImageUrl, scorerPlaceholderRes)
                ScorerAnimation {
                    // The resolved minute fills the second parameter, so it shows as the muted
                    // span after the scorer's name.
                    ScorerName(dataModel.scorer, dataModel.score.minute.resolveComposable())
                }
                ClubLogoComponent(
                    Modifier
                        .size(64.dp)
                        .layoutId(GoalCelebration.ID.LOGO_HOME),
                    dataModel.homeTeamLogo,
                    ClubLogoSize.L
                )
                // A fixed 106 by 48 dp rounded panel behind the numbers. It comes before them in
                // the layout, so the digits and separator draw over it.
                Box(
                    modifier = Modifier
                        .layoutId(GoalCelebration.ID.SCORES_BACKGROUND)
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
                        .background(UefaTheme.colors.elevation.elevation01)
                        .height(48.dp)
                        .width(106.dp)
                )
                // The scoring side's number pulses once the new score is shown
                val scoreAlpha by animateFloatAsState(
                    targetValue = if (showScore.value) 0.3f else 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 500, delayMillis = 400, easing = EasyInEasyOut),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = ""
                )
                // scoreAlpha goes to both sides and ScoreText applies it only to the scoring one.
                // Once shown, it swings between 1 and 0.3 and back forever, each leg waiting 400
                // ms and then taking 500 ms.
                ScoreAnimation(GoalCelebration.ID.SCORE_HOME, homeGoalCount.targetState) { score ->
                    ScoreText(score, scoreAlpha, GoalSlot.HOME, dataModel.score.slot)
                }
                ScoreSeparator()
                ScoreAnimation(GoalCelebration.ID.SCORE_AWAY, awayGoalCount.targetState) { score ->
                    ScoreText(score, scoreAlpha, GoalSlot.AWAY, dataModel.score.slot)
                }
                ClubLogoComponent(
                    Modifier
                        .size(64.dp)
                        .layoutId(GoalCelebration.ID.LOGO_AWAY),
                    dataModel.awayTeamLogo,
                    ClubLogoSize.L
                )
                // The explosion is placed at the anchor for the scoring side only, and only after
                // the two-second pause.
                if (showScore.value) {
                    when (dataModel.score.slot) {
                        GoalSlot.HOME -> LottieComponent(
                            modifier = Modifier
                                .layoutId(GoalCelebration.ID.GOAL_HOME)
                                .size(200.dp),
                            resId = goalAnimationRes,
                        )
                        GoalSlot.AWAY -> LottieComponent(
                            modifier = Modifier
                                .layoutId(GoalCelebration.ID.GOAL_AWAY)
                                .size(200.dp),
                            resId = goalAnimationRes,
                        )
                    }
                }
                // The button only forwards the click to onCloseClicked; the component keeps no
                // dismissal state of its own.
                CloseButton(
                    Modifier.layoutId(GoalCelebration.ID.CLOSE_BUTTON),
                    UefaTheme.colors.elevation.elevation02,
                    UefaTheme.colors.neutral.text01,
                    CloseButtonSize.M,
                    onCloseClicked
                )
            }
        }
    }
}

/**
 * Int.MAX_VALUE iterations is used as endless looping, and false plays once. Each layer is cropped
 * to fill the whole card.
 */
@Composable
private fun LottieAnimation(doLoopAnimation: Boolean, animRes: Int) {
    LottieComponent(
        modifier = Modifier.fillMaxSize(),
        resId = animRes,
        alignment = Alignment.Center,
        scale = ContentScale.Crop,
        iterations = if (doLoopAnimation) Int.MAX_VALUE else 1,
    )
}

@Composable
private fun BackgroundImage(resId: Int) {
    // Coil loads the drawable from its resource id. FillBounds stretches it to the card without
    // keeping its aspect ratio, and the clip matches the parent's rounded top corners.
    Image(
        painter = rememberAsyncImagePainter(resId),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(
                    topStart = UefaTheme.sizes.roundCorners.l,
                    topEnd = UefaTheme.sizes.roundCorners.l
                )
            ),
        contentScale = ContentScale.FillBounds,
    )
}

@Composable
private fun ScorerImage(imageUrl: String?, placeholderRes: Int) {
    // Without a URL the placeholder resource is loaded instead
    val model: Any = imageUrl ?: placeholderRes
    // While a URL is loading, the placeholder is shown. With no URL the data and the placeholder
    // are the same resource.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(model)
            .placeholder(placeholderRes)
            .build()
    )
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.layoutId(GoalCelebration.ID.SCORER_IMAGE),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Shows count and slides in each new value from below its own height while the old one leaves
 * upward. For example, going from 0 to 1, the 1 rises in as the 0 moves out above. The layoutId
 * sits on the animated container, so the constraint set places the container, not the text.
 */
@Composable
private fun ScoreAnimation(
    id: GoalCelebration.ID,
    count: Int,
    content: @Composable AnimatedContentScope.(Int) -> Unit,
) {
    AnimatedContent(
        targetState = count,
        modifier = Modifier.layoutId(id),
        transitionSpec = {
            slideInVertically { height -> height } togetherWith slideOutVertically { height -> -height }
        },
        label = "",
        content = content,
    )
}

@Composable
private fun ScoreSeparator() {
    // Uses the same bold style as the score digits so the dash lines up with them.
    Text(
        text = "-",
        modifier = Modifier.layoutId(GoalCelebration.ID.SCORE_SEPERATOR),
        style = UefaTheme.typography.l_130_SystemBold,
    )
}

@Composable
private fun ScoreText(score: Int, alpha: Float, slot: GoalSlot, scoringSlot: GoalSlot) {
    // Only the scoring side's number uses the animated alpha
    val textAlpha = if (scoringSlot == slot) alpha else 1f
    // One centred line in the bold score style.
    AutoFitTextView(
        modifier = Modifier.alpha(textAlpha),
        text = score.toString(),
        textColor = UefaTheme.colors.neutral.textInverse.toArgb(),
        maxLines = 1,
        minLines = 1,
        includeFontPadding = false,
        gravity = Gravity.CENTER,
        textViewStyle = TextViewStyle.fromTextStyle(LocalContext.current, UefaTheme.typography.l_130_SystemBold),
    )
}

/**
 * Starts hidden and becomes visible after the same 2000 ms wait as the score effect, so the name
 * fades in as the score changes. The target never returns to false, so only the enter transition
 * is ever used.
 */
@Composable
private fun ScorerAnimation(content: @Composable AnimatedVisibilityScope.() -> Unit) {
    val visibleState = remember { MutableTransitionState(false) }
    LaunchedEffect(Unit) {
        delay(2000)
        visibleState.targetState = true
    }
    // An identity curve, which makes the 300 ms fade linear; remember keeps one instance across
    // recompositions.
    val easing = remember { Easing { fraction -> fraction } }
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier.layoutId(GoalCelebration.ID.SCORER_TEXT),
        enter = fadeIn(animationSpec = tween(durationMillis = 300, easing = easing)),
        content = content,
    )
}

/**
 * Builds one line with two spans that share size, weight and style from the xs2 style: the first
 * in text01, the second in the muted text02. For example, "A" and "B" give "A B" with B muted.
 */
@Composable
private fun ScorerName(
    scorerNameModel: String?,
    playerNameModel: String?,
) {
    val name = scorerNameModel
    val playerName = playerNameModel
    val topStyle = UefaTheme.typography.xs2_130_System
    val heading5Style = SpanStyle(
        color = UefaTheme.colors.neutral.text01,
        fontSize = topStyle.fontSize,
        fontWeight = topStyle.fontWeight,
        fontStyle = topStyle.fontStyle,
    )

    val subHeading4Style = heading5Style.copy(
        color = UefaTheme.colors.neutral.text02
    )

    val text = buildAnnotatedString {
        // The name is only checked for null, so an empty or blank name still adds an empty or
        // blank span.
        if (name != null) {
            withStyle(style = heading5Style) {
                append(name)
            }
        }
        // A null or blank second value is left out. If the name is null, the line starts with the
        // space added here.
        if (!playerName.isNullOrBlank()) {
            withStyle(style = subHeading4Style) {
                append(" ".plus(playerName))
            }
        }
    }

    Text(
        text = text,
        modifier = Modifier,
    )
}

@Composable
private fun ScaledImage(data: String?) {
    // Fills the width and crops to fit, and sits at the top of the card because the parent Box
    // keeps the default top-start alignment.
    Image(
        painter = rememberAsyncImagePainter(data),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun GradientBackground(color: Color) {
    // The gradient is transparent at the top, reaches the team colour at half height and stays
    // solid below. On an 800 px tall card it blends over the first 400 px and is solid from 400 to
    // 800, fading the lower team image into the colour.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0f to Color.Transparent,
                        0.5f to color,
                        1f to color
                    )
                )
            )
    )
}
