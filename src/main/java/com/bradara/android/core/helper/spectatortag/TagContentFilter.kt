/*
 * Content with no tags always matches; otherwise one shared tag is enough, e.g. user [a] and
 * content [a,b] match.
 */
package com.bradara.android.core.helper.spectatortag

object TagContentFilter {
    @JvmStatic
    fun matchesTags(userTags: List<String>, contentTags: List<String>): Boolean {
        return if (contentTags.isNotEmpty()) {
            userTags.any { contentTags.contains(it) }
        } else {
            true
        }
    }
}
