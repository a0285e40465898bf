/*
 * Draws a 32 dp close icon from a drawable resource, with "Close" as its accessibility label.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R

@Composable
fun closeIconContent() {
    // Color.Unspecified applies no tint, so the drawable keeps its own colors.
    Icon(
        painter = painterResource(id = R.drawable.uclfantasy_ic_player_popup_close),
        contentDescription = "Close",
        modifier = Modifier
            .size(32.dp),
        tint = Color.Unspecified
    )
}
