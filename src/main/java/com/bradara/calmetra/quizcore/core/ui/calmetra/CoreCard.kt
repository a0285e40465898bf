/*
 * Renders a game's promotional card inside its theme and local providers, and reports analytics
 * for it. The card composable drives a Hilt view model: it sets the game id, fetches the card
 * config, and refreshes translations when the system language differs from the store's language
 * code. It reports a card impression when the library's event flow emits an impression for this
 * game. Two smaller composables report screen and sponsor-banner events once per context, using an
 * extension that walks context wrappers to reach the hosting activity.
 */
package com.bradara.calmetra.quizcore.core.ui.calmetra

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.quizcore.GameConfig
import com.bradara.calmetra.quizcore.LocalProviders
import com.bradara.calmetra.quizcore.core.ui.viewmodel.GHCardViewModel
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider
import kotlinx.coroutines.flow.filter

@Composable
fun CoreCard(
    gameConfig: GameConfig,
    data: Bundle? = null,
) {
    val gameId = gameConfig.gameId
    val viewModel: GHCardViewModel = hiltViewModel()

    // Keyed on gameId, so the id is set and the config fetched again only when the id changes; an
    // empty id skips both calls.
    LaunchedEffect(gameId) {
        if (gameId.isNotEmpty()) {
            viewModel.setGameId(gameId)
            viewModel.fetchCardConfigDetails()
        }
    }

    val state = viewModel.uiState
    val systemLanguage = state.systemLanguage
    // A refresh happens only on a mismatch, so recomposing with an unchanged language triggers no
    // extra translation request.
    LaunchedEffect(systemLanguage) {
        if (state.systemLanguage != viewModel.store.languageCode) {
            viewModel.refreshTranslation()
        }
    }
    val track = viewModel.track
    val context = LocalContext.current
    // Only impression events reported for this game
    val impression by CalmeTra.event
        .filter { it.name == "onImpression" && it.data?.getString("gameId") == gameId }
        .collectAsState(initial = null)
    ThemeProvider(
        theme = gameConfig.theme,
    ) {
        LocalProviders(config = gameConfig, bundle = data, translations = viewModel.uiState.translations) {
            val imageUrl = state.imageUrl
            val title = state.title.getTranslation("Quiz Arena")
            val subTitle = state.subTitle.getTranslation("Put your knowledge to the test \u2013 and climb the leaderboards!")
            val buttonText = state.buttonText.getTranslation("Browse quizzes")

            // Tapping the card opens the game through the library with a fromCard flag set to
            // true.
            DefaultCard(state, onActionInvoke = {
                CalmeTra.open(gameId, bundleOf("fromCard" to true))
            }, imageUrl, title, subTitle, buttonText)
        }
    }

    // Keyed on the collected impression, so each new matching event reports once; the initial null
    // value reports nothing.
    LaunchedEffect(impression) {
        if (impression != null) {
            val params = data?.getBundle("screen_params") ?: bundleOf()
            val cardConstants: Map<String, Map<String, String>> = gameConfig.cardConstants
            // If data is null, the text is "null" and index becomes null; if the key is absent,
            // getInt yields 0, so index is 0.
            val index: Int? = data?.getInt("index").toString().toIntOrNull()
            track.cardImpression(
                context = context,
                cardName = "Quiz Arena",
                cardDetails = cardConstants,
                position = null,
                sharedParams = data,
                index = index,
                screenParams = params
            )
        }
    }
}

@Composable
fun TrackScreenEvent(
    bundle: Bundle?
) {
    val context = LocalContext.current
    val track = LocalTracking.current
    // Runs once per context; a null tracker from LocalTracking means nothing is reported.
    LaunchedEffect(context) {
        context.getQuizParentActivity()?.let {
            track?.trackScreen(it, bundle)
        } ?: IllegalStateException("Unable to track screen as unable to find parent activity")
    }
}

@Composable
fun TrackSponsorEvent(
    slot: CalmeTraTracking.BannerCreativeSlot,
    bundle: Bundle?
){
    val context = LocalContext.current
    val track = LocalTracking.current
    LaunchedEffect(context) {
        context.getQuizParentActivity()?.let {
            track?.trackSponsorBannerImpression(it, slot, bundle)
        } ?: IllegalStateException("Unable to track screen as unable to find parent activity")
    }
}

/**
 * Returns the receiver if it is an Activity, otherwise follows baseContext links. For example, a
 * ContextThemeWrapper around an Activity returns that Activity after one step, and the result is
 * null if the chain ends without one.
 */
fun Context.getQuizParentActivity(): Activity? {
    if (this is Activity) return this
    var context = this

    while (context is ContextWrapper) {
        context = context.baseContext
        if (context is Activity) return context
    }
    return null
}
