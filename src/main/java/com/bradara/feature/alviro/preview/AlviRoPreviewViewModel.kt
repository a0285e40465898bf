/*
 * Loads benefit preview data for the configured competition and publishes it, with translated
 * screen labels, as one AlviRoPreviewScreenState in a state flow. Construction starts two
 * independent jobs: a Google Pay availability query that feeds the separate availability flow, and
 * a coroutine that runs getBenefits. getBenefits loads preview data twice, one second apart, and
 * passes each result to applyPreviewData, which copies it over the current state. After both loads
 * it sends a pass creation request for the competition and the active city.
 */
package com.bradara.feature.alviro.preview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayApiAvailabilityStatus
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.alviro.AlviRoStrings
import com.bradara.feature.alviro.preview.flow.UpdateAlviRoScreen
import com.bradara.feature.alviro.ui.models.AlviRoPreviewData
import com.bradara.feature.alviro.ui.models.NonTicketHolderEmptyScreenTranslations
import com.bradara.feature.alviro.ui.models.ScreenTranslations
import com.bradara.feature.alviro.ui.models.TicketHolderEmptyScreenTranslations
import com.bradara.ucl.di.AlviRoConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the application context, so Pay.getClient below receives the application context
 * rather than an activity.
 */
@HiltViewModel
class AlviRoPreviewViewModel @Inject constructor(
    @ApplicationContext context: Context,
    internal val alviRoConfig: AlviRoConfig,
    private val updatePassScreen: UpdateAlviRoScreen,
    internal val uiResources: UefaUiResourcesProvider<CoreUiResources>
) : ViewModel() {

    /**
     * Starting state before any load: lists are empty, flags false, and isTicketHolder and
     * displayEmptyBenefitsList stay null until the first applyPreviewData. userName is read once
     * here, and no later copy sets it, badgeTitle or payApiAvailable, so those keep these initial
     * values.
     */
    private val _screenState = MutableStateFlow(
        AlviRoPreviewScreenState(
            competitionId = null,
            activeBenefits = emptyList(),
            upcomingBenefits = emptyList(),
            expiredBenefits = emptyList(),
            extraBenefits = emptyList(),
            screenTranslations = null,
            payApiAvailable = false,
            isAlviRoAvailable = false,
            alviRoNotReadyYetMessage = "",
            userName = alviRoConfig.getUser()?.name,
            qrPayload = null,
            travelBenefits = emptyList(),
            walletUrl = null,
            badgeTitle = "",
            isTicketHolder = null,
            displayEmptyBenefitsList = null
        )
    )
    /**
     * Same flow object as _screenState, so collectors receive each copy written by
     * applyPreviewData.
     */
    val screenState: MutableStateFlow<AlviRoPreviewScreenState> = _screenState
    /**
     * Starts false and changes only in the success listener of the availability query, so a failed
     * query leaves it false. It is separate from payApiAvailable in the screen state, which this
     * class never updates.
     */
    private val _availability = MutableStateFlow(false)
    val availability: StateFlow<Boolean> = _availability
    /**
     * Kotlin runs property initializers and init blocks in source order, and init reads payClient,
     * so this declaration has to stay above the init block.
     */
    internal val payClient = Pay.getClient(context)

    /**
     * The availability query and the benefits load run independently, and neither waits for the
     * other.
     */
    init {
        // Request type 2: saving passes
        payClient.getPayApiAvailabilityStatus(2)
            .addOnSuccessListener { status ->
                _availability.value = status == PayApiAvailabilityStatus.AVAILABLE
            }

        // viewModelScope cancels this work, including the nested launch in getBenefits, when the
        // view model is cleared.
        viewModelScope.launch {
            getBenefits(alviRoConfig.getCompetitionId())
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping calls each apply their own data and
     * each send a creation request.
     */
    internal fun getBenefits(competitionId: String) {
        viewModelScope.launch {
            // A language service is fetched fresh for each load. The boolean passed to
            // getAlviRoPreviewData is false on this first load and true on the second.
            val alviRoLanguageService = alviRoConfig.getAlviRoLanguageService()
            applyPreviewData(
                alviRoConfig.getAlviRoPreviewData(competitionId, alviRoLanguageService, false),
                competitionId
            )

            // Load the preview data a second time after a short delay
            delay(1000)
            // delay suspends cancellably, so clearing the view model during that second skips both
            // the second load and the creation request.
            val alviRoLanguageService1 = alviRoConfig.getAlviRoLanguageService()
            // The second result replaces the first one's lists, translations and flags, because
            // applyPreviewData sets every data field on each call.
            applyPreviewData(
                alviRoConfig.getAlviRoPreviewData(competitionId, alviRoLanguageService1, true),
                competitionId
            )
            // Runs only after both loads have finished. If either load throws, the pass creation
            // (with the active city) is skipped. A null active city passes an empty id.
            alviRoConfig.getRepository()
                .sendAlviRoCreation(
                    competitionId, (alviRoConfig.getActiveCityService().activeCity)?.id.orEmpty()
                )
        }
    }

    /**
     * Merges one preview result into the current state via copy, so fields not named here keep
     * their previous values. Every label is translated for competitionId, so a different
     * competitionId changes both the data and the texts.
     */
    private fun applyPreviewData(
        previewData: AlviRoPreviewData,
        competitionId: String
    ) {
        // Fetches its own language service instead of reusing the one used for the data load, so
        // the labels come from whatever this call returns.
        val alviRoLanguageService = alviRoConfig.getAlviRoLanguageService()

        // isAlviRoAvailable is true only when saveWalletUrl is non-null and non-empty. A null or
        // empty URL gives false, while walletUrl still stores it as is. Both empty-screen
        // descriptions use the same NO_BENEFITS_FAQ text.
        _screenState.value = _screenState.value.copy(
            competitionId = competitionId,
            activeBenefits = previewData.activeBenefits,
            upcomingBenefits = previewData.upcomingBenefits,
            expiredBenefits = previewData.expiredBenefits,
            extraBenefits = previewData.extraBenefits,
            screenTranslations = ScreenTranslations(
                activeBenefitsTitle = alviRoLanguageService.translate(
                    competitionId,
                    AlviRoStrings.ALVIRO_ACTIVE_BENEFITS_TITLE
                ),
                upcomingBenefitsTitle = alviRoLanguageService.translate(
                    competitionId,
                    AlviRoStrings.ALVIRO_UPCOMING_BENEFITS_TITLE
                ),
                expiredBenefitsTitle = alviRoLanguageService.translate(
                    competitionId,
                    AlviRoStrings.ALVIRO_EXPIRED_BENEFITS_TITLE
                ),
                extraBenefitsTitle = alviRoLanguageService.translate(
                    competitionId,
                    AlviRoStrings.EXTRA_BENEFITS
                ),
                notSeeingBenefits = alviRoLanguageService.translate(
                    competitionId,
                    AlviRoStrings.ALVIRO_NOT_SEEING_BENEFITS
                ),
                faqLabel = alviRoLanguageService.translate(
                    competitionId,
                    AlviRoStrings.ALVIRO_OUR_FAQ
                ),
                notMatchTicketLabel = alviRoLanguageService.translate(
                    competitionId,
                    AlviRoStrings.ALVIRO_NOT_A_MATCH_TICKET
                ),
                noActiveBenefits = alviRoLanguageService.translate(
                    competitionId,
                    AlviRoStrings.ALVIRO_NO_ACTIVE_BENEFITS
                ),
                ticketHolderEmptyScreenTranslations = TicketHolderEmptyScreenTranslations(
                    noBenefitsTitle = alviRoLanguageService.translate(
                        competitionId,
                        AlviRoStrings.NO_BENEFITS_TITLE
                    ),
                    noBenefitsSubtitle = alviRoLanguageService.translate(
                        competitionId,
                        AlviRoStrings.NO_BENEFITS_SUBTITLE
                    ),
                    noBenefitsFaq = alviRoLanguageService.translate(
                        competitionId,
                        AlviRoStrings.NO_BENEFITS_FAQ
                    )
                ),
                nonTicketHolderEmptyScreenTranslations = NonTicketHolderEmptyScreenTranslations(
                    noBenefitsTitle = alviRoLanguageService.translate(
                        competitionId,
                        AlviRoStrings.ALVIRO_NOT_VALID
                    ),
                    noBenefitsSubtitle = alviRoLanguageService.translate(
                        competitionId,
                        AlviRoStrings.ALVIRO_BENEFITS_NO_TICKET_HOLDER_INFO
                    ),
                    noBenefitsFaq = alviRoLanguageService.translate(
                        competitionId,
                        AlviRoStrings.NO_BENEFITS_FAQ
                    )
                )
            ),
            isAlviRoAvailable = previewData.saveWalletUrl?.isNotEmpty() ?: false,
            alviRoNotReadyYetMessage = alviRoLanguageService.translate(
                competitionId,
                AlviRoStrings.FAN_PASS_NOT_AVAILABLE_YET
            ),
            qrPayload = previewData.qrPayload,
            travelBenefits = previewData.travelBenefits,
            walletUrl = previewData.saveWalletUrl,
            isTicketHolder = previewData.isTicketHolder,
            displayEmptyBenefitsList = previewData.hasNoBenefits
        )
    }

    companion object
}
