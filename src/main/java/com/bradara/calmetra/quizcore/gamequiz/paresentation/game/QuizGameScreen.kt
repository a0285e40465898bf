package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.Image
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

@Composable
fun AnswerItem(
    answerPair: AnswerModel,
    onAnswerClick: (String) -> Unit,
    isSelected: Boolean,
    onSelected: (String) -> Unit
) {
    val disabledButtonColor = Theme.colors.elevation.elevation01
    val correctColor = Theme.colors.support.support01
    val wrongColor = Theme.colors.support.support04

    val answerType = answerPair.answerType
    val answerValue = answerPair.answerValue
    val answerOption = answerPair.answerOption
    val answerSelectionType = answerPair.answerSelectedType

    // VAR_NOT_SELECTED gets the muted elevation colour, while plain NOT_SELECTED stays
    // transparent.
    var backgroundColor = when (answerSelectionType) {
        AnswerSelectionType.VAR_NOT_SELECTED -> disabledButtonColor
        AnswerSelectionType.SELECTED_RIGHT -> correctColor
        AnswerSelectionType.SELECTED_WRONG -> wrongColor
        AnswerSelectionType.NOT_SELECTED -> Color.Transparent
        AnswerSelectionType.VAR_SELECTED_WRONG -> wrongColor
        // The other states (ANSWER_NOT_SHOW and the horizontal item's) draw like NOT_SELECTED.
        else -> Color.Transparent
    }

    // Only the three evaluated states get a label; the empty fallback is never displayed, because
    // the badge row below is skipped for other states.
    val alphabeticLabel = when (answerPair.answerSelectedType) {
        AnswerSelectionType.SELECTED_RIGHT -> "correct".getTranslation("Correct")
        AnswerSelectionType.SELECTED_WRONG, AnswerSelectionType.VAR_SELECTED_WRONG ->
            "incorrect".getTranslation("Incorrect")
        else -> ""
    }

    // As with the label, the fallback icon is only a value for the compiler, since unevaluated
    // states show no badge.
    val optionLabelImageRes = when (answerPair.answerSelectedType) {
        AnswerSelectionType.SELECTED_RIGHT -> LocalParams.current.drawables.gameAnswerCorrectStateIcon
        AnswerSelectionType.SELECTED_WRONG -> LocalParams.current.drawables.gameAnswerInCorrectStateIcon
        AnswerSelectionType.VAR_SELECTED_WRONG -> LocalParams.current.drawables.gameAnswerInCorrectStateIcon
        else -> R.drawable.gh_quiz_ic_circle_not_attempt
    }

    // A disabled answer drops its state colour, so even SELECTED_RIGHT turns to the muted colour
    // at half alpha. Only VAR_SELECTED_WRONG keeps its wrong tint, at half alpha.
    if (!answerPair.answerEnable) {
        backgroundColor = if (answerPair.answerSelectedType == AnswerSelectionType.VAR_SELECTED_WRONG) {
            backgroundColor.copy(alpha = 0.5f)
        } else {
            disabledButtonColor.copy(alpha = 0.5f)
        }
    }

    val textContentColor = if (answerPair.answerEnable) {
        Theme.colors.neutral.text01
    } else {
        Theme.colors.neutral.text01.copy(alpha = 0.5f)
    }

    // The disabled colours repeat the computed ones, so Material's own disabled styling never
    // replaces the state colours when answerEnable is false.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = textContentColor,
        disabledBackgroundColor = backgroundColor,
        disabledContentColor = textContentColor
    )

    // Reports the answer as soon as it becomes the selected one.
    LaunchedEffect(key1 = isSelected) {
        // The effect also runs on first composition. An item that is already selected when it
        // enters composition reports its answer again, and a change to false reports nothing.
        if (isSelected)
            onAnswerClick.invoke(answerOption)
    }

    TextButton(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth(fraction = 1f)
            .heightIn(min = 53.dp),
        // An answer can only be picked while the device is online.
        onClick = {
            if (NetworkStatusTracker.isInternetAvailable.value) {
                // This only records the selection. The answer is passed to onAnswerClick later, by
                // the effect above, once isSelected becomes true.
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
                // weight(1f) gives the answer text the remaining width, so a long answer ends in
                // an ellipsis instead of pushing the badge out of the row. Its colour is set here
                // and fades to 0.4 alpha rather than the 0.5 used for content.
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
                // The check must list the same states that have a label and icon above. A state
                // added there also needs adding here before its badge is shown.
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

    val colors = ButtonDefaults.buttonColors(
        backgroundColor = containerColor,
        contentColor = contentColor
    )

    // wrapContentHeight with bottom alignment keeps the 44dp button at the bottom of whatever
    // height the caller's modifier gives the box.
    Box(
        modifier =
        modifier
            .wrapContentHeight(align = Alignment.Bottom),
        contentAlignment = Alignment.BottomCenter
    ) {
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
                        fontSize = 18.sp, color = Color.Black
                    ),
                    text = contentText
                )
            }
        )
    }

}
