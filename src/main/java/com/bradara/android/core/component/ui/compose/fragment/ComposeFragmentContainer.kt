/*
 * Embeds fragments in a Compose layout by creating a FragmentContainerView with a remembered,
 * saveable view id and committing the caller's transaction against that id when the view is built.
 * When allowStateLoss is true, the view stops saving its state through its parent.
 */
package com.bradara.android.core.component.ui.compose.fragment

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

@Composable
fun ComposeFragmentContainer(
    modifier: Modifier,
    key: Any,
    fragmentManager: FragmentManager,
    allowStateLoss: Boolean,
    commit: FragmentTransaction.(containerId: Int) -> Unit,
) {
    // Changing key drops the old view and its saved id, so a fresh container and a new commit
    // follow.
    key(key) {
        // The container id survives recreation so the fragment manager can find its fragments again.
        val containerId = rememberSaveable { mutableStateOf(View.generateViewId()) }
        AndroidView(
            factory = { context ->
                FragmentContainerView(context).apply {
                    // The id is set before committing so that the transaction targets this view.
                    id = containerId.value
                    // This runs only in factory, so recomposition does not repeat the transaction.
                    fragmentManager.commit(allowStateLoss) {
                        commit.invoke(this, id)
                    }
                }
            },
            modifier = modifier,
            update = { view ->
                view.isSaveFromParentEnabled = !allowStateLoss
            },
        )
    }
}
