/*
 * Implements Preloadable with no state of its own; an instance equals itself, and equals returns
 * false for null or any object of another type.
 */
package com.torsano.ui.list.clips

import com.torsano.data.preloading.Preloadable

class StoryIndexWithPreFetcher : Preloadable {
    // Comparing against another instance is unsupported.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is StoryIndexWithPreFetcher) throw NullPointerException()
        return false
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = throw NullPointerException()
}
