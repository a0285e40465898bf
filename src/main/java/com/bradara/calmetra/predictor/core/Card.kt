/*
 * Shows a predictor game card in Compose and keeps it up to date. Card gets a CardViewModel scoped
 * to the hosting activity, reads the card from the local database, and asks the view model to
 * request data when the user or refresh signal changes, then again 30 seconds after each finished
 * request. CardComponent draws the framed container: a spinner while the card is null, otherwise
 * an optional live badge and a layout chosen by status. The status from getStatus(loggedIn) is
 * mapped by when-expressions to a layout type, message text, button text, analytics product and
 * deep link. Analytics are sent on impressions and on clicks.
 */
package com.bradara.calmetra.predictor.core

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.annotation.PluralsRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.predictor.core.model.Card
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.theme.Params
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.theme.gameTitle
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.theme.themeStrings
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.card.Booster
import com.bradara.calmetra.predictor.core.ui.card.Match
import com.bradara.calmetra.predictor.core.ui.card.Pitch
import com.bradara.calmetra.predictor.core.ui.card.Points
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.DeepLinking
import com.bradara.calmetra.predictor.core.util.Product
import com.bradara.calmetra.predictor.core.util.getBrush
import com.bradara.calmetra.predictor.core.viewmodel.CardViewModel
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Gap between the end of one request and the start of the next automatic one, so the timer counts
 * from each completion rather than ticking on a fixed clock.
 */
private val AUTO_UPDATE_INTERVAL = 30.seconds

@Composable
public fun Card(
    config: ThemeConfig,
    bundle: Bundle? = null,
) {
    val activity = LocalContext.current.activityContext() as ComponentActivity
    // Keying by gameId gives each game its own view model inside the activity's store; when the
    // bundle or its gameId is missing, the key is null and all such cards share the default-keyed
    // model.
    val model = viewModel<CardViewModel>(viewModelStoreOwner = activity, key = bundle?.getString("gameId"))
    LocalProviders(config, bundle) {
        val (db, api) = LocalRepositories.current
        val context = LocalContext.current
        val gameId = themeParams().gameId
        val loggedIn = Framework.isLoggedIn
        val user by Framework.user.observeAsState()
        // Starts as null until the database flow emits, which is what makes CardComponent show the
        // spinner.
        val card by db.card().getData().collectAsState(initial = null)
        val refresh by Framework.onRefresh()
        val impression by Framework.onImpression(gameId, bundle?.getInt("index") ?: 0)
        // Used only as a LaunchedEffect key, so its actual value means nothing; only each change
        // matters.
        var autoUpdateTrigger by remember { mutableIntStateOf(0) }

        // Each finished request bumps the trigger, which schedules the next auto update
        val request: suspend () -> Unit = remember(model, db, api) {
            {
                // If model.request throws or is cancelled, the increment below is skipped, so that
                // call schedules no next timer. The lambda is rebuilt only when model, db or api
                // change.
                model.request(db, api)
                autoUpdateTrigger++
            }
        }

        // Nothing is sent when the card is null or its status maps to no product; missing bundle
        // entries fall back to empty strings, index 0 and an empty Bundle.
        val track: (Boolean) -> Unit = { isImpression ->
            val analyticsData = card.getAnalyticsData(loggedIn)
            if (analyticsData != null) {
                Framework.trackProduct(
                    context,
                    gameId,
                    analyticsData,
                    bundle?.getString("brand") ?: "",
                    bundle?.getString("list") ?: "",
                    bundle?.getInt("index") ?: 0,
                    bundle?.getBundle("screen_params") ?: Bundle(),
                    isImpression,
                )
            }
        }

        // Keyed on status as well as impression, so a status change while the card is already
        // visible reports a new impression; a null impression sends nothing.
        LaunchedEffect(card?.getStatus(loggedIn), impression) {
            if (impression != null) {
                track(true)
            }
        }

        // Runs on first composition and whenever the user id or refresh value changes, and its
        // completion starts the auto-update chain through the trigger.
        LaunchedEffect(user?.id, refresh) {
            request()
        }

        // Each trigger change cancels the pending delay and starts a new one. Example: the first
        // request ends at 2s and moves the trigger from 0 to 1, so the delay that began at 0s is
        // cancelled and the next request runs at about 32s.
        LaunchedEffect(autoUpdateTrigger) {
            delay(AUTO_UPDATE_INTERVAL)
            request()
        }

        // A click is tracked as a non-impression event before the game is opened.
        CardComponent(card = card, loggedIn = loggedIn, openGame = {
            track(false)
            Framework.open(gameId)
        })
    }
}

