/*
 * Routes every click that passes through one View.OnClickListener class to the handler picked by
 * an integer chosen when the listener is created. The three constructor values are fixed, so a
 * given instance always sends its clicks down the same branch. On each click, onClick casts target
 * and payload to the types that branch expects. Most branches hand off to a handler reached
 * through a class name, passing the clicked view along. A few branches do the work inline: the
 * balloon dismissal checks, the game intro, the poll vote and the quiz answer.
 */
package app.clicks

import android.content.Context
import android.view.View
import com.alletec.doris.custom.ui.view.components.mobile.playlist.DorisPlaylistView
import com.alletec.doris.entity.QueueItem
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.entities.polls.PollAnswer2
import com.torsano.domain.entities.quiz.QuizAnswer
import com.torsano.ui.pager.pages.pollui.PollResultsView
import com.torsano.ui.pager.pages.quizui.QuizQuestionRenderer
import com.torsano.ui.util.ViewFocusItem
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamNameBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.invokeChipCloseCallback
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemRecommendedAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemSpinnerAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.SeasonRecapCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.DeadlineCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.LeagueItemViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.LiveTeamViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.MatchStatusCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.POTMCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.RejoinLeagueItemViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.SeasonPointCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot.EotCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.viewholder.SeasonStatsCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.league.settings.LeagueSettingsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.MatchViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.potm.POTMFragment
import com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist.QualifiedPhaseFixtureViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist.TBCPhaseFixtureViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.UpComingMatchViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamState
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryDD
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryListDialog
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.fragments.Game
import com.bradara.hospitality.moreorless.ui.MorlTextView

