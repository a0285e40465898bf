/*
 * Turns each draw request into a fragment from DrawDetailComposeFragmentBuilder and hands it to
 * the injected Navigator; both entry points end in the same attachFragment call.
 */
package com.bradara.feature.drawdetail

import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.draw.DrawDetailComposeFragmentBuilder
import javax.inject.Inject

class DrawDetailOpenerImpl @Inject constructor(private val navigator: Navigator) : DrawDetailOpener {

    /**
     * Wraps only the id in a DrawDefinition, so every other DrawDetailFragmentParams field keeps
     * its default value.
     */
    override fun openArticle(drawId: String) {
        navigator.attachFragment(
            DrawDetailComposeFragmentBuilder(
                DrawDetailFragmentParams(
                    drawDefinition = DrawDetailFragmentParams.DrawDefinition(drawId)
                )
            ).build()
        )
    }

    /**
     * Passes the caller's params to the builder as given.
     */
    override fun openDrawDetail(drawParams: DrawDetailFragmentParams) {
        navigator.attachFragment(DrawDetailComposeFragmentBuilder(drawParams).build())
    }
}
