/*
 * Builds the onboarding carousel slides for the tutorial screen from the remote config held in
 * Store, translating each text key and filling in placeholders. A config flag chooses between the
 * legacy Android carousel and a newer flow that depends on the user. In the newer flow, the login
 * state decides which carousel list is mapped. That state comes from the auth manager's user flow,
 * its login check and the store's last-season stats. It also decides whether headings get the
 * username, whether descriptions get percentage and points, and whether a badge image replaces the
 * slide image.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import androidx.lifecycle.ViewModel
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.TutorialItem
import com.bradara.calmetra.uclfantasy.business.domain.config.Android
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.framework.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

@HiltViewModel
class TutorialViewModel @Inject constructor(
    private val store: Store,
    private val dataStoreManager: PreferenceManager
) : ViewModel() {

    private val TAG = "TutorialViewModel"

    init {
        Logger.i(": ")
    }

    /**
     * This flow is cold, so each collect re-reads the config and user state and emits exactly one
     * list. A missing config or carousel emits an empty list rather than nothing.
     */
    val tutorialItems: Flow<List<TutorialItem>> = flow {
        // Any value other than an explicit true, including a null config, takes the legacy path.
        // That path appends imgVersion as a query parameter, so uri "a.png" with version 3 becomes
        // "a.png?v=3".
        val items = if (store.config?.newOnboardFlowAndroid != true) {
            store.config?.tutorialCarousel?.android?.map { data ->
                TutorialItem(
                    title = store.getTranslation(data.heading),
                    subHeading1 = store.getTranslation(data.subHeading1).replace(
                        "{BUDGET}",
                        store.constraints?.maxTeamValue ?: "100"
                    ),
                    subHeading2 = store.getTranslation(data.subHeading2),
                    imageUri = "${data.uri}?v=${data.imgVersion}",
                    subHeading3 = store.getTranslation(data.subHeading3)
                )
            } ?: listOf()
        } else {
            getTutorialListForUserState()?.map {
                TutorialItem(
                    title = it.title,
                    subHeading1 = it.subHeading1,
                    subHeading2 = it.subHeading2,
                    imageUri = it.imageUri,
                    subHeading3 = it.subHeading3
                )
            } ?: listOf()
        }
        emit(items)
    }

    private suspend fun getTutorialListForUserState(): List<TutorialItem>? {
        val nle = determineUserLoginState()
        val tutorialCarousel = store.config?.tutorialCarousel
        // Each state maps its own carousel list. Only PLAYED_LAST_SEASON inserts percentage and
        // points and may swap in a badge, and only the two returning-user states put the username
        // into headings.
        return when (nle) {
            NewLoginEnum.PLAYED_LAST_SEASON -> mapAndroidListToTutorialItems(
                list = tutorialCarousel?.playedLastSeason,
                personalize = true,
                showBadge = true,
                headingWithPercentage = true,
            )
            NewLoginEnum.MISSED_LAST_SEASON -> mapAndroidListToTutorialItems(
                list = tutorialCarousel?.missedLastSeason,
                personalize = true,
                headingWithPercentage = false,
                showBadge = false,
            )
            NewLoginEnum.FIRST_SEASON -> mapAndroidListToTutorialItems(
                list = tutorialCarousel?.firstSeason,
                personalize = false,
                headingWithPercentage = false,
                showBadge = false,
            )
            NewLoginEnum.LOGOUT_USER -> mapAndroidListToTutorialItems(
                list = tutorialCarousel?.android,
                personalize = false,
                headingWithPercentage = false,
                showBadge = false
            )
        }
    }


    private suspend fun mapAndroidListToTutorialItems(
        list: List<Android>?,
        personalize: Boolean = false,
        headingWithPercentage: Boolean = false,
        showBadge: Boolean = false,
    ): List<TutorialItem>? {
        // Suspends until the auth manager's user flow emits once. A null user leaves the name
        // empty, so "{{userName}}" is replaced with nothing.
        val user = FantasyCalmeTraAuthManager.user.first()
        val name = user?.username.orEmpty()
        val percentage = store.user?.lsTrTpPercent ?: 0L
        // The badge map is keyed by the percentage as a decimal string, so 15 looks up "15". There
        // is no badge when the key is absent.
        val badge = store.config?.tutorialCarousel?.userEarnBadges?.get((percentage).toString())
        return list?.map { data ->
            var heading = store.getTranslation(data.heading)
            // With badges on, a percentage of exactly 1 uses subHeading1, 2 through 20 uses
            // subHeading3, and 0 or anything above 20 uses subHeading2. Without badges the
            // description is always subHeading1.
            var description = if (showBadge) {
                if (percentage == 1L) {
                    store.getTranslation(data.subHeading1)
                } else {
                    if (percentage in 2..20) {
                        store.getTranslation(data.subHeading3)
                    } else {
                        store.getTranslation(data.subHeading2)
                    }
                }
            } else store.getTranslation(data.subHeading1)
            var imageUri = "${data.uri}?v=${data.imgVersion}"
            if (personalize) {
                heading = heading.replace("{{userName}}", name)
            }
            if (headingWithPercentage) {
                description =
                    description.replace(
                        "{{percentage}}",
                        percentage.toString()
                    )
                description =
                    description.replace("{{points}}", store.user?.lsTrPoints.toString())
            }
            // The budget placeholder is filled for every state and falls back to "100" when no
            // constraints are loaded.
            if (description.contains("{BUDGET}")) {
                description =
                    description.replace("{BUDGET}", store.constraints?.maxTeamValue ?: "100")
            }
            if (headingWithPercentage) {
                // The badge replaces the image only when one exists for this percentage. Otherwise
                // the versioned carousel image stays.
                imageUri = badge ?: imageUri
            }
            return@map TutorialItem(
                title = heading,
                subHeading1 = description,
                subHeading2 = store.getTranslation(data.subHeading2),
                imageUri = imageUri,
                subHeading3 = store.getTranslation(data.subHeading3)
            )
        }
    }

    /**
     * Being logged out is checked first, before any user data. isFirstSeason 0 with a positive
     * percentage and positive points gives PLAYED_LAST_SEASON. For example, percentage 12 with
     * points 0 falls to MISSED_LAST_SEASON. Any other isFirstSeason value, including a null user,
     * gives FIRST_SEASON.
     */
    suspend fun determineUserLoginState(): NewLoginEnum {
        val user = FantasyCalmeTraAuthManager.user.first()
        // The cookies only feed the size log below and play no part in choosing the state.
        val cookies = dataStoreManager.cookies.first()
        cookies?.takeIf { it.isNotEmpty() }?.let {
            Logger.i("cookies: ${it.size}")
        }
        return when {
            !FantasyCalmeTraAuthManager.isLoggedIn() -> NewLoginEnum.LOGOUT_USER
            user?.isFirstSeason == 0
                    && (store.user?.lsTrTpPercent
                ?: 0L) > 0L
                    && (store.user?.lsTrPoints
                ?: 0L) > 0L -> NewLoginEnum.PLAYED_LAST_SEASON
            user?.isFirstSeason == 0 -> NewLoginEnum.MISSED_LAST_SEASON
            else -> NewLoginEnum.FIRST_SEASON
        }
    }

    /**
     * Adds only a log line after the base class cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        Logger.i("onCleared: ")
    }
}
