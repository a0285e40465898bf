/*
 * Small composables that fit `CustomDropdownMenu`'s slots. `ArrowsContent` matches the
 * `arrowContent` shape of `(Boolean) -> Unit` but draws the same two stacked arrow images whatever
 * the flag. `PlaceholderContent` draws nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R

@Composable
fun ArrowsContent(flag : Boolean) {
    // The 16dp end padding keeps the arrows clear of the rounded header's right edge.
    Column(
        modifier = Modifier
            .padding(end = 16.dp),
    ) {

        Image(
            painter = painterResource(id = R.drawable.uclfantasy_compare_other_team_module_right_arrow),
            contentDescription = "Upward Arrow",
            modifier = Modifier.size(width = 8.dp, height = 6.dp)
        )

        // A 5dp gap separates the two 8×6dp arrow images vertically.
        Spacer(modifier = Modifier.height(5.dp))
        Image(
            painter = painterResource(id = R.drawable.uclfantasy_compare_other_team_module_left_arrow),
            contentDescription = "Downward Arrow",
            modifier = Modifier.size(width = 8.dp, height = 6.dp)
        )
    }
}

/**
 * Emits no UI; usable wherever a composable slot must be filled with nothing.
 */
@Composable
fun PlaceholderContent() {
}
