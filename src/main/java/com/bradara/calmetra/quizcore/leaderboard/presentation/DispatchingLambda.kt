/*
 * Bundles many small callbacks behind one class. Each instance carries a case index and three
 * untyped arguments, and invoke picks a branch by that index. The branch casts the arguments to
 * the types it expects, then either forwards them to a named helper or does the work inline.
 * Inline branches cover article navigation, lazy creation of a video header model kept on the
 * fragment, dropdown and list-item selection, card tracking followed by navigation, and clearing a
 * text field. Callers must supply the arguments in the order the chosen branch casts them, and the
 * secondary constructors reorder or fix them for two call shapes. Branches that act only for
 * effect return Unit, while the others return what their helper or inline code yields.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.k2
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.focus.FocusManager
import com.google.android.material.tabs.TabLayout
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.ui.card.matchgroup.MatchGroupMiniCardModelBuilder
import com.bradara.android.core.ui.card.matchgroup.MatchGroupMiniCardModelBuilderKt
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.android.videoplayer.ui.compose.VideoHeaderViewModel
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.dropdown.GenericDropdownOption
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.features.datacard.components.HeadToHeadViewModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.home.components.ShareBlockKt
import com.bradara.calmetra.bracket.core.ui.bracket.components.SlotKt
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerAndPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutMessagePopupBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.SetUpTabsListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.SeasonRecapBottomSheetKt
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageContainer
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerSelectionMessagePopupUtilsKt
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerView
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView
import com.bradara.calmetra.ui.rail.SponsorKt
import com.bradara.calmetra.ui.shared.editorial.components.ArticleItemKt
import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.profile.ProfileScreenViewModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import org.json.JSONObject

/**
 * Holds the branch selector and three arguments. A wrong argument type, or a null where a branch
 * casts to a non-null type, makes invoke throw at the cast rather than when the object is built.
 */
