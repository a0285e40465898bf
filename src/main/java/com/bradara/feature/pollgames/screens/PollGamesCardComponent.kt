/*
 * Reads a poll card model, a playing flag and a phase from the nested "data" bundle, then renders
 * the card through a Hilt ViewModel that is keyed per poll. It pushes the model into that
 * ViewModel and draws the ViewModel's UI state under the ViewModel's theme. Product and banner
 * tracking runs when both an impression state and a Success UI state are present. Content switches
 * between a voting widget and a winner card, and it shares one selected-nominee index with both of
 * them and with the card's click handler.
 */
package com.bradara.feature.pollgames.screens

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.pollgames.PollgamesTracking
import com.bradara.feature.pollgames.hasOptions
import com.bradara.feature.pollgames.sponsorName
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.components.PollsWidgetComponent
import com.bradara.feature.pollgames.components.PollWinnerCard
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.vm.PollgamesCardViewModel
import com.bradara.calmetra.core.library.CalmeTraEvent
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking

@Composable
fun GamesCardFromBundle(
    data: Bundle?,
    gameId: String,
    competitionId: String,
    pollType: Poll.Type
) {
    // Keyed on the bundle instance, so the parcel is read again only when a different bundle
    // arrives; a null bundle or a missing inner "data" bundle gives a null model.
    val model = remember(data) {
        data?.getBundle("data")?.getParcelable<PollCardModel>("pollgameUiModel")
    }
    // Falls back to false when either bundle level is missing.
    val isPlaying = remember(data) { data?.getBundle("data")?.getBoolean("isPlaying", false) ?: false }
    val phase = remember(data) { data?.getBundle("data")?.getString("phase", null) }

    // gameId is passed in the page slot, so it becomes the page used for impression and visibility
    // lookups and is later forwarded as Content's gameId.
    GamesCardComponent(
        pollType, competitionId, model, isPlaying, gameId, data, phase
    )
}

@Composable
private fun GamesCardComponent(
    pollType: Poll.Type,
    competitionId: String,
    model: PollCardModel?,
    isPlaying: Boolean,
    page: String,
    data: Bundle?,
    phase: String?
) {

    // Nothing is shown without a ViewModelStoreOwner
    val owner = LocalViewModelStoreOwner.current ?: return
    // Each distinct mix of type, competition, phase and pollInfo gets its own ViewModel in the
    // owner's store; a null phase or model is written into the key as the text "null".
    val pollViewModel = hiltViewModel<PollgamesCardViewModel>(
        viewModelStoreOwner = owner,
        key = "$pollType$competitionId$phase${model?.pollInfo}"
    )


    // Re-sends the model when the model, competition or type changes; a change of phase alone does
    // not rerun this.
    LaunchedEffect(model, competitionId, pollType) {
        pollViewModel.updateCard(model, competitionId, pollType)
    }

    // Is null only when the bundle is null; a missing "index" entry reads as 0.
    val index = data?.getInt("index")
    // A non-null value here means an impression was reported for this page and index, and the
    // tracking effect below uses it as the trigger.
    val poll by with(CalmeTraEvent) { onImpression(page, index).asState() }
    val visibility = with(CalmeTraEvent) { onVisibility(page, index).asState() }.value
    // A missing visibility state counts as not visible.
    val cardIsVisible = visibility != null && visibility.isVisible

    val context = LocalContext.current
    val pollUIState by pollViewModel.uiState.collectAsStateWithLifecycle()
    val theme = pollViewModel.theme.collectAsStateWithLifecycle().value

    // Restarts whenever either key changes, so each new Success state that arrives while an
    // impression is present sends the tracking events again.
    LaunchedEffect(poll, pollUIState) {
        if(poll != null && pollUIState is UIState.Success) {
            // The Success data may itself be null, which skips tracking.
            val content = (pollUIState as UIState.Success<PollCardModel>).data

            content?.pollInfo?.let { info ->
                val pollType = if(info.hasOptions) {
                    PollgamesTracking.PollType.WINNER_CARD
                } else {
                    PollgamesTracking.PollType.WIDGET
                }

                val flowSubscription = info.sponsorName
                // A nominee with no vote button counts as not voted.
                val hasVoted = content.nominees.any { nominee ->
                    nominee.voteButton?.state == NomineeInfo.VoteButtonModel.VoteButtonState.IS_VOTED
                }
                val extras = data?.getBundle("screen_params")
                CalmeTraTracking.trackProduct(
                    context, CalmeTraTracking.ProductEvent.Impression, CalmeTraTracking.Product(
                        id = info.id,
                        name = PollgamesTracking.nameFor(info, null),
                        category = PollgamesTracking.categoryFor(info, pollType),
                        category2 = PollgamesTracking.category2For(info, hasVoted, pollType),
                        category4 = flowSubscription,
                        category5 = if (flowSubscription != null) "sponsored" else null,
                        variant = null,
                        brand = PollgamesTracking.extraFor(info).second,
                        list = data?.getString("brand"),
                        listId = data?.getString("list"),
                        index = data?.getInt("index")
                    ), extras
                )
                // The banner event is sent only for sponsored polls, with tap set to false and the
                // same screen_params extras.
                if(flowSubscription != null) {
                    CalmeTraTracking.trackBanner(context,
                        name = flowSubscription,
                        creativeName = CalmeTraTracking.BannerCreativeName.BrandedCard.value,
                        creativeSlot = CalmeTraTracking.BannerCreativeSlot.Card.value,
                        tap = false,
                        bundle = extras
                    )
                }
            }
        }
    }

    provideTheme(theme) {
        CollapsibleContent(
            uiState = pollUIState,
            viewModel = pollViewModel,
            isPlaying = isPlaying,
            cardIsVisible = cardIsVisible,
            page = page,
            phase = phase
        )
    }
}

