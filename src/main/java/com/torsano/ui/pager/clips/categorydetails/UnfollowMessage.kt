/*
 * Draws the gray question text that UnfollowDialog passes as its title slot.
 */
package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Because it implements the composable function type, the object itself can be passed as a title.
 */
internal object UnfollowMessage :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = "Are you sure you want to unfollow?",
            style = MaterialTheme.typography.headlineSmall,
            color = Color.Gray
        )
    }

}
