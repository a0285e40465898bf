package com.bradara.feature.core.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

interface GameOpener {
    fun openGamingHost(gameId: String?, webGameConfig: Bundle?, forceReset: Boolean)

    /**
     * Takes the same arguments as openGamingHost but returns the GamingHostFragment instead of
     * Unit.
     */
    // the app's GamingHostFragment
    fun createGamingHostFragment(gameId: String?, webGameConfig: Bundle?, forceReset: Boolean): Fragment

    fun openGameHub(featureFlagId: String?)
    fun openGameScreen(gameRoute: String)
}
