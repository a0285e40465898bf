/*
 * Holds app-wide dependencies and the active competition as a process-wide singleton.
 * currentConfiguration must be assigned before getInstance or getCompetitionById is called.
 * Competition lookups resolve IDs against the competitions map from the remote-settings
 * repository.
 */
package com.bradara.android.core.base

import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.contentprovider.selritia.SelriTiaContentProvider
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.remotesettings.api.RSRepository

@Deprecated("")
data class UefaCoreConfiguration(
    var switcherCompetition: Competition,
    val distributionFallbackCompetition: Competition,
    val linkNavigationHandler: LinkNavigationHandler,
    val openers: Openers,
    val selriTiaProvider: SelriTiaContentProvider,
    val loginManagerProvider: LoginManagerProvider,
    val analyticsReportTool: IAnalyticsReportTool?,
    val rsRepository: RSRepository,
    val thirdPartyConfigs: ThirdPartyConfigs
    ) : IUefaCoreConfiguration {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, so both
         * companion functions fail until it is set.
         */
        lateinit var currentConfiguration: UefaCoreConfiguration

        fun getInstance(): UefaCoreConfiguration {
            return currentConfiguration
        }

        fun getCompetitionById(competitionId: String): Competition {
            return CompetitionHelper.findCompetitionInMap(competitionId, getInstance().rsRepository.getCompetitionsMap())
        }
    }

    /**
     * Reads switcherCompetition on every access, so reassigning that var changes the competition
     * reported through the interface.
     */
    override val competition: Competition
        get() = switcherCompetition
}
