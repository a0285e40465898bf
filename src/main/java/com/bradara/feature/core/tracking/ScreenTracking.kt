package com.bradara.feature.core.tracking

/**
 * Holds the data which is required for tracking. Implementations may
 * override [compositeKey].
 */
interface ScreenTracking {
    /**
     * Neither part is escaped, so "a-b" plus "c" and "a" plus "b-c" both give "a-b-c".
     */
    val firstPart: String
    val secondPart: String

    /**
     * Key made of [firstPart] and [secondPart], separated by a dash.
     */
    val compositeKey: String
        get() = "$firstPart-$secondPart"
}
