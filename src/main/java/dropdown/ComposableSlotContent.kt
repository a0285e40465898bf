/*
 * Implements a three-argument composable slot with two behaviours, chosen by the public
 * constructor that built it. Mode 0 renders one dropdown menu item per option, each with
 * DropdownMenuItemContent as its body and a remembered click lambda that reports the choice. Mode
 * 1 renders a button text label whose icon spacing comes from size and shape. The four generic
 * fields hold different types per mode and are cast back in invoke, so each constructor's argument
 * order must match those casts.
 */
package dropdown

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.buttons.BaseButtonText
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.iconSpacing
import com.bradara.feature.common.datamodels.dropdown.GenericDropdownOption
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.calmetra.quizcore.leaderboard.presentation.DispatchingLambda

/**
 * The field roles differ by mode. In mode 0, items, sizeOrShape, selectedOrLabel and
 * onSelectOrStyle hold the options, optional Dp width, selected option and callback. In mode 1
 * they hold the nullable Int size, ButtonShape, label and TextStyle.
 */
class ComposableSlotContent private constructor(
    val mode: Int,
    val color: Long,
    val items: Any?,
    val sizeOrShape: Any?,
    val selectedOrLabel: Any?,
    val onSelectOrStyle: Any?
) : Function3<Any, Any, Any, Unit> {

    constructor(
        items: List<GenericDropdownOption>,
        sizeOrShape: Dp?,
        selectedOrLabel: GenericDropdownOption,
        onSelectOrStyle: (GenericDropdownOption) -> Unit,
        color: Long
    ) : this(0, color, items, sizeOrShape, selectedOrLabel, onSelectOrStyle)

    constructor(
        size: Int?,
        shape: ButtonShape,
        label: String,
        color: Long,
        style: TextStyle
    ) : this(1, color, size, shape, label, style)

    /**
     * p2 must be the Composer and p3 the Int for both modes; p1 is cast to ColumnScope in mode 0
     * and RowScope in mode 1.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val composer = p2 as Composer
        val intValue = p3 as Int
        when (mode) {
            0 -> {
                val scope = p1 as ColumnScope
                // The guard receives bit 0 of the Int and whether bits 0 and 4 differ from exactly
                // 16. For example, 16 gives false, while 17 and 0 give true.
                if (composer.A(intValue and 1, (intValue and 17) != 16)) {
                    @Suppress("UNCHECKED_CAST")
                    val items = items as List<GenericDropdownOption>
                    val size = sizeOrShape
                    val selectedOption = selectedOrLabel as GenericDropdownOption
                    @Suppress("UNCHECKED_CAST")
                    val onOptionSelected = onSelectOrStyle as Function1<GenericDropdownOption, Unit>
                    val tint = color

                    for ((index, option) in items.withIndex()) {
                        val menuHeight = UefaTheme.dimensions(composer).spacing.xl2
                        // Each item's modifier combines the theme's xl2 spacing, the given Dp's
                        // value (0f when size is null) and the elevation03 colour.
                        val modifier = BackgroundKt.b(SizeKt.b(SizeKt.g(Modifier.Companion, menuHeight), (size as Dp?)?.value ?: 0f, 0.0f, 2), UefaTheme.colors(composer).elevation.elevation03, RectangleShapeKt.a)

                        // Reuse the remembered click lambda unless its inputs changed
                        val changed = composer.I(selectedOption) or composer.I(option) or composer.p(onOptionSelected)
                        var onClickLambda = composer.G()
                        if (changed || onClickLambda == Composer.Companion.a) {
                            // The rebuilt lambda receives 16, the selected option, this item's
                            // option and the selection callback.
                            onClickLambda = DispatchingLambda(16, selectedOption, option, onOptionSelected)
                            composer.B(onClickLambda)
                        }

                        // The item's body gets its own index and the full list, so it can tell
                        // whether it is the last option and skip the divider.
                        AndroidMenu_androidKt.b(onClickLambda as Function0<*>, modifier, true, null, ComposableLambdaKt.c(354097296, composer, DropdownMenuItemContent(index, items, option, tint, selectedOption)), composer, 196992, 24)
                    }
                } else {
                    composer.l()
                }
            }
            else -> {
                val scope = p1 as RowScope
                if (composer.A(intValue and 1, (intValue and 17) != 16)) {
                    // These casts must stay in step with the second constructor, which stores
                    // size, shape, label and style in this order.
                    val size = items as Int?
                    val shape = sizeOrShape as ButtonShape
                    val label = selectedOrLabel as String
                    val style = onSelectOrStyle as TextStyle
                    val spacing = iconSpacing(size, shape)
                    // The computed spacing is passed along with size, label, color and style; the
                    // remaining arguments are fixed.
                    BaseButtonText(null, null, size, label, color, false, spacing, null, false, style, composer, 0, 419)
                } else {
                    composer.l()
                }
            }
        }
    }
}
