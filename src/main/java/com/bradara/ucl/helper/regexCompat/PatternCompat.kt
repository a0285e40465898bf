package com.bradara.ucl.helper.regexCompat

import java.util.regex.Pattern

/**
 * A pattern with named groups, `(?<name>...)`, compiled with each named group as a plain numbered
 * group. namedGroups maps each name, in the order it first appears, to the 0-based indexes of the
 * capturing groups that carry it, so group index + 1 is the matcher's group number.
 */
class PatternCompat private constructor(regex: String) {

    /** Filled by MatcherCompat from namedGroups on first use. */
    var groupNames: List<String>? = null

    val namedGroups: Map<String, List<Int>>?

    private val pattern: Pattern

    init {
        val groups = LinkedHashMap<String, MutableList<Int>>()
        val plain = StringBuilder()
        var groupCount = 0
        var inClass = false
        var i = 0
        while (i < regex.length) {
            val c = regex[i]
            when {
                // An escaped character is copied as it is, whatever it is.
                c == '\\' && i + 1 < regex.length -> {
                    plain.append(c).append(regex[i + 1])
                    i += 2
                    continue
                }
                inClass -> if (c == ']') inClass = false
                c == '[' -> inClass = true
                c == '(' && regex.startsWith("(?<", i) && i + 3 < regex.length && regex[i + 3].isLetter() -> {
                    val close = regex.indexOf('>', i + 3)
                    groups.getOrPut(regex.substring(i + 3, close)) { mutableListOf() }.add(groupCount++)
                    plain.append('(')
                    i = close + 1
                    continue
                }
                // Other "(?" forms (non-capturing groups, look-arounds, flags) take no number.
                c == '(' && !regex.startsWith("(?", i) -> groupCount++
            }
            plain.append(c)
            i++
        }
        namedGroups = groups
        pattern = Pattern.compile(plain.toString())
    }

    /** The 0-based index of the first group with this name, or -1. */
    fun groupIndex(groupName: String): Int = namedGroups?.get(groupName)?.firstOrNull() ?: -1

    fun matcher2(input: CharSequence): MatcherCompat = MatcherCompat(pattern.matcher(input), this)

    companion object {
        fun compile(regex: String): PatternCompat = PatternCompat(regex)
    }
}
