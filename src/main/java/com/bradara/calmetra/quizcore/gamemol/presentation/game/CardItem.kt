/*
 * Draws one quiz card with LESS and MORE choices from a parcelable CardItem. MolCard chooses the
 * layout from the item's isQuestionAttempt and amptQuestionStateIsExpanded flags. An attempted
 * card that is collapsed shows a compact horizontal player row. Any other card shows the question
 * with two buttons, and once it is attempted a vertical player view with a counting value sits
 * over that question. A tap goes from ModCardQuestionState into MolCard's remembered
 * selectedButtonIndex, and ModCardQuestionState reports it upward through onMolSelected on the
 * next composition. CardWithAnimatedBorder wraps the card and, for an expanded card with a known
 * result, draws a border that grows downward.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game

import android.os.Parcelable

import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLCardModel

import kotlinx.parcelize.Parcelize
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Parcelable UI state for one card. Defaults describe an unanswered, collapsed card: playerValue
 * -1 is shown as "0" by both detail views, and isAttemptQuestionCorrect stays null until a result
 * is known, which keeps the border animation off and the result icon hidden.
 */
@Parcelize
data class CardItem(
    val id: String = "-1",
    val isQuestionAttempt: Boolean = false,
    val questionType: String = "",
    val amptQuestionStateIsExpanded: Boolean = false,
    val content: String = "",
    val visiblePreviousCard: Boolean = false,
    val cardDetailsModel: MOLCardModel = MOLCardModel(),
    val playerValue: Int = -1,
    val isAttemptQuestionCorrect: Boolean? = null,
    val isGameFinished: Boolean = false
): Parcelable

/**
 * Boxes the content on a background brush and, when showBorderAnimation is true, strokes a rounded
 * outline whose height grows from the top edge to the full card.
 */
@Composable
fun CardWithAnimatedBorder(
    modifier : Modifier = Modifier, color : Color, // Border color
    showBorderAnimation : Boolean, // Control when the border animates
    cornerRadius : Dp, backgroundBrush : Brush, // Background gradient
    content : @Composable () -> Unit
) {
    // Animation state for border progress
    val animatedProgress = remember { mutableStateOf(Animatable(0.0F)) }

    // Keyed on the flag, so the effect restarts only when it changes. Setting it back to false
    // does not reset progress, so a later true finds the Animatable already at 1 and shows the
    // full border at once.
    LaunchedEffect(showBorderAnimation) {
        if (showBorderAnimation) {
            // Start the progressive border animation
            animatedProgress.value.animateTo(
                targetValue = 1.0f, animationSpec = tween(durationMillis = 700, easing = LinearEasing)
            )
        }
    }

    Box(
        modifier = modifier
            .clipToBounds()
            .fillMaxWidth()
            .padding(1.dp)
            .drawWithContent {
                // Rounded rectangle path covering the animated part of the height
                val path = Path()
                // The rect starts at the top-left and its height is progress times the card
                // height; for example, at progress 0.5 on a 200 px tall card the outline covers
                // the top 100 px.
                path.addRoundRect(
                    RoundRect(
                        rect = Rect(
                            offset = Offset.Zero,
                            size = size.copy(height = animatedProgress.value.value * size.height)
                        ),
                        cornerRadius = CornerRadius(cornerRadius.toPx())
                    )
                )

                // Copy of the path used for the stroke
                val clipPath = Path()
                clipPath.addPath(path)

                // The stroke is drawn before drawContent, so the card content paints on top of it.
                if (showBorderAnimation) {
                    // Draw the border up to the animated progress
                    drawPath(
                        path = clipPath,
                        color = color,
                        style = Stroke(width = 5f, cap = StrokeCap.Round, join = StrokeJoin.Round)
                    )
                }

                // Draw the card content over the border
                drawContent()
            }
            .clip(RoundedCornerShape(cornerRadius))) {
        // Content inside the card
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundBrush)
        ) {
            content()
        }
    }


}


/**
 * Shows the player image, the question text and the LESS and MORE buttons. Taps only go out
 * through onSelected; onMolSelected fires during composition when the parent passes back a
 * matching selectedIndex.
 */
