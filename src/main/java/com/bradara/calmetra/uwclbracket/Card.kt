/*
 * Renders the shared bracket Card with a freshly built uwcl config, passing the optional Bundle on
 * as data.
 */
package com.bradara.calmetra.uwclbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Card(
    data: Bundle? = null
) = com.bradara.calmetra.bracket.core.Card(
    config = getConfig(),
    data = data
)
