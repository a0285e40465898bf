/*
 * Sends onboarding screen events to EventCompanionOnboardingViewModel according to the branch
 * fixed at construction. Each branch casts the untyped argument to the type it expects: a city
 * option for 0, a benefit row for 1, a nullable host city for 2, and a competition id String for
 * any other value. An argument of the wrong type throws ClassCastException at the cast. Every
 * branch returns Unit.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel
import com.bradara.ucl.ui.alviro.AlviRoBackComposeFragment
import com.bradara.ucl.ui.alviro.AlviRoBackComposeFragmentBuilder
import com.bradara.ucl.ui.alviro.AlviRoBenefitDetailComposeFragment
import com.bradara.ucl.ui.alviro.AlviRoBenefitDetailComposeFragmentBuilder
import kotlinx.coroutines.launch

/**
 * Callbacks of the event companion onboarding screen: city option chosen, benefit clicked,
 * host city selected and fan pass opened.
 */
class OnboardingActionHandler(
    val viewModel: EventCompanionOnboardingViewModel,
    val branch: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (branch) {
            0 -> {
                val cityOption = (value as EcSettingsSingleCity.Option)
                val viewModelScope = viewModel.viewModelScope
                // Runs in the view model's scope, so the handler returns before the work is done
                // and the work is cancelled along with the view model.
                viewModelScope.launch {
                    viewModel.onGoingToOptionSelected(cityOption)
                }
                return Unit
            }

            2 -> {
                val chosenCity = (value as EventCompanionCity?)
                // A null city is ignored and the view model is not called.
                chosenCity ?: return Unit
                viewModel.onHostCitySelected(chosenCity)
                return Unit
            }

            1 -> {
                val benefit = (value as BenefitRowUiModel)
                val isAutoLoginRedemption = benefit.isExtraBenefit
                val campaignUrl = benefit.campaignUrl
                // Only an extra benefit with a campaign URL opens the auto-login browser. Any
                // other benefit, including an extra one whose URL is null, opens the benefit
                // detail fragment.
                if (isAutoLoginRedemption && campaignUrl != null) {
                    viewModel.startCollectingAutologinWebviewOnLogIn()
                    val autoLoginBrowserOpener = viewModel.autoLoginBrowserOpener
                    val args = AutoLoginTicketingBrowserOpenerArgs(campaignUrl, benefit.title)
                    autoLoginBrowserOpener.openAutoLoginTicketingBrowser(args)
                } else {
                    val navigator = viewModel.navigator
                    val benefitId = benefit.id
                    val eventCompanionCompetitionId = viewModel.competitionId
                    val builder = AlviRoBenefitDetailComposeFragmentBuilder(
                            benefitId,
                            eventCompanionCompetitionId,
                        )
                    val cityName = benefit.cityName
                    val bundle = builder.bundle
                    // cityName is added to the arguments only when present; when it is null the
                    // bundle holds only what the builder put in.
                    cityName?.let { bundle.putString("cityName", it) }
                    val fragment: Fragment = AlviRoBenefitDetailComposeFragment()
                    fragment.arguments = bundle
                    navigator.attachFragment(fragment)
                }
                return Unit
            }

            else -> {
                // Shows the back fragment for the given competition id, with both flags of
                // showFragment set to true.
                val competitionId = (value as String)
                val navigator = viewModel.navigator
                val builder = AlviRoBackComposeFragmentBuilder(competitionId)
                val fragment: Fragment = AlviRoBackComposeFragment()
                fragment.arguments = builder.bundle
                navigator.showFragment(fragment, true, true)
                return Unit
            }
        }
    }
}
