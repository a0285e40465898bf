/*
 * Renders one fantasy feature card inside a host screen, from the state of a Hilt-injected view
 * model. On first composition the view model is sent InitFeatureCard; its state then supplies the
 * card, config and translations. HandleFeatureCard picks a composable for the card's variant. A
 * click is first logged by trackFeatureCardClick and then sent back as a CardClick event. A
 * NavigateToGame effect from the view model reaches openGameBasedOnFeatureCardClick, which builds
 * the launch bundle for FantasyCalmeTra.open. Auth observers are registered on ON_START and
 * removed only when the composable leaves composition.
 */
package com.bradara.calmetra.uclfantasy

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraEvent
import com.bradara.calmetra.core.library.CalmeTraEvent.Companion.asState
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.CardType
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.helper.compose.LocalProviders
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FeatureCardEffect
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FeatureCardEvent
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.CreateTeamCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.EOTCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.FixtureAnnouncedCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.LiveCreateTeamCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.LivePlayerCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.MDTopPerformerCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.ManageTeamCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.MyTopPerformerCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.SquadAnnouncedCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.SubstitutionCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.SubstitutionPlayerCardType
import kotlinx.coroutines.flow.filter

/**
 * Entry composable that the host fills through a bundle. Missing keys fall back to an empty
 * bundle, "" or 0, and a null bundle is allowed, so the card still composes with no host data.
 */
@Composable
@Keep
fun Card(bundle: Bundle? = null) {

    // Lifecycle owner for tracking lifecycle events
    val lifecycleOwner = LocalLifecycleOwner.current

    // ViewModels for authentication and feature card
    val authViewModel: AuthViewModel = hiltViewModel()
    // hiltViewModel scopes both view models to the nearest ViewModelStoreOwner, so recomposition
    // gets the same instances and the same state back.
    val viewModel: MVIFeatureCardViewModel = hiltViewModel()

    // Collect UI state and effects from the ViewModel
    val state = viewModel.uiState.collectAsState()
    // Starting from None gives the effect handler below a value before any emission. The
    // LaunchedEffect keyed on this value restarts only when it changes by equals.
    val effect = viewModel.effect.collectAsState(FeatureCardEffect.None)

    // Context for various operations
    val context = LocalContext.current

    // Collect CalmeTra impression events for this game
    CalmeTra.event.filter { event ->
        event.name == "onImpression" && event.data?.getString("gameId") == "uclfantasy"
    }.collectAsState(null)

    // Extract parameters from the bundle with default values
    val params = bundle?.getBundle("screen_params") ?: bundleOf()
    // "list" and "index" are copied into impressionInfo for both impression and click analytics.
    // With a null bundle this gives brand "", position 0 and gameId "".
    val brand = bundle?.getString("list") ?: ""
    val position = bundle?.getInt("index") ?: 0
    // gameId and position together key the impression listener below. With no bundle it listens
    // for gameId "" at index 0.
    val gameId = bundle?.getString("gameId") ?: ""

    // State to track impression events using CalmeTra
    val isImpressionVisible = CalmeTraEvent.onImpression(gameId, position).asState()

    // Everything drawn below uses the UCL theme, and LocalProviders receives the host bundle, card
    // config and translations around all card content.
    ThemeProvider(theme) {
        LocalProviders(
            bundle,
            state.value.cardConfig,
            state.value.translations
        ) {
            // When the state holds no feature card, only the 270dp placeholder shell is drawn. The
            // impression brand falls back to "ucl" when the config or its brand is null.
            state.value.featureCard?.let { activeCard ->
                val impressionInfo: Bundle = bundleOf(
                    "brand" to (state.value.cardConfig?.brand ?: "ucl"),
                    "list" to brand,
                    "index" to position
                )

                // Render the active card and track its clicks
                HandleFeatureCard(card = activeCard) { cardToDisplay ->
                    // Handle click events on the card
                    trackFeatureCardClick(
                        context, viewModel.track, state.value.cardConfig, activeCard, params, impressionInfo
                    )
                    // Tracking runs before this event is sent, while activeCard and the config
                    // still reflect the card that was tapped. HandleFeatureCard passes that same
                    // card back as cardToDisplay.
                    viewModel.setEvent(FeatureCardEvent.CardClick(cardToDisplay))
                }

                // Track an impression once an impression event and the card config are available
                LaunchedEffect(isImpressionVisible.value, state.value.featureCard) {
                    // This effect restarts only when the impression value or the feature card
                    // changes. A null impression value logs nothing.
                    isImpressionVisible.value?.let {
                        // The config is read when the effect runs and is not a key. If an
                        // impression arrives while the config is null, nothing is logged until the
                        // impression value or the card changes again.
                        if (state.value.cardConfig != null) trackCardImpression(
                            context, activeCard, viewModel.track, params, impressionInfo
                        )
                    }
                }
            } ?: run {
                // Placeholder while no feature card is available
                BaseFeatureCard(Modifier.size(270.dp)) {}
            }
        }
    }

    // Handle effects emitted by the ViewModel
    LaunchedEffect(effect.value) {
        // Only NavigateToGame leads to an action. The effect holds the card that was clicked and
        // decides what the game opens to.
        when (val value = effect.value) {
            is FeatureCardEffect.NavigateToGame -> {
                // Extract the feature card and open the game
                value.card.let { featureCard ->
                    openGameBasedOnFeatureCardClick(featureCard)
                }
            }

            // None is the initial value and needs no action.
            FeatureCardEffect.None -> {
            }
        }
    }

    // Initialize feature card
    LaunchedEffect(Unit) {
        // Keyed on Unit, so InitFeatureCard is sent once each time Card enters composition, not on
        // recomposition.
        viewModel.setEvent(FeatureCardEvent.InitFeatureCard)
    }

    // Observe lifecycle and auth events, unregister on dispose
    DisposableEffect(Unit) {
        // Consumes the auth event under the "CARD" key. A login or logout success makes the auth
        // view model reset its login event, and null events and other results are ignored.
        fun shouldResetLateFetchSingleAuthEvent(event: com.bradara.calmetra.uclfantasy.framework.Event<AuthViewModel.AuthEvent>?) {
            if (event != null) {
                when (event.getContentIfNotHandled("CARD")) {
                    is AuthViewModel.AuthEvent.LoginSuccess, is AuthViewModel.AuthEvent.LogoutSuccess -> {
                        authViewModel.resetLoginEvent()
                    }

                    else -> Unit
                }
            }
        }

        // Kept in a val so the same observer instance can be passed to removeObserver in
        // onDispose.
        val authEventObserver = Observer<com.bradara.calmetra.uclfantasy.framework.Event<AuthViewModel.AuthEvent>?> {
            shouldResetLateFetchSingleAuthEvent(it)
        }

        // Auth listening starts on ON_START and stops only in onDispose, not on ON_STOP. If
        // ON_START comes again, LiveData ignores an observeForever call for an observer it already
        // holds forever.
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    authViewModel.startListeningCleanupEvents()
                    authViewModel.startListeningLoginChanges()
                    // observeForever is not tied to any lifecycle, so the removeObserver call in
                    // onDispose is the only place this observer is detached.
                    authViewModel.authEvent.observeForever(authEventObserver)
                }

                Lifecycle.Event.ON_RESUME -> {
                    // Runs on every resume, so the cached card is checked against login state each
                    // time the host comes back to the foreground.
                    viewModel.clearCacheIfUserIsLoggedOut()
                }

                else -> Unit
            }

        }
        // A newly added lifecycle observer receives events up to the current state. On a screen
        // that is already resumed, ON_START and ON_RESUME fire at once.
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        // The auth view model stops listening for login and cleanup events, and both observers are
        // detached, so nothing keeps running for a card that has left the screen.
        onDispose {
            authViewModel.stopListeningLoginChanges()
            authViewModel.stopListeningCleanupEvents()
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
            authViewModel.authEvent.removeObserver(authEventObserver)
        }
    }
}

