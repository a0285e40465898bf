/*
 * Holds two composable bodies in one class, chosen by which constructor ran. The second
 * constructor (mode 0) runs inside a BoxWithConstraintsScope. It subtracts the fixed width from
 * the box width and hands the result, the column widths, a fixed part and a scrolling part to
 * LeagueStandingsShrinkThenScrollRow. The scrolling part is a new instance made by the first
 * constructor (mode 1) from the same values. Mode 1 builds a node by hand whose gradient
 * background loses alpha as titleContent scrolls. It places a divider in that node, then draws the
 * team's data cell.
 */
package standings.page.content

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import com.bradara.android.core.component.ui.compose.ModifierExtKt
import com.bradara.android.core.component.ui.compose.ModifierTransforms
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.presentation.allmatches.AllMatchesComposableLambda
import com.bradara.feature.standings.compose.all.StandingItemTeamDataComponentKt
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.standings.compose.league.LeagueStandingsScrollableRowKt
import com.bradara.feature.standings.compose.league.MeasurementsModifierLambda
import kotlin.Unit

// Mode 0 lays out the row inside a BoxWithConstraints, any other mode is the content of that row.
class ShrinkThenScrollRowContent : Function3<Any?, Composer, Int, Unit> {
    /**
     * Set only by the constructors: the first one gives 1, the second gives 0.
     */
    @JvmField val mode: Int
    @JvmField val titleContent: ScrollState
    @JvmField val headerContent: GroupStandingUIModel
    @JvmField val activeGuideline: LeagueStandingsMeasurementsData
    /**
     * Used only in mode 1, passed with RectangleShapeKt.a to BackgroundKt.b around the team cell.
     */
    @JvmField val initialFilter: Long
    @JvmField val rankLabel: StandingsTeamRowDataModel

    /**
     * Parameter order differs from the other constructor, so the argument order alone decides
     * which mode an instance gets.
     */
    constructor(
        titleContent: ScrollState,
        headerContent: GroupStandingUIModel,
        activeGuideline: LeagueStandingsMeasurementsData,
        initialFilter: Long,
        rankLabel: StandingsTeamRowDataModel
    ) {
        mode = 1
        this.titleContent = titleContent
        this.headerContent = headerContent
        this.activeGuideline = activeGuideline
        this.initialFilter = initialFilter
        this.rankLabel = rankLabel
    }

    constructor(
        activeGuideline: LeagueStandingsMeasurementsData,
        titleContent: ScrollState,
        rankLabel: StandingsTeamRowDataModel,
        headerContent: GroupStandingUIModel,
        initialFilter: Long
    ) {
        mode = 0
        this.activeGuideline = activeGuideline
        this.titleContent = titleContent
        this.rankLabel = rankLabel
        this.headerContent = headerContent
        this.initialFilter = initialFilter
    }

