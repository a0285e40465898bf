/*
 * Turns a tap on a nominee into a vote-click tracking call. The handler acts as a function of
 * NomineeInfo and forwards that nominee to the view model, together with the card's poll info, the
 * poll id read from it, the card index and the optional user.
 */
package com.bradara.feature.pollgames.components

import android.content.Context
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.vm.PollgamesCardViewModel
import com.bradara.calmetra.core.library.model.User

class NomineeClickHandler(
    private val viewModel: PollgamesCardViewModel,
    private val context: Context,
    private val cardModel: PollCardModel,
    private val user: User?,
    private val mode: Int
) : (NomineeInfo) -> Unit {
    override fun invoke(nomineeInfo: NomineeInfo) {
        val pollInfo = cardModel.pollInfo
        viewModel.trackVoteClick(
            context = context,
            pollId = pollInfo.id,
            nominee = nomineeInfo,
            pollInfo = pollInfo,
            user = user,
            pollIndex = cardModel.cardIndex
        )
    }
}
