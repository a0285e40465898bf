/*
 * Builds a padded row over a rectangle of backgroundColor that holds an optional icon, tinted with
 * iconTint and followed by a spacer, and then the text in textColor with the theme's
 * xs_130_SystemSemi style. All sizes come from the theme's spacing values m and l. invoke does all
 * of this with the composer it is given, and runs a single alternate call instead when the guard
 * at its top fails.
 */
package ui.compose

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme

class IconTextRowContent (
    val backgroundColor: Long,
    val iconRes: Int?,
    val text: String,
    val textColor: Long,
    val iconTint: Color
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The second argument is false only when the low two bits of changed equal 2: changed = 6
        // gives 6 and 3 = 2, so it is false, while changed = 7 gives 3, so it is true.
        if (composer.A(changed and 1, (changed and 3) != 2)) {
            composer.q(-1709966175)
            val mediumPadding = UefaTheme.getSizes(composer).spacing.m
            composer.n()
            // The theme sizes are read twice here, once through mediumPadding and once inline, so
            // both non-zero padding arguments get spacing.m.
            val modifier = androidx.compose.foundation.layout.PaddingKt.j(
                androidx.compose.foundation.BackgroundKt.b(
                    Modifier,
                    backgroundColor,
                    RectangleShape
                ),
                mediumPadding, 0f,UefaTheme.getSizes(composer).spacing.m,
                0f, 10
            )
            val hzArrCenter = Alignment.Companion.k
            val rowPolicy = androidx.compose.foundation.layout.RowKt.a(
                Arrangement.a,
                hzArrCenter, composer, 48
            )
            // This is captured before the node is set up so that the check below can compare it
            // with G().
            val rowOkHash = composer.d().hashCode()
            val rowCompLocalMap = composer.f()
            val materializedModifier = ComposedModifierKt.d(composer, modifier)
            val applierCtor: Function0<*> = ComposeUiNode.Companion.b
            if (composer.x() == null) ComposablesKt.b()
            composer.k()
            if (composer.v()) composer.K(applierCtor) else composer.g()
            Updater.b(composer, rowPolicy, ComposeUiNode.Companion.f)
            Updater.b(composer, rowCompLocalMap, ComposeUiNode.Companion.e)
            val rowCompNodeSetter: Function2<*, *, *> = ComposeUiNode.Companion.g
            // The hash is applied again when v() is true or when G() no longer matches the value
            // captured above.
            if (composer.v() ||
                composer.G() != rowOkHash
            ) androidx.compose.animation.OutlinedHelpers.rememberAndApply(
                rowCompNodeSetter,
                rowOkHash, composer, rowOkHash
            )
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            // With no iconRes, neither the image nor its spacer is composed, so the text comes
            // right after the padding.
            if (iconRes == null) composer.q(-1950191967) else {
                composer.q(-1950191966)
                // The icon is sized by spacing.l and tinted through a color filter built from
                // iconTint.a, and the spacer after it adds spacing.m before the text.
                ImageKt.a(
                    loadPainter(composer, iconRes.toInt()), null,
                    SizeKt.p(
                        Modifier,
                        UefaTheme.getSizes(composer).spacing.l
                    ), null, null, 0.0f,
                    ColorFilter.Companion.a(iconTint.a), composer, 48, 56
                )
                SpacerKt.a(
                    composer, SizeKt.u(
                        Modifier,
                        UefaTheme.getSizes(composer).spacing.m
                    )
                )
            }
            composer.n()
            TextKt.b(
                text, PaddingKt.j(
                    Modifier, 0f, 0f, 0f,
                    1f, 7
                ), textColor,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                UefaTheme.getTypography(composer).xs_130_SystemSemi, composer, 48, 0, 65528
            )
            composer.h()
        } else composer.l()
    }
}