// Shared click listener: `kind` selects which handler runs for the given target and payload.
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any,
) : View.OnClickListener {
    /**
     * Each cast uses `as`, so it throws if target or payload does not match the types the branch
     * expects. That means the code that creates the dispatcher must pair each kind with the right
     * two objects.
     */
    override fun onClick(view: View) {
        // Kinds 0 to 28 each have their own branch. Any other value, including a negative one,
        // falls through to the quiz branch at the end.
        when (kind) {
            // Kinds 0, 22 and 23 all pass a FixtureItem to a forwardPointClick handler, each
            // through a different holder class.
            0 -> PointsViewHolder.forwardPointClick(
                target as PointsViewHolder, payload as FixtureItem, view)
            1 -> UpComingMatchViewHolder.onUpcomingMatchClick(
                target as UpComingMatchViewHolder, payload as FixtureItem, view)
            2 -> {
                val adapter = target as DorisPlaylistView.PlaylistAdapter
                val item = payload as QueueItem
                // c is copied into a local and may be null, in which case the click does nothing.
                val output = adapter.c
                output?.a(item)
            }
            3 -> {
                // The listener is cast to a nullable type, so a null target is allowed and only
                // the notification is skipped.
                val listener = target as OnBalloonOverlayClickListener?
                val balloon = payload as Balloon
                listener?.onBalloonOverlayClick()
                // The listener always runs first. After that, d() is called only when b.U is true,
                // so the flag decides whether an overlay click goes further.
                if (balloon.b.U) balloon.d()
            }
            4 -> {
                val listener = target as OnBalloonClickListener?
                val balloon = payload as Balloon
                listener?.onBalloonClick(view)
                // This works like kind 3 but checks the T flag, and the listener also receives the
                // clicked view.
                if (balloon.b.T) balloon.d()
            }
            // The target is a callback that takes a String. It is handed over along with the
            // chip's string payload and the view.
            5 -> invokeChipCloseCallback(
                target as (String) -> Unit, payload as String, view)
            // The payload is cast to List<*>, so the element type is not checked at this point.
            // The same holds for kind 7.
            6 -> SingleItemRecommendedAdapter.RecommendedItemViewHolder.onDropDownClicked(
                target as SingleItemRecommendedAdapter, payload as List<*>, view)
            7 -> SingleItemSpinnerAdapter.SpinnerViewHolder.onDropDownClicked(
                target as SingleItemSpinnerAdapter, payload as List<*>, view)
            8 -> SeasonRecapCardViewHolder.onFirstSeasonTutorialClick(
                target as SeasonRecapCardViewHolder, payload as String, view)
            9 -> DeadlineCardViewHolder.onDeadlineCardClick(
                target as DeadlineCardViewHolder, payload as Card, view)
            10 -> LeagueItemViewHolder.onLeagueRowClick(
                target as LeagueItemViewHolder, payload as LeagueItem, view)
            11 -> LiveTeamViewHolder.onViewPointsClick(
                target as LiveTeamViewHolder, payload as Card, view)
            12 -> MatchStatusCardViewHolder.onViewPointsClick(
                target as MatchStatusCardViewHolder, payload as Card, view)
            13 -> POTMCardViewHolder.openMatchDetail(
                target as POTMCardViewHolder, payload as POTMPlayer, view)
            14 -> POTMCardViewHolder.onPreviousWinnersClick(
                target as POTMCardViewHolder, payload as Card, view)
            // For kinds 15, 16, 17 and 24 the roles are swapped: target holds the data and payload
            // holds the holder or dialog. The creator must pass them in that order.
            15 -> RejoinLeagueItemViewHolder.onRejoinClick(
                target as LeagueItem, payload as RejoinLeagueItemViewHolder, view)
            16 -> SeasonPointCardViewHolder.onViewPointsClick(
                target as Card.SeasonScoreCard, payload as SeasonPointCardViewHolder, view)
            17 -> EotCardViewHolder.onLoginCardClick(
                target as Card, payload as EotCardViewHolder, view)
            18 -> SeasonStatsCardViewHolder.onPlayerRowClick(
                target as SeasonStatsCardViewHolder, payload as PlayerInfo, view)
            // The MemberDetail of the tapped row goes to the fragment's suspend handler.
            19 -> LeagueSettingsFragment.onSuspendMemberClicked(
                target as LeagueSettingsFragment, payload as MemberDetail, view)
            20 -> MatchViewHolder.onMatchItemClick(
                target as MatchViewHolder, payload as MatchItemUiModel.MatchItem, view)
            21 -> POTMFragment.onPlayerClick(
                target as POTMFragment, payload as POTMPlayer, view)
            22 -> QualifiedPhaseFixtureViewHolder.forwardPointClick(
                target as QualifiedPhaseFixtureViewHolder, payload as FixtureItem, view)
            23 -> TBCPhaseFixtureViewHolder.forwardPointClick(
                target as TBCPhaseFixtureViewHolder, payload as FixtureItem, view)
            24 -> TeamFilterBottomSheetDialog.onTeamRowClicked(
                target as TeamState, payload as TeamFilterBottomSheetDialog, view)
            25 -> CategoryListDialog.onCategoryClick(
                target as CategoryListDialog, payload as CategoryDD, view)
            // The view binding is passed as the payload, so a single dispatcher can reach the
            // fragment's views.
            26 -> SaveTeamNameFragment.setListenersClick(
                target as SaveTeamNameFragment, payload as UclfantasyFragmentSaveTeamNameBinding, view)
            // Kind 27 closes the game intro. It marks the intro as shown both in the view model
            // and in preferences, opens the game, then switches the fragment into its playing
            // layout.
            27 -> {
                val fragment = target as Game
                val textView = payload as MorlTextView
                val mainVm = fragment.mainViewModel
                // The preferences file comes from the text view's context. MODE_PRIVATE keeps it
                // private to the app.
                val freeterm_preference = textView.context
                    .getSharedPreferences("sp_morl", Context.MODE_PRIVATE)
                // The in-memory flag is set before anything is written to preferences, so
                // observers of introShown react right away.
                mainVm.introShown.value = true
                with(freeterm_preference.edit()) {
                    // The stored value is the user's refId followed by "|1", for example "42|1".
                    // If getUser().value is null, the string template produces "null|1".
                    putString(
                        "morl_sp_intro_shown",
                        "${CalmeTraAuthManager.getUser().value?.refId}" + "|1"
                    )
                    // apply() queues the write without blocking the click.
                    apply()
                }
                (fragment.activity as MoreOrLessActivity).openGame()
                // The clicked view hides itself, which takes the intro control off screen.
                view.visibility = View.GONE
                // Each binding is dereferenced with !!, so this branch throws if the fragment's
                // views have been destroyed.
                val toolbarBinding_ = fragment.toolbarBinding!!
                toolbarBinding_.toolbar.visibility = View.VISIBLE
                val countdownBinding_ = fragment.countdownBinding!!
                countdownBinding_.countdown.visibility = View.VISIBLE
                val binding_ = fragment.gameBinding!!
                // Both answer buttons are re-enabled and both badges are cleared before loading
                // starts.
                binding_.moreButton.isEnabled = true
                binding_.lessButton.isEnabled = true
                binding_.badgeMore.visibility = View.GONE
                binding_.badgeLess.visibility = View.GONE
                // showLoading runs last, after the toolbar and countdown are visible again.
                fragment.showLoading()
            }
            28 -> {
                // Kind 28 records a poll vote, reports it, shows the results and then locks the
                // options.
                val view_ = target as PollResultsView
                val answer = payload as PollAnswer2
                val pollData = view_.pollViewModel
                val storiesDataModel = pollData.storiesDataModel
                val story = pollData.story
                val page = pollData.page
                val answerId = answer.answerId
                val dataSource = pollData.dataSource
                val playbackMode = pollData.playbackMode
                val extras_ = pollData.extras
                // The poll state is looked up by the current page's id.
                val pollData_ = pollData.storiesDataModel.pollStates[pollData.page.id]
                // checkNotNull throws IllegalStateException, with the page id in the message, when
                // no state exists for that page.
                checkNotNull(pollData_) { "voteOnPoll pollData does not contain pageId=${pollData.page.id}" }
                // The selected answer is stored before the vote is sent, so the UI reflects the
                // choice even while the use case is still running.
                pollData_.selectedAnswerId.value = answerId
                // Story and page are passed both as objects and as their positions from
                // storiesDataModel. The categories are copied into a new list.
                storiesDataModel.votePollUseCase.invoke(
                    storiesDataModel.getStoryIndex(story),
                    storiesDataModel.getPageNumber(page),
                    story,
                    page,
                    answerId,
                    dataSource.categories.toList(),
                    dataSource.searchFilter,
                    playbackMode,
                    storiesDataModel.globalMuteStateManager.isMuted(AudioSource.STORIES),
                    extras_
                )
                // The vote is added to voteStore first, then the results for the chosen answer are
                // shown.
                view_.voteStore.addVote(answerId)
                view_.showResults(answer)
                // Every option view has its listener removed, is dropped from clickTracker (when
                // one exists) and is made non-clickable, so the same poll cannot be voted on again
                // through these views.
                val views = view_.uiMapper.optionViews()
                views.forEach { v ->
                    v.setOnClickListener(null)
                    view_.clickTracker?.removeItem(ViewFocusItem(v))
                    v.isClickable = false
                }
            }
            else -> {
                // The fallback branch handles quiz answers. It throws if the target is not a
                // QuizQuestionRenderer or the payload is not a QuizAnswer.
                val renderer = target as QuizQuestionRenderer
                val answer = payload as QuizAnswer
                // The renderer records the chosen id before answerQuiz is called, so its own state
                // is updated first.
                renderer.selectedAnswerId = answer.id
                val quizPage = renderer.quizPage
                val id = answer.id
                // The answer id is sent along with the quiz page's story, page, quiz, playback
                // mode, data source and extras.
                quizPage.storiesDataModel.answerQuiz(
                    quizPage.story,
                    quizPage.page,
                    quizPage.quiz,
                    id,
                    quizPage.playbackMode,
                    quizPage.dataSource,
                    quizPage.extras
                )
            }
        }
    }
}
