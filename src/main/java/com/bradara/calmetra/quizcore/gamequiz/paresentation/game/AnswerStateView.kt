/*
 * Renders a centred row that shows one status icon for each answer, in list order. AnswerStateView
 * walks the list and passes each entry, its index and the whole list to ItemAnswerState.
 * ItemAnswerState picks an icon for its own entry. It then reads the next entry to decide whether
 * a connector line or a plain gap follows the icon.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun AnswerStateView(
    list: List<SelectedAnswerTypeEnum> = emptyList(),
    changed: Int,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
    ) {
        // Each item gets the full list so it can check its right-hand neighbour; an empty list
        // draws nothing at all.
        list.forEachIndexed { index, selectedAnswerTypeEnum ->
            ItemAnswerState(
                sate = selectedAnswerTypeEnum,
                index = index,
                attemptAnswersStateList = list,
                changed = changed,
            )
        }
    }
}

@Preview
@Composable
fun AnswerStateViewPreview() {
    AnswerStateView(
        list = emptyList(),
        changed = 3,
    )
}

@Composable
fun ItemAnswerState(
    sate: SelectedAnswerTypeEnum?,
    index: Int,
    attemptAnswersStateList: List<SelectedAnswerTypeEnum?>,
    changed: Int,
) {
    Row {
        // Correct and incorrect answers are matched by equality, while any StreakAnswer instance
        // matches by type whatever its flag; null and every other value fall back to the
        // not-attempted circle.
        Image(
            painter =
                painterResource(
                    id =
                        when {
                            sate == SelectedAnswerTypeEnum.CorrectAnswer -> {
                                LocalParams.current.drawables.gameAnswerCorrectStateIcon
                            }

                            sate == SelectedAnswerTypeEnum.InCorrectAnswer -> {
                                LocalParams.current.drawables.gameAnswerInCorrectStateIcon
                            }

                            sate is SelectedAnswerTypeEnum.StreakAnswer -> {
                                LocalParams.current.drawables.gameAnswerStreakStateIcon
                            }

                            else -> {
                                R.drawable.gh_quiz_ic_circle_not_attempt
                            }
                        },
                ),
            contentDescription = null,
            modifier =
                Modifier
                    .align(
                        Alignment.CenterVertically,
                    ),
        )
        // A connecting line is drawn only between two consecutive streak answers
        val streakType = SelectedAnswerTypeEnum.StreakAnswer(false).type
        // The size check short-circuits before the lookup, so the last item never indexes past the
        // end; for example, with three answers, index 2 gives 3 == 3 and evaluation stops.
        // Comparing by type lets any streak entry count, whatever its streakLine flag.
        val hasNextStreak =
            index + 1 != attemptAnswersStateList.size &&
                sate?.type == streakType &&
                attemptAnswersStateList[index + 1]?.type == streakType
        // Only the current item's streakLine flag controls the connector; a null or non-streak
        // entry yields false.
        val isStreakLine = (sate as? SelectedAnswerTypeEnum.StreakAnswer)?.streakLine ?: false

        if (hasNextStreak && isStreakLine) {
            Divider(
                modifier =
                    Modifier
                        .align(
                            Alignment.CenterVertically,
                        ).size(5.dp),
                color = Theme.colors.support.support01,
            )
        } else {
            // Items without a connector are separated by a 4 dp gap instead of the 5 dp line.
            Spacer(modifier = Modifier.size(4.dp))
        }
    }
}
