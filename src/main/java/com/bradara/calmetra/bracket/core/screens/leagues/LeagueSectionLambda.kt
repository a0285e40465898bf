/*
 * Wraps a composable body that takes a composer and change flags and, by kind, draws one of
 * several heading or score layouts for a bracket index and stage index. Kinds 0, 1, 2 and any
 * value other than 0–4 forward both indices and the flags to other heading functions unchanged.
 * Kinds 3 and 4 build their content here, and run it only when composer.A accepts the flag bits.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.vertical.HorizontalContentRow
import com.bradara.feature.match.ui.match.matchunit.vertical.score.scoreColumns
import com.bradara.calmetra.predictor.core.screens.dialogs.playerHeadingContent
import com.bradara.calmetra.predictor.core.screens.leagues.Heading as PredictorHeading
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.recomposeHeaderRow
import lambdas.IndexLabelLambda

/**
 * bracketIndex and stageIndex are passed on to whichever layout kind selects; kind is fixed at
 * construction, so one instance always draws the same layout.
 */
class LeagueSectionLambda(
    val bracketIndex: Int,
    val stageIndex: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> Heading(bracketIndex, stageIndex, composer, changed)
            1 -> playerHeadingContent(bracketIndex, stageIndex, composer, changed)
            2 -> PredictorHeading(bracketIndex, stageIndex, composer, changed)
            3 -> {
                // composer.A gets the lowest bit of changed and whether bits 0–1 differ from 2;
                // for example changed = 2 gives (0, false) and changed = 3 gives (1, true).
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The score columns take the theme's neutral text01 colour, read through the
                    // same composer.
                    scoreColumns(UefaTheme.colors(composer).neutral.text01, bracketIndex, stageIndex, null, false, composer, 0, 24)
                } else {
                    composer.l()
                }
            }
            4 -> {
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Emits one layout node holding a row for each of the two indices
                    val modifier = SizeKt.z(Modifier.Companion.a, null, 3)
                    val arrangement = Arrangement.e
                    val policy = ColumnKt.a(arrangement, Alignment.Companion.n, composer, 54)
                    // The hash is taken before the node is set up so that it can be compared with
                    // composer.G() further down.
                    val hashCode = composer.d().hashCode()
                    val map = composer.f()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, map, ComposeUiNode.Companion.e)
                    val keyHashSetter = ComposeUiNode.Companion.g
                    // The key hash is written only when composer.v() is true or composer.G()
                    // differs from the hash taken above, so an unchanged hash is not written
                    // again.
                    if (composer.v() || composer.G() != hashCode) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashSetter, hashCode, composer, hashCode)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // The first row shows bracketIndex with label tag 0 and the second shows
                    // stageIndex with tag 1; each wrapping lambda has its own fixed numeric key.
                    HorizontalContentRow(
                        null, arrangement,
                        ComposableLambdaKt.c(1315348238, composer, IndexLabelLambda(bracketIndex, 0, 0.toByte())), composer, 432,
                        1
                    )
                    HorizontalContentRow(
                        null, arrangement,
                        ComposableLambdaKt.c(-1637530185, composer, IndexLabelLambda(stageIndex, 1, 0.toByte())), composer,
                        432, 1
                    )
                    // This call comes after both rows, so they are emitted between composer.k()
                    // and composer.h().
                    composer.h()
                } else {
                    composer.l()
                }
            }
            else -> recomposeHeaderRow(bracketIndex, stageIndex, composer, changed)
        }
    }
}
