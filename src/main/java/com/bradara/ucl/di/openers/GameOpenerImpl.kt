/*
 * Creates the gaming host fragment from a game id, an optional extras bundle and an availability
 * flag, and attaches it through the injected Navigator. openGamingHost delegates creation to
 * createGamingHostFragment, so the fragment it attaches is built the same way as one returned to
 * other callers.
 */
package com.bradara.ucl.di.openers

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import android.content.Context
import android.os.Bundle
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.games.GamingHostFragment
import com.bradara.ucl.ui.games.GamingHostFragmentBuilder
import javax.inject.Singleton

@Singleton
class GameOpenerImpl @Inject constructor(@ApplicationContext context: Context, private val navigator: Navigator) : GameOpener {

    override fun openGameHub(featureFlagId: String?) {

    }

    override fun openGameScreen(gameRoute: String) {
        navigator.navigateWithCallback { }
    }

    override fun createGamingHostFragment(
        gameId: String?,
        bundle: Bundle?,
        checkAvailability: Boolean
    ): GamingHostFragment {
        // The game id goes to the builder constructor, while the bundle and flag are set as
        // chained calls; a null id or bundle is passed on unchanged.
        return GamingHostFragmentBuilder(gameId)
            .extras(bundle)
            .checkAvailability(checkAvailability)
            .build()
    }

    override fun openGamingHost(gameId: String?, bundle: Bundle?, checkAvailability: Boolean) {
        // Each call builds and attaches a new host fragment; no instance is reused between calls.
        navigator.attachFragment(createGamingHostFragment(gameId, bundle, checkAvailability))
    }
}
