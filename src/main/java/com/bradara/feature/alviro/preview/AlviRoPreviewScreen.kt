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

import dagger.hilt.android.internal.managers.FragmentComponentManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun AlviRoPreviewScreen(
    viewModel: AlviRoPreviewViewModel = hiltViewModel(),
    competitionId: String,
    size: Float,
    enabled: Boolean,
    selected: Boolean,
    label: String,
    onBenefitClick: (jsonPayload: String) -> Unit,
    onFaqLinkClick: () -> Unit,
    onAlviRoBackClicked: (url: String) -> Unit
) {
    val state = viewModel.screenStateFlow.collectAsStateWithLifecycle()

    val availability by viewModel.availabilityFlow.collectAsStateWithLifecycle()

    // Reruns whenever competitionId or availability changes, refreshing the badge title and
    // refetching benefits for that competition.
    LaunchedEffect(competitionId, availability) {
        // copy() replaces only badgeTitle and keeps every other field of the current state.
        viewModel.screenState.value = viewModel.screenState.value.copy(
            badgeTitle = viewModel.alviRoConfig.getAlviRoLanguageService()
                .translate(competitionId, AlviRoStrings.ALVIRO_BADGE_TITLE)
        )

        // Launched in viewModelScope, so the fetch is not cancelled when this effect restarts or
        // leaves composition.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getBenefits(competitionId)
        }
    }

    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background)
            .verticalScroll(rememberScrollState())
    ) {
        // Nothing is rendered while isTicketHolder is still null.
        when (state.value.isTicketHolder) {
            true -> {
                TicketHoldersLayout(
                    competitionId = competitionId,
                    size = size,
                    label = label,
                    state = state,
                    onAlviRoBackClicked = onAlviRoBackClicked,
                    viewModel = viewModel,
                    onFaqLinkClick = onFaqLinkClick,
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

@Composable
fun NonTicketHolderLayout(
    state: State<AlviRoPreviewScreenState>,
    label: String,
    size: Float,
    viewModel: AlviRoPreviewViewModel,
    competitionId: String,
    onFaqLinkClick: () -> Unit
) {
    // getResources must return a CoreUiResources here, or the cast throws.
    AlviRoEmpty(
        textTitle = state.value.badgeTitle,
        textSubtitle = label,
        radius = size,
        uiResources = viewModel.uiResources.getResources(competitionId) as CoreUiResources
    )

    // The empty-benefits block appears only once screenTranslations is non-null.
    state.value.screenTranslations?.let { translations ->
        val nonTicketHolderTranslations =
            translations.nonTicketHolderEmptyScreenTranslations

        EmptyBenefits(
            title = nonTicketHolderTranslations.noBenefitsTitle,
            subtitle = nonTicketHolderTranslations.noBenefitsSubtitle,
            faq = nonTicketHolderTranslations.noBenefitsFaq,
            onFaqClicked = onFaqLinkClick
        )
    }
}

@Composable
fun TicketHoldersLayout(
    competitionId: String,
    size: Float,
    label: String,
    state: State<AlviRoPreviewScreenState>,
    onAlviRoBackClicked: (String) -> Unit,
    viewModel: AlviRoPreviewViewModel,
    onFaqLinkClick: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
    onBenefitClick: (String) -> Unit
) {
    AlviRoSection(
        competitionId = competitionId,
        size = size,
        label = label,
        badgeTitle = state.value.badgeTitle,
        userName = state.value.userName,
        qrPayload = state.value.qrPayload,
        travelBenefits = state.value.travelBenefits,
        onAlviRoBackClicked = onAlviRoBackClicked,
        isAlviRoAvailable = state.value.isAlviRoAvailable,
        alviRoNotReadyYetMessage = state.value.alviRoNotReadyYetMessage,
        notMatchTicketLabel = state.value.screenTranslations?.notMatchTicketLabel,
        payApiAvailable = state.value.payApiAvailable,
        onGoogleWalletClicked = {
            if (viewModel.screenState.value.isAlviRoAvailable) {
                // Availability is read from viewModel.screenState at click time, not from the
                // collected state. The click is tracked even when no walletUrl is set.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "spectator_fan_pass_wallet_download",
                        "Fan pass - Download to Wallet",
                        "spectator"
                    )
                )
                // Without a walletUrl, the click is only tracked.
                viewModel.screenState.value.walletUrl?.let { url ->
                    GlobalTrackerHelper.Click.trackOutboundLink(
                        destinationText = "Add to Google Wallet",
                        destinationURL = url
                    )
                    // Any failure in parsing, finding the activity or saving the pass is
                    // swallowed, and the click ends silently. A null last segment or a
                    // non-Activity lookup result also skips savePass. For example, a path ending
                    // in "/save/abc" yields saveId "abc".
                    runCatching {
                        // The last path segment of the wallet URL identifies the pass to save.
                        Uri.parse(url).lastPathSegment?.let { saveId ->
                            (FragmentComponentManager.findActivity(it) as? Activity)?.let { activity ->
                                viewModel.payClient.savePass(
                                    activity,
                                    saveId
                                )
                            }
                        }
                    }
                }
            } else {
                // When the pass is unavailable, the wallet button only records the disabled click.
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

     // Nothing is shown below the pass until screenTranslations arrive. A null
     // displayEmptyBenefitsList counts as false and shows the benefits lists.
     state.value.screenTranslations?.let { translations ->
        if (state.value.displayEmptyBenefitsList == true) {
            val alviRoTranslations = translations.ticketHolderEmptyScreenTranslations
            EmptyBenefits(
                title = alviRoTranslations.noBenefitsTitle,
                subtitle = alviRoTranslations.noBenefitsSubtitle,
                faq = alviRoTranslations.noBenefitsFaq,
                onFaqClicked = onFaqLinkClick
            )
        } else {
            BenefitsContent(
                enabled = enabled,
                selectedId = selected,
                display = state.value.activeBenefits,
                upcomingBenefits = state.value.upcomingBenefits,
                archivedBenefits = state.value.expiredBenefits,
                extraBenefits = state.value.extraBenefits,
                screenTranslations = translations,
                onBenefitSelected = onBenefitClick,
                onFaqLinkClick = onFaqLinkClick
            )
        }
    }
}
