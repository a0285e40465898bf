/*
 * The five bodies clip content and draw a side circle, open team details, draw a card gradient,
 * create a permission view model, or open a consent screen, with isLast steering each one. Every
 * body casts captured and arg to its own types, so pairing a caseIndex with the wrong values
 * throws ClassCastException when invoked.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import app.league.lambdas.LeagueLambdaDispatcher
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.calmetra.quizcore.overview.presentation.items.drawLargeCardGradient
import com.bradara.ucl.helper.opener.ConsentManagerOpener
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenViewModel

// Several unrelated one-argument lambdas sharing a single class; caseIndex selects the body.
class DispatchingLambda(
    private val captured: Any?,
    private val isLast: Boolean,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Holds the same fields with isLast listed first, so callers can pass the two leading
     * arguments in either order.
     */
    constructor(isLast: Boolean, captured: Any?, caseIndex: Int) : this(captured, isLast, caseIndex)

    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val path = captured as AndroidPath
                val scope = arg as ContentDrawScope
                scope.clipPath(path) { scope.drawContent() }
                val radius = scope.size.width / 4.5f
                // isLast centres the circle 30 px beyond the left edge, otherwise 30 px past the
                // right edge; with a width of 450 the radius is 100, so the visible sliver spans 0
                // to 70 or 380 to 450.
                val x = if (isLast) -30.0f else scope.size.width + 30.0f
                scope.drawCircle(color = Color.c, radius = radius, center = Offset(x, scope.size.center.y))
                Unit
            }
            1 -> {
                val landeLiaViewModel = captured as LandeLiaViewModel
                val team = arg as PreferencesTeam
                landeLiaViewModel.teamDetailOpener.openTeamDetail(team.id, "", false, null, isLast, null)
                Unit
            }
            // Returns whatever drawLargeCardGradient returns rather than Unit.
            2 -> drawLargeCardGradient(isLast, captured as LinearGradient, arg as ContentDrawScope)
            3 -> {
                val factory = captured as NotificationPermissionScreenViewModel.Factory
                factory.create(isLast)
            }
            else -> {
                val mCmpManager = (captured as ConsentManagerOpener).mCmpManager
                if (isLast) {
                    mCmpManager.forceOpen(false, LeagueLambdaDispatcher(0))
                } else {
                    mCmpManager.checkAndOpen(false, LeagueLambdaDispatcher(1))
                }
                Unit
            }
        }
    }
}