/**
 * Maps each of the ten FeatureCard variants to its composable. Each click lambda passes back the
 * card it was given. Some names differ: MatchDayScore uses MyTopPerformerCard, TopPerformer uses
 * MDTopPerformerCard and FinalCard uses SquadAnnouncedCard.
 */
@Composable
internal fun HandleFeatureCard(card: FeatureCard, onClick: (card: FeatureCard) -> Unit) {
    when (card) {
        is FeatureCard.FixtureAnnounced -> {
            FixtureAnnouncedCard(card) { onClick(card) }
        }

        is FeatureCard.LiveCreateTeam -> {
            LiveCreateTeamCard(card) { onClick(card) }
        }

        is FeatureCard.LivePoints -> {
            LivePlayerCard(card) { onClick(card) }
        }

        is FeatureCard.ManageTeam -> {
            ManageTeamCard(card) { onClick(card) }
        }

        is FeatureCard.MatchDayScore -> {
            MyTopPerformerCard(card) { onClick(card) }
        }

        is FeatureCard.Substitution -> {
            SubstitutionCard(card) { onClick(card) }
        }

        is FeatureCard.TopPerformer -> {
            MDTopPerformerCard(card) { onClick(card) }
        }

        is FeatureCard.CreateTeam -> {
            CreateTeamCard(card) { onClick(card) }
        }

        is FeatureCard.EndOfSeasonCard -> {
            EOTCard(card) { onClick(card) }
        }

        is FeatureCard.FinalCard -> {
            SquadAnnouncedCard(card) { onClick(card) }
        }
    }
}

