/*
 * Shows a bottom sheet with three ways to share the user's team for one match day: the system
 * share sheet, an Instagram story, or saving the image. show() puts the match day id in the
 * arguments and keeps the save callback in a plain field. onCreate reads the id back, and
 * onViewCreated then binds the texts, the click listeners and the loader observers, in that order.
 * The two share buttons fetch their graphic through ShareTeamViewModel. Three loader flags from
 * that view model lock all buttons and show progress on one of them.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.shareteam

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetShareTeamBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.share
import com.bradara.calmetra.uclfantasy.framework.view.setShowProgress
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_ShareTeamBottomDialogFragment base, which extends
 * BaseVBBottomSheetDialogFragment. It injects store before onCreate runs, so bindTexts can use it.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class ShareTeamBottomDialogFragment() :
    Hilt_ShareTeamBottomDialogFragment<UclfantasyBottomSheetShareTeamBinding>(UclfantasyBottomSheetShareTeamBinding::inflate) {

    /**
     * Provides both graphic fetches and the three loader LiveData values observed in handleLoader.
     */
    private val shareTeamViewModel by fantasyFragmentViewModels<ShareTeamViewModel>()

    /**
     * Callback to be invoked when the "Save to Local" button is clicked.
     */
    private var saveTeamCallback: (() -> Unit)? = null

    @Inject
    lateinit var store: Store

    /**
     * Null until onCreate sets it. Bundle.getInt returns 0 for a missing key, so after onCreate it
     * is never null. The click handlers still guard against null with return@launch.
     */
    private var mdId: Int? = null

    companion object {
        /**
         * Used as the fragment tag when the dialog is shown.
         */
        private const val TAG = "ShareTeamBottomDialogFr"

        /**
         * Displays the share team dialog
         *
         * @param mdId Match day id
         * @param fragmentManager Fragment manager to use for showing the dialog
         * @param callback Optional callback to be invoked when the "Save to Local" button is clicked.
         */
        fun show(mdId: Int, fragmentManager: FragmentManager, callback: (() -> Unit)? = null) {
            val dialog = ShareTeamBottomDialogFragment()
            // The key must match the one onCreate reads.
            dialog.arguments = bundleOf("md_id" to mdId)
            // Set the callback for the save operation
            dialog.saveTeamCallback = callback

            dialog.safeShow(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, or the bottom popup style is not
        // applied.
        setStyle(
            STYLE_NORMAL,
            R.style.uclfantasy_FantasyTheme_BottomPopupStyle
        )
        // requireArguments throws if the fragment was created without show().
        mdId = requireArguments().getInt("md_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        handleButtonClicks()
        handleLoader()
    }

    /**
     * Sets labels for all translated texts
     */
    private fun bindTexts() {
        with(binding) {
            tvTitle.text = store.getTranslation("shareTeamPopupTitle")
            btnShareToApps.text = store.getTranslation("shareTeamCTA")
            btnShareOnInstagram.text = store.getTranslation("shareTeam_addToInstaCTA")
            btnSaveToLocal.text = store.getTranslation("shareTeam_saveImage")
            // When FantasyCalmeTra reports it cannot share to Instagram, the button is hidden.
            btnShareOnInstagram.isVisible = FantasyCalmeTra.canHandleShareToInstagram()
        }
    }

    /**
     * Registers all onclick listeners
     */
    private fun handleButtonClicks() {
        with(binding) {
            ivClose.setOnClickListener { safeDismiss() }
            btnShareToApps.setOnClickListener {
                // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view
                // is destroyed mid-fetch.
                viewLifecycleOwner.lifecycleScope.launch {
                    val sharingTeamMdId = mdId ?: return@launch
                    // Falls back to 16:9 when the config or its aspect ratio is null. This config
                    // comes from the view model's store, not the injected one.
                    val defaultAspectRatio = shareTeamViewModel.store.config?.shareDefaultAspectRatio
                        ?: SupportedAspectRatio.RATIO_16_9.ratio
                    shareTeamViewModel.fetchShareTeamGraphicForShare(
                        sharingTeamMdId,
                        defaultAspectRatio,
                        true
                    )?.let { shareTeamData ->
                        share(
                            requireActivity(),
                            subject = shareTeamData.title,
                            text = "${shareTeamData.description}\n${shareTeamData.shareTeam.htmlUrl}"
                        )
                    }
                }
            }
            btnShareOnInstagram.setOnClickListener {
                // Unlike the share button, this work runs on the IO dispatcher, including the call
                // into FantasyCalmeTra.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val mdId = mdId ?: return@launch
                    // Instagram always uses 9:16 and ignores the configured default ratio.
                    val defaultAspectRatio = SupportedAspectRatio.RATIO_9_16.ratio
                    shareTeamViewModel.fetchShareTeamGraphicForInstagram(
                        mdId,
                        defaultAspectRatio,
                        true
                    )?.let { shareTeamData ->
                        FantasyCalmeTra.shareInstagramStory(
                            imageUrl = shareTeamData.shareTeam.imageUrl,
                            topColorHex = "#0D3AFF",
                            bottomColorHex = "#061DA5",
                            // The share result is not handled
                            callback = { _, _ -> }
                        )
                    }
                }
            }
            btnSaveToLocal.setOnClickListener {
                // Dismiss the dialog first, then hand the save over to the callback
                safeDismiss()
                // With a null callback, this button only closes the dialog.
                saveTeamCallback?.invoke()
            }
        }
    }

    /**
     * Each of the three observers sets the clickability of all three buttons. The buttons
     * therefore follow whichever flag changed last: if one loader ends while another is still
     * running, every button becomes clickable again.
     */
    private fun handleLoader() {
        shareTeamViewModel.showShareGraphicLoaderInstagram.observe(
            viewLifecycleOwner
        ) { value ->
            with(binding) {
                btnSaveToLocal.isClickable = !value
                btnShareOnInstagram.isClickable = !value
                btnShareToApps.isClickable = !value
                // Passes the same translation key used in bindTexts, together with this button's
                // icon.
                btnShareOnInstagram.setShowProgress(
                    value,
                    store.getTranslation("shareTeam_addToInstaCTA"),
                    R.drawable.uclfantasy_ic_fantasy_share_image_on_instagram
                )
            }
        }
        shareTeamViewModel.showShareGraphicLoaderSave.observe(
            viewLifecycleOwner
        ) { value ->
            with(binding) {
                btnSaveToLocal.isClickable = !value
                btnShareOnInstagram.isClickable = !value
                btnShareToApps.isClickable = !value
                // Only the save flag drives the Save button's progress. This fragment never starts
                // the save itself, so that flag is set elsewhere through the view model.
                btnSaveToLocal.setShowProgress(
                    value,
                    store.getTranslation("shareTeam_saveImage"),
                    R.drawable.uclfantasy_ic_fantasy_save_image
                )
            }
        }
        shareTeamViewModel.showShareGraphicLoaderShare.observe(
            viewLifecycleOwner
        ) { value ->
            with(binding) {
                btnSaveToLocal.isClickable = !value
                btnShareOnInstagram.isClickable = !value
                btnShareToApps.isClickable = !value
                btnShareToApps.setShowProgress(
                    value,
                    store.getTranslation("shareTeamCTA"),
                    R.drawable.uclfantasy_ic_fantasy_share_image
                )
            }
        }
    }
}
