package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.AppCompetitionSetter
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the hospitality hub of the link's competition, with the access code that the link carries (key HOSPITALITY).
 * Its order, 142, stands in no file: no other link's predicates take a HOSPITALITY destination or push type, so the
 * chosen value changes no result (AppLinker takes the first link that matches, in order), unless one url gives outputs for several destinations (see the README).
 */
@Module
@InstallIn(SingletonComponent::class)
class HospitalityLink {

    /**
     * The repository is resolved here when the link is built; the action does not use it.
     */
    @Provides
    @IntoSet
    fun makeLink(
        navigator: Navigator,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        appCompetitionSetter: AppCompetitionSetter,
        competitionGetterHelper: CompetitionGetterHelper,
        hospitalityHubOpener: HospitalityHubOpener,
    ): AppLink = AnyAppLink(
        order = 142,
        type = "HOSPITALITY",
        contentType = CoreContent.Type.HOSPITALITY,
        universalLinkPredicate = HospitalityLinkMatcher(this),
        pushNotificationPredicate = HospitalityLinkMatcher(this),
        rsRepository = rsRepository.get(),
    ) { output, _, isFromColdStart ->
        val competitionId = output.competitionId
        // The competition is set before any navigation or hub opening.
        appCompetitionSetter.switchCompetition(competitionGetterHelper.getCompetitionByContextId(competitionId))
        // The more menu is opened only on cold start, before the hub.
        if (isFromColdStart) {
            navigator.navigateToContent(CoreContent.Type.MORE_MENU)
        }
        onboardingFlowManager.setSkipped(true)
        val accessCode = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["accessCode"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["accessCode"]
        }
        // accessCode may be null and is passed on unchanged.
        hospitalityHubOpener.openHospitalityHub(HospitalityHubArguments(competitionId, accessCode))
    }
}
