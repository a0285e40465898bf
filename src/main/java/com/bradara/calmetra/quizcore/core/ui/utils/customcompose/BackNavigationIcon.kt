/*
 * Shows a back-arrow icon button in the theme's neutral tint that calls navBack when tapped, but
 * only while NetworkStatusTracker reports the internet as available.
 */
package com.bradara.calmetra.quizcore.core.ui.utils.customcompose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun BackNavigationIcon(navBack: () -> Unit) {
    // The status is read at tap time, so an offline tap is ignored with no feedback to the user.
    IconButton(
        onClick = {
            if (NetworkStatusTracker.isInternetAvailable.value){
                navBack() // Check if internet is available before navigating back
            }
        },
        content = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "back",
                tint = Theme.colors.neutral.ui06
            )
        }
    )
}
