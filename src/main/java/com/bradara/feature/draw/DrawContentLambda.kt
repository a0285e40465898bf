/*
 * Packs three composable bodies behind one Function2 that takes a composer and change flags, with
 * kind choosing the body. Kind 0 resolves labelRes through the context from LocalContext and draws
 * it on a background, coloured by whether valueA equals valueB. Kind 1 hands modifier, labelRes
 * and valueA to resultScore, and any other kind hands all captured values to StatsRow. Fields are
 * fixed at construction and read on each invocation.
 */
package com.bradara.feature.draw

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.headtohead.StatsRow
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.vertical.score.resultScore

class DrawContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val labelRes: Int,
    @JvmField val valueA: Int,
    @JvmField val valueB: Int,
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : Function2<Any?, Any?, Any?> {

    // Always builds the head-to-head row content; the last argument is ignored.
    constructor(modifier: Modifier, labelRes: Int, valueA: Int, valueB: Int, unused: Int) :
        this(modifier, labelRes, valueA, valueB, 2, 0)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composer as Composer
                val changed = changed as Int
                // The false case is changed equal to 2 in its low two bits; 0, 1 or 3 render the
                // label, while 2 skips to the group end.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val backgroundModifier = modifier.background(Color.n, RectangleShape)
                    val context: Context = composer.consume(LocalContext)
                    val text = context.getString(labelRes)
                    val style = UefaTheme.typography(composer).xs_130_SystemSemi
                    val fontSize = UefaTheme.sizes(composer).font.xs
                    // Equal values, for example 3 and 3, take the brand interaction colour;
                    // unequal values take neutral text01 passed through Color.b with 0.8f.
                    val color = if (valueA == valueB) {
                        composer.q(-311118665)
                        val selected = UefaTheme.colors(composer).brand.interaction
                        composer.n()
                        selected
                    } else {
                        composer.q(-311014970)
                        val faded = Color.b(UefaTheme.colors(composer).neutral.text01, 0.8f)
                        composer.n()
                        faded
                    }
                    TextKt.b(
                        text, backgroundModifier, color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65520,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = composer as Composer
                changed as Int
                // In this kind valueB is used as a flag field rather than data, with its lowest
                // bit forced on: 4 becomes 5 and 0 becomes 1.
                val flags = RecomposeScopeImplKt.a(valueB or 1)
                resultScore(modifier, labelRes, valueA, composer, flags)
            }

            else -> {
                val composer = composer as Composer
                changed as Int
                // The flags here come from the constant 7, so this kind ignores the passed-in
                // changed value.
                val flags = RecomposeScopeImplKt.a(7)
                StatsRow(labelRes, valueA, valueB, flags, composer, modifier)
            }
        }
        return Unit
    }
}
