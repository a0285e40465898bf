/*
 * Bundles many unrelated one-argument calls into one function object: the constructor fixes a
 * receiver and a numeric kind, and each invoke casts the receiver and the argument to the types
 * that kind expects, then forwards them to a single call. The caller must pair each kind with a
 * matching target and argument, because a mismatch only shows up at call time as a failed cast.
 * Most kinds return whatever the forwarded call returns, while kind 28 and the fallback branch
 * return Unit. Kind 28 is the only branch with its own logic: it reports a MoreOrLessActivity
 * session score and updates that activity's notification banner.
 */
package com.bradara.calmetra.quizcore.core.navigation

import android.view.View

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection

import coil3.request.ImageRequest

import com.google.android.gms.ads.AdView
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.euro2016.R
import com.bradara.feature.eidos.video.VideosListViewModel
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.quizcore.core.ui.screens.adViewForContext
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenContractor
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenViewModel
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSummaryBinding
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao_Impl
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyFragment
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.configurePitchBannerRequest
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragmentApi26Impl
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragmentApi26Impl
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.populateManageTeamCard
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryUiState
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.populateUserPointSummaryList
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillFilterUiState
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.SaveTeamPromoBottomDialog
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryDD
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryListDialog
import com.bradara.calmetra.uclfantasy.framework.ui.stats.StatsViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.LateOnBoardingFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team.SaveTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment
import com.bradara.calmetra.ui.shared.editorial.ArticleVideoScreenParams
import com.bradara.calmetra.ui.shared.editorial.createVideosListViewModel
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.model.Session

import app.ui.clicks.ViewClickDispatcher

/**
 * target is held as Any? and only given a type inside invoke, so one class can stand in for
 * callbacks on many receiver types, with kind alone choosing which.
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * p1 is the single argument the wrapped callback receives, for example a NavOptionsBuilder for
     * kinds 0 and 1 or an SQLiteConnection for kinds 4 to 7.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Each numbered branch casts both values, so a wrong type, or null where the cast type
            // is non-nullable, throws rather than being skipped.
            0 -> (target as GameScreens.MOLGameScreen).configureMolGameNavigation(p1 as NavOptionsBuilder)
            1 -> (target as GameScreens.QuizGame).configureQuizGameNavigation(p1 as NavOptionsBuilder)
            2 -> (target as AdView).adViewForContext(p1 as android.content.Context)
            3 -> (target as MOLResultScreenViewModel).reduceInitialState(p1 as MOLResultScreenContractor.State)
            4 -> (target as FixtureDao_Impl).__Query_selectAllFixtures_0(p1 as SQLiteConnection)
            5 -> (target as MyTeamDataDao_Impl).__Query_selectAllData_0(p1 as SQLiteConnection)
            6 -> (target as PlayerDao_Impl).__Query_queryAllPlayers_0(p1 as SQLiteConnection)
            7 -> (target as TeamDao_Impl).__Query_queryAllTeams_0(p1 as SQLiteConnection)
            8 -> (target as FantasyFragment).onAuthEvent(p1 as Event<*>)
            9 -> (target as android.widget.ImageView).configurePitchBannerRequest(p1 as ImageRequest.Builder)
            10 -> (target as AuthViewModel).hideLoaderOnLoginError(p1 as Throwable)
            11 -> (target as ArticleFragment).navigateToVideoArticle(p1 as ArticleVideoScreenParams)
            12 -> (target as ArticleFragmentApi26Impl).navigateToVideoArticle(p1 as ArticleVideoScreenParams)
            13 -> (target as ArticlesFragment).openArticle(p1 as String)
            14 -> (target as ArticlesFragmentApi26Impl).openArticle(p1 as String)
            15 -> (target as FeatureCard.ManageTeam).populateManageTeamCard(p1 as LazyListScope)
            16 -> (target as PointSummaryUiState).populateUserPointSummaryList(p1 as LazyListScope)
            17 -> (target as SkillFilterViewModel).buildInitialState(p1 as SkillFilterUiState)
            18 -> (target as SaveTeamPromoBottomDialog).updateRatioButtons(p1 as Boolean)
            // Kinds 19, 21, 24 and 26 call a function on the named class instead of on target and
            // pass target as its first argument, so for these kinds target is the adapter,
            // category or view binding.
            19 -> CategoryListDialog.submitCategories(target as SimpleRecyclerViewAdapter<*, *>, p1 as List<CategoryDD>)
            20 -> (target as StatsViewModel).categoryStatsLive(p1 as CategoryDD)
            21 -> StatsViewModel.findCategoryStat(target as CategoryDD, p1 as List<*>)
            22 -> (target as CaptainSelectionFragment).selectPitchFilterItem(p1 as TogglerValue)
            23 -> (target as LateOnBoardingFragment).invokeSponsorClick(p1 as String)
            24 -> SaveTeamFragment.updateLoaderVisibility(target as UclfantasyFragmentSaveTeamBinding, p1 as Boolean)
            25 -> (target as SaveTeamNameFragment).onSponsorClick(p1 as String)
            26 -> TransferSummaryFragment.updateLoaderVisibility(target as UclfantasyFragmentTransferSummaryBinding, p1 as Boolean)
            27 -> (target as VideoParams).createVideosListViewModel(p1 as VideosListViewModel.Factory)
            28 -> {
                val activity = target as MoreOrLessActivity
                // A null session is accepted: score then becomes null, no game is reported, and
                // the banner below is hidden.
                val session = p1 as Session?
                val score = session?.score
                // Report a played game only when the score beats the last reported one
                if (score != null && score.toInt() > activity.lastNotifiedScore) {
                    // Example: with lastNotifiedScore at 5, a score of 7 passes the check and,
                    // once a user with a refId is found, raises the threshold to 7, so a later
                    // session still at 7 reports nothing until it reaches 8.
                    val user: User? = CalmeTraAuthManager.getUser().value
                    val refId = user?.refId
                    if (refId != null) {
                        // The threshold moves only after a refId is found, so a score seen while
                        // no user is signed in stays eligible on a later call.
                        activity.lastNotifiedScore = score.toInt()
                        CalmeTra.notifyGamePlayed(
                            activity.getString(R.string.morl_game_id),
                            refId,
                            activity.gamePlayedExtra,
                        )
                    }
                }
                // Runs whether or not a game was reported, so the banner follows showNotification
                // on every session update.
                activity.binding.notificationBottom.visibility =
                    if (session?.showNotification == true) View.VISIBLE else View.GONE
                // Reassigned on every update, replacing any earlier click listener on
                // notificationAction.
                activity.binding.notificationAction.setOnClickListener(ViewClickDispatcher(activity, 18))
                Unit
            }
            else -> {
                (target as FocusManager).clearFocus(false)
                // Any kind outside 0 to 28 lands in this branch, so target must then be a
                // FocusManager; clearFocus(false) does not force the clear, and the branch yields
                // Unit.
                Unit
            }
        }
    }
}
