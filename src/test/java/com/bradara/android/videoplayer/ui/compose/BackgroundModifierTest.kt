package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertTrue
import org.junit.Test

class BackgroundModifierTest {

    /** The background goes onto the caller's modifier, so the caller's padding stays. */
    @Test
    fun theBackgroundKeepsTheGivenModifier() {
        val padding = Modifier.padding(8.dp)
        assertTrue(BackgroundModifier(padding).any { it == padding })
    }
}
