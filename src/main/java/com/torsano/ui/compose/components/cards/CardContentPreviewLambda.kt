/*
 * A composable-shaped function of composer and change flags whose invoke throws a
 * NullPointerException on every call.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer

internal class CardContentPreviewLambda :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        throw NullPointerException()
    }
}
