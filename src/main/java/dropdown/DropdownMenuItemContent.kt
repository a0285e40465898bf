/*
 * Renders one dropdown menu entry for a single option: an outer column holding a row, then an
 * optional divider. The row holds an optional icon, the option title and a check mark. Both layout
 * nodes are emitted step by step, and each setup is matched by a closing call further down, so
 * added content must stay inside that pairing. The tint colours only the icon, and the check
 * depends on equals between selectedOption and option.
 */
package dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import android.content.Context
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.dropdown.CheckIcon
import com.bradara.feature.common.datamodels.dropdown.GenericDropdownOption
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Here index is the option's position in options, and it is used only to decide whether a divider
 * follows.
 */
class DropdownMenuItemContent(
    val index: Int,
    val options: List<GenericDropdownOption>,
    val option: GenericDropdownOption,
    val tint: Long,
    val selectedOption: GenericDropdownOption
) : Function3<Any, Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val i = p3 as Int

        // This uses the same bitmask guard as the dropdown slot. When it fails, the else branch at
        // the end runs and nothing is emitted.
        if (composer.A(i and 1, (i and 17) != 16)) {
            val modifierCompanion = Modifier.Companion

            val alignmentVerticalCenter = Alignment.m
            val arrangementStart = Arrangement.c

            val layout2 = ColumnKt.a(arrangementStart, alignmentVerticalCenter, composer, 0)
            // The hashCode of composer.d() is kept as the key that is later compared with
            // composer.G().
            val groupBase = composer.d().hashCode()
            val currentComposition = composer.f()
            val layout = ComposedModifierKt.d(composer, modifierCompanion)

            ComposeUiNode.R.javaClass
            val factory = ComposeUiNode.Companion.b
            // When composer.x() returns null, ComposablesKt.b() runs and an IllegalStateException
            // is thrown, so the node setup below is never reached.
            if (composer.x() == null) {
                ComposablesKt.b()
                throw IllegalStateException()
            }
            composer.k()
            // composer.v() decides whether factory goes to K or g is called instead; the row setup
            // repeats this same branch.
            if (composer.v()) {
                composer.K(factory)
            } else {
                composer.g()
            }

            // Measure policy, composition and modifier are applied in that order for the column,
            // and again in that order for the row.
            Updater.b(composer, layout2, ComposeUiNode.Companion.f)
            Updater.b(composer, currentComposition, ComposeUiNode.Companion.e)

            val objLambda = ComposeUiNode.Companion.g
            // The rememberAndApply step runs when composer.v() is true or the stored value differs
            // from groupBase, so an unchanged key skips it.
            if (composer.v() || composer.G() != groupBase) {
                androidx.compose.animation.OutlinedHelpers.rememberAndApply(objLambda, groupBase, composer, groupBase)
            }
            Updater.b(composer, layout, ComposeUiNode.Companion.d)

            // Row Content
            val heightModifier = SizeKt.g(modifierCompanion, UefaTheme.dimensions(composer).spacing.xl2)

            val verticalAlignment = Alignment.k
            val horizontalArrangement = Arrangement.a

            val layout3 = RowKt.a(horizontalArrangement, verticalAlignment, composer, 54)
            // The row has its own key, groupBase2, but reuses factory and objLambda from the
            // column setup.
            val groupBase2 = composer.d().hashCode()
            val composition2 = composer.f()
            val modifier3 = ComposedModifierKt.d(composer, heightModifier)

            if (composer.x() == null) {
                ComposablesKt.b()
                throw IllegalStateException()
            }
            composer.k()
            if (composer.v()) {
                composer.K(factory)
            } else {
                composer.g()
            }

            Updater.b(composer, layout3, ComposeUiNode.Companion.f)
            Updater.b(composer, composition2, ComposeUiNode.Companion.e)

            if (composer.v() || composer.G() != groupBase2) {
                androidx.compose.animation.OutlinedHelpers.rememberAndApply(objLambda, groupBase2, composer, groupBase2)
            }
            Updater.b(composer, modifier3, ComposeUiNode.Companion.d)

            // Icon/Spacer
            if (option.getIconResId() != -1) {
                composer.q(1401829026)
                val iconPainter = PainterResources_androidKt.a(option.getIconResId(), composer, 0)
                val iconModifier = SizeKt.p(modifierCompanion, 20f)

                IconKt.a(iconPainter, null, iconModifier, tint, composer, 432, 0)
                SpacerKt.a(composer, SizeKt.u(modifierCompanion, UefaTheme.dimensions(composer).spacing.xs))
            } else {
                composer.q(1397958552)
            }
            composer.n()

            // Text
            val rowScope = RowScopeInstance.a
            val textModifier = rowScope.a(modifierCompanion, 1.0f, true)
            val paddingModifier = PaddingKt.j(textModifier, 0.0f, 0.0f, UefaTheme.dimensions(composer).spacing.xs, 0.0f, 11)

            val typography = UefaTheme.typography(composer).s_150_System
            // The title is resolved with the Context read from the composition rather than from
            // any fragment.
            val context2 = composer.y(AndroidCompositionLocals_androidKt.b) as Context
            val title = option.getTitle(context2)
            val labelColor = UefaTheme.colors(composer).neutral.text01

            TextKt.b(title, paddingModifier, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 0, 0, 65528)

            // Check Icon
            composer.q(1402793746)
            // Selection uses ==, so equals on GenericDropdownOption decides this; two equal
            // options would both show the check.
            val isSelected = selectedOption == option
            CheckIcon(isSelected, composer, 0)
            composer.n()

            composer.h() // End Row

            // Divider between items, none after the last one
            val lastIndex = options.lastIndex
            // With three options lastIndex is 2, so indices 0 and 1 get a divider and index 2 does
            // not. An empty list gives -1, so no divider appears.
            if (index < lastIndex) {
                composer.q(237537240)
                Divider(0.0f, 0, 7, 0L, composer, null)
            } else {
                composer.q(-1231292292)
            }
            composer.n()

            composer.h() // End Column

        } else {
            // This path runs when the guard returns false, and none of the column, row or divider
            // setup happens.
            composer.l()
        }
    }
}
