/*
 * Event companion drawer item. Its title is the language service's translation of the more-menu
 * title for the entry's competition. Its screen is either the event companion hub or the
 * onboarding, chosen from a stored per-season preference and the remote settings content. Both the
 * title and the fragment need a non-null entry with a competitionId, and return null otherwise.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

/**
 * Menu item created by [EventCompanionItemDelegate] that opens the event companion screen.
 * This implementation uses the [EventCompanionComposeFragment], or the onboarding when it is enabled
 * in the remote settings and the stored preference for the competition is not set.
 */
class EventCompanionItemDelegateProvide1CreateItemDelegate1(private val entry: MenuEntry?,private val ecLanguageService: ECLanguageService, private val rsRepository: RSRepository, private val eventCompanionOpener: EventCompanionOpener, private val eventCompanionPreferences: IECPreferences) :
    NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = entry

    override fun getOrder(): Int = R.drawable.ic_event_companion_menu

    override fun getTitle(): String? {
        return entry?.let {
            // Because let is inline, this return leaves getTitle itself, not just the lambda, so a
            // missing competitionId gives a null title.
            val competitionId = it.competitionId ?: return null
            ecLanguageService.resolveTranslation(competitionId, ECStrings.MORE_MENU_TITLE)
        }
    }

    override fun createFragment(isSelected: Boolean): Fragment? {
        return entry?.let {
            val competitionId = it.competitionId ?: return null
            // runBlocking waits on the calling thread until the preference lookup completes, so
            // the boolean is ready for the branch below.
            val isEventCompanionPreferenceActivated = runBlocking(EmptyCoroutineContext) {
                eventCompanionPreferences.getPreferencesForSeason(competitionId)
            }
            // Only an explicit true counts here. Missing content, missing onboarding or a null
            // enabled flag all make this false.
            val hasOnBoardingContent = rsRepository.getContent(CoreContent.Type.EVENT_COMPANION_V4, competitionId)?.onboarding?.enabled == true
            // With the stored preference true, the hub opens. With it false and onboarding
            // enabled, onboarding opens. With it false and onboarding not enabled, the hub opens.
            // For example, preference false with enabled = true shows onboarding.
            if (isEventCompanionPreferenceActivated || !hasOnBoardingContent) {
                eventCompanionOpener.createEventCompanionFragment(
                    EventCompanionArgs(competitionId = competitionId)
                )
            } else {
                eventCompanionOpener.createOnboardingFragment(
                    OnBoardingArgs(competitionId = competitionId)
                )
            }
        }
    }
}
