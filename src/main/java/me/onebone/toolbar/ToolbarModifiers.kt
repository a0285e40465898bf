package me.onebone.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/** Keeps a toolbar child in place; the toolbar does not collapse below the pinned children. */
internal class PinModifier : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@PinModifier
}

/** Moves a toolbar child up by ratio times the collapsed distance, slower or faster than the toolbar. */
internal class ParallaxModifier(val ratio: Float) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ParallaxModifier
}

/** Moves a toolbar child from one alignment (expanded) to another (collapsed) as the toolbar collapses. */
internal class RoadModifier(
    val whenCollapsed: Alignment,
    val whenExpanded: Alignment,
    val paddingValuesCollapsed: PaddingValues,
    val paddingValuesExpanded: PaddingValues,
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@RoadModifier
}
