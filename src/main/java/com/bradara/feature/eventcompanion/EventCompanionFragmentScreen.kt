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
        // composeId keys the container: a new id builds a new container and commits the
        // fragment into it again.
        ComposeFragmentContainer(
            modifier = Modifier.fillMaxSize(),
            key = composeId,
            fragmentManager = fragmentManager,
            allowStateLoss = true,
        ) { containerId ->
            replace(containerId, fragment)
        }
    }
}
