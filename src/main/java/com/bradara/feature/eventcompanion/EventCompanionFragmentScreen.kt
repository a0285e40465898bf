package com.bradara.feature.eventcompanion

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.component.ui.compose.fragment.ComposeFragmentContainer

// Hosts the given fragment in a full-size container; shows nothing while the fragment is null
@Composable
fun FragmentScreen(
    fragmentManager: FragmentManager,
    fragment: Fragment?,
    composeId: Int,
) {
    if (fragment != null) {
        // The same composeId is used as the container id and passed to screen tracking, so
        // changing it affects both.
        ComposeFragmentContainer(
            modifier = Modifier.fillMaxSize(),
            id = composeId,
            supportFragmentManager = fragmentManager,
            true,
            composeContentFunction = {
                fragment.TrackScreenViewOnCompose(composeId)
            }
        )
    }
}
