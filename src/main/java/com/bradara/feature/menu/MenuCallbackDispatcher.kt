/*
 * Routes one argument to a fixed body chosen by caseId, which is set at construction and never
 * changes, so each instance always runs the same branch. Most branches cast the argument and act
 * on it for a side effect, then return Unit. Others return a value derived from it: a team code, a
 * player id, a hash, a new Modifier or an integer computed from an Int.
 */
package com.bradara.feature.menu

import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.calmetra.core.library.CalmeTra

/**
 * Single-argument callback shared by several call sites; [caseId] selects which body runs.
 */
class MenuCallbackDispatcher(
    val caseId: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 with `as` before using it, so a null or wrongly typed argument throws
     * rather than being skipped.
     */
    override fun invoke(p1: Any?): Any? {
        // Any caseId outside 0 to 28 falls through to else, which runs the same call as case 1.
        when (caseId) {
            0 -> {
                SemanticsPropertiesKt.d(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            1 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            2 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            3 -> {
                (p1 as GraphicsLayerScope).S(1)
                return Unit
            }

            4 -> {
                // Returns the team's code itself rather than Unit, so callers get a value back.
                return (p1 as TeamData).teamCode
            }

            5 -> {
                // Returns the id of the card's player, read through the player property.
                return (p1 as PlayerCard).player.id
            }

            6 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            7 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            8 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            9 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            10 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            11 -> {
                SemanticsPropertiesKt.d(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            12 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Sets the property directly on the receiver with Unit as its value, instead of
                // calling one of the helpers used by the other cases.
                receiver.set(SemanticsProperties.h, Unit)
                return Unit
            }

            13 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            14 -> {
                p1 as NomineeInfo
                return Unit
            }

            15 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            16 -> {
                val webView = p1 as WebView
                // Hides the vertical scroll bar first, then turns off the view's layer by passing
                // LAYER_TYPE_NONE with a null Paint.
                webView.isVerticalScrollBarEnabled = false
                webView.setLayerType(View.LAYER_TYPE_NONE, null)
                return Unit
            }

            17 -> {
                // Builds and returns a new Modifier from p1 rather than Unit.
                return PaddingKt.j(p1 as Modifier, 0.0f, 24f, 0.0f, 0.0f, 13)
            }

            18 -> {
                // Only BACK closes CalmeTra. Any other action does nothing and still returns
                // Unit.
                if ((p1 as ToolbarActionType) == ToolbarActionType.BACK) {
                    CalmeTra.Companion.close()
                }
                return Unit
            }

            19 -> {
                // Negation binds before division, and Int division truncates toward zero: p1 = 10
                // gives -10 / 4 = -2, not -3.
                return -(p1 as Int) / 4
            }

            20 -> {
                // Computed as (-p1) + 8: p1 = 20 gives -12, and p1 = 3 gives 5.
                return -(p1 as Int) + 8
            }

            21 -> {
                // Int division drops the remainder, so p1 = 7 gives 3.
                return (p1 as Int) / 2
            }

            22 -> {
                return (p1 as Int) / 2
            }

            23 -> {
                SemanticsPropertiesKt.d(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            24 -> {
                SemanticsPropertiesKt.d(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            25 -> {
                SemanticsPropertiesKt.d(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            26 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }

            27 -> {
                // Returns the model's hashCode, so models that are equal give the same value.
                return (p1 as GroupStandingUIModel).hashCode()
            }

            28 -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }

            else -> {
                SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                return Unit
            }
        }
    }
}