@Composable
fun CardComponent(
    card: Card?,
    loggedIn: Boolean,
    openGame: () -> Unit,
) {
    // With no border colours the card gets a plain 1dp neutral border; with colours the border
    // width drops to 0 and a gradient strip serves as the edge instead.
    val borderColors = Theme.colors.custom().cardBorder.toList()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(Theme.shadows.elevation02, Theme.shapes.l)
            .clip(Theme.shapes.l)
            .then(
                if (borderColors.isEmpty()) {
                    Modifier
                } else {
                    // The gradient is painted first, and the 1.5dp top padding makes the card
                    // background drawn after it start lower, so a strip of gradient stays visible
                    // along the top edge.
                    Modifier
                        .background(
                            getBrush(borderColors, vertical = false),
                            Theme.shapes.l.copy(
                                bottomStart = Theme.shapes.xl3.bottomStart,
                                bottomEnd = Theme.shapes.xl3.bottomEnd,
                            ),
                        )
                        .padding(top = 1.5.dp)
                }
            )
            .background(
                with(Theme.colors) { getBrush(custom().cardGradient, elevation.elevation01) },
                Theme.shapes.l,
            )
            .border(
                (if (borderColors.isEmpty()) 1 else 0).dp,
                Theme.colors.neutral.ui01,
                Theme.shapes.l,
            )
            .clickableThemed(onClick = if (card?.getStatus(loggedIn) == Card.Status.SOON) null else openGame),
        contentAlignment = Alignment.Center,
    ) {
        if (card == null) {
            // The fixed 380dp height keeps the loading state from collapsing the card.
            Box(modifier = Modifier.height(380.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = Theme.colors.neutral.text01,
                    strokeWidth = 2.dp,
                )
            }
        } else {
            // Drawn straight in the Box rather than in the Column so it can align to the top-end
            // corner over the content.
            Live(card, loggedIn)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Content(card, loggedIn, openGame)
            }
        }
    }
}

@Composable
private fun Content(
    card: Card,
    loggedIn: Boolean,
    openGame: () -> Unit,
) {
    // Example: MISSING with no match gives BASIC, which draws the score image, pitch, message and
    // button, while MISSING with a match gives MATCH.
    when (val layoutType = card.getLayoutType(loggedIn)) {
        CardType.BASIC,
        CardType.BLANK -> {
            Spacer(modifier = Modifier.size(40.dp))
            val drawables = themeDrawables()
            Image(
                painter = painterResource(
                    if (layoutType == CardType.BASIC) drawables.cardScore else drawables.cardEmpty
                ),
                contentDescription = null,
            )
            Pitch()
            Message(card, loggedIn)
            Cta(card, loggedIn, openGame)
        }

        CardType.JOKER -> {
            Message(card, loggedIn)
            Booster()
            Cta(card, loggedIn, openGame)
        }

        CardType.MATCH -> {
            Message(card, loggedIn)
            Match(card, loggedIn)
            Cta(card, loggedIn, openGame)
        }

        CardType.POINTS -> {
            Message(card, loggedIn)
            Points(card, loggedIn)
            Cta(card, loggedIn, openGame)
        }
    }
}

@Composable
private fun Cta(
    card: Card?,
    loggedIn: Boolean,
    openGame: () -> Unit,
) {
    // Only SOON yields null here, which swaps the button for the soon label.
    val buttonText = card.getButtonText(loggedIn)
    if (buttonText != null) {
        ButtonSolid(buttonText, wrapContent = false, onClick = openGame)
    } else {
        Text(
            text = stringResource(R.string.gh_predictor_card_badge_soon),
            modifier = Modifier.padding(vertical = 4.dp),
            style = Theme.typography.MM,
        )
    }
}