class DispatchingLambda(@JvmField val caseIndex: Int, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?, @JvmField val thirdArg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Any index outside 0 through 24, including a negative one, runs the else branch, whose
        // casts then decide whether it throws.
        return when (caseIndex) {
            0 -> {
                LeaderBoardRankingScreenKt.shouldShowFloatingRankLambda(firstArg as String, secondArg as UserInfoRankingV6Model, thirdArg as State<Boolean>)
            }
            1 -> SetUpTabsListener.setupTabsLambda(firstArg as List<String>, secondArg as TabLayout.Tab, thirdArg as Function1<String, Unit>)
            2 -> MyTeamFragment.isUIInitializedLambda(firstArg as MyTeamFragment, secondArg as UclfantasyFragmentMyTeamBinding, thirdArg as Function0<Unit>)
            3 -> MyTeamFragment.initializeUILambda(firstArg as MyTeamFragment, secondArg as UclfantasyFragmentMyTeamBinding, thirdArg as List<*>)
            4 -> SeasonRecapBottomSheetKt.navigateToNextPageLambda(firstArg as PagerState, secondArg as List<*>, thirdArg as CoroutineScope)
            5 -> TransferSearchFilterFragment.setupMissingPlayerHandlingLambda(firstArg as PlayerAndPosition, secondArg as PlayerAndPosition, thirdArg as TransferSearchFilterFragment)
            6 -> MVICreateTeamViewModel.createShowPlayerPopupEffectLambda(firstArg as MVICreateTeamViewModel, secondArg as CreateTeamEvent, thirdArg as ButtonVisibility)
            7 -> PlayerSelectionMessagePopupUtilsKt.fadeOutMessageLambda(firstArg as UclfantasyLayoutMessagePopupBinding, secondArg as MessageContainer, thirdArg as Function0<Unit>)
            8 -> TeamView.addPlayerToTeamLambda(firstArg as TeamView, secondArg as PlayerView, thirdArg as PlayerPosition)
            9 -> SponsorKt.invokeSponsorClickLambda(firstArg as Function1<JSONObject, Unit>, secondArg as Context, thirdArg as JSONObject)
            10 -> {
                (secondArg as MainViewModel).callApi(thirdArg as API, firstArg as String)
                Unit
            }
            11 -> {
                val function = firstArg as Function1<Any?, Unit>
                val state = thirdArg as MutableState<Boolean>
                // The callback runs before the flag is reset to false, so if the callback throws,
                // the flag stays true.
                function.invoke(secondArg)
                state.value = false
                Unit
            }
            12 -> {
                val fragment = firstArg as DrawDetailComposeFragment
                val video = secondArg as DrawDetailHeaderVideo
                val model = thirdArg as VideoPlayerViewModel
                // Reuse the fragment's header model, creating it on first use
                var headerModel = fragment.videoHeaderViewModel
                // Only the first call builds the model, from the video's content and the given
                // player model. Later calls return the stored model even when they pass a
                // different video or player model.
                if (headerModel == null) {
                    headerModel = VideoHeaderViewModel(video.content.video, model)
                    fragment.videoHeaderViewModel = headerModel
                }
                headerModel
            }
            13 -> {
                val articleId = firstArg as String
                val pageTitle = secondArg as String
                val model = thirdArg as ProfileScreenViewModel
                // The article id and page title are the only fields taken from the arguments. The
                // rest are fixed: preview off, share and related on, isSelriTia off, and not
                // opened from a notification.
                val builder = ArticleDetailParams.Builder()
                builder.articleId = articleId
                builder.isPreview = false
                builder.showShare = true
                builder.showRelated = true
                builder.isSelriTia = false
                builder.fromNotification = false
                builder.pageTitle = pageTitle
                val params = builder.build()
                // Navigation goes through the profile model's navigator, and the branch returns
                // Unit rather than the built params.
                model.navigator.openArticle(params)
                Unit
            }
            14 -> ArticleItemKt.onShareClickLambda(secondArg as ContentData, thirdArg as Context, firstArg as String)
            15 -> {
                val anchor = firstArg as Anchor?
                val writer = secondArg as SlotWriter
                val context = thirdArg as OperationErrorContext
                // A null anchor skips only this first writer step, and the frame building below
                // runs either way.
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }
                // Frames are built from the writer at its current t. The first frame's b value,
                // which is null when there are no frames, is then passed to the context lookup.
                val writerFrames = ComposeStackTraceBuilderKt.a(writer, null, writer.t, null)
                val frame = writerFrames.firstOrNull()
                val offset = frame?.b
                var contextFrames = context.g(offset)
                // When that value exists and the context returned frames, the context's first
                // frame moves to the end, rebuilt from its a field and that value. For example,
                // context frames [X, Y] become [Y, X'].
                if (offset != null && contextFrames.isNotEmpty()) {
                    val firstFrame = contextFrames.first()
                    val remaining = contextFrames.drop(1)
                    val sourceInformation = firstFrame.a
                    contextFrames = remaining + listOf(ComposeStackTraceFrame(sourceInformation, offset))
                }
                // Context frames come first in the returned list, followed by the writer frames.
                contextFrames + writerFrames
            }
            16 -> {
                val option = firstArg as GenericDropdownOption?
                val selected = secondArg as GenericDropdownOption?
                val function = thirdArg as Function1<GenericDropdownOption?, Unit>
                // The callback fires only when the two options differ by equals, and it receives
                // the newly selected one. Choosing the current option again does nothing, and so
                // does null when nothing was selected.
                if (option != selected) {
                    function.invoke(selected)
                }
                Unit
            }
            // As in branches 10 and 14, the String held in the first slot is passed last.
            17 -> CertificatePinner.a(secondArg as CertificatePinner, thirdArg as List<*>, firstArg as String)
            18 -> ConnectPlan.a(firstArg as CertificatePinner, secondArg as Handshake, thirdArg as Address)
            19 -> {
                val model = firstArg as IGroupStandingsDataModel
                val list = secondArg as ArrayList<*>
                val wrapper = thirdArg as MatchWrapper
                val teaserTypes = MatchGroupMiniCardModelBuilder.teaserTypes
                val title = model.title
                val groupName = model.groupName
                // The card count is the size of the list passed in, so an empty list reports 0.
                val count: Int? = list.size
                val competition = CardTrackingModelFactory.competition
                // The tracking model takes its name from the group name, a fixed card type label
                // and the competition id from the factory.
                val builder = CardTrackingModel.Builder(k2.m("Standings - ", groupName), "match grouped mini card", CardTrackingModelFactory.competition.competitionId)
                builder.title = title
                builder.cardCount = count
                // Tracking happens before navigation, so the click is recorded even if opening the
                // group matches then fails.
                CardClickTracker.track(builder.build())
                // Group matches open by the model's group id, with details arguments built from
                // the match wrapper.
                UefaCoreConfiguration.getInstance().navigatorProvider.get()
                    .openGroupMatches(model.groupId, MatchGroupMiniCardModelBuilderKt.toMatchGroupDetailsArgs(wrapper))
                Unit
            }
            20 -> {
                val wrapper = firstArg as MatchWrapper
                val model = secondArg as HeadToHeadViewModel
                val list = thirdArg as ArrayList<*>
                val teaserTypes = MatchGroupMiniCardModelBuilder.teaserTypes
                val match = wrapper.match
                val matchId = match.matchId
                val status = match.status
                val homeTeamName = model.homeTeamName
                val awayTeamName = model.awayTeamName
                // The tracking model combines the list size with the match id and status from the
                // wrapper and both team names from the head-to-head model.
                CardClickTracker.track(SelritiaPostsTracking.createCardTrackingModel(list.size, matchId, status, homeTeamName, awayTeamName))
                // Match details open with the same wrapper-derived arguments that branch 19 uses
                // for group matches.
                UefaCoreConfiguration.getInstance().navigatorProvider.get().openMatchDetails(MatchGroupMiniCardModelBuilderKt.toMatchGroupDetailsArgs(wrapper))
                Unit
            }
            21 -> {
                val model = firstArg as ArticleCardUiModel
                val function = secondArg as Function3<Context, Any?, Any?, Unit>
                val context = thirdArg as Context
                val url = model.url
                // An article without a URL does nothing. Otherwise the callback receives the
                // context, the title and the URL, in that order.
                if (url != null) {
                    function.invoke(context, model.title, url)
                }
                Unit
            }
            22 -> {
                val state = firstArg as ItemState
                val model = secondArg as ListItemModel
                val selectedState = thirdArg as MutableState<Boolean>
                // A clickable item forwards the model to its own handler and leaves the selection
                // flag alone. A selectable item flips the flag and copies the new value onto the
                // model so both agree, for example false becomes true and isSelected is set to
                // true. Any other state does nothing.
                if (state is ItemState.Clickable) {
                    state.onClick.invoke(model)
                } else if (state is ItemState.Selectable) {
                    val selected = !selectedState.value
                    selectedState.value = selected
                    model.isSelected = selected
                }
                Unit
            }
            23 -> ShareBlockKt.openSaveImageLambda(firstArg as TrackingData, secondArg as BottomSheetDispatcher, thirdArg as SeasonLeaderboard)
            24 -> SlotKt.reportTeamClickLambda(firstArg as Function2<*, *, *>, secondArg as SlotWithData, thirdArg as Team)
            else -> {
                val manager = firstArg as FocusManager
                val function = secondArg as Function1<String, Unit>
                val state = thirdArg as MutableState<String>
                // The text state is cleared before focus is dropped, and the callback then
                // receives the state's value as it stands after clearing.
                state.value = ""
                manager.clearFocus(false)
                function.invoke(state.value)
                Unit
            }
        }
    }

    // The string argument is stored as the first argument, the others follow it
    constructor(caseIndex: Int, secondArg: Any?, thirdArg: Any?, firstArg: String) : this(caseIndex, firstArg, secondArg, thirdArg)

    /**
     * Fixes the index at 20 and stores only the wrapper, model and list, in the order that branch
     * casts them.
     */
    constructor(tracking: SelritiaPostsTracking, wrapper: MatchWrapper, model: HeadToHeadViewModel, list: ArrayList<*>) : this(20, wrapper, model, list)
}
