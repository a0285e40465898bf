/*
 * Renders a scrollable list of answer options for a question dialog and reports which answer the
 * user taps. Options builds a LazyColumn inside the caller's Column. The list holds an optional
 * right-aligned column header, then the answers sorted by columnValue with the highest first, then
 * optional bottom info and a trailing spacer. The private Option draws each row, highlights it
 * when its value matches the question's prediction and forwards taps. No selection state is kept
 * here, so a highlight moves only after the caller supplies a new prediction.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.questions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.ui.RemoteImage
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
private fun Option(
    question: Question,
    answer: Answer,
    isSelected: Boolean,
    onAnswerClick: () -> Unit
) {
    val selectedColor = Theme.colors.base.primary01
    val elevation02 = Theme.colors.elevation.elevation02
    // This one flag drives both the circular clip and whether the main image gets the player
    // placeholder.
    val isPlayer = question.category == Question.Category.PLAYER
    // A selected option gets the elevated background and a 2dp bar along its left edge
    val drawOptionBehind: DrawScope.() -> Unit = {
        if (isSelected) {
            drawRect(elevation02)
            drawRect(
                color = selectedColor,
                size = Size(2.dp.toPx(), size.height)
            )
        }
    }

    // drawBehind and clickable come before padding, so both the highlight and the touch target
    // cover the padded area as well.
    val rowModifier = Modifier
        .drawBehind(drawOptionBehind)
        .clickable(onClick = onAnswerClick)
        .padding(horizontal = 8.dp, vertical = 12.dp)
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null place becomes empty text, and the 16dp minimum width keeps the rows' images and
        // titles lined up whether or not a place is shown.
        Text(
            text = answer.place ?: "",
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            modifier = Modifier.widthIn(min = 16.dp),
            textAlign = TextAlign.Center
        )

        // The whole image box, sub-image badge included, is skipped when there is no medium image.
        answer.image
            ?.medium
            ?.let { image ->
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // Non-player categories get a null placeholder and keep square corners.
                    RemoteImage(
                        url = image,
                        modifier = Modifier
                            .size(44.dp)
                            .run {
                                if (isPlayer) {
                                    this
                                        .clip(CircleShape)
                                } else {
                                    this
                                }
                            },
                        placeholder = painterResource(R.drawable.gh_bracket_img_player_placeholder)
                            .takeIf { isPlayer }
                    )
                    // The small badge sits at the bottom-end corner and is pushed 4dp to the
                    // right, past the main image's edge.
                    answer.subImage?.small?.let { image ->
                        RemoteImage(
                            url = image,
                            modifier = Modifier
                                .size(16.dp)
                                .align(Alignment.BottomEnd)
                                .offset(x = 4.dp)
                        )
                    }
                }
            }
        // The weight lets the title column take the leftover width, which pushes the value text to
        // the row's end under the header.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = answer.title, style = Theme.typography.MM)
            answer.subtitle?.let {
                Text(
                    text = it,
                    style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02)
                )
            }
        }
        answer.columnValue?.let {
            // The 48dp minimum width keeps values of different lengths centred in one column.
            Text(
                text = "${it.toInt()}",
                style = Theme.typography.LB,
                modifier = Modifier.widthIn(min = 48.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}


@Composable
fun ColumnScope.Options(
    question: QuestionWithData,
    onSelect: (Answer) -> Unit,
) {
    // With fill = false the list can shrink to its content but never grows past the space left in
    // the parent column.
    val modifier = Modifier
        .weight(1f, fill = false)
        .padding(horizontal = 16.dp)
    LazyColumn(modifier = modifier) {
        // Kotlin's sortedByDescending treats null as the smallest value, so columnValues 3, null
        // and 10 come out as 10, 3, null.
        val options = question.answers
            ?.sortedByDescending { it.columnValue }
            ?: emptyList()
        // The header row is added only when a column title is configured, and it is keyed by the
        // question id.
        question.question.optionsPopupConfig?.columnTitle?.let { columnTitle ->
            item(
                key = question.question.id,
                contentType = "question"
            ) {
                val style = Theme.typography.XSR.copy(
                    color = Theme.colors.neutral.text04.copy(alpha = 0.7f)
                )
                Text(
                    text = columnTitle,
                    modifier = Modifier.fillMaxWidth(),
                    style = style,
                    textAlign = TextAlign.End
                )
            }
        }
        // Lazy list keys must be unique. The "o" suffix keeps an option key distinct from the
        // header key even if an answer id equals the question id.
        itemsIndexed(
            items = options,
            key = { index, option ->
                "${option.id}o"
            },
            contentType = { index, item ->
                "option"
            }
        ) { index, option ->

            if (index > 0) {
                // A divider goes above every option except the first, so dividers appear only
                // between rows.
                Divider(
                    color = Theme.colors.neutral.ui01
                )
            }

            // A missing prediction means nothing is highlighted. Matching is by value, so answers
            // that share a value are highlighted together.
            val prediction = question.prediction
            Option(
                question = question.question,
                answer = option,
                isSelected = (prediction != null) && (option.value == prediction.value),
                onAnswerClick = {
                    onSelect(option)
                }
            )
        }
        // The bottom info has its own divider, which separates it from the last option.
        question.question.optionsPopupConfig?.bottomInfo?.let {
            item {
                Divider(
                    color = Theme.colors.neutral.ui01
                )
                Text(
                    text = it,
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = Theme.typography.SR.copy(color = Theme.colors.neutral.text04.copy(alpha = 0.7f))
                )
            }
        }
        // This always-present spacer adds 16dp below the final item.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
