/*
 * Maps an integer kind to one of thirty small callbacks over Compose, Media3 and YouTube player
 * types. These include semantics calls, height reads, modifier builders, a bracket click tracker
 * and a layout-params change for the YouTube player view. Each branch first casts its untyped
 * argument, so a mismatched argument throws ClassCastException even where the branch then only
 * returns Unit. Kinds 1–3 return a measured height, kinds 7–9, 12 and 13 return a new Modifier,
 * and all others return Unit.
 */
package com.bradara.feature.inthezone.presentation

import android.view.ViewGroup
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.x
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.e
import androidx.compose.ui.semantics.p
import androidx.compose.ui.unit.Dp
import androidx.media3.exoplayer.hls.n
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.bradara.android.core.component.ui.compose.ShimmerModifierFactory
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.match.presentation.bracket.BracketScreenViewModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel

class UiCallbackFunction(
    @JvmField val kind: Int
) : (Any?) -> Any {

    /**
     * Whatever model is passed, this constructor selects kind 5, the bracket info click tracker,
     * and does not store the model.
     */
    constructor(model: BracketScreenViewModel) : this(5)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Applies p to the receiver, whereas kinds 14, 22, 23 and 25–27 apply e instead.
                val it = p1 as SemanticsPropertyReceiver
                it.p()
                return Unit
            }
            1 -> {
                // Kinds 1, 2 and 3 behave identically, each returning the argument's measured
                // height in pixels as an Int.
                val it = p1 as Measured
                return it.measuredHeight
            }
            2 -> {
                val it = p1 as Measured
                return it.measuredHeight
            }
            3 -> {
                val it = p1 as Measured
                return it.measuredHeight
            }
            4 -> {
                // Kinds 4, 6, 10, 11, 15–20, 24 and 28 only check the argument's type and return
                // Unit.
                val it = p1 as Placeable.PlacementScope
                return Unit
            }
            5 -> {
                val it = p1 as Boolean
                // Only a true argument sends a click event, and false returns Unit with nothing
                // tracked. The definition carries the three labels shown, an extra value from n.r
                // built from the interaction key and label, and 8.
                if (it) {
                    GlobalTrackerHelper.Click.track(
                        ClickTrackingDefinition(
                            "bracket_info",
                            "Click info",
                            "matches",
                            n.r("interaction", "Click info"),
                            8
                        )
                    )
                }
                return Unit
            }
            6 -> {
                val it = p1 as VideoAsset
                return Unit
            }
            7 -> {
                val it = p1 as Modifier
                // Kinds 7 and 13 both return x(3) applied to the incoming modifier, so the result
                // chains onto whatever the caller passed.
                return it.x(3)
            }
            8 -> {
                val it = p1 as Modifier
                // Kinds 8 and 9 differ only in the value given to ShimmerModifierFactory (1 or 0).
                // composed defers building that modifier until it is used in composition, so each
                // use site gets its own instance.
                return it.composed(
                    NoInspectorInfo,
                    ShimmerModifierFactory(1)
                )
            }
            9 -> {
                val it = p1 as Modifier
                return it.composed(
                    NoInspectorInfo,
                    ShimmerModifierFactory(0)
                )
            }
            10 -> {
                val it = p1 as Int
                return Unit
            }
            11 -> {
                val it = p1 as MatchUnitUiModel
                return Unit
            }
            12 -> {
                val it = p1 as Modifier
                // The result is derived from the incoming modifier, so any earlier modifiers the
                // caller chained stay in front of it.
                return it.j(20f, 0f, 0f, 0f, 14)
            }
            13 -> {
                val it = p1 as Modifier
                return it.x(3)
            }
            14 -> {
                val it = p1 as SemanticsPropertyReceiver
                it.e()
                return Unit
            }
            15 -> {
                val it = p1 as String
                return Unit
            }
            16 -> {
                val it = p1 as Boolean
                return Unit
            }
            17 -> {
                val it = p1 as YouTubePlayer
                return Unit
            }
            18 -> {
                val it = p1 as Boolean
                return Unit
            }
            19 -> {
                val it = p1 as Boolean
                return Unit
            }
            20 -> {
                val youTubeplayerView = p1 as YouTubePlayerView
                return Unit
            }
            21 -> {
                val view = p1 as YouTubePlayerView

                // The view's existing LayoutParams object is reused, set to MATCH_PARENT in both
                // directions and assigned back, and reassigning makes the view request a new
                // layout. The view must already have layout params, or the width assignment fails
                // on null.
                view.layoutParams = view.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                return Unit
            }
            22 -> {
                val it = p1 as SemanticsPropertyReceiver
                it.e()
                return Unit
            }
            23 -> {
                val it = p1 as SemanticsPropertyReceiver
                it.e()
                return Unit
            }
            24 -> {
                val it = p1 as Dp
                return Unit
            }
            25 -> {
                val it = p1 as SemanticsPropertyReceiver
                it.e()
                return Unit
            }
            26 -> {
                val it = p1 as SemanticsPropertyReceiver
                it.e()
                return Unit
            }
            27 -> {
                val it = p1 as SemanticsPropertyReceiver
                it.e()
                return Unit
            }
            28 -> {
                val it = p1 as Dp
                return Unit
            }
            else -> {
                // Any kind of 29 or above, or a negative kind, reaches this branch and must pass a
                // Dp.
                val it = p1 as Dp
                return Unit
            }
        }
    }
}
