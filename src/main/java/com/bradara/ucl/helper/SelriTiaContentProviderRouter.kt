/*
 * Picks a SelriTia content provider for each match by kickoff date and delegates loadSelriTiaInfo
 * to it. Matches after the Eidos start date go to the injected Eidos provider, and all others go
 * to a new legacy provider built on the repository.
 */
package com.bradara.ucl.helper

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.selritia.EidosSelriTiaContentProvider
import com.bradara.android.core.helper.contentprovider.selritia.LegacySelriTiaContentProvider
import com.bradara.android.core.helper.contentprovider.selritia.SelriTiaContentProvider
import com.bradara.android.core.rest.selritia.SelriTiaRepository
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import java.util.Calendar
import javax.inject.Inject

//this class will route the request to the correct SelriTiaContentProvider based on the date
//of the match
//and it will return the correct SelriTia data
class SelriTiaContentProviderRouter @Inject constructor(
    private val repository: SelriTiaRepository,
    private val eidosSelriTiaContentProvider: EidosSelriTiaContentProvider
) : SelriTiaContentProvider {
    override suspend fun loadSelriTiaInfo(
        entityId: String,
        matchWrapper: MatchWrapper
    ): SelriTiaInfo? {
        val matchDate = matchWrapper.matchData.kickOffDate
        // When remote settings give no Eidos starting date, a fixed date from the local Calendar
        // is used. Its milliseconds are zeroed so the comparison holds to the exact second.
        val selriTiaSettings = SettingsHelper.getCompetitionSettings(null)
        val eidosStartDate = selriTiaSettings.getContentByType(CoreContent.Type.SELRITIA)?.eidosSelritiaStartingDate
            ?: Calendar.getInstance().apply {
                set(2028,
                    Calendar.JANUARY,
                    1, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
        // after is strict, so a match kicking off exactly at the start date stays on the legacy
        // provider. The legacy instance is created fresh on every call.
        return if (matchDate.after(eidosStartDate)) {
            eidosSelriTiaContentProvider
        } else {
            LegacySelriTiaContentProvider(repository)
        }.loadSelriTiaInfo(entityId, matchWrapper)
    }
}
