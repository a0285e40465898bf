package com.bradara.feature.core.navigation

import android.os.Bundle
import com.bradara.ucl.ui.games.GamingHostFragment

interface GameOpener {
    fun openGamingHost(gameId: String?, webGameConfig: Bundle, forceReset: Boolean)

    /**
     * Takes the same arguments as openGamingHost but returns the GamingHostFragment instead of
     * Unit.
     */
    fun createGamingHostFragment(gameId: String?, webGameConfig: Bundle, forceReset: Boolean): GamingHostFragment

    fun openGameHub(featureFlagId: String?)
    fun openGameScreen(gameRoute: String)
}
