/*
 * A base fragment that controls the navigation bar appearance and hands the stored system insets
 * to subclasses. The insets controller is built in onCreate from the host activity's window.
 * onResume applies the subclass's isLightNavigationIcon result, and onDestroyView resets it to
 * false. Once the view exists, the first inset value from prefManager is stored in inset and then
 * passed to applyInset.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class SystemInsetAwareFragment : Fragment() {

    var inset: FantasyInset? = null
        private set

    @Inject
    lateinit var prefManager: PreferenceManager

    private lateinit var windowInsetsController: WindowInsetsControllerCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowInsetsController = WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    override fun onResume() {
        super.onResume()
        windowInsetsController.isAppearanceLightNavigationBars = isLightNavigationIcon()
    }

    open fun isLightNavigationIcon(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs in the view's lifecycle scope, so it is cancelled along with the view. A
            // null first value leaves inset unchanged and applyInset is not called.
            prefManager.inset.first()?.let { inset ->
                this@SystemInsetAwareFragment.inset = inset
                applyInset(inset)
            }
        }
    }

    open fun applyInset(inset: FantasyInset) = Unit

}