/**
 * The card once its poll has loaded; nothing while it loads or when it fails. Written from
 * GamesCardComponent's call (no body of it stands in the tree), in its plainest form: the card is
 * selected while its game plays and it is visible.
 */
@Composable
private fun CollapsibleContent(
    uiState: UIState<PollCardModel>,
    viewModel: PollgamesCardViewModel,
    isPlaying: Boolean,
    cardIsVisible: Boolean,
    page: String,
    phase: String?,
) {
    // Loading and failure states draw nothing.
    val model = (uiState as? UIState.Success)?.data ?: return
    Content(model, viewModel, isPlaying && cardIsVisible, page, model.pollInfo.type.name)
}

@Composable
internal fun Content(
    model: PollCardModel,
    vm: PollgamesCardViewModel,
    isSelected: Boolean,
    gameId: String,
    pollType: String?,
) {
    // Kept in state so the effect below can flip it without a new remember, which has no key and
    // would otherwise keep its first value.
    val hasWinner = remember { mutableStateOf(model.nominees.any { it.isWinner }) }
    // Starts on the winning nominee when the poll already has one
    var clickedIndex = remember {
        // For nominees [A, B(winner), C] this starts at 1. Because there is no key, a later model
        // does not reset the selection.
        mutableIntStateOf(if (hasWinner.value) model.nominees.indexOfFirst { it.isWinner } else 0)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
            .clickable {
                // Reads the index at click time, so the report uses whichever nominee is currently
                // selected.
                vm.onCardClick(model, gameId, pollType, clickedIndex.intValue)
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Brings hasWinner up to date when a new nominee list arrives. This runs after
        // composition, so one frame can still show the previous branch.
        LaunchedEffect(key1 = model.nominees) {
            hasWinner.value = model.nominees.any { it.isWinner }
        }
        // Both branches get the same index holder, so a selection made in the widget carries over
        // to the winner card.
        if (!hasWinner.value) {
            PollsWidgetComponent(model, isSelected, clickedIndex, vm)
        } else {
            PollWinnerCard(model, clickedIndex, isSelected)
        }
    }
}
