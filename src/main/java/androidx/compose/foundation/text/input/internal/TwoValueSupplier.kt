/*
 * Packs two captured values into a no-argument function whose body is chosen by kind, so one class
 * can stand in for many small callbacks. Most branches cast first to a lambda and second to a
 * model, then forward one or two of the model's fields to the lambda and return Unit. Some
 * branches return a value instead: kind 3 a list, kind 11 a one-element list, kind 23 a Pair, kind
 * 26 a Double, and kinds 5 and 10 whatever the called method returns. The three fields are
 * read-only, so every call with the same captured objects takes the same branch.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.d
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.collection.MutableScatterSet
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import coil.decode.ImageDecoderDecoder
import coil3.fetch.Fetcher
import com.bradara.android.core.history.presentation.hub.model.HistoryTab
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.model.VideosListViewState
import com.bradara.feature.coefficients.presentation.model.Association
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.playerofthematch.model.MediaInfo
import com.bradara.feature.common.components.playerofthematch.model.PlayerInfo
import com.bradara.feature.common.components.playerofthematch.model.VideoMedia
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardSingleTeamPerPotData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.LeagueDrawTeam
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import com.bradara.feature.eventcompanion.IEventCompanionScreenViewModel
import com.bradara.feature.header.detail.HeaderDetailButtonAction
import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogDataUI
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Carries two captured values, and kind selects which branch runs on invoke. Any kind outside
 * 0..28 runs the last branch. Each branch casts first and second to its own types, so a wrong
 * pairing throws ClassCastException.
 */