    /**
     * The receiver type depends on mode: a BoxWithConstraintsScope in mode 0 and a RowScope in
     * mode 1. A wrong pairing throws at the cast.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val scope = receiver as BoxWithConstraintsScope
                var dirty = changed
                // When bits 1 and 2 of changed are clear, composer.p(scope) decides whether 4 or 2
                // is added. Then A gets false as its second argument only when dirty and 0x13 is
                // 18. For example, dirty 2 from p plus bit 16 gives 18, and changed 0 with p true
                // gives 4, so true.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.p(scope)) 4 else 2
                }
                if (composer.A(dirty and 1, (dirty and 0x13) != 18)) {
                    val boxWidth = scope.f()
                    val measurements = activeGuideline
                    // The scroll area gets what the fixed columns leave. For example, a scope.f()
                    // of 360 and a fixedWidth of 120 give 240.
                    val availableWidth = boxWidth - measurements.fixedWidth
                    val columnsWidth = measurements.columnsWidth
                    val fixedContent = ComposableLambdaKt.c(
                        1175662411, composer,
                        AllMatchesComposableLambda(11, rankLabel, headerContent, measurements)
                    )
                    // The fixed part shows rankLabel, headerContent and the measurements. The
                    // scrolling part is a mode 1 instance built from the same fields.
                    LeagueStandingsScrollableRowKt.LeagueStandingsShrinkThenScrollRow(
                        null, titleContent, availableWidth, columnsWidth, fixedContent,
                        ComposableLambdaKt.c(
                            982741176, composer,
                            ShrinkThenScrollRowContent(titleContent, headerContent, measurements, initialFilter, rankLabel)
                        ),
                        composer, 221184, 1
                    )
                } else {
                    composer.l()
                }
            }

            else -> {
                receiver as RowScope
                // The RowScope cast only checks the receiver; the scope is not used after it. The
                // second argument to A is false only when changed and 0x11 is 16.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val scroll = titleContent
                    // fades out as the row scrolls towards its end
                    val maxScroll = scroll.c()
                    // For example, with maxScroll 200 and the int state read from scroll.a at 50,
                    // alpha is 1 - 50/200 = 0.75. At 200 it is 0. A maxScroll of 0 gives 0 instead
                    // of dividing by zero.
                    val alphaVal = if (maxScroll == 0) 0.0f else 1 - (scroll.a as SnapshotMutableIntStateImpl).c().toFloat() / maxScroll
                    val fadeModifier = AlphaKt.a(Modifier, alphaVal)
                    // The gradient runs from Color.n to the theme's elevation background. It is
                    // sized by spacing.l and a fill of 1.0f, and the alpha from above is applied
                    // first in the chain.
                    val colors = listOf(Color(Color.n), Color(UefaTheme.colors(composer).elevation.background))
                    val fadeBackground = SizeKt.c(
                        SizeKt.u(
                            BackgroundKt.a(fadeModifier, Brush.Companion.b(colors, 0.0f, 0.0f, 14), null, 6),
                            UefaTheme.dimensions(composer).spacing.l
                        ),
                        1.0f
                    )
                    val policy = BoxKt.d(Alignment.Companion.f, false)
                    val hashCode = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, fadeBackground)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(factory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setHash = ComposeUiNode.Companion.g
                    // The hash is written when composer.v() is true or when the value from G()
                    // differs from the current hashCode, so an unchanged hash is not written
                    // again.
                    if (composer.v() || composer.G() != hashCode) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setHash, hashCode, composer, hashCode)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // The divider uses the theme's neutral ui03 color and is emitted between the
                    // node setup and composer.h().
                    DividerKt.c(0.0f, 0, 3, UefaTheme.colors(composer).neutral.ui03, composer, null)
                    composer.h()
                    val compact = headerContent.isCompact
                    val measurements = activeGuideline
                    // A new MeasurementsModifierLambda is built and stored with composer.B only
                    // when p reports the measurements or G() returns Composer.Companion.a.
                    // Otherwise the stored one is reused.
                    val measurementsChanged = composer.p(measurements)
                    var widthModifier = composer.G()
                    if (measurementsChanged || widthModifier == Composer.Companion.a) {
                        widthModifier = MeasurementsModifierLambda(measurements, 5)
                        composer.B(widthModifier)
                    }
                    // The compact flag chooses between ModifierTransforms(0) and the cached width
                    // modifier through thenIf, and the result is then given a fill of 1.0f.
                    val rowModifier = SizeKt.c(
                        ModifierExtKt.thenIf(Modifier, compact, ModifierTransforms(0), widthModifier as Function1<Any?, Any?>),
                        1.0f
                    )
                    // The cell shows rankLabel.team.details in the m_130_SystemSemi style, with
                    // initialFilter behind it.
                    StandingItemTeamDataComponentKt.StandingItemTeamData(
                        BackgroundKt.b(rowModifier, initialFilter, RectangleShapeKt.a),
                        rankLabel.team.details,
                        false,
                        UefaTheme.typography(composer).m_130_SystemSemi,
                        0L,
                        null,
                        composer,
                        0,
                        52
                    )
                } else {
                    composer.l()
                }
            }
        }
    }
}
