/*
 * Shows a difficulty picker card centred over a full-screen tap area, with a title, one
 * DifficultyCard per level and a countdown below. The chosen level is kept in local remembered
 * state, and only its id is passed up through onDifficultySelected. The skip callback fires when a
 * tap lands outside the card's measured bounds or when the "Tap to skip" text is clicked. The
 * countdown number comes from the caller and is only displayed here. Each card's star count comes
 * from that level's position in the list.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.core.ui.testing.TestableCompose
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun QuizDifficultyCardScreen(
    selectedQuizDifficulty: DifficultyLevel? = null,
    selectedId: Int,
    onDifficultySelected: (Int) -> Unit,
    onSkip: () -> Unit,
    countdownValue: Int,
    quizDifficultyLevel: List<DifficultyLevel>,
) {

    // The starting selection is chosen in this order: the explicit level, then the level whose id
    // equals selectedId, then the first level. It is null only when the list is empty and no
    // explicit level is given. For example, with ids [1,2,3], selectedId 2 picks level 2, and
    // selectedId 9 falls back to level 1.
    val initialSelected = selectedQuizDifficulty
        ?: quizDifficultyLevel.firstOrNull { it.id == selectedId }
        ?: quizDifficultyLevel.firstOrNull()
    // The state is remembered without keys, so initialSelected is used only on the first
    // composition. Later changes to selectedQuizDifficulty, selectedId or the list do not reset
    // it; only taps on a card change it.
    var selectedLevel by remember {
        mutableStateOf(initialSelected)
    }
    // Holds the card's bounds in the Box's coordinates, and stays null until the card is first
    // laid out. While it is null, taps outside the card are ignored, so an early tap cannot skip.
    var columnBounds by remember { mutableStateOf<Rect?>(null) }
    // The Box fills the screen, so it receives taps anywhere. Because pointerInput is keyed on
    // Unit, the gesture block is not restarted on recomposition. It reads columnBounds through
    // state at tap time, so it always checks the latest layout.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap outside the card skips the selection.
                detectTapGestures(
                    onTap = { offset ->
                        val rect = columnBounds
                        if (rect != null && !rect.contains(offset)) {
                            // This is reached only for taps whose offset lies outside the card's
                            // rectangle. Taps inside the card, including the empty space between
                            // options, do not skip.
                            onSkip.invoke()
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center) {
        // The width is 85% of the Box, so the margins on either side are the outside area that
        // triggers a skip.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .background(
                    Theme.colors.neutral.ui00,
                    RoundedCornerShape(16.dp)
                )
                .onGloballyPositioned { coordinates ->
                    columnBounds = coordinates.boundsInParent()
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // --- Title ---
            Text(
                text = "Select a difficulty",
                style = Theme.typography.LM.copy(
                    fontWeight = FontWeight.SemiBold,
                    color = Theme.colors.neutral.text01,
                    textAlign = TextAlign.Center
                ),
            )

            Spacer(modifier = Modifier.height(2.dp))

            // --- Subtitle ---
            Text(
                text = "Earn more points for harder questions.",
                style = Theme.typography.SR.copy(
                    fontWeight = FontWeight.Normal,
                    color = Theme.colors.neutral.text02,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black.copy(0.1f),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // --- Difficulty Options Row ---
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween
            ) {
                // Builds one card per level in list order. That order sets each card's star count.
                quizDifficultyLevel.forEach {
                    DifficultyCard(
                        level = it,
                        selectedLevel = selectedLevel,
                        difficultyLevelList = quizDifficultyLevel,
                        onDifficultySelected = { selectedDifficulty ->
                            selectedLevel = selectedDifficulty
                            selectedDifficulty.id?.let {
                                onDifficultySelected(it)
                            }
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black.copy(0.1f),
                thickness = 1.dp
            )
            // --- Bottom Section ---
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Quiz kicks off in",
                style = Theme.typography.SR.copy(
                    color = Theme.colors.neutral.text02,
                    textAlign = TextAlign.Center
                ),
            )

            // Shows the value as passed in; the countdown is not decremented anywhere in this
            // composable.
            Text(
                text = countdownValue.toString(),
                style = Theme.typography.LM.copy(
                    color = Theme.colors.neutral.text01,
                    textAlign = TextAlign.Center
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Drawn after the card and anchored 66 dp above the bottom edge of the Box, this text is a
        // direct skip target that sits outside the card.
        Text(
            text = "Tap to skip",
            style = Theme.typography.SM.copy(
                color = Theme.colors.neutral.text02
            ),
            modifier = Modifier
                .clickable(
                    onClick = {
                        onSkip.invoke()
                    }
                )
                .align(Alignment.BottomCenter)
                .padding(bottom = 66.dp)

        )
    }
}

/**
 * Draws one option: a bordered tile with a circle of stars, the level's name and its points. The
 * tile is tinted when its id matches the selected level's id.
 */
@Composable
fun DifficultyCard(
    level: DifficultyLevel?,
    selectedLevel: DifficultyLevel?,
    difficultyLevelList: List<DifficultyLevel>,
    onDifficultySelected: (DifficultyLevel) -> Unit
) {
    // Only ids are compared, so two different objects with the same id both count as selected. A
    // null level and a null selection also match, because both ids are null.
    val isSelected = selectedLevel?.id == level?.id
    Column(
        modifier = Modifier
            .border(1.dp, Color.Black.copy(0.1f), RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(
                if (isSelected) Theme.colors.elevation.elevation03
                else Theme.colors.elevation.elevation01,
                RectangleShape
            )
            .clickable(
                onClick = {
                    level?.let {
                        // Passes the whole level up so the screen can store it as the selection; a
                        // null level makes the tile do nothing when tapped.
                        onDifficultySelected.invoke(it)
                    }
                }
            )
            .padding(12.dp, 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.clip(CircleShape).size(52.dp)
                .background(
                    if (isSelected) Theme.colors.support.support05 else Color.Black.copy(0.1f),
                    RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.5f.dp)
            ) {

                // The star count is the level's 1-based position in the list, found by id. For
                // example, with [Easy, Medium, Hard], Hard gets 3 stars. A null level gets 0
                // stars, and levels that share an id all get the count of the first match.
                val starCount = level?.let {
                    difficultyLevelList.indexOfFirst { it.id == level.id } + 1
                } ?: 0
                repeat(starCount) {
                    Icon(
                        painter = painterResource(id = R.drawable.gh_quiz_difficulty_star),
                        contentDescription = "Star",
                        tint = if (isSelected) Theme.colors.neutral.text05 else Theme.colors.neutral.text01,
                        modifier = Modifier.size(10.dp)
                    )
                }

            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The name is shown only when the level and its name are non-null.
        level?.level?.let {
            Text(
                text = it,
                style = Theme.typography.XSM.copy(
                    color = Theme.colors.neutral.text01,
                    textAlign = TextAlign.Center
                )
            )
        }
        // The points value is interpolated as it is, with no formatting or default.
        Text(
            text = "+${level?.points} pts",
            style = Theme.typography.MB.copy(
                color = Theme.colors.data.data01,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Renders with an empty list, so the initial selection is null and the option row is empty. Only
 * the text, the dividers, the countdown 3 and the skip label appear.
 */
@Composable
@Preview
fun QuizDifficultyCardScreenPreview() {
    TestableCompose {
        QuizDifficultyCardScreen(
            selectedId = 1,
            onDifficultySelected = {},
            onSkip = {},
            selectedQuizDifficulty = null,
            countdownValue = 3,
            quizDifficultyLevel = emptyList(),
        )
    }
}