@Composable
private fun BoxScope.Live(card: Card?, loggedIn: Boolean) {
    // The badge appears only for the LIVE status; any other status, or a null card, draws nothing.
    if (card?.getStatus(loggedIn) == Card.Status.LIVE) {
        Text(
            text = stringResource(R.string.gh_predictor_card_badge_live),
            style = Theme.typography.XSB.copy(color = Theme.colors.neutral.text05),
            modifier = Modifier
                .offset((-12).dp, 12.dp)
                .align(Alignment.TopEnd)
                .background(Theme.colors.support.support05, Theme.shapes.xs)
                .padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}

@Composable
private fun Message(card: Card?, loggedIn: Boolean) {
    // The game title is always shown; the status text below it is optional.
    Text(
        text = gameTitle(),
        modifier = Modifier.padding(top = 20.dp, bottom = 4.dp),
        style = Theme.typography.SM,
    )
    // Null when the status is null, which leaves just the title.
    val text = card.getText(loggedIn)
    if (text != null) {
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 20.dp),
            textAlign = TextAlign.Center,
            style = Theme.typography.LM
        )
    }
}

/**
 * The when has no else branch, so every Card.Status value plus null must be listed; adding a
 * status forces this mapping to be updated before the code compiles.
 */
private fun Card?.getAnalyticsData(loggedIn: Boolean): Product? {
    return when (this?.getStatus(loggedIn)) {
        Card.Status.MISSING_JOKER -> Product.CardPredictionsBooster
        Card.Status.MISSING -> Product.CardPredictionsMissing
        Card.Status.FINAL -> Product.CardPredictionsFinal
        Card.Status.RESULT_CORRECT_PREDICTION -> Product.CardResultsPerfectBooster
        Card.Status.RESULT_CORRECT_PREDICTIONS -> Product.CardResultsPerfectPredictions
        Card.Status.RESULT_JOKER_USED -> Product.CardResultsOutcomeWithBooster
        Card.Status.LIVE -> Product.CardLive
        Card.Status.POINTS -> {
            // Copied into a local val so the null check smart-casts for the bePlayed read.
            val matchLast = matchLast
            // A last match that exists and is not bePlayed gives CardResults; a missing last
            // match, or one that is bePlayed, gives CardInBetweenResults.
            if (matchLast != null && !matchLast.bePlayed) Product.CardResults else Product.CardInBetweenResults
        }
        Card.Status.MISSING_WITH_POINTS -> Product.CardInBetweenMissing
        Card.Status.JOKER_WITH_POINTS -> Product.CardInBetweenMissingBooster
        Card.Status.RESULT_CORRECT_PREDICTIONS_50_PERC -> Product.CardResults50Perc
        Card.Status.RESULT_TOTAL_POINTS_10_PERC -> Product.CardResultsTop10Perc
        Card.Status.TOO_LATE -> Product.CardPredictionsLateWithFixtures
        Card.Status.TOO_LATE_NO_FIXTURES -> Product.CardPredictionsLateNoFixtures
        Card.Status.SOON -> Product.CardSoon
        Card.Status.EMPTY -> Product.CardPredictionsEmpty
        Card.Status.READY -> Product.CardPredictionsDone
        Card.Status.EOS -> Product.CardEos
        null -> null
    }
}

/**
 * A null card has a null status and falls to the else branch, so it gets the view label.
 */
private fun Card?.getButtonText(loggedIn: Boolean): Int? {
    return when (this?.getStatus(loggedIn)) {
        Card.Status.SOON -> null
        Card.Status.MISSING,
        Card.Status.MISSING_WITH_POINTS -> R.string.gh_predictor_card_button_complete

        Card.Status.TOO_LATE,
        Card.Status.EMPTY -> R.string.gh_predictor_card_button_start

        Card.Status.JOKER_WITH_POINTS -> R.string.gh_predictor_card_button_booster
        Card.Status.FINAL -> R.string.gh_predictor_card_button_predict
        else -> R.string.gh_predictor_card_button_view
    }
}

/**
 * Prediction statuses link with the current match id and result statuses with the match breakdown;
 * the top-10% status uses the current match day id. Each id is passed as a string, or null when
 * absent, and every other status gets no link.
 */
private fun Card?.getDeepLinkData(loggedIn: Boolean, params: Params): String? {
    return when (this?.getStatus(loggedIn)) {
        Card.Status.MISSING,
        Card.Status.FINAL -> DeepLinking.getDeepLink(
            params,
            DeepLinking.Segment.MATCH_PREDICT,
            match?.id?.toString()
        )

        Card.Status.RESULT_CORRECT_PREDICTION,
        Card.Status.RESULT_JOKER_USED -> DeepLinking.getDeepLink(
            params,
            DeepLinking.Segment.MATCH_BREAKDOWN,
            match?.id?.toString()
        )

        Card.Status.RESULT_TOTAL_POINTS_10_PERC -> DeepLinking.getDeepLink(
            params,
            DeepLinking.Segment.LEADERBOARD_GLOBAL,
            matchDayCurrent?.id?.toString()
        )
        else -> null
    }
}

