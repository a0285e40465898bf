/*
 * Renders the fan pass preview screen from its view model's state. The top composable collects the
 * screen state and wallet availability. It refreshes the badge title and starts a benefits load
 * whenever the competition or availability changes. It then picks a layout by the ticket-holder
 * flag: the ticket-holder layout shows the pass section with a wallet button, then an
 * empty-benefits message or the benefit lists, and the other shows an empty pass with its own
 * message. Both layouts read the same State object passed down from the top rather than collecting
 * the flow again.
 */
package com.bradara.feature.alviro.preview

import android.app.Activity
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope

import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.alviro.AlviRoStrings
import com.bradara.feature.alviro.benefits.EmptyBenefits
import com.bradara.feature.alviro.front.component.AlviRoEmpty
import com.bradara.feature.alviro.front.component.AlviRoSection
import com.bradara.feature.alviro.ui.BenefitsContent
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel
import com.bradara.feature.alviro.ui.models.TravelBenefitUiModel

import dagger.hilt.android.internal.managers.FragmentComponentManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The request code of the wallet's save-pass activity; nothing reads its result.
private const val SAVE_PASS_REQUEST_CODE = 1000

/**
 * The enabled and selected parameters are only passed on to the ticket-holder layout, where they
 * become the benefit list's ticket-holder and FAQ-link flags.
 */
@Composable
fun AlviRoPreviewScreen(
    viewModel: AlviRoPreviewViewModel = hiltViewModel(),
    competitionId: String,
    size: Dp,
    enabled: Boolean,
    selected: Boolean,
    label: String,
    onBenefitClick: (jsonPayload: String) -> Unit,
    onFaqLinkClick: () -> Unit,
    onAlviRoBackClicked: (url: String) -> Unit
) {
    // Kept as a State object, not a delegated value, so it can be handed to the child layouts,
    // which read state.value themselves.
    val state = viewModel.screenState.collectAsStateWithLifecycle()

    // Availability decides whether the ticket-holder layout shows the wallet button, and it is
    // also a key of the effect below.
    val availability by viewModel.availability.collectAsStateWithLifecycle()

    // Runs on first composition and again each time the competition id or availability changes; a
    // key change cancels this effect, but the benefits job launched below is not tied to it.
    LaunchedEffect(competitionId, availability) {
        // Replaces the view model's state with a copy in which only the badge title changes,
        // translated for this competition, so the screenState flow must be writable from here.
        viewModel.screenState.value = viewModel.screenState.value.copy(
            badgeTitle = viewModel.alviRoConfig.getAlviRoLanguageService()
                .translate(competitionId, AlviRoStrings.ALVIRO_BADGE_TITLE)
        )

        // The load runs on the IO dispatcher in the view model's scope, so it outlives this effect
        // and the screen, and each key change starts a new load without waiting for the previous
        // one.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getBenefits(competitionId)
        }
    }

    // Filling the screen and scrolling vertically lets either layout's content be taller than the
    // viewport.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background)
            .verticalScroll(rememberScrollState())
    ) {
        // While the flag is null neither layout is drawn and the column stays empty.
        when (state.value.isTicketHolder) {
            true -> {
                // Only this branch receives the wallet availability and the benefit, info and
                // wallet callbacks.
                TicketHoldersLayout(
                    competitionId = competitionId,
                    size = size,
                    label = label,
                    state = state,
                    onAlviRoBackClicked = onAlviRoBackClicked,
                    viewModel = viewModel,
                    onFaqLinkClick = onFaqLinkClick,
                    showWallet = availability,
                    enabled = enabled,
                    selected = selected,
                    onBenefitClick = onBenefitClick
                )
            }
            false -> {
                NonTicketHolderLayout(
                    state = state,
                    label = label,
                    size = size,
                    viewModel = viewModel,
                    competitionId = competitionId,
                    onFaqLinkClick = onFaqLinkClick
                )
            }
            null -> Unit
        }
    }
}

/**
 * Draws the pass header without holder details, using the competition's UI resources, then the
 * non-ticket-holder empty message, which is skipped while screenTranslations is null.
 */
@Composable
fun NonTicketHolderLayout(
    state: State<AlviRoPreviewScreenState>,
    label: String,
    size: Dp,
    viewModel: AlviRoPreviewViewModel,
    competitionId: String,
    onFaqLinkClick: () -> Unit
) {
    // The label becomes the bottom barcode text and the size the header offset, both taken
    // unchanged from the screen's parameters.
    AlviRoEmpty(
        badgeTitle = state.value.badgeTitle,
        bottomBarcode = label,
        headerOffset = size,
        uiResources = viewModel.uiResources.getResourcesForCompetition(competitionId)
    )

    state.value.screenTranslations?.let { translations ->
        val nonTicketHolderTranslations =
            translations.nonTicketHolderEmptyScreenTranslations

        EmptyBenefits(
            title = nonTicketHolderTranslations.noBenefitsTitle,
            subtitle = nonTicketHolderTranslations.noBenefitsSubtitle,
            faqText = nonTicketHolderTranslations.noBenefitsFaq,
            onFaqLinkClick = onFaqLinkClick
        )
    }
}

