/*
 * Draws the home-screen questions card, whose content depends on two inputs: a pending question
 * and a points total. The question alone picks the button label and the side image. The points
 * total is shown only when there is no question. Tapping either the card or its button calls
 * openQuestions.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.Card
import com.bradara.calmetra.bracket.core.util.RenderResource
import com.bradara.calmetra.bracket.core.util.pts
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun QuestionsPoints(respectedPoints: Int?, question: Question?, openQuestions: () -> Unit) {
    Card(
        modifier = Modifier.padding(start = 16.dp, end = 0.dp, top = 16.dp, bottom = 16.dp),
        onClick = openQuestions,
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height. That
        // bounded height is what the weighted spacer below fills, so the button sits at the bottom
        // when the image is taller than the text.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.gh_bracket_home_card_questions_title),
                    style = Theme.typography.LM,
                )
                // Points appear only when there is no question and the total is known. For
                // example, question = null with respectedPoints = 12 shows the label and the
                // formatted value. Question = null with respectedPoints = null falls to the else
                // branch and shows the default text, and any non-null question hides the points.
                if (question == null && respectedPoints != null) {
                    Text(
                        text = stringResource(R.string.gh_bracket_home_card_questions_points),
                        modifier = Modifier.padding(top = 16.dp),
                        style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02),
                    )
                    Text(
                        text = respectedPoints.pts(includePoint = false),
                        style = Theme.typography.XLB,
                    )
                } else {
                    // Without a question, the default string resource stands in for the question
                    // text.
                    val questionText = question?.question
                        ?: stringResource(R.string.gh_bracket_home_card_questions_text)
                    Text(
                        text = questionText,
                        modifier = Modifier.padding(top = 8.dp),
                        style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02),
                    )
                }
                // Takes the leftover column height, at least 16 dp, which pushes the button to the
                // bottom edge.
                Spacer(
                    modifier = Modifier.weight(1f).heightIn(min = 16.dp)
                )
                // The label follows only question, not points: null gives the view label, even in
                // the points branch, and a question gives the predict label.
                ButtonSolid(
                    text = stringResource(
                        if (question == null) {
                            R.string.gh_bracket_home_card_questions_view
                        } else {
                            R.string.gh_bracket_home_card_questions_predict
                        }
                    ),
                    onClick = openQuestions,
                )
            }
            // The image follows the same question test as the button: cardQuestions02 without a
            // question, cardQuestions03 with one.
            val drawables = themeDrawables()
            RenderResource(
                resource = if (question == null) {
                    drawables.cardQuestions02
                } else {
                    drawables.cardQuestions03
                },
            ) {
                // The drawable id chosen above arrives here as it. The null description leaves the
                // image without spoken text for accessibility services.
                Image(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    painter = painterResource(id = it),
                    contentDescription = null,
                )
            }
        }
    }
}
