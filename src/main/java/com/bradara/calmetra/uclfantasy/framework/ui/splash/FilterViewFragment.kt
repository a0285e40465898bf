package com.bradara.calmetra.uclfantasy.framework.ui.splash

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_FilterViewFragment from this annotation. The class must extend it for
 * injection to work.
 */
@AndroidEntryPoint
class FilterViewFragment: Hilt_FilterViewFragment()  {

    @Composable
    override fun GetComposable() {
        MyApp()
    }

}
