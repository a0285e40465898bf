/*
 * Renders the shared bracket Game with a freshly built uwcl config, handing the optional Bundle
 * over as savedInstanceState.
 */
package com.bradara.calmetra.uwclbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Game(
    data: Bundle? = null
) = com.bradara.calmetra.bracket.core.Game(
    config = getConfig(),
    savedInstanceState = data
)
