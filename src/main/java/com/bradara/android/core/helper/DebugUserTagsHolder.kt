package com.bradara.android.core.helper

/**
 * The user tags entered in the debug settings to mock the user's tags, kept for the app's run.
 */
object DebugUserTagsHolder {
    val tags: MutableList<String> = mutableListOf()
}