/**
 * Every bundle sets "from_card" to true. Only LivePoints, ManageTeam, MatchDayScore, Substitution
 * and TopPerformer add "card_type". Where a match day is sent, it goes under the key "matchDayId".
 */
private fun openGameBasedOnFeatureCardClick(featureCard: FeatureCard) {
    when (featureCard) {
        is FeatureCard.CreateTeam -> {
            // CreateTeam and LiveCreateTeam build the same bundle from isSquadIncomplete and carry
            // no match day.
            FantasyCalmeTra.open(
                bundleOf(
                    "from_card" to true,
                    "is_incompete_squad" to featureCard.isSquadIncomplete
                )
            )
        }

        is FeatureCard.EndOfSeasonCard -> {
            // The end-of-season card carries only the from_card flag.
            FantasyCalmeTra.open(bundleOf("from_card" to true))
        }

        is FeatureCard.FinalCard -> {
            FantasyCalmeTra.open(
                bundleOf(
                    "from_card" to true,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }

        is FeatureCard.FixtureAnnounced -> {
            FantasyCalmeTra.open(
                bundleOf(
                    "from_card" to true,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }

        is FeatureCard.LiveCreateTeam -> {
            FantasyCalmeTra.open(
                bundleOf(
                    "from_card" to true,
                    "is_incompete_squad" to featureCard.isSquadIncomplete
                )
            )
        }

        is FeatureCard.LivePoints -> {
            // "card_type" is the enum ordinal, so it depends on the order of CardType's entries.
            // Reordering the enum changes the numbers the game receives.
            FantasyCalmeTra.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.LIVE_POINTS.ordinal,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }

        is FeatureCard.ManageTeam -> {
            FantasyCalmeTra.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.MANAGE_TEAM.ordinal,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }


        is FeatureCard.MatchDayScore -> {
            // For this variant the value under "matchDayId" comes from ptGameDay rather than a
            // matchDay field.
            FantasyCalmeTra.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.MATCH_DAY_SCORE.ordinal,
                    "matchDayId" to featureCard.ptGameDay
                )
            )
        }

        is FeatureCard.Substitution -> {
            FantasyCalmeTra.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.SUBSTITUTION.ordinal,
                    "matchDayId" to featureCard.matchDay
                )
            )
        }

        is FeatureCard.TopPerformer -> {
            // TopPerformer sends a card type but no match day.
            FantasyCalmeTra.open(
                bundleOf(
                    "from_card" to true,
                    "card_type" to CardType.TOP_PERFORMER.ordinal
                )
            )
        }
    }
}

/**
 * Logs one impression per call with a constant and a label chosen from the card's variant and
 * data. The host's screenParams and impressionInfo are passed through unchanged.
 */
private fun trackCardImpression(
    context: Context,
    card: FeatureCard,
    track: Track,
    screenParams: Bundle,
    impressionInfo: Bundle?
) {
    when (card) {
        is FeatureCard.CreateTeam -> {
            // Precedence matters: an incomplete squad wins over a returning user. A card with both
            // flags true is labelled "incomplete squad", and a card with both false is labelled
            // "new user".
            val label = when {
                card.isSquadIncomplete -> "incomplete squad"
                card.isReturningUser -> "returning player"
                else -> "new user"
            }
            track.cardImpression(
                context, CardTrackConstant.CREATE_TEAM, label, impressionInfo, screenParams = screenParams
            )
        }

        is FeatureCard.EndOfSeasonCard -> {
            track.cardImpression(
                context, CardTrackConstant.CARD_POINTS_SEASON, "(not set)", impressionInfo, screenParams = screenParams
            )
        }

        is FeatureCard.FinalCard -> {
            // FinalCard and FixtureAnnounced share the manage-team constant and differ only by
            // label.
            track.cardImpression(
                context, CardTrackConstant.CARD_MANAGE_TEAM, "full squad", impressionInfo, screenParams = screenParams
            )
        }

        is FeatureCard.FixtureAnnounced -> {
            track.cardImpression(
                context, CardTrackConstant.CARD_MANAGE_TEAM, "post draw", impressionInfo, screenParams = screenParams
            )
        }

        is FeatureCard.LiveCreateTeam -> {
            // Same label rule as CreateTeam, so both create-team variants report under one
            // constant with matching labels.
            val label = when {
                card.isSquadIncomplete -> "incomplete squad"
                card.isReturningUser -> "returning player"
                else -> "new user"
            }
            track.cardImpression(
                context, CardTrackConstant.CREATE_TEAM, label, impressionInfo, screenParams = screenParams
            )
        }

        is FeatureCard.LivePoints -> {
            track.cardImpression(
                context, CardTrackConstant.CARD_PLAYER_IN_PLAY, "(not set)", impressionInfo, screenParams = screenParams
            )
        }

        is FeatureCard.ManageTeam -> {
            // A null list counts as size 0, so it gives "ready". One or more players needing
            // attention gives "issues".
            val issueLabel = when {
                (card.attentionNeededPlayers?.size ?: 0) > 0 -> "issues"
                else -> "ready"
            }
            track.cardImpression(
                context, CardTrackConstant.CARD_MANAGE_TEAM, issueLabel, impressionInfo, screenParams = screenParams
            )
        }

        is FeatureCard.MatchDayScore -> {
            track.cardImpression(
                context, CardTrackConstant.POINT_STATUS, "(not set)", impressionInfo, screenParams = screenParams
            )
        }

        is FeatureCard.Substitution -> {
            val issueLabel = when {
                // Only the two ALL_OK suggestion types count as "ready". Every other suggested
                // player type gives "issues".
                card.suggestedPlayer.type == SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN || card.suggestedPlayer.type == SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER -> "ready"
                else -> "issues"
            }
            track.cardImpression(
                context, CardTrackConstant.CARD_SUBS_TEAM, issueLabel, impressionInfo, screenParams = screenParams
            )
        }

        is FeatureCard.TopPerformer -> {
            track.cardImpression(
                context, CardTrackConstant.CARD_PLAYER_IN_PLAY, "ready", impressionInfo, screenParams = screenParams
            )
        }
    }
}

