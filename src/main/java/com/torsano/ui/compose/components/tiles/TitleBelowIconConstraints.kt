/*
 * Aligns an element's bottom, start and end with those of another reference. The -2.5 dp bottom
 * margin lets the element sit 2.5 dp below that reference's bottom edge.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleBelowIconConstraints(
        private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(reference.bottom, (-2.5).dp)
        start.linkTo(reference.start)
        end.linkTo(reference.end)
    }
}