@Composable
fun ModCardQuestionState(
    modifier : Modifier = Modifier, cardItem : CardItem, onMolSelected : (selectedIndex : Int) -> Unit,
    selectedIndex : Int, onSelected : (selectedIndex : MOLGameSelectedQuestionType) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Runs on every composition in which selectedIndex is MORE or LESS. MolCard's callback
        // resets the index to -1, so the call is not repeated on the next composition.
        if (selectedIndex == MOLGameSelectedQuestionType.MORE.type || selectedIndex == MOLGameSelectedQuestionType.LESS.type) {
            onMolSelected(selectedIndex)
        }
        // Loads the player image from the card model through Coil. The white background fills the
        // circle while the image is still loading.
        Image(
            painter = rememberAsyncImagePainter(model = cardItem.cardDetailsModel.playerImg),
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = cardItem.cardDetailsModel.question,
            style = Theme.typography.LM.copy(
                color = Theme.colors.neutral.text01, fontSize = 20.sp, textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        Row {
            // The left button reports LESS and the right one MORE; the parent decides whether to
            // accept the tap.
            Image(
                painter = painterResource(LocalParams.current.drawables.molSubOffIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .clickable { onSelected(MOLGameSelectedQuestionType.LESS) },
                contentScale = ContentScale.FillBounds
            )

            Spacer(modifier = Modifier.width(30.dp))

            Image(
                painter = painterResource(LocalParams.current.drawables.molSubInIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .clickable { onSelected(MOLGameSelectedQuestionType.MORE) },
            )
        }

    }
}

/**
 * Builds the full card from one CardItem. onMolSelected receives the chosen MORE or LESS type
 * value after a tap is accepted.
 */
@Composable
fun MolCard(
    modifier : Modifier = Modifier, item : CardItem = CardItem(),
    onMolSelected : (selectedIndex : Int) -> Unit = {}
) {
    val molCardColors = listOf(
        LocalParams.current.colors.molCardColor1,
        LocalParams.current.colors.molCardColor2
    )
    val cardShape = RoundedCornerShape(14.dp)
    val molBorderColor = Color(0xFF32A72C)
    // Despite its name, this colour is used for the border when the attempt is not correct; the
    // fixed green above is used when it is correct.
    val correctAnswerColor = Theme.colors.support.support04
    val animationProgress = remember { mutableStateOf(Animatable(0.0F)) }

    LaunchedEffect(true) {
        animationProgress.value.animateTo(
            targetValue = 1.0f, animationSpec = tween(durationMillis = 2000, easing = LinearEasing)
        )
    }
    // True only for an expanded card whose result is known, either correct or incorrect; while it
    // is true the static border is dropped and the animated one is drawn.
    val borderAnimation =
        item.amptQuestionStateIsExpanded && (item.isAttemptQuestionCorrect != null)

    val gradientBrush = Brush.verticalGradient(
        colors = molCardColors
    )

    CardWithAnimatedBorder(
        modifier = modifier
            .shadow(10.dp, cardShape, clip = true)
            .then(
                if (borderAnimation) Modifier
                else Modifier.border(
                    1.dp, Theme.colors.neutral.ui01.copy(alpha = 0.1f), shape = cardShape
                )
            ),
        color = if (item.isAttemptQuestionCorrect == true) molBorderColor else correctAnswerColor,
        showBorderAnimation = borderAnimation,
        cornerRadius = 14.dp,
        backgroundBrush = gradientBrush
    ) {
        val isExpanded = item.amptQuestionStateIsExpanded

        // A collapsed, attempted card has no minimum height so it can shrink to the player row.
        // Every other state is kept at least 228 dp tall, and animateContentSize smooths the
        // change between the two heights.
        Box(
            modifier = (if (!isExpanded && item.isQuestionAttempt) Modifier else Modifier.heightIn(min = 228.dp))
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .animateContentSize()
        ) {
            // First case: attempted and collapsed, so only the horizontal row is shown.
            if (item.isQuestionAttempt) {
                if (!item.amptQuestionStateIsExpanded) MolCardPlayerDetailsHorizontal(cardItem = item)
            }
            // Second case: any state that is not attempted-and-collapsed shows the question block.
            if (!(!item.amptQuestionStateIsExpanded && item.isQuestionAttempt)) {

                // -1 means no choice is pending. Because this state is remembered inside the
                // branch, it is dropped whenever the branch leaves composition.
                var selectedButtonIndex by remember { mutableStateOf(-1) }

                // When the card has been attempted, the question block is made fully transparent
                // but still takes its space, so the card keeps its height while the vertical
                // details are drawn over it in the same Box.
                ModCardQuestionState(
                    modifier = Modifier.alpha(if (item.isQuestionAttempt) 0f else 1f),
                    cardItem = item,
                    onMolSelected = { selectedIndex ->
                        onMolSelected(selectedIndex)
                        selectedButtonIndex = -1
                    },
                    selectedIndex = selectedButtonIndex, onSelected = { selectIndex ->
                        if (NetworkStatusTracker.isInternetAvailable.value) {
                            // A tap is stored only while the network tracker reports a connection;
                            // otherwise it is ignored and nothing reaches onMolSelected.
                            selectedButtonIndex = selectIndex.type
                            Logger.d("CardItem", "selectedButtonIndex $selectedButtonIndex")
                        }

                    })

                // Drawn after the question block, so it lies on top of the transparent question in
                // the Box.
                if (item.isQuestionAttempt) {
                    MolCardPlayerDetailsVertical(cardItem = item)
                }
            }
        }
    }

}


/**
 * Compact row for a collapsed card: avatar, first and last name on the left, then the value and
 * question type on the right.
 */
@Composable
fun MolCardPlayerDetailsHorizontal(cardItem : CardItem) {

    val cardDetailsModel : MOLCardModel = cardItem.cardDetailsModel
    val isAttemptQuestionCorrect = cardItem.isAttemptQuestionCorrect

    val drawableRes = when (isAttemptQuestionCorrect) {
        true -> LocalParams.current.drawables.molCorrectIcon
        false -> LocalParams.current.drawables.molInCorrectIcon
        else -> null
    }
    // The result icon replaces the player image only when the card is attempted, expanded and has
    // a result. MolCard shows this row only for collapsed cards, so there it always shows the
    // player image.
    val painter =
        if (cardItem.isQuestionAttempt && cardItem.isAttemptQuestionCorrect != null && cardItem.amptQuestionStateIsExpanded && drawableRes != null) painterResource(
            drawableRes
        ) else
            rememberAsyncImagePainter(model = cardItem.cardDetailsModel.playerImg)

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.width(10.dp))

        Column(
            horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth().weight(1f)
        ) {
            // Empty names are skipped, so a card with only a last name shows a single line.
            if (cardDetailsModel.playerFName.isNotEmpty()) {
                Text(
                    text = cardDetailsModel.playerFName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Theme.typography.MM.copy(color = Theme.colors.neutral.text01, fontSize = 16.sp)
                )
            }
            if (cardDetailsModel.playerLName.isNotEmpty()) {
                Text(
                    text = cardDetailsModel.playerLName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Theme.typography.LM.copy(color = Theme.colors.neutral.text01, fontSize = 20.sp)
                )
            }

        }

        Column(
            horizontalAlignment = Alignment.End,
        ) {
            // remember is keyed on playerValue, so a later change is displayed while this row
            // stays composed.
            val value by remember(cardItem.playerValue) { mutableStateOf(cardItem.playerValue) }
            // Negative values, including the default -1, are shown as "0".
            Text(
                text = if (value < 0) "0" else value.toString(),
                style = Theme.typography.XLB.copy(fontSize = 24.sp).copy(color = Theme.colors.neutral.text01)
            )
            Text(
                text = cardItem.questionType, style = Theme.typography.XSR.copy(
                    color = Theme.colors.neutral.text02.copy(alpha = 0.7f), fontSize = 12.sp
                )
            )
        }

    }


}

/**
 * Expanded view for an attempted card: avatar or result icon, the names, and a value that counts
 * up from 0 to playerValue.
 */
@Composable
fun MolCardPlayerDetailsVertical(cardItem : CardItem) {

    val cardDetailsModel : MOLCardModel = cardItem.cardDetailsModel
    val isAttemptQuestionCorrect = cardItem.isAttemptQuestionCorrect

    val drawableRes = when (isAttemptQuestionCorrect) {
        true -> LocalParams.current.drawables.molCorrectIcon
        false -> LocalParams.current.drawables.molInCorrectIcon
        else -> null
    }
    // MolCard shows this view only for attempted, expanded cards, so here the correct or incorrect
    // icon appears as soon as isAttemptQuestionCorrect is set.
    val painter =
        if (cardItem.isQuestionAttempt && cardItem.isAttemptQuestionCorrect != null && cardItem.amptQuestionStateIsExpanded && drawableRes != null) painterResource(
            drawableRes
        ) else
            rememberAsyncImagePainter(model = cardItem.cardDetailsModel.playerImg)
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.height(10.dp))

        Column(
            modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unlike the horizontal row, the first name is always given a Text, even when it is
            // empty.
            Text(
                text = cardDetailsModel.playerFName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.typography.MM.copy(color = Theme.colors.neutral.text01, fontSize = 16.sp)
            )

            if (cardDetailsModel.playerLName.isNotEmpty()) {
                Text(
                    text = cardDetailsModel.playerLName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Theme.typography.LM.copy(color = Theme.colors.neutral.text01, fontSize = 20.sp)
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Starts at 0 so the first displayed value is 0 and the count-up is visible.
            var targetValue by remember { mutableStateOf(0) }

            // Moves linearly to each new target over 1.5 s; for example, a target of 90 counts 0,
            // 1, 2 … up to 90 across that time.
            val animatedValue by animateIntAsState(
                targetValue = targetValue,
                animationSpec = tween(durationMillis = 1500, easing = LinearEasing),
                label = "IntAnimation"
            )

            // A negative target, such as the default -1, animates below zero but is shown as "0".
            Text(
                text = if (animatedValue < 0) "0" else animatedValue.toString(),
                style = Theme.typography.XL2B.copy(fontSize = 32.sp).copy(color = Theme.colors.neutral.text01)
            )

            // Keyed on playerValue, so a new value restarts the count from the number currently
            // shown rather than from 0.
            LaunchedEffect(cardItem.playerValue) {

                targetValue = cardItem.playerValue
            }
            Text(
                text = cardItem.questionType, style = Theme.typography.XSR.copy(
                    color = Theme.colors.neutral.text02.copy(alpha = 0.7f), fontSize = 12.sp
                )
            )
        }


    }


}

/**
 * Preview with a default CardItem: not attempted and collapsed, so it shows the question block
 * with empty text and the static border.
 */
@Preview
@Composable
fun MolCardPreview() {
    MolCard()

}
