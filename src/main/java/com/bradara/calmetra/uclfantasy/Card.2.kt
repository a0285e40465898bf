package com.bradara.calmetra.uclfantasy

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BoxScope.BaseFeatureCardContent() {
    // Fixed 24dp spinner centred in the enclosing box; align needs the BoxScope receiver.
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp).align(Alignment.Center),
    )
}
