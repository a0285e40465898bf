/*
 * Draws one penalty row on a match timeline. The row holds the player's name in a weighted column
 * and the event icon between two timeline dots. It ends with further content composed under
 * left-to-right layout direction. Each of the three layout nodes is emitted by the same steps:
 * measure policy, key hash, locals and modifier are computed, composer.x() is checked, the node is
 * created or reused, the setters are applied, children are emitted, and composer.h() follows. The
 * click callback is stored in the composer and rebuilt only when its inputs are reported changed.
 */
package app.timeline

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.c0
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleTextKt
import com.bradara.android.core.component.ui.compose.drawable.PainterKt
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.timeline.components.TimelineDotKt
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.hospitality.predictor.core.ui.CallbackDispatcher

/**
 * event supplies playerName and iconResId and, together with isHighlighted, goes to the trailing
 * content. onClick is used only when clickable is true.
 */
class PenaltyEventItem(
    val clickable: kotlin.Boolean,
    val event: PenaltyEventUiModel,
    val onClick: kotlin.Function1<PenaltyEventUiModel, kotlin.Unit>,
    val isHighlighted: kotlin.Boolean
) : Function2<Composer, Int, Unit> {

    /**
     * The body runs only when composer.A (low bit of changed, two low bits not equal to 2) returns
     * true; otherwise only composer.l() runs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.A(changed and 1, (changed and 3) != 2)) {
            // The click modifier is appended to this background modifier with then, after the size
            // and theme-colour background.
            val modifier = BackgroundKt.b(
                SizeKt.e(SizeKt.g(Modifier, 32f), 1.0f),
                UefaTheme.colors(composer).elevation.elevation01,
                RectangleShape
            )
            val clickModifier: Modifier
            // Each branch opens with its own composer.q key and ends with composer.n(), so both
            // paths make the same pair of calls.
            if (clickable) {
                composer.q(-947367275)
                val eventChanged = composer.p(event)
                // The non-short-circuit or means composer.p(onClick) runs even when eventChanged
                // is already true, so both checks happen on every pass.
                val anyChanged = eventChanged or composer.p(onClick)
                var onClickAction = composer.G()
                // A new CallbackDispatcher(7, event, onClick) is built and handed to composer.B
                // when either check is true or nothing is stored yet (Composer.Empty). Otherwise
                // the stored instance is reused across recompositions.
                if (anyChanged || onClickAction === Composer.Empty) {
                    onClickAction = CallbackDispatcher(7, event, onClick)
                    composer.B(onClickAction)
                }
                clickModifier = ClickableKt.d(15, Modifier, null, onClickAction as Function0<Unit>, false)
                composer.n()
            } else {
                composer.q(-947196217)
                composer.n()
                clickModifier = Modifier
            }
            val rowModifier = modifier.then(clickModifier)
            // The theme's spacing.m becomes the gap between the row's children.
            // horizontalAlignment is reused later by the icon column.
            val spacing = UefaTheme.sizes(composer).spacing.m
            val horizontalAlignment = Alignment.Companion.n
            val rowPolicy = RowKt.a(Arrangement.h(spacing, horizontalAlignment), Alignment.Companion.k, composer, 48)
            val rowKeyHash = composer.d().hashCode()
            val rowLocals = composer.f()
            val rowMaterialized = ComposedModifierKt.d(composer, rowModifier)
            val constructor = ComposeUiNode.Constructor
            // When composer.x() returns null, ComposablesKt.b() is called and a
            // NullPointerException is thrown before any node is emitted.
            if (composer.x() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.k()
            // The same composer.v() result selects between K(constructor) and g(). It also forces
            // the key-hash setter at 288.
            if (composer.v()) {
                composer.K(constructor)
            } else {
                composer.g()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.b(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key-hash setter is applied only when v() is true or the stored value differs
            // from rowKeyHash.
            if (composer.v() || composer.G() != rowKeyHash) {
                androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, rowKeyHash, composer, rowKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.b(composer, rowMaterialized, setModifier)

            // Player name column
            val nameModifier = SizeKt.x(RowScopeInstance.a(Modifier, 1.0f, true), 3)
            val namePolicy = ColumnKt.a(Arrangement.e, Alignment.Companion.o, composer, 54)
            val nameKeyHash = composer.d().hashCode()
            val nameLocals = composer.f()
            val nameMaterialized = ComposedModifierKt.d(composer, nameModifier)
            if (composer.x() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.k()
            if (composer.v()) {
                composer.K(constructor)
            } else {
                composer.g()
            }
            Updater.b(composer, namePolicy, setMeasurePolicy)
            Updater.b(composer, nameLocals, setLocals)
            if (composer.v() || composer.G() != nameKeyHash) {
                androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, nameKeyHash, composer, nameKeyHash)
            }
            Updater.b(composer, nameMaterialized, setModifier)
            // The player name uses the theme's xs_130_System style and text01 colour; 196608 and
            // 397 are passed as the call's flag arguments.
            AutoDownscaleTextKt.AutoDownscaleText(
                null, event.playerName, null, 0, UefaTheme.typography(composer).xs_130_System, 1,
                UefaTheme.colors(composer).neutral.text01, 0L, 0, composer, 196608, 397
            )
            // This composer.h() follows the name column's only child and comes before the icon
            // column begins.
            composer.h()

            // Icon column between two timeline dots
            val iconColumnModifier = SizeKt.c(Modifier, 1.0f)
            val iconPolicy = ColumnKt.a(Arrangement.h, horizontalAlignment, composer, 54)
            val iconKeyHash = composer.d().hashCode()
            val iconLocals = composer.f()
            val iconMaterialized = ComposedModifierKt.d(composer, iconColumnModifier)
            if (composer.x() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.k()
            if (composer.v()) {
                composer.K(constructor)
            } else {
                composer.g()
            }
            Updater.b(composer, iconPolicy, setMeasurePolicy)
            Updater.b(composer, iconLocals, setLocals)
            if (composer.v() || composer.G() != iconKeyHash) {
                androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, iconKeyHash, composer, iconKeyHash)
            }
            Updater.b(composer, iconMaterialized, setModifier)
            // The two Dot calls around the 16f icon put dot, icon and dot in the column's order.
            TimelineDotKt.Dot(null, composer, 0)
            val iconModifier = SizeKt.p(Modifier, 16f)
            // The painter is loaded from event.iconResId on each pass, with an empty content
            // description.
            ImageKt.a(
                PainterKt.loadPainter(composer, event.iconResId), "", iconModifier, null, null, 0.0f, null,
                composer, 432, 120
            )
            TimelineDotKt.Dot(null, composer, 0)
            composer.h()
            // The trailing content is wrapped by ComposableLambdaKt.c with key 1173661791. It is
            // provided LocalLayoutDirection Ltr, so it lays out left to right whatever the
            // surrounding direction.
            CompositionLocalKt.a(
                LocalLayoutDirection.b(LayoutDirection.Ltr),
                ComposableLambdaKt.c(1173661791, composer, c0(event, isHighlighted, 13)),
                composer,
                56
            )
            // This last composer.h() follows the row's children. The three h() calls match the
            // three node openings at 277, 304 and 332.
            composer.h()
        } else {
            // This is the only call on the path where the row is not built.
            composer.l()
        }
    }
}
