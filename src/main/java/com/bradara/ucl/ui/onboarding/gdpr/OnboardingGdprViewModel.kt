/*
 * Drives the GDPR onboarding screen. It builds the initial UI state from the UI resources, and on
 * a tap of the start button it disables the button, opens the consent manager and collects its
 * flow. When an emission reports consent or carries no value, it records onboarding in
 * preferences, hides the home feed and then either opens a pending deep link read from saved state
 * or closes the screen. Other dialog states are ignored.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.homefeed.presentation.config.ConsentManagerDialogState
import com.bradara.feature.homefeed.presentation.config.IConsentManagerOpener
import com.bradara.ucl.ui.helper.deeplink.DeepLinkResolver
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.parceler.Parcels

@HiltViewModel
class OnboardingGdprViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    themeProvider: ThemeProvider,
    private val navigator: Navigator,
    private val consentManagerOpener: IConsentManagerOpener,
    private val homeOpener: HomeOpener,
    private val deepLinkResolver: Lazy<DeepLinkResolver>,
    private val onboardingPreferences: OnboardingPreferences,

    ) : ViewModel() {

    /**
     * Read once at construction; null when the saved state has no "pendingDeeplink" entry, which
     * sends the click flow to closeScreen.
     */
    private val extraParams =
        savedStateHandle.get<Parcelable>("pendingDeeplink")?.let {
            Parcels.unwrap<GdprExtraParams>(it)
        }

    internal val theme = themeProvider.theme

    /**
     * Starts with the button enabled; in the code here only onLetsStartBtnClick writes it.
     */
    internal val uiState: MutableStateFlow<OnboardingGdprUiModel> =
        MutableStateFlow(
            OnboardingGdprUiModel(
                uiResources.getUiResources().getOnboardingTermsSectionBackground(),
                uiResources.getUiResources().getOnboardingGdprLogos(),
                buttonEnabled = true,
            ),
        )

    fun onLetsStartBtnClick() {
        viewModelScope.launch {
            // The button is switched off before the consent manager opens, so the screen shows the
            // pending dialog state.
            uiState.emit(
                uiState.value.copy(
                    buttonEnabled = false,
                ),
            )

            // collectLatest cancels the handling of an older emission when a newer one arrives,
            // and this coroutine stays active for as long as the opener's flow keeps emitting.
            consentManagerOpener.openConsentManager(
                afterUserInteractionOnly = true,
            ).collectLatest { value ->
                // The opener's flow carries the consent manager's Result<ConsentManagerDialogState>.
                val consentManagerStateResult = value as Result<*>
                // getOrNull is null for a failure and for a success holding null, so both proceed.
                // For example, Result.failure(e) and Result.success(CONSENTED) pass, while
                // Result.success(HIDDEN) is skipped.
                if (consentManagerStateResult.getOrNull() == null ||
                    consentManagerStateResult.getOrNull() == ConsentManagerDialogState.CONSENTED
                ) {
                    // Runs on every qualifying emission, before either navigation branch.
                    onboardingPreferences.showOnboarding(context)

                    homeOpener.setHomeFeedVisible(false)
                    // validate if there is a deeplink to be driven to
                    extraParams?.deepLinkData?.let { deepLinkData ->
                        deepLinkResolver.get().openDeepLink(
                            content = deepLinkData,
                            context = context,
                        )
                    } ?: run {
                        // Reached when there is no pending deep link data, or when the let block
                        // yields null.
                        navigator.closeScreen()
                    }
                }
            }
        }
    }

    companion object
}
