/*
 * Wraps a no-argument action and runs it each time it is invoked.
 */
package com.torsano.ui.compose.components.cards

internal class CardContent9_1_1(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        this.action.invoke()
    }
}
