/*
 * Renders the bracket core Card with this module's UEL theme configuration and the optional
 * Bundle.
 */
package com.bradara.calmetra.uelbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.Card

@Keep
@Composable
fun Card(data: Bundle? = null) {
    Card(config, data)
}
