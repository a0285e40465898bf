/*
 * Shows a maintenance or coming-soon page whose content comes from MaintenanceViewModel.uiState.
 * Once the view is created, it wires the toolbar and collects that state into a UiStateCollector,
 * which fills in the layout. The state's navigationButton value both picks the toolbar icon (in
 * the collector) and decides what a toolbar tap does (here). The view model's mode decides where
 * back navigation goes. newInstance stores a MaintenanceBundle in the fragment arguments.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMaintenancePageBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class MaintenanceFragment :
    Hilt_MaintenanceFragment<UclfantasyFragmentMaintenancePageBinding>(UclfantasyFragmentMaintenancePageBinding::inflate) {
    @Inject
    lateinit var store: Store

    internal val viewModel: MaintenanceViewModel by viewModels()

    /**
     * Resolved from the parent fragment's ViewModelStore, so it is the same instance HomeFragment
     * uses; it is null under any other parent, and requireParentFragment throws if there is none.
     */
    private val homeViewModel: HomeViewModel? by lazy {
        if (requireParentFragment() is HomeFragment)
            ViewModelProvider(requireParentFragment().viewModelStore, requireParentFragment().defaultViewModelProviderFactory).get(HomeViewModel::class.java)
        else
            null
    }

    private fun bindUiState() {
        doSafeBinding {
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed
            // and never writes to a binding that is gone.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiState.collect(UiStateCollector(this@doSafeBinding, this@MaintenanceFragment))
            }
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Moves the toolbar down by the top inset it is given.
        binding.toolbar.updateMargin(inset.top)
    }

    override fun onResume() {
        super.onResume()

        // Under these four tags, the back handler below is installed only when
        // comingSoonMaintenance is true; a null config counts as false.
        if (tag in listOf("LeagueHomeFragment", "MyTeamFragment", "OverviewFragment", "HomeMatchesFragment")) {
            if (store.config?.comingSoonMaintenance != true) {
                return
            }
        }
        handleBackPress {
            // Modes "game" and "coming_soon" pop back to SplashFragment with true; every other
            // mode does a plain fantasyPopup.
            if (viewModel.mode == "game" || viewModel.mode == "coming_soon") {
                fantasyPopup("SplashFragment", true)
            } else {
                fantasyPopup()
            }
            true
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) = doSafeBinding {
        super.onViewCreated(view, bundle)
        setUpToolbar()
        bindUiState()
    }

    // Handle toolbar setup
    private fun setUpToolbar() {
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }
        binding.imgBtnToolbarMenu.invisible()
    }

    private fun onToolbarNavigationClick(v: View) {
        // Matches the icons set by UiStateCollector (1 hamburger, 2 back arrow); a null state or
        // any other value makes the tap do nothing.
        when (viewModel.uiState.value?.navigationButton) {
            2 -> requireActivity().onBackPressed()
            1 -> FantasyCalmeTra.openMenu()
        }
    }

    companion object {
        const val EXTRA_MAINTENANCE_BUNDLE = "maintenance_bundle"

        fun newInstance(maintenanceBundle: MaintenanceBundle): Fragment {
            return MaintenanceFragment().apply {
                // Read back through EXTRA_MAINTENANCE_BUNDLE, so the key and the argument type
                // must stay in step.
                arguments = bundleOf(EXTRA_MAINTENANCE_BUNDLE to maintenanceBundle)
            }
        }
    }
}
