/*
 * Fragment for the More menu: Hilt injects it through the generated base, which extends
 * ComposeScreenFragment, and its Compose content renders MoreMenuScreen with a fragment-scoped
 * MoreMenuViewModel and a localized title.
 */
package com.bradara.ucl.ui.drawer

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import com.bradara.euro2016.R
import com.bradara.feature.menu.MoreMenuScreen
import com.bradara.feature.menu.MoreMenuViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
class MoreMenuFragment : Hilt_MoreMenuFragment() {
    private val viewModel: MoreMenuViewModel by viewModels()

    @Composable
    override fun Content() {
        val title = LocalContext.current.getString(R.string.bottom_navigation_more)
        MoreMenuScreen(title, viewModel)
    }
}
