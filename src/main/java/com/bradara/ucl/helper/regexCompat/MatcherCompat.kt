/*
 * Wraps a java.util.regex.Matcher together with its PatternCompat and passes each
 * MatchResultCompat call straight to the matcher. findAllGroups goes further: it takes the group
 * names from the pattern, searching the input repeatedly and turning each match into a map from
 * group name to captured text. The name list is built from the pattern's namedGroups on first use
 * and stored back on the pattern, so later calls through the same pattern reuse it.
 */
package com.bradara.ucl.helper.regexCompat

import java.util.Collections
import java.util.regex.Matcher

class MatcherCompat(
    var matcher: Matcher,
    var pattern: PatternCompat,
) : MatchResultCompat {

    // Collects the named groups of every match, one map per match
    fun findAllGroups(): ArrayList<Map<String, String>> {
        val res = arrayListOf<Map<String, String>>()
        var groupNames = pattern.groupNames
        // On first use the names come from the keys of namedGroups, and the !! throws if that map
        // is null too.
        if (groupNames == null) {
            val namedGroups = pattern.namedGroups!!
            groupNames = ArrayList<String>(namedGroups.keys)
            pattern.groupNames = groupNames
        }
        val names = Collections.unmodifiableList(groupNames)
        // With no group names no search runs and the result is an empty list.
        if (!names.isEmpty()) {
            var start = 0
            // Each search restarts at the previous match end, or one past it after an empty match. The loop stops once the input end is
            // hit or nothing more is found.
            while (!matcher.hitEnd() && matcher.find(start)) {
                val groups = mutableMapOf<String, String>()
                for (groupName in names) {
                    val index = pattern.groupIndex(groupName)
                    // The pattern's index is shifted up by one because Matcher numbers groups from
                    // 1, group 0 being the whole match; for example index 0 reads group 1.
                    val index2 = if (index > -1) index + 1 else -1
                    val group = matcher.group(index2)
                    // A group that took no part in this match is null and is left out of the map.
                    if (group != null) {
                        groups[groupName] = group
                    }
                    // The value is the same for every name of one match; an empty match at 5 gives
                    // a next start of 6.
                    start = if (matcher.end() == matcher.start()) matcher.end() + 1 else matcher.end()
                }
                res.add(groups)
            }
        }
        return res
    }

    override fun end(): Int {
        return matcher.end()
    }

    override fun end(group: Int): Int {
        return matcher.end(group)
    }

    /**
     * Equality needs both an equal pattern and an equal matcher, which hashCode mirrors by
     * combining the same two hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MatcherCompat) {
            return false
        }
        if (pattern != other.pattern) {
            return false
        }
        return matcher == other.matcher
    }

    override fun group(): String {
        return matcher.group()
    }

    override fun group(group: Int): String {
        return matcher.group(group)
    }

    override fun groupCount(): Int {
        return matcher.groupCount()
    }

    override fun hashCode(): Int {
        return pattern.hashCode() xor matcher.hashCode()
    }

    override fun start(): Int {
        return matcher.start()
    }

    override fun start(group: Int): Int {
        return matcher.start(group)
    }

    override fun toString(): String {
        return matcher.toString()
    }
}
