/*
 * Shows an indeterminate circular spinner centered both ways in a Column that fills all the space
 * its parent allows. fillMaxSize is chained after the caller's modifier, so any size limits the
 * caller sets first still bound it.
 */
package com.bradara.feature.common.components.paneka.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun LoadingProgress(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = UefaTheme.colors.neutral.text01)
    }
}
