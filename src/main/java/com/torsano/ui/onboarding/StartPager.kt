/*
 * Identifies the story a pager starts on, by its id.
 */
package com.torsano.ui.onboarding

data class StartPager(val startStoryId: String) : AdapterFactory()
