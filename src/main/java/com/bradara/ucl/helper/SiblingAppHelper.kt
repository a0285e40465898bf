/*
 * Resolves, from the cached remote settings, the competition slugs of every phase for each
 * competition that a package supports.
 */
package com.bradara.ucl.helper

import android.content.Context
import com.bradara.android.core.rest.settings.SettingsHelperV2
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiblingAppHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val settingsHelper: SettingsHelperV2
) {

        fun getCompetitionSlugsForPackage(packageName: String): List<String> {
            val list = ArrayList<String>()
            val rsConfig = settingsHelper.rsRepository.localDataSource.getCachedSettings()
            // An unknown package or competition adds nothing, so the list may be empty. For
            // example, two supported competitions with three phase slugs each give six slugs in
            // order, with duplicates kept.
            rsConfig.distributions[packageName]?.supportedCompetitions?.forEach {competitionSlug ->
                rsConfig.competitions[competitionSlug]?.configuration?.competitionSlugsByPhase?.flatMapTo(list) { it.value }
            }
            return list.toList()
        }
}
