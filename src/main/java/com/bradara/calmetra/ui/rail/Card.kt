/*
 * Shows a one-competition rail for the bundle's competitionId, or competition 1 when absent.
 */
package com.bradara.calmetra.ui.rail

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Card(bundle: Bundle? = null) {
    GamingRail(listOf(bundle?.getInt("competitionId") ?: 1))
}
