package com.bradara.feature.pollgames.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.vm.PollgamesCardViewModel
import com.bradara.calmetra.core.library.CalmeTraAuthManager

/**
 * The poll card while the poll has no winner: the competition label, the poll's title and one row
 * a nominee with its vote button. A vote selects the nominee (clickedIndex) and sends the vote
 * through the card's view model.
 *
 * No body of it stands in the tree: the compiled groups hold only its private `PollsWidgetCard`
 * (model, view model, isSelected and the card's try, answer-position and question-click states),
 * so this is its plainest form from PollGamesCardComponent's call.
 */
@Composable
internal fun PollsWidgetComponent(
    model: PollCardModel,
    isSelected: Boolean,
    clickedIndex: MutableIntState,
    vm: PollgamesCardViewModel,
) {
    val context = LocalContext.current
    val user by remember { CalmeTraAuthManager.getUser(false) }.observeAsState()
    val pollInfo = model.pollInfo

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
    ) {
        model.competitionLabelUiModel?.let {
            PollsCompetitionLabel(modifier = Modifier, competitionLabel = it)
        }
        Text(
            text = pollInfo.title,
            style = UefaTheme.typography.s_110_SystemSemiBold,
            color = UefaTheme.colors.neutral.text01,
        )
        model.nominees.forEachIndexed { position, nominee ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = nominee.detailInfo.name,
                    style = UefaTheme.typography.s_110_SystemSemiBold,
                    color = if (isSelected && clickedIndex.intValue == position) {
                        UefaTheme.colors.neutral.text01
                    } else {
                        UefaTheme.colors.neutral.text02
                    },
                )
                NomineeVoteButtonState(
                    modifier = Modifier,
                    nomineeInfo = nominee,
                    onButtonClick = { voted ->
                        clickedIndex.intValue = position
                        vm.onVoteButtonClick(context, pollInfo.competitionId, voted, pollInfo, user, position)
                    },
                )
            }
        }
    }
}
