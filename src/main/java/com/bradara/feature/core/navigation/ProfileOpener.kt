package com.bradara.feature.core.navigation

interface ProfileOpener {
    /**
     * Takes only an identifier; no competition or season context is passed.
     */
    fun openProfile(profileId: String)
}