/**
 * Draws the ticket holder's pass section, wiring the wallet click to tracking and the Pay client,
 * then the benefits area, which appears only once screen translations exist.
 */
@Composable
fun TicketHoldersLayout(
    competitionId: String,
    size: Dp,
    label: String,
    state: State<AlviRoPreviewScreenState>,
    onAlviRoBackClicked: (String) -> Unit,
    viewModel: AlviRoPreviewViewModel,
    onFaqLinkClick: () -> Unit,
    showWallet: Boolean,
    enabled: Boolean,
    selected: Boolean,
    onBenefitClick: (String) -> Unit
) {
    // Every list from the state is narrowed with filterIsInstance, so any element of another type
    // is silently dropped instead of failing.
    AlviRoSection(
        competitionId = competitionId,
        size = size,
        title = label,
        badgeTitle = state.value.badgeTitle,
        description = state.value.userName,
        footer = state.value.qrPayload,
        travelBenefits = state.value.travelBenefits.filterIsInstance<TravelBenefitUiModel>(),
        onInfoClick = onAlviRoBackClicked,
        isWalletReady = state.value.isAlviRoAvailable,
        alviRoNotReadyYetMessage = state.value.alviRoNotReadyYetMessage,
        tag = state.value.screenTranslations?.notMatchTicketLabel,
        // Shown while the Pay API can save passes on this device.
        showWallet = showWallet,
        onWalletClick = {
            if (viewModel.screenState.value.isAlviRoAvailable) {
                // Availability is read from the view model's flow at click time, not from the
                // composed state, and the download click is logged before any save attempt.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "spectator_fan_pass_wallet_download",
                        "Fan pass - Download to Wallet",
                        "spectator"
                    )
                )
                // Without a wallet URL the click is only tracked and no save is attempted.
                viewModel.screenState.value.walletUrl?.let { url ->
                    GlobalTrackerHelper.Click.trackOutboundLink(
                        destinationText = "Add to Google Wallet",
                        destinationURL = url
                    )
                    // Any failure in parsing, finding the activity or saving the pass is
                    // swallowed, and the click ends silently. A null last segment or a
                    // non-Activity lookup result also skips the save. For example, a path ending
                    // in "/save/abc" yields the pass token "abc".
                    runCatching {
                        // The last path segment of the wallet save URL is the pass's signed token.
                        Uri.parse(url).lastPathSegment?.let { saveId ->
                            (FragmentComponentManager.findActivity(it) as? Activity)?.let { activity ->
                                viewModel.payClient.savePassesJwt(
                                    saveId,
                                    activity,
                                    SAVE_PASS_REQUEST_CODE
                                )
                            }
                        }
                    }
                }
            } else {
                // A click while the pass is unavailable only logs the disabled-button event.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "spectator_fan_pass_disabled_wallet",
                        "Fan pass - Wallet button disabled",
                        "spectator"
                    )
                )
            }
        }
    )

     // Without screen translations neither the empty message nor the benefit lists are drawn.
     state.value.screenTranslations?.let { translations ->
        if (state.value.displayEmptyBenefitsList == true) {
            // Reached only when displayEmptyBenefitsList is exactly true; false or null shows the
            // benefit lists instead, and this branch uses the ticket-holder empty texts.
            val alviRoTranslations = translations.ticketHolderEmptyScreenTranslations
            EmptyBenefits(
                title = alviRoTranslations.noBenefitsTitle,
                subtitle = alviRoTranslations.noBenefitsSubtitle,
                faqText = alviRoTranslations.noBenefitsFaq,
                onFaqLinkClick = onFaqLinkClick
            )
        } else {
            // A benefit click hands on the benefit's id.
            BenefitsContent(
                isTicketHolder = enabled,
                showFaqLink = selected,
                activeBenefits = state.value.activeBenefits.filterIsInstance<BenefitRowUiModel>(),
                upcomingBenefits = state.value.upcomingBenefits.filterIsInstance<BenefitRowUiModel>(),
                expiredBenefits = state.value.expiredBenefits.filterIsInstance<BenefitRowUiModel>(),
                extraBenefits = state.value.extraBenefits.filterIsInstance<BenefitRowUiModel>(),
                screenTranslations = translations,
                onBenefitItemClick = { onBenefitClick(it.id) },
                onFaqLinkClick = onFaqLinkClick
            )
        }
    }
}
