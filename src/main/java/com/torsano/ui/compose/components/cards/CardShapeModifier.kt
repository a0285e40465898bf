/*
 * Clips a modifier to rounded corners. The radius comes from the card style's cornerRadius, or
 * from the theme primitive when that is null, and is given in pixels: a value of 8 gives 8px
 * corners.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.torsano.domain.entities.theme.builders.UiTheme

internal class CardShapeModifier(
    private val model: CardUiModel,
    private val theme: UiTheme.Theme,
) : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        val radius = model.theme.style.cornerRadius?.toFloat() ?: theme.primitives.cornerRadius.toFloat()
        val cardShape = RoundedCornerShape(radius)
        return it.clip(cardShape)
    }

}
