package com.bradara.ucl.helper

import android.content.Context
import com.bradara.android.core.rest.settings.SettingsHelperV2
import javax.inject.Singleton

@Singleton
class SiblingAppHelper(private val context: Context, private val settingsHelper: SettingsHelperV2) {

    companion object {
        /**
         * Returns the phase slugs of every competition the package supports, flattened in order
         * with duplicates kept.
         */
        fun getCompetitionSlugsForPackage(packageName: String): List<String> {
            val list = ArrayList<String>()
            val settingsHelper = SettingsHelperV2.getInstance()
            val rsConfig = settingsHelper.rsRepository.localDataSource.getRemoteSettings()
            // An unknown package or competition, or missing configuration, adds nothing. The
            // result may be empty.
            rsConfig.distributions[packageName]?.supportedCompetitions?.forEach {competitionSlug ->
                rsConfig.competitions[competitionSlug]?.configuration?.competitionSlugsByPhase?.flatMapTo(list) { it.value }
            }
            // Returns a read-only copy of the accumulated list.
            return list.toList()
        }
    }
}
