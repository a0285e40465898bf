/*
 * Reads remote settings content to answer questions about competitions: which are allowed, which
 * notifications apply, invitations, targeted message regions and game push channels. Most queries
 * go through getContent, which takes a competition id or falls back to the switcher's selected
 * competition, and through rsRepository's cached competitions. The singleton is also published in
 * the companion's INSTANCE for static callers, so initialiseSettingsHelperV2 must run before
 * getInstance. Missing content gives empty results, null, or, in findAllowedCompetitions, the
 * distribution fallback competition.
 */
package com.bradara.android.core.rest.settings

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.notification.GamePushChannel
import com.bradara.feature.common.api.competition.models.CompStructureModel
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent.Type
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.filterNullValues
import com.bradara.feature.homefeed.presentation.utils.defaultBracketTypes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsHelperV2 @Inject constructor(
    @ApplicationContext context: Context,
    val rsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val competitionStructureRepository: CompetitionStructureRepository
) {
    private val lowercasePackageName = context.packageName.lowercase()

    /**
     * allowed Competition (EVENT_COMPANION_V4) of the selected competition
     */
    fun getAllowedCompetitionIds() = competitionSwitcher.selectedCompetition.let { competition ->
        getContent(Type.EVENT_COMPANION_V4, competition.competitionId)
            ?.allowedCompetitions
            ?.mapNotNull { competitionCode ->
                competitionGetterHelper.getCompetitionById(competitionCode).competitionId
            } ?: emptyList()
    }

    /**
     * allowed Competition (NOTIFICATION_SETTINGS) = Notification theme
     *
     * @return competitionIds
     */
    fun getNotificationCompetitionIds(): ArrayList<String> {
        // The theme code comes from the selected competition's NOTIFICATION_SETTINGS allowedTheme,
        // else that competition's own code; that code is then resolved to a competition whose
        // NOTIFICATION_SETTINGS lists the allowed codes.
        fun getAllowedCompetitionCodes(): List<String> {
            val fullThemeCompetition = getContent(Type.NOTIFICATION_SETTINGS, null)
                ?.allowedTheme
                ?: competitionSwitcher.selectedCompetition.competitionCode

            return getContent(
                contentType = Type.NOTIFICATION_SETTINGS,
                competitionId = competitionGetterHelper.getCompetitionById(fullThemeCompetition.orEmpty()).competitionId
            )?.allowedCompetitions
                ?: emptyList()
        }
        // Cached competitions keep their cache order; those without an id are dropped into a fresh
        // ArrayList.
        return rsRepository.localDataSource.getCachedCompetitions()
            .filter {
                // The local function runs again for each cached competition, repeating both
                // content lookups every time.
                getAllowedCompetitionCodes().contains(it.competitionCode)
            }.mapNotNullTo(ArrayList(), Competition::competitionId)
    }

    /**
     * Returns the invitation's competition only when the settings name the home or the away team
     * as invited; an unknown context id, no invitedIn or another team gives null.
     */
    fun getInvitedInCompetition(homeTeamId: String, awayTeamId: String, competitionId: String): Competition? {
        return competitionGetterHelper.getCompetitionByContextId(competitionId)?.let { competition ->
            rsRepository.getSettings(competition).configuration.invitedIn?.let { invitedIn ->
                when (invitedIn.teamId) {
                    homeTeamId, awayTeamId -> competitionGetterHelper.getCompetitionById(invitedIn.competitionCode)
                    else -> null
                }
            }
        }
    }

    /**
     * Falls back to the selected competition when no competition id is given.
     */
    fun getContent(contentType: Type, competitionId: String?): Content? {
        // For example, a null id with a selected competition id of "X" reads content for "X"; a
        // selected competition without an id gives null.
        return when (competitionId) {
            null -> competitionSwitcher.selectedCompetition.competitionId
            else -> competitionId
        }?.let { competitionIdToCheck ->
            rsRepository.getContent2(contentType, competitionIdToCheck)
        }
    }

    /**
     * Host targeted message regions per allowed competition id
     */
    fun getTargetedMessageHostRegions() = getAllowedCompetitionIds()
        .associateWith { competitionId ->
            getContent(
                contentType = Type.EVENT_COMPANION_V4,
                competitionId = competitionId
            )?.targetedMessageHost?.regions
        }.filterNullValues()

    /**
     * Finalist targeted message regions per allowed competition id
     */
    fun getTargetedMessageFinalistRegions() = getAllowedCompetitionIds()
        .associateWith { competitionId ->
            getContent(
                contentType = Type.EVENT_COMPANION_V4,
                competitionId = competitionId
            )?.targetedMessageFinalist?.regions
        }.filterNullValues()

    /** The stored structure (season and phase) of a competition; null when none is stored. */
    fun structureRequired(competitionId: String?): CompStructureModel? =
        competitionId?.let { competitionStructureRepository.localDataSource.getCompetitionStructure(it) }

    /**
     * Walks each cached competition with an id and each default bracket type in order, returning
     * the first push channel whose type and competition id match enabled content for this game,
     * else null.
     */
    fun findGamePushChannel(gameId: String): GamePushChannel? {
        rsRepository.localDataSource.getCachedCompetitions()
            .mapNotNull { it.competitionId }
            .forEach { competitionId ->
                defaultBracketTypes().forEach { bracketType ->
                    val content = getContent(bracketType, competitionId)
                    if (content == null || content.gameId != gameId || content.enabled != true) {
                        // This only skips to the next bracket type; the return inside let leaves
                        // the whole function.
                        return@forEach
                    }
                    GamePushChannel.entries.find {
                        it.type == content.type && it.competitionId == competitionId
                    }?.let { gamePushChannel ->
                        return gamePushChannel
                    }
                }
            }
        return null
    }

    companion object {
        /**
         * Reading this before initialiseSettingsHelperV2 runs throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var INSTANCE: SettingsHelperV2

        @JvmStatic
        fun getInstance() = SettingsHelperV2.INSTANCE

        /** Called once at start, with the instance that the app's graph made. */
        @JvmStatic
        fun initialiseSettingsHelperV2(settingsHelper: SettingsHelperV2) {
            INSTANCE = settingsHelper
        }

        /**
         * Resolves the allowed competition codes of the given content type to known competitions,
         * falling back to the distribution fallback competition.
         */
        fun findAllowedCompetitions(settingsHelperV2: SettingsHelperV2, contentType: Type): List<Competition> {
            // Null content, no allowed codes or an empty list give the fallback; codes with no
            // cached match are dropped, so a list where none match returns empty, not the
            // fallback.
            return settingsHelperV2.getContent(contentType, null)
                ?.allowedCompetitions
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull { competitionCode ->
                    settingsHelperV2.rsRepository.localDataSource.getCachedCompetitions().find {
                        // Codes match case-insensitively by uppercasing both in the app locale; a
                        // cached competition with a null code never matches.
                        competitionCode.uppercase(LanguageHelper.locale) ==
                                it.competitionCode?.uppercase(LanguageHelper.locale)
                    }
                } ?: listOf(UefaCoreConfiguration.getInstance().distributionFallbackCompetition)
        }
    }
}
