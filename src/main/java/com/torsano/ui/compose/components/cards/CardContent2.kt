/*
 * Takes a string and does nothing, so it can stand in for an empty String-to-Unit callback.
 */
package com.torsano.ui.compose.components.cards

internal class CardContent2 : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
