/*
 * Takes an id and a distance and ignores both, so it acts as an empty distance callback.
 */
package com.torsano.ui.compose.components.cards

internal class CardContent3 : Function2<String, Float, Unit> {
    override fun invoke(id: String, distance: Float) {}

}
