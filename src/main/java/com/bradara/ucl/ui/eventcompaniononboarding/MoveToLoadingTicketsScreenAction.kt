/*
 * Runs the onboarding step that fetches tickets and chooses the next sub-screen. It reads the
 * active city, makes two repository calls in order, writes the grouped tickets into the shared
 * state flow, and then routes on the stored list. Both target screens get callbacks from other
 * action classes bound to the same view model.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.oboarding.toTicketsScreenTranslations
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.flow.update
import java.util.Calendar

class MoveToLoadingTicketsScreenAction(
    private val viewModel: EventCompanionOnboardingViewModel,
) {

    // Registers the fan pass, loads the tickets and then shows either the tickets or the no-tickets screen.
    suspend fun run() {
        // A missing active city passes a null city id to both repository calls.
        val cityId = viewModel.activeCityService.activeCity?.id
        viewModel.ticketsAndBenefitsRepository.sendAlviRoCreation(viewModel.competitionId, cityId)
        // checkTimestamp is passed as false. The result's data is indexed by competition id below.
        val ticketsAndBenefitsResult =
            viewModel.ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(cityId = cityId, checkTimestamp = false).data

        // update replaces only the tickets field and keeps the rest of the state as it was.
        viewModel.state.update {
            // A competition with no entry yields an empty list, which leads to the no-tickets
            // screen.
            val currentCompetitionTickets = ticketsAndBenefitsResult[viewModel.competitionId] ?: emptyList()
            val isViewingNowAvailable = true
            val tickets = viewModel.eventCompanionMapper.groupTicketsIntoPlaces(currentCompetitionTickets, isViewingNowAvailable)

            it.copy(
                tickets = tickets,
            )
        }

        // The city refresh gets the current time and runs after the tickets are stored but before
        // routing.
        viewModel.activeCityService.refreshCityIfNeeded(Calendar.getInstance().time)

        // The check reads the tickets back from state, so it sees the list the update just wrote.
        if (viewModel.state.value.tickets.isEmpty()) {
            // All labels are looked up for the same competition id. A missing fan email becomes an
            // empty string. Continue leads to the same celebrate action as on the tickets screen.
            viewModel.changeToScreen(
                ECOSubScreen.NoTicketsScreen(
                    idpUserName = IdpHelper.getCurrentFan()?.email.orEmpty(),
                    translations = ECOSubScreen.NoTicketsScreen.Translations(
                        expandedTitle = viewModel.languageService.getString(viewModel.competitionId, ECStrings.ONBOARDING_NO_TICKETS_EXPANDED_TITLE),
                        collapsedTitle = viewModel.languageService.getString(viewModel.competitionId, ECStrings.ONBOARDING_NO_TICKETS_COLLAPSED_TITLE),
                        description = viewModel.languageService.getString(viewModel.competitionId, ECStrings.ONBOARDING_NO_TICKETS_DESCRIPTION),
                        reasonTitle = viewModel.languageService.getString(viewModel.competitionId, ECStrings.ONBOARDING_NO_TICKETS_REASON_TITLE),
                        descriptionOne = viewModel.languageService.getString(viewModel.competitionId, ECStrings.ONBOARDING_NO_TICKETS_DESCRIPTION1),
                        descriptionTwo = viewModel.languageService.getString(viewModel.competitionId, ECStrings.ONBOARDING_NO_TICKETS_DESCRIPTION2),
                        faqsTitle = viewModel.languageService.getString(viewModel.competitionId, ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_TITLE),
                        faqsLink = viewModel.languageService.getString(viewModel.competitionId, ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_LINK),
                        alviRoBenefitsLink = viewModel.languageService.getString(viewModel.competitionId, ECStrings.ONBOARDING_NO_TICKETS_FAN_PASS_BENEFITS),
                        continueWithAnotherButton = viewModel.languageService.getString(viewModel.competitionId, ECStrings.USE_ANOTHER_ACCOUNT_BUTTON),
                        continueButton = viewModel.languageService.getString(viewModel.competitionId, ECStrings.CONTINUE_WITHT_ACCOUNT_BUTTON),
                    ),
                    backClicked = viewModel.onBackClicked,
                    continueClicked = MoveToCelebrateAlviRoScreenAction(viewModel)::run,
                    closeClicked = CloseEventCompanionOnboardingAction(viewModel)::run,
                ),
            )
        } else {
            // The given name falls back to empty. The same stored tickets feed the places, the
            // my-pass handler and the translations.
            viewModel.changeToScreen(
                ECOSubScreen.TicketsScreen(
                    idpUserName = IdpHelper.getFanGivenName().orEmpty(),
                    places = viewModel.state.value.tickets,
                    backClicked = viewModel.onBackClicked,
                    continueClicked = MoveToCelebrateAlviRoScreenAction(viewModel)::run,
                    myPassClicked = EventCompanionSubscreenAction(viewModel, viewModel.state.value.tickets)::myPassClicked,
                    ticketTranslations = toTicketsScreenTranslations(
                        viewModel.languageService,
                        viewModel.competitionId,
                        viewModel.state.value.tickets,
                    ),
                ),
            )
        }
    }
}