@Composable
private fun Card?.getLayoutType(loggedIn: Boolean): CardType {
    // Statuses with a match fall back to a non-match layout when match is null: BASIC for MISSING
    // and FINAL, POINTS for the result statuses.
    return when (this?.getStatus(loggedIn)) {
        Card.Status.MISSING_JOKER -> CardType.JOKER
        Card.Status.MISSING,
        Card.Status.FINAL -> if (match == null) CardType.BASIC else CardType.MATCH

        Card.Status.RESULT_CORRECT_PREDICTION,
        Card.Status.RESULT_CORRECT_PREDICTIONS,
        Card.Status.RESULT_JOKER_USED -> if (match == null) CardType.POINTS else CardType.MATCH

        Card.Status.LIVE,
        Card.Status.POINTS,
        Card.Status.MISSING_WITH_POINTS,
        Card.Status.JOKER_WITH_POINTS,
        Card.Status.RESULT_CORRECT_PREDICTIONS_50_PERC,
        Card.Status.RESULT_TOTAL_POINTS_10_PERC,
        -> CardType.POINTS

        Card.Status.TOO_LATE,
        Card.Status.TOO_LATE_NO_FIXTURES,
        -> CardType.BLANK

        // SOON, EMPTY, READY, EOS, null
        else -> CardType.BASIC
    }
}

@Composable
private fun Card.getMissingText(@PluralsRes id: Int): String {
    val quantity = pendingPredictions()
    return pluralStringResource(id, quantity, quantity)
}

@Composable
private fun Card?.getText(loggedIn: Boolean): String? {
    return when (this?.getStatus(loggedIn)) {
        Card.Status.MISSING_JOKER -> stringResource(
            R.string.gh_predictor_card_text_no_booster,
            getBoosterLabel(),
        )

        Card.Status.MISSING -> getMissingText(R.plurals.gh_predictor_card_text_missing)
        Card.Status.RESULT_CORRECT_PREDICTIONS -> stringResource(
            R.string.gh_predictor_card_text_result_correct_predictions,
            correctPrimaryPredictions
        )

        Card.Status.MISSING_WITH_POINTS -> getMissingText(R.plurals.gh_predictor_card_text_score_missing)
        Card.Status.RESULT_CORRECT_PREDICTIONS_50_PERC -> stringResource(
            R.string.gh_predictor_card_text_result_50_perc,
            primaryPredictionCorrectOutcomeCount
        )

        // A null leaderboard percentage is shown as 0.
        Card.Status.RESULT_TOTAL_POINTS_10_PERC -> stringResource(
            R.string.gh_predictor_card_text_result_in_10_perc,
            mdLeaderboardTopPercentage ?: 0
        )

        Card.Status.FINAL -> stringResource(R.string.gh_predictor_card_text_final)
        Card.Status.RESULT_CORRECT_PREDICTION -> stringResource(R.string.gh_predictor_card_text_result_correct_prediction)
        Card.Status.RESULT_JOKER_USED -> stringResource(R.string.gh_predictor_card_text_result_booster)
        Card.Status.LIVE,
        Card.Status.POINTS -> stringResource(R.string.gh_predictor_card_text_score)
        Card.Status.JOKER_WITH_POINTS -> stringResource(R.string.gh_predictor_card_text_score_no_booster)
        Card.Status.TOO_LATE -> stringResource(R.string.gh_predictor_card_text_late)
        Card.Status.TOO_LATE_NO_FIXTURES -> stringResource(R.string.gh_predictor_card_text_late_no_fixtures)
        // SOON, EMPTY and EOS take their text from the theme's strings, so the wording can differ
        // per theme; the other statuses use fixed resources.
        Card.Status.SOON -> stringResource(themeStrings().cardTitleSoon)
        Card.Status.EMPTY -> stringResource(themeStrings().cardTitleEmpty)
        Card.Status.READY -> stringResource(R.string.gh_predictor_card_text_ready)
        Card.Status.EOS -> stringResource(themeStrings().cardTitleEos)
        else -> null
    }
}
