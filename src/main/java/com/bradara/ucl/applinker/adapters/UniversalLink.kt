/*
 * Holds a universal link match: its destination, the original content, the competition slugs the
 * host app supports and the captured group values.
 */
package com.bradara.ucl.applinker.adapters

class UniversalLink(
    val destination: String?,
    val content: Map<String, String>,
    val competitionSlugsSupportedByHostApp: List<String>,
    val groupNameValues: Map<String, String>
) {
    /**
     * True when the content's url starts with any supported slug; false when the url is missing or
     * the list is empty.
     */
    fun matchesSupportedSlug(): Boolean {
        return competitionSlugsSupportedByHostApp.any { content["url"]?.startsWith(it) == true }
    }
}
