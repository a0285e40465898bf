/*
 * Shows the bracket card by handing this module's config and the host Bundle to the core Card.
 */
package com.bradara.calmetra.uclbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.Card

@Keep
@Composable
public fun Card(
    bundle: Bundle? = null,
) {
    Card(
        config = config,
        data = bundle,
    )
}
