/*
 * Runs the kebab menu collection only while the fragment is at least started, and starts it again
 * each time the fragment returns to that state.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHomeOverviewBinding

internal class KebabMenuBinder(
    private val fragment: OverviewFragment,
    private val binding: WeurofantasyFragmentHomeOverviewBinding,
) {

    suspend fun run() {
        // repeatOnLifecycle cancels the block when the fragment stops, and it keeps run suspended
        // until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            KebabMenuCollector(fragment, binding).run()
        }
    }

}
