package com.torsano.data

/**
 * A story page that the [StoryNavigator] holds in its pagers while it is shown (a quiz page, from
 * its resume to its pause).
 */
interface NavigationInterceptor {
    /** Starts the page's own timer again (a quiz's answer time). */
    fun resetTimer()
}
