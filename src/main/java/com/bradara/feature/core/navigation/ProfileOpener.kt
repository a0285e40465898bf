package com.bradara.feature.core.navigation

interface ProfileOpener {
    /**
     * Opens the profile screen; a null competitionId opens it with no competition context.
     */
    fun openProfile(competitionId: String?)
}