public class TwoValueSupplier(
    public val kind: Int,
    public val first: Any?,
    public val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = first as TextFieldSelectionState
            val node = second as TextFieldDecoratorModifierNode
            // The call with 7 happens only when state.a is false and the node's FocusableNode has
            // n set; otherwise this branch does nothing.
            if (!state.a) {
                val focusableNode: FocusableNode = node.H
                if (focusableNode.n) {
                    focusableNode.x.Q0(7)
                }
            }
            Unit
        }
        1 -> {
            val composer = first as ComposerImpl
            val ref = second as MovableContentStateReference
            // Forwards the reference's a, g and b fields in that order, with true as the last
            // argument.
            composer.g0(ref.a, ref.g, ref.b, true)
            Unit
        }
        2 -> {
            val set = first as MutableScatterSet<*>
            val parent = second as ControlledComposition
            Recomposer.z
            val objects: Array<Any?> = set.elements
            val states: LongArray = set.metadata
            // s is the index of the last metadata word scanned, so the final word of the array is
            // never read; when the array holds fewer than two words, nothing is scanned.
            val s: Int = states.size - 2
            if (s >= 0) {
                var slot: Int = 0
                while (true) {
                    var isFull: Long = states[slot]
                    // Skip metadata words whose eight slots are all empty or deleted
                    if (((isFull.inv() shl 7) and isFull and -9187201950435737472L) != -9187201950435737472L) {
                        // n is 8 for every word before s and 7 for word s. For slot < s, (slot -
                        // s).inv() is non-negative and ushr 31 gives 0. For slot == s it is -1,
                        // which gives 1.
                        val n: Int = 8 - (slot - s).inv().ushr(31)
                        for (idx in 0 until n) {
                            // A low byte below 128 has its top bit clear, which marks a full slot;
                            // shifting right by 8 after each step brings the next slot's byte
                            // down.
                            if ((0xFFL and isFull) < 128L) {
                                // Each metadata word covers eight element slots, so word 2, byte 3
                                // maps to element index 19.
                                val index: Int = (slot shl 3) + idx
                                val element = objects[index]
                                parent.w(element)
                            }
                            isFull = isFull shr 8
                        }
                        // Only the word at s yields n below 8, so this break ends the scan after
                        // the last word, the same as the slot == s check below.
                        if (n != 8) {
                            break
                        }
                    }
                    if (slot == s) {
                        break
                    }
                    slot = (slot + 1)
                }
            }
            Unit
        }
        3 -> {
            val context = first as CompositionErrorContextImpl
            val composer: ComposerImpl = context.a
            val slotTable: SlotTable = composer.c
            // When composer.C is false, no slot table search happens and the result is an empty
            // list.
            if (!composer.C) {
                emptyList()
            } else {
                var objectLocation: ObjectLocation? = null
                val reader: SlotReader = slotTable.e()
                try {
                    var index: Int = 0
                    // Find the first group or slot holding the instance, directly or via a remember holder
                    search@ while (index < slotTable.b) {
                        if (reader.l(index)) {
                            val data = reader.n(index)
                            // A group-level match is recorded with a null slot index, which tells
                            // it apart from a match inside the group's data slots.
                            val matchesHolder = if (data === second) {
                                true
                            } else {
                                (data as? RememberObserverHolder)?.a === second
                            }
                            if (matchesHolder) {
                                objectLocation = ObjectLocation(index, null)
                                break
                            }
                        }
                        val dataStart: Int = d(index, reader.b)
                        val nextGroup: Int = index.inc()
                        // Group records take five ints each, so the data end comes from the fifth
                        // int of the next group's record, or from reader.e past the last group.
                        // For example, dataStart 10 and an end of 13 give three slots, i = 0..2.
                        val endDataIndex: Int = if (nextGroup < reader.c) reader.b[nextGroup * 5 + 4] else reader.e
                        val dataLength: Int = endDataIndex - dataStart
                        var i: Int = 0
                        while (i < dataLength) {
                            val data = reader.h(index, i)
                            // Both a direct match and a remember holder wrapping second count as
                            // found.
                            if (data === second || (data as? RememberObserverHolder)?.a === second) {
                                objectLocation = ObjectLocation(index, Integer.valueOf(i))
                                break@search
                            } else {
                                i += 1
                            }
                        }
                        index += 1
                    }
                } finally {
                    // The reader is closed in finally, so it is released even when the search
                    // throws.
                    reader.c()
                }
                if (objectLocation == null) {
                    emptyList()
                } else {
                    // A second, separate reader builds the frames for the found location and is
                    // also closed in finally; composer.C is checked again before it is opened.
                    val frames: List<Any?> = if (!composer.C) {
                        emptyList()
                    } else {
                        val stackReader: SlotReader = slotTable.e()
                        try {
                            androidx.compose.runtime.tooling.c(stackReader, objectLocation.a, objectLocation.b)
                        } finally {
                            stackReader.c()
                        }
                    }
                    // The result is the list from j0 followed by the frames for the found object.
                    composer.j0() + frames
                }
            }
        }
        4 -> {
            val state = first as MutableIntState
            val captions = second as Array<*>
            // Steps the index forward and wraps at the array size: with 3 captions, index 2 goes
            // to 0. An empty array makes % throw ArithmeticException.
            state.h((state.c() + 1) % captions.size)
            Unit
        }
        // Returns the result of h directly rather than Unit.
        5 -> NavController.NavControllerNavigatorState.h(
            first as NavController.NavControllerNavigatorState,
            second as NavBackStackEntry
        )
        6 -> {
            (first as DialogNavigator).e(second as NavBackStackEntry, false)
            Unit
        }
        7 -> {
            (first as (MediaInfo) -> Unit).invoke(second as MediaInfo)
            Unit
        }
        8 -> {
            (first as (VideoMedia) -> Unit).invoke(second as VideoMedia)
            Unit
        }
        9 -> {
            val onClick = first as (Any?, Any?) -> Unit
            val player = second as PlayerInfo
            // Forwards the player's playerId first and teamId second.
            onClick.invoke(player.playerId, player.teamId)
            Unit
        }
        10 -> {
            val decoder: ImageDecoderDecoder = first as ImageDecoderDecoder
            val flagRef = second as Ref.BooleanRef
            // Returns whatever b returns for the decoder and the flag holder.
            ImageDecoderDecoder.b(decoder, flagRef)
        }
        11 -> {
            val worker: Fetcher.Factory<*> = first as Fetcher.Factory<*>
            val key: KClass<*> = second as KClass<*>
            // Pairs the factory with its class key in a single-element list.
            listOf(Pair(worker, key))
        }
        12 -> {
            val item = first as ArticleCardUiModel
            val onShareClick = second as (Any?, String) -> Unit
            // Nothing is shared when shareUrl is null; otherwise the title and the non-null URL
            // are passed in that order.
            item.shareUrl?.let { onShareClick(item.title, it) }
            Unit
        }
        13 -> {
            (first as (Any?) -> Unit)((second as ArticleCardUiModel).articleId)
            Unit
        }
        14 -> {
            val onTabSelect = first as (HistoryTab) -> Unit
            val onSeeAllClick = second as () -> Unit
            // Selects the seasons tab before running the see-all callback.
            onTabSelect(HistoryTab.SEASONS)
            onSeeAllClick()
            Unit
        }
        15 -> {
            val viewModel = first as HistorySeasonsViewModel
            val item = second as HistorySeasonsPickerItemViewModel
            // Passes the item's competition and season fields, the year computed by seasonYear(),
            // and the view model's full season list.
            viewModel.historySeasonHubOpener.openHistorySeasonHub(
                item.competitionId,
                item.seasonStart,
                item.seasonYear(),
                viewModel.allSeasons,
            )
            Unit
        }
        16 -> {
            val onClick = first as (Any?, Any?) -> Unit
            val viewModel = second as HistoryWinnersCardHeaderViewModel
            // Forwards the header first and the label second.
            onClick(viewModel.header, viewModel.label)
            Unit
        }
        17 -> {
            val onAssociationClick = first as (Any?) -> Unit
            val association = second as Association
            onAssociationClick(association.id)
            Unit
        }
        18 -> {
            (first as (Any?) -> Unit).invoke((second as LikeDislikeButtonData).type)
            Unit
        }
        19 -> {
            (first as (Any?) -> Unit).invoke((second as ToolbarAction.Profile).actionType4)
            Unit
        }
        20 -> {
            (first as (Any?) -> Unit).invoke((second as ToolbarAction.Text).actionType5)
            Unit
        }
        21 -> {
            (first as (Any?) -> Unit).invoke((second as ToolbarAction).actionType)
            Unit
        }
        22 -> {
            val team = first as DrawLeagueResultCardSingleTeamPerPotData.PotAndTeamData?
            val onClick = second as (String) -> Unit
            (team?.team as? LeagueDrawTeam)?.teamId?.let { onClick(it) }
            Unit
        }
        23 -> {
            val listState = first as LazyListState
            val pauseState = second as MutableState<*>
            // Scrolling counts only while a scroll is in progress and the pause flag is false; a
            // pause value that is not a Boolean throws ClassCastException.
            val isListStartScrolling = listState.isScrollInProgress && !(pauseState.value as Boolean)
            val firstVisibleItemIndex = listState.firstVisibleItemIndex
            // Returns the scrolling flag paired with the first visible item index.
            Pair(isListStartScrolling, firstVisibleItemIndex)
        }
        24 -> {
            (first as (VideoPreviewItem) -> Unit).invoke(second as VideoPreviewItem)
            Unit
        }
        25 -> {
            (first as (MatchAtGlanceComponentData.CardData) -> Unit).invoke(second as MatchAtGlanceComponentData.CardData)
            Unit
        }
        26 -> {
            val uiState = first as VideosListViewState
            val scope = second as BoxWithConstraintsScope
            // Portrait gives 0.0, and the other formats give a fixed fraction of scope.h(): with
            // h() = 1000, Square gives 236.0 and Wide gives 351.0.
            when (uiState.currentVideoItem.videoFormat) {
                VideoFormat.Portrait -> 0.0
                VideoFormat.Square -> scope.h() * 0.236
                VideoFormat.Wide -> scope.h() * 0.351
            }
        }
        27 -> {
            val viewModel = first as IEventCompanionScreenViewModel
            val onAlviRoClickUrl = second as MutableState<Boolean>
            // The view model is notified first, then the captured flag is reset to false.
            viewModel.onAlviRoClicked()
            onAlviRoClickUrl.value = false
            Unit
        }
        28 -> {
            val state = first as CollapsingToolbarScaffoldState?
            val action = second as HeaderDetailButtonAction
            val toolbarState = state?.toolbarState
            // The action's onClick runs when there is no scaffold state, no toolbar state, or
            // toolbarState.b is true; otherwise the click is ignored.
            if (state == null || toolbarState == null || toolbarState.b) {
                action.onClick()
            }
            Unit
        }
        else -> {
            // Any kind not matched above lands here, so the captured pair must be a two-argument
            // lambda and dialog data.
            val onClick = first as (Any?, Any?) -> Unit
            val dialogData = second as ElriFenFavTeamDialogDataUI
            // Forwards the dialog's team first and gender second.
            onClick(dialogData.team, dialogData.gender)
            Unit
        }
    }
}