/**
 * Uses the same constants as trackCardImpression, and mostly the same labels. Calls that pass 0
 * give the fifth parameter explicitly, and the others name screenParams and leave it at its
 * default.
 */
private fun trackFeatureCardClick(
    context: Context,
    track: Track,
    cardConfig: FeatureCardConfig?,
    card: FeatureCard,
    screenParams: Bundle,
    impressionInfo: Bundle?
) {
    when (card) {
        is FeatureCard.CreateTeam -> {
            val label = when {
                card.isSquadIncomplete -> "incomplete squad"
                card.isReturningUser -> "returning player"
                else -> "new user"
            }
            // The label precedence matches the impression tracking for this variant, so click and
            // impression rows share labels.
            track.cardClick(context, CardTrackConstant.CREATE_TEAM, label, impressionInfo, 0, screenParams)
        }

        is FeatureCard.EndOfSeasonCard -> {
            track.cardClick(context, CardTrackConstant.CARD_POINTS_SEASON, "(not set)", impressionInfo, screenParams = screenParams)
        }

        is FeatureCard.FinalCard -> {
            track.cardClick(context, CardTrackConstant.CARD_MANAGE_TEAM, "full squad", impressionInfo, 0, screenParams)
        }

        is FeatureCard.FixtureAnnounced -> {
            track.cardClick(context, CardTrackConstant.CARD_MANAGE_TEAM, "post draw", impressionInfo, 0, screenParams)
        }

        is FeatureCard.LiveCreateTeam -> {
            val label = when {
                card.isSquadIncomplete -> "incomplete squad"
                card.isReturningUser -> "returning player"
                else -> "new user"
            }
            track.cardClick(context, CardTrackConstant.CREATE_TEAM, label, impressionInfo, 0, screenParams)
        }

        is FeatureCard.LivePoints -> {
            track.cardClick(context, CardTrackConstant.CARD_PLAYER_IN_PLAY, "(not set)", impressionInfo, screenParams = screenParams)
        }

        is FeatureCard.ManageTeam -> {
            val issueLabel = when {
                (card.attentionNeededPlayers?.size ?: 0) > 0 -> "issues"
                else -> "ready"
            }
            // The issues or ready split is computed the same way as for the impression: a null or
            // empty list gives "ready".
            track.cardClick(context, CardTrackConstant.CARD_MANAGE_TEAM, issueLabel, impressionInfo, 0, screenParams)
        }

        is FeatureCard.MatchDayScore -> {
            track.cardClick(context, CardTrackConstant.POINT_STATUS, "(not set)", impressionInfo, screenParams = screenParams)
        }

        is FeatureCard.Substitution -> {
            // The label here is always "ready", whatever the suggested player type.
            track.cardClick(context, CardTrackConstant.CARD_SUBS_TEAM, "ready", impressionInfo, screenParams = screenParams)
        }

        is FeatureCard.TopPerformer -> {
            track.cardClick(context, CardTrackConstant.CARD_PLAYER_IN_PLAY, "ready", impressionInfo, screenParams = screenParams)
        }
    }

}

/**
 * A centred 24dp loading spinner. It is declared on BoxScope because align is only available
 * inside a Box.
 */
@Composable
internal fun BoxScope.BaseFeatureCardContent() {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp).align(Alignment.Center),
    )
}
