package com.bradara.ucl.applinker

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.ucl.applinker.adapters.UniversalLink

/**
 * Adapts a universal link. The url is read from the link's content under "url", and a missing
 * value becomes an empty string. The competition id is looked up by matching the "competitionSlug"
 * from the link's matched groups against the cached competitions' phase slugs.
 */
data class UniversalLinkAppLinkerOutput(val universalLink: UniversalLink) : AppLinkerOutput {
    override val url: String
        get() = (universalLink.content["url"] as String?).orEmpty()

    override val competitionId: String
        get() {
            // If this slug is null, no phase slug equals it, so the fallback competition is always
            // used.
            val slug = universalLink.groupNameValues["competitionSlug"] as String?

            val coreConfiguration = UefaCoreConfiguration.getInstance()
            val competitions = coreConfiguration.rsRepository.localDataSource.getCachedCompetitions()
            val foundCompetition = competitions.firstOrNull {
                // The phase slugs are flattened across all phases, so a match in any phase selects
                // the competition.
                val slugs = it.competitionSlugsByPhase?.values?.flatten()
                if (slugs == null || slugs.isEmpty()) {
                    return@firstOrNull false
                }

                // The match ignores case, so "Final" matches "final", and the first matching
                // competition in cached order wins.
                return@firstOrNull slugs.any { phaseSlug -> phaseSlug.equals(slug, ignoreCase = true) }
            }

            // With no match, the fallback competition's id is used, and a null id from either
            // branch becomes an empty string.
            return if (foundCompetition != null) {
                foundCompetition.competitionId
            } else {
                UefaCoreConfiguration.getInstance().distributionFallbackCompetition.competitionId
            }.orEmpty()
        }
}
