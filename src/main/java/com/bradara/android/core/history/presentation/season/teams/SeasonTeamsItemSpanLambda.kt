/*
 * Packs many unrelated one-argument lambdas into one class, and the caseIndex fixed at
 * construction picks which body runs. Each case casts p1 to the type it expects, so an argument of
 * another type throws ClassCastException. The cases fall into groups: grid span providers, id and
 * key extractors for tickets, tags, competitions, rounds and teams, semantics setters, modifier
 * transforms, a WebView setup, an AnimatedContent transform, and Boolean filters. Any caseIndex
 * not listed, negative values included, reaches the final branch, which casts to Boolean and
 * returns Unit.
 */
package com.bradara.android.core.history.presentation.season.teams

import android.webkit.WebView

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.RotateKt
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.feature.common.api.competition.models.Round
import com.bradara.feature.common.api.competition.models.RoundParticipants
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionBehavior
import com.bradara.feature.common.components.snackbar.SnackbarComponentKt
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.eventcompanion.model.EventCompanionTicket

import de.obsavo.android.play_by_ear.sdk.livestream.push.LivestreamPushLambda

// Small single-argument lambdas, selected by caseIndex.
class SeasonTeamsItemSpanLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Only cases 8 and 24 use this shared row scope, and both apply it to the modifier with 1f
        // and true.
        val rowScope = RowScopeInstance.a

        when (caseIndex) {
            0 -> {
                val it = p1 as LazyGridItemSpanScope
                // The scope argument is ignored, so every call returns a span that depends only on
                // the constant 4.
                val lineSpan = LazyGridSpanKt.a(4)
                return GridItemSpan(lineSpan) }
            // Cases 1 to 3 return the ticket's id, the tag key and the competition id
            // respectively.
            1 -> { val it = p1 as EventCompanionTicket
                return it.ticket.id
            }
            2 -> { val it = p1 as TagDefinition
                return it.key
            }
            3 -> { val it = p1 as Competition
                return it.competitionId
            }
            4 -> {
                // The argument is only cast, so a non-Boolean input throws, and the result is
                // always Unit.
                p1 as Boolean
                return Unit
            }
            // Cases 5, 6, 7 and 28 have identical bodies: each passes the receiver to
            // SemanticsPropertiesKt.e and returns Unit.
            5 -> { val `$this$semantics` = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.e(`$this$semantics`)
                return Unit
            }
            6 -> { val `$this$semantics` = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.e(`$this$semantics`)
                return Unit
            }
            7 -> { val `$this$semantics` = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.e(`$this$semantics`)
                return Unit
            }
            8 -> { val m = p1 as Modifier
                return rowScope.a(m, 1f, true)
            }
            // Gives the same result as case 0.
            9 -> { val it = p1 as LazyGridItemSpanScope
                val lineSpan = LazyGridSpanKt.a(4)
                return GridItemSpan(lineSpan) }
            // Cases 10 to 17 work on round lists: 10 returns the round id, 11, 13 and 16 return
            // the round's teams, and 12, 14 and 17 return a team id.
            10 -> { val it = p1 as RoundParticipants
                return it.round.id
            }
            11 -> { val it = p1 as RoundParticipants
                return it.teams
            }
            12 -> { val it = p1 as Team
                return it.id
            }
            13 -> { val it = p1 as RoundParticipants
                return it.teams
            }
            14 -> { val it = p1 as Team
                return it.id
            }
            15 -> { val it = p1 as RoundParticipants
                val status = it.round.status
                // Returns true only for CURRENT or UPCOMING rounds; any other status gives false.
                return status == Round.Status.CURRENT || status == Round.Status.UPCOMING
            }
            16 -> { val it = p1 as RoundParticipants
                return it.teams
            }
            17 -> { val it = p1 as Team
                return it.id
            }
            18 -> { val m = p1 as Modifier
                return RotateKt.a(m, 90f)
            }
            // Returns the Long unchanged, boxed as Any?. Case 27 does the same for a Modifier.
            19 -> { val it = p1 as Long
                return it
            }
            20 -> { val it = p1 as Int
                // Unary minus applies before the division, and Int division truncates toward zero.
                // So 10 gives -10 / 4 = -2, and 3 gives 0.
                return -it / 4
            }
            // Changes the settings of the passed WebView in place and returns Unit.
            21 -> { val it = p1 as WebView
                it.settings.javaScriptEnabled = false
                return Unit
            }
            22 -> { val it = p1 as Int
                // Negates the whole value, so 10 gives -10. Case 23 passes a new instance of this
                // case to the exit transition.
                return -it
            }
            23 -> { val `$this$AnimatedContent` = p1 as AnimatedContentTransitionScope<*>
                // The enter and exit specs share the arguments 400, 0 and 2. They differ only in
                // the value passed to b_2 (3 versus 4) and in the lambda passed alongside.
                val enterTransition = EnterExitTransitionKt.p(
                    AnimationSpecKt.f(
                        400,
                        0,
                        androidx.compose.animation.core.b_2(3),
                        2
                    ),
                    LivestreamPushLambda(13)
                )
                val exitTransition = EnterExitTransitionKt.t(
                    AnimationSpecKt.f(
                        400,
                        0,
                        androidx.compose.animation.core.b_2(4),
                        2
                    ),
                    SeasonTeamsItemSpanLambda(22)
                )
                AnimatedContentKt.b
                val sizeTransform = AnimatedContentKt.c(2)
                // Pairs the enter and exit transitions in a ContentTransform and combines it with
                // sizeTransform on the AnimatedContent scope.
                return `$this$AnimatedContent`.g(ContentTransform(enterTransition, exitTransition), sizeTransform)
            }
            24 -> { val m = p1 as Modifier
                return rowScope.a(m, 1f, true)
            }
            25 -> { val m = p1 as Modifier
                return SizeKt.w(m, 240f, 0f, 2)
            }
            26 -> { val it = p1 as ToolbarAction
                // Keeps every action except those whose behavior is ALWAYS_HIDDEN.
                return it.behavior != ToolbarActionBehavior.ALWAYS_HIDDEN
            }
            27 -> { val it = p1 as Modifier
                return it
            }
            28 -> { val `$this$semantics` = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.e(`$this$semantics`)
                return Unit
            }
            else -> {
                // Reached for case 29 and for any other unmatched value.
                p1 as Boolean
                val snackbarHeight = SnackbarComponentKt.SnackbarHeight
                return Unit
            }
        }
    }
}
