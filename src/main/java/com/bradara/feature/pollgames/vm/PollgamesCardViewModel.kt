/*
 * Drives one poll card: it holds the card's UI state and theme as state flows, loads the
 * competition's active poll when no model is supplied, and derives each nominee's vote button from
 * the value stored locally for the poll. updateCard is the entry point: it adopts a supplied
 * model, keeps an already shown card, or loads data on the IO dispatcher. A vote click fires
 * tracking, sends the vote, rebuilds the buttons and then either opens the competition for the
 * prize or prompts login. Nominee order is shuffled at most once per view model and only for an
 * open poll, through the shuffled flag that every Success path except the post-vote update passes
 * through.
 */
package com.bradara.feature.pollgames.vm

import com.bradara.feature.pollgames.api.di.IPollgamesConfig
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.pollgames.PollgamesTracking
import com.bradara.feature.pollgames.sponsorName
import com.bradara.feature.pollgames.hasOptions
import com.bradara.feature.pollgames.toPollCardModel
import com.bradara.feature.pollgames.trackingLabel
import com.bradara.feature.pollgames.api.PollGamesApiService
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollVoteBody
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.NomineeInfo.VoteButtonModel.VoteButtonState.CAN_VOTE
import com.bradara.feature.pollgames.ui.models.NomineeInfo.VoteButtonModel.VoteButtonState.IS_DISABLED
import com.bradara.feature.pollgames.ui.models.NomineeInfo.VoteButtonModel.VoteButtonState.IS_VOTED
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import androidx.core.os.bundleOf
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.model.User
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
internal class PollgamesCardViewModel @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val application: Application,
    private val pollGamesApiService: Lazy<PollGamesApiService>,
    private val pollgamesConfig: IPollgamesConfig,
    private val themeProvider: ThemeProvider,
    private val rsRepository: RSRepository,
    private val videoPlayerManager: VideoPlayerManager,
) : ViewModel() {
    /**
     * Starts as Loading and becomes Success or Error only through updateCard, loadData,
     * refreshVotes and the post-vote update; once it is Success, a null model passed to updateCard
     * leaves it unchanged.
     */
    private val mutableUiState: MutableStateFlow<UIState<PollCardModel>> = MutableStateFlow(UIState.Loading)
    val uiState: StateFlow<UIState<PollCardModel>> = mutableUiState
    /**
     * Starts from the provider's current theme and is replaced only when updateCard loads data for
     * a competition.
     */
    private val mutableTheme: MutableStateFlow<Theme> = MutableStateFlow(themeProvider.theme)
    val theme: StateFlow<Theme> = mutableTheme
    /**
     * When set, the next updateCard call with a model, while a card is already shown, rebuilds the
     * vote buttons instead of republishing. It is cleared before the rebuild is launched, so each
     * set triggers one rebuild.
     */
    private var refreshPending: Boolean = false
    /**
     * Once true, shuffleNominees returns every model unchanged, so later models keep the order
     * they arrive in.
     */
    private var shuffled: Boolean = false

    /**
     * True when at least one nominee's button is IS_VOTED; a null list or null buttons count as
     * not voted. For example, [CAN_VOTE, IS_VOTED] gives true and null gives false.
     */
    private fun List<NomineeInfo>?.hasVotedNominee(): Boolean =
        this?.count { it.voteButton?.state == IS_VOTED }?.let { it > 0 } ?: false

    /**
     * Copies each nominee with a freshly built button, one local lookup per nominee; a null model
     * or null nominee list gives an empty list, which hasVotedNominee reads as not voted.
     */
    private suspend fun getRefreshedNomineeInfo(
        pollCardModel: PollCardModel?,
    ): List<NomineeInfo> =
        pollCardModel?.nominees?.map {
            it.copy(
                voteButton = buildVoteButton(
                    status = pollCardModel.pollInfo.status,
                    pollId = pollCardModel.pollInfo.id,
                    nomineeId = it.nomineeId,
                    competitionId = pollCardModel.pollInfo.competitionId
                )
            )
        } ?: listOf()

    private suspend fun buildVoteButton(
        status: PollInfo.Status,
        pollId: String,
        nomineeId: String,
        competitionId: String,
    ): NomineeInfo.VoteButtonModel {
        // The value the local data source returns for this poll is compared with each nominee's
        // id; null means no vote is stored.
        val alreadyVotedNomineeId = pollGamesApiService.get().pollGamesRepository.localDataSource.getCurrentActivePoll(pollId)
        // Open poll: with no stored vote every nominee gets CAN_VOTE, otherwise only the matching
        // nominee gets IS_VOTED and the rest IS_DISABLED. For example, with stored id "n2", n1 is
        // disabled and n2 shows voted. Closed poll: the matching nominee gets IS_VOTED and all
        // others, including every nominee when nothing is stored, IS_DISABLED.
        val buttonState = when (status) {
            PollInfo.Status.OPEN -> {
                when (alreadyVotedNomineeId) {
                    null -> CAN_VOTE
                    nomineeId -> IS_VOTED
                    else -> IS_DISABLED
                }
            }
            PollInfo.Status.CLOSED -> {
                if (alreadyVotedNomineeId == nomineeId) {
                    IS_VOTED
                } else {
                    IS_DISABLED
                }
            }
            else -> {
                // we shouldn't get here but if we do, disable it
                IS_DISABLED
            }
        }
        return NomineeInfo.VoteButtonModel(
            competitionId = competitionId,
            state = buttonState
        )
    }

    fun updateCard(pollCardModel: PollCardModel?, competitionId: String, pollType: Poll.Type) {
        // Taken from the buttons already on the incoming model, not from the local store; it is
        // used only when the first Success comes from a supplied model.
        val collapsed: Boolean = pollCardModel?.nominees.hasVotedNominee()

        if (pollCardModel != null) {
            val uiState = mutableUiState.value
            // With a card already shown and no refresh pending, the incoming model is dropped and
            // the current data is republished; shuffleNominees leaves it as it is once shuffled is
            // set or when the poll is not open.
            if (uiState is UIState.Success) {
                if (refreshPending) {
                    // Safe because pollCardModel is smart cast to non null under this if
                    refreshPending = false
                    viewModelScope.launch(ioDispatcher) {
                        refreshVotes(pollCardModel)
                    }
                } else {
                    mutableUiState.value = UIState.Success(shuffleNominees(uiState.data))
                }
            } else {
                // The first supplied model is published with its own buttons, shuffled if its poll
                // is open.
                mutableUiState.value = UIState.Success(shuffleNominees(pollCardModel).copy(isCardCollapsed = collapsed))
            }
        } else {
            // Without a model, an already shown card stays; otherwise the theme is set for the
            // competition and the poll is fetched in the background.
            if (mutableUiState.value is UIState.Success) {
                // do nothing
            } else {
                val theme = themeProvider.getThemeForCompetitionAndPhase(competitionId = competitionId, seasonId = null, competitionPhase = null)
                mutableTheme.value = theme
                viewModelScope.launch(ioDispatcher) {
                    loadData(competitionId, pollType)
                }
            }
        }
    }

    /**
     * Rebuilds the buttons from the local store and collapses the card if any nominee now shows
     * IS_VOTED, then publishes through shuffleNominees.
     */
    private suspend fun refreshVotes(pollCardModel: PollCardModel) {
        val updatedNominees = getRefreshedNomineeInfo(pollCardModel)

        val collapsed: Boolean = updatedNominees.hasVotedNominee()

        mutableUiState.value = UIState.Success(
            shuffleNominees(pollCardModel.copy(
                nominees = updatedNominees,
                isCardCollapsed = collapsed
            ))
        )
    }

    private suspend fun loadData(competitionId: String, pollType: Poll.Type) {
        // Two requests: the active poll for the competition filtered by the poll type's name, then
        // the full poll by that id; the first result is converted. A null at any step ends as
        // Error("Missing data").
        val pollCardModel = pollGamesApiService.get().getCurrentActivePoll(competitionId, listOf(pollType.name))
            ?.let{ poll ->
                pollGamesApiService.get().getPoll(competitionId, poll.id)
            }?.firstOrNull()?.toPollCardModel(application, -1, null)

        // Buttons come from the local store, so a poll this device has already voted in loads
        // collapsed.
        val updatedNominees: List<NomineeInfo> = getRefreshedNomineeInfo(pollCardModel)

        val collapsed: Boolean = updatedNominees.hasVotedNominee()

        mutableUiState.value = pollCardModel?.copy(
            nominees = updatedNominees,
        )?.let {
            UIState.Success(shuffleNominees(it).copy(isCardCollapsed = collapsed))
        } ?: UIState.Error(NullPointerException("Missing data"))
    }

    /**
     * Returns the first IS_VOTED nominee of the shown card; null while loading, on error, or when
     * nobody has voted. The tracking calls below use it as the participation flag.
     */
    fun getVotedNominee(): NomineeInfo? {
        val uiState = mutableUiState.value
        return if (uiState is UIState.Success) {
            uiState.data.nominees?.firstOrNull { nominee ->
                nominee.voteButton?.state == IS_VOTED
            }
        } else {
            null
        }
    }

    fun onVoteButtonClick(
        context: Context,
        competitionId: String,
        nomineeInfo: NomineeInfo,
        pollInfo: PollInfo,
        calmeTraUser: User?,
        position: Int,
    ) {

        val competitionCode = rsRepository.getCompetition(pollInfo.competitionId).competitionCode.orEmpty()
        val nomineeName = nomineeInfo.player.internationalName
        val hasOptions = pollInfo.hasOptions
        val pollId = pollInfo.id
        // Polls with options are tracked as WINNER_CARD and all others as WIDGET; this choice
        // feeds the category, category2 and list name.
        val pollType = if (hasOptions) PollgamesTracking.PollType.WINNER_CARD else PollgamesTracking.PollType.WIDGET

        // Click, vote and Elrifen tracking all fire before the vote is sent, whatever the
        // request's outcome.
        with(
            CardTrackingModel.Builder(
                name = PollgamesTracking.nameFor(pollModel = pollInfo, nominee = null),
                category = PollgamesTracking.categoryFor(pollModel = pollInfo, pollType = pollType),
                competitionId = pollInfo.competitionId
            )
        ) {
            itemId = pollId
            extra = PollgamesTracking.extraFor(pollInfo)
            itemCategory4 = pollInfo.sponsorName
            // hasVoted is false because this click is tracked before the vote is sent.
            itemCategory2 = PollgamesTracking.category2For(pollModel = pollInfo, hasVoted = false, pollType = pollType)
            variant = PollgamesTracking.variantFor(nomineeName = nomineeName)
            itemListName = PollgamesTracking.listNameFor(pollModel = pollInfo, pollType = pollType)
            itemListId = pollId
            index = position
            CardClickTracker.trackCardClick(build())
        }

        PollgamesTracking.trackVote(
            competitionCode = competitionCode,
            pollName = PollgamesTracking.nameFor(pollModel = pollInfo, nominee = null),
            nomineeName = PollgamesTracking.variantFor(nomineeName = nomineeName),
            cta = pollInfo.trackingLabel.lowercase(Locale.ROOT)
        )

        val elrifenEvent: DataTrackingEvent? = PollgamesTracking.Elrifen.buildEvent(
            pollInfo,
            competitionCode,
            PollgamesTracking.Elrifen.Action.VOTED
        )
        if (elrifenEvent != null) {
            GlobalTracker.trackEvent(elrifenEvent)
        }

        // Anonymous users are sent by id with "ANONYMOUS"; others by refId with "PING". Without
        // a user id, no vote is sent.
        val (userId, userIdProvider) = if (calmeTraUser?.anonymous == true) {
            calmeTraUser.id to "ANONYMOUS"
        } else {
            calmeTraUser?.refId to "PING"
        }
        // Returning here sends no request and changes no state; the tracking above has already
        // fired.
        if (userId == null) return

        val settings = rsRepository.getSettingsById(competitionId)
        // The client id comes from the HOME content in the competition's settings, with a fixed
        // fallback when none is found or it is null.
        val relevancyClientId = settings.content.find { it.type == CoreContent.Type.HOME }
            ?.relevancyClientId ?: "UCL_ANDROID"

        // The same id fills userId and calmeTraUserId, turned into a String by the templates.
        val vote = PollVoteBody(
            pollId = pollId,
            nomineeId = nomineeInfo.nomineeId,
            userId = "$userId",
            idProvider = userIdProvider,
            calmeTraUserId = "$userId",
            client = relevancyClientId,
        )
        // After sendVote returns, the buttons are rebuilt from the local data source, the same way
        // as on load. If the card is not in Success at that point, nothing follows, including the
        // prize or login step.
        viewModelScope.launch(ioDispatcher) {
            pollGamesApiService.get().pollGamesRepository.sendVote(pollId, vote)

            val uiState = mutableUiState.value
            (uiState as? UIState.Success)?.data?.let { cardModel ->
                val updatedNominees = buildList {
                    cardModel.nominees?.forEach {
                        add(
                            it.copy(
                                voteButton = buildVoteButton(
                                    status = cardModel.pollInfo.status,
                                    pollId = cardModel.pollInfo.id,
                                    nomineeId = it.nomineeId,
                                    competitionId = cardModel.pollInfo.competitionId
                                )
                            )
                        )
                    }
                }
                // The card collapses after every vote, whatever the rebuilt buttons show.
                val collapsed: Boolean = true

                // Published without shuffleNominees, so the nominee order does not change after
                // voting.
                mutableUiState.value = UIState.Success(cardModel.copy(
                    nominees = updatedNominees,
                    isCardCollapsed = collapsed
                ))

                // the GOTT prize only applies to tournament or round polls
                val allowedSubtypes = listOf(PollInfo.SubType.TOURNAMENT, PollInfo.SubType.ROUND)
                // For example, a GOT poll with subtype ROUND gives true, while a GOT poll with any
                // other subtype, or a non-GOT poll, gives false.
                val isGott = (pollInfo.type == PollInfo.Type.GOT) &&
                        (allowedSubtypes.contains(pollInfo.subType))

                val contentRS = rsRepository.getContent2(
                    type = CoreContent.Type.POLLGAMES,
                    competitionId = competitionId,
                )

                val isGOTTPrizeFeatureEnabled: Boolean = contentRS
                    ?.isGOTTPrizeFeatureEnabled ?: false
                val languages: List<String> = contentRS
                    ?.supportedLanguagesForGottPrize ?: listOf()

                // The prize route needs all three: the flag enabled, a non-empty language list and
                // a GOTT poll. Null content counts as disabled, and every other case goes to
                // wrapUp.
                if (isGOTTPrizeFeatureEnabled && languages.isNotEmpty() && isGott) {
                   pollgamesConfig.openCompetition(context,competitionId)
                } else {
                    wrapUp()
                }
            }
        }
    }

    /**
     * Logged-in users see nothing further; anyone else is sent to the login page with the polls
     * campaign.
     */
    private fun wrapUp() {
        val isLoggedIn = pollgamesConfig.loginManagerProvider.isLoggedIn()

        if (!isLoggedIn) {
            pollgamesConfig.loginManagerProvider.startLoginFlow(
                loginPageType = LoginManagerProvider.LoginPageType.LOGIN,
                regCampaignConstants = RegCampaignConstants.POLLS)
        }
    }

    private fun shuffleNominees(pollCardModel: PollCardModel): PollCardModel {
        // A closed poll is never shuffled and leaves the flag false, so a later open model would
        // still be shuffled.
        return if (pollCardModel.pollInfo.status == PollInfo.Status.OPEN && !shuffled) {
            // A null nominee list becomes an empty list in the shuffled copy.
            val nominees = pollCardModel.nominees.orEmpty().toMutableList()
            nominees.shuffle()
            shuffled = true
            pollCardModel.copy(
                nominees = nominees,
            )
        } else {
            pollCardModel
        }
    }

    /**
     * A tap on the card opens its game (the poll home of the card's competition) at the card's poll.
     * Written from the card's call: no body of it stands in the tree.
     */
    fun onCardClick(model: PollCardModel, gameId: String, pollType: String?, index: Int) {
        // The participation flag reads the current UI state, not the model argument, and the index
        // comes from model.cardIndex.
        PollgamesTracking.Widget.trackPollClick(model.pollInfo, getVotedNominee() != null, model.cardIndex)
        CalmeTra.open(gameId, bundleOf("competitionId" to model.pollInfo.competitionId))
    }

    fun trackWidgetImpression(pollInfo: PollInfo, position: Int) {
        // isUserParticipant is false until a Success state holds an IS_VOTED nominee.
        PollgamesTracking.Widget.trackImpression(pollInfo = pollInfo, isUserParticipant = getVotedNominee() != null, index = position)
    }
}
