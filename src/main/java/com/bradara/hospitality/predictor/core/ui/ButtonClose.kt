/*
 * Shows the close icon in its own colors inside a clickable box with an unbounded ripple, calling
 * onClick on tap.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bradara.euro2016.R

@Composable
fun ButtonClose(
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource? = remember {
        MutableInteractionSource()
    }
) {
    Box(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
            onClick = onClick
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painterResource(id = R.drawable.hspcore_ic_close),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
