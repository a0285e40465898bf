/*
 * Draws each emitted UiState onto the maintenance page binding and skips null states. It sets the
 * image, the texts and the button visibility, then the toolbar icon and the app bar expansion. It
 * also re-attaches both click listeners, so the try-on-web tap always uses the latest state's URL.
 * The update button reads the fragment view model's mode when tapped, not when the state arrives.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance

import android.view.View
import coil3.request.error
import coil3.request.placeholder
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMaintenancePageBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.launchPlayStore
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val binding: UclfantasyFragmentMaintenancePageBinding,
    private val fragment: MaintenanceFragment,
) : FlowCollector<UiState?> {
    override suspend fun emit(state: UiState?) {
        state?.let {
            // The placeholder and the error image are the same drawable, so a slow or failed load
            // still shows the pitch image.
            binding.ivMaintenanceImage.loadImage(it.imgUrl) {
                placeholder(R.drawable.uclfantasy_img_maintenance_pitch)
                error(R.drawable.uclfantasy_img_maintenance_pitch)
            }

            binding.tvTitle.text = it.title
            binding.tvSubTitle.text = it.desc
            binding.btnUpdate.text = it.btnText
            // GONE takes the button out of the layout, unlike invisible(), which keeps its space.
            binding.btnUpdate.visibility =
                if (it.showButton) View.VISIBLE else View.GONE

            binding.tvTryOnWeb.text = it.tryOnWebBtnText
            binding.tvTryOnWeb.visibility =
                if (it.showTryOnWebBtn) View.VISIBLE else View.GONE

            binding.collapsingToolbar.title = it.toolbarTitle
            Logger.i(it.toolbarTitle)
            binding.appbar.let { appbar ->
                val drawableId = when (it.navigationButton) {
                    1 -> R.drawable.uclfantasy_ic_hamburger
                    2 -> R.drawable.uclfantasy_ic_back_arrow
                    else -> null
                }
                fragment.binding.toolbar.navigationIcon = drawableId?.let { id ->
                    getContextCompactDrawable(
                        fragment.requireContext(), id
                    )
                }
                // With no background, the app bar is collapsed and disabled and the header image
                // is only made invisible, so its space stays.
                if (it.showToolbarBg) {
                    appbar.setExpanded(true)
                    appbar.isEnabled = true
                    binding.ivOvHeaderBackground.show()
                } else {
                    appbar.setExpanded(false)
                    appbar.isEnabled = false
                    binding.ivOvHeaderBackground.invisible()
                }

                binding.ivOvHeaderBackground.loadImage(R.drawable.uclfantasy_bg_appbar_common_header)
            }

            fragment.binding.tvTryOnWeb.run {
                // Tapping does nothing when tryOnWebUrl is null; otherwise it opens a
                // WebViewFragment with the tag "RulesFragment".
                setOnClickListener { _ ->
                    it.tryOnWebUrl?.let { url ->
                        fragment.fantasyNavigate(WebViewFragment.newRulePageInstance("", url), "RulesFragment")
                    }
                }
            }
            fragment.binding.btnUpdate.setOnClickListener {
                // "section" and "game" open the Play Store for this app's own package,
                // "coming_soon" calls CalmeTra.close(), and any other mode ignores the tap.
                when (fragment.viewModel.mode) {
                    "section", "game" -> {
                        val packageName = fragment.requireContext().applicationContext.packageName
                        Logger.i("Package name:$packageName")
                        fragment.requireContext().launchPlayStore(packageName)
                    }

                    "coming_soon" -> {
                        CalmeTra.close()
                    }
                }
            }
        }
    }
}
