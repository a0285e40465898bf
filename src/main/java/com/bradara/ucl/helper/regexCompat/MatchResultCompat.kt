package com.bradara.ucl.helper.regexCompat

/**
 * The match state that MatcherCompat reads from its matcher: positions and text of the whole match
 * and of each numbered group.
 */
interface MatchResultCompat {
    fun start(): Int
    fun start(group: Int): Int
    fun end(): Int
    fun end(group: Int): Int
    fun group(): String
    fun group(group: Int): String
    fun groupCount(): Int
}
