/*
 * Matches a content map's url against every URL pattern of the universal links cached in remote
 * settings. It creates one universal link output per pattern whose first match gives a non-empty
 * group map. Each output carries the link's destination, the content, the competition slugs for a
 * fixed package and the groups. When nothing matches, or there is no url, a single output with
 * destination "BROWSER" and no groups is added, so the list always has at least one element.
 */
package com.bradara.ucl.applinker.adapters

import com.bradara.ucl.applinker.AppLinkAdapter
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.SiblingAppHelper
import com.bradara.ucl.helper.regexCompat.PatternCompat

class UniversalLinkAdapter : AppLinkAdapter<List<AppLinkerOutput>> {

    override fun resolve(
        siblingAppHelper: SiblingAppHelper,
        content: Map<String, String>
    ): List<AppLinkerOutput>? {
        val rsRepository = siblingAppHelper.settingsHelper.rsRepository

        val universalLinks = rsRepository.localDataSource.getCachedSettings().universalLinks
        val result: MutableList<AppLinkerOutput> = mutableListOf()
        val competitionSlugs = siblingAppHelper.getCompetitionSlugsForPackage(
            "com.bradara.euro2016"
        )

        // Without a url no pattern is tried, and the fallback below still applies.
        content["url"]?.let { url ->
            universalLinks.forEach { link ->
                link.urlPatterns.forEach { pattern ->
                    val matcher = PatternCompat.compile(pattern).matcher2(url)
                    // Only the first match's group map is used, and an empty map adds nothing.
                    matcher.findAllGroups().firstOrNull()?.let {
                        if (it.isNotEmpty()) {
                            val universalLink = UniversalLink(
                                destination = link.destination,
                                content = content,
                                competitionSlugsSupportedByHostApp = competitionSlugs,
                                groupNameValues = it
                            )
                            // Several links or patterns can match one url, so the list may hold
                            // more than one output; AnyAppLink takes the first that passes its
                            // predicate.
                            result.add(UniversalLinkAppLinkerOutput(universalLink))
                        }
                    }
                }

            }
        }

        if (result.isEmpty()) {
            val universalLink = UniversalLink(
                destination = "BROWSER",
                content = content,
                competitionSlugsSupportedByHostApp = competitionSlugs,
                groupNameValues = emptyMap()
            )
            result.add(UniversalLinkAppLinkerOutput(universalLink))
        }

        return result.ifEmpty { null }
    }
}
