/*
 * Shows a bottom sheet with three aspect-ratio buttons, each of which fetches a team graphic from
 * ShareTeamViewModel and saves it to the device as an image. show() puts the matchday id into the
 * arguments and the callback into a field, onCreate reads the id back, and onViewCreated sets up
 * the buttons and the loader observer. A click records its button in clickButtonId, fetches on the
 * default dispatcher, checks storage permission below Android Q, then calls saveTeamPromoImage.
 * That method reports a translated message through the callback and then dismisses the sheet.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.shareteam

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetSaveTeamPromoBinding
import com.bradara.calmetra.uclfantasy.framework.di.DefaultDispatcher
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.saveBitmap
import com.bradara.calmetra.uclfantasy.framework.view.setShowProgress
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class SaveTeamPromoBottomDialog :
    Hilt_SaveTeamPromoBottomDialog<UclfantasyBottomSheetSaveTeamPromoBinding>(UclfantasyBottomSheetSaveTeamPromoBinding::inflate) {

    @Inject
    @DefaultDispatcher
    lateinit var defaultDispatcher: CoroutineDispatcher

    companion object {

        private const val TAG = "SaveTeamPromoBottomDial"

        /**
         * The id goes into the arguments bundle, which is kept when the system recreates the
         * fragment. The callback is only assigned on this instance, so a recreated instance holds
         * the empty default.
         */
        fun show(
            mdId: Int,
            fragmentManager: FragmentManager,
            saveSuccessCallback: (String) -> Unit = {}
        ) {
            val bottomDialog = SaveTeamPromoBottomDialog().apply {
                arguments = bundleOf("md_id" to mdId)
                this.saveSuccessCallback = saveSuccessCallback
            }
            bottomDialog.safeShow(fragmentManager, TAG)
        }
    }

    internal var mdId: Int? = null
    private var savePromoImageJob: Job? = null
    private val shareTeamViewModel: ShareTeamViewModel by fantasyFragmentViewModels()

    private var saveSuccessCallback: (String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if no bundle was set, and getInt gives 0 when "md_id" is absent,
        // so opening the sheet through show() guarantees a real id here.
        mdId = requireArguments().getInt("md_id")
    }

    /**
     * Registering as a property initializer keeps the call before the fragment reaches CREATED,
     * which the Activity Result API requires. When permission is granted, it retries the save with
     * the graphic held in the view model, not with the data from the click. When it is denied, it
     * shows a translated toast.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                viewLifecycleOwner.lifecycleScope.launch {
                    shareTeamViewModel.shareTeamGraphic?.let { saveTeamPromoImage(it) }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    shareTeamViewModel.store.getTranslation(
                        "saveTeam_PermissionToSavePhotosError"
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * -1 means no ratio button has a save pending. Otherwise it holds the view id of the button
     * last clicked, which handleLoader compares against.
     */
    private var clickButtonId: Int = -1

    private fun handleLoader() {

        // Only the button matching clickButtonId shows progress, but all three become unclickable
        // while any one is loading. For example, with clickButtonId = image_ratio_16_9 and
        // isLoadingShow = true, only the 16:9 button shows progress and none can be clicked. When
        // false arrives, all three buttons are enabled again and their labels are restored.
        shareTeamViewModel.showShareGraphicLoaderSave.observe(viewLifecycleOwner) { isLoadingShow ->

            val showRatio11Loading = clickButtonId == R.id.image_ratio_1_1 && isLoadingShow
            val showRatio169Loading = clickButtonId == R.id.image_ratio_16_9 && isLoadingShow
            val showRatio916Loading = clickButtonId == R.id.image_ratio_9_16 && isLoadingShow

            binding.imageRatio916.isClickable =
                !showRatio11Loading && !showRatio169Loading && !showRatio916Loading
            binding.imageRatio169.isClickable =
                !showRatio11Loading && !showRatio169Loading && !showRatio916Loading
            binding.imageRatio11.isClickable =
                !showRatio11Loading && !showRatio169Loading && !showRatio916Loading

            binding.imageRatio916.setShowProgress(
                showRatio916Loading,
                shareTeamViewModel.store.getTranslation("btn_9_16"),
                0
            )
            binding.imageRatio169.setShowProgress(
                showRatio169Loading,
                shareTeamViewModel.store.getTranslation("btn_16_9"),
                0
            )
            binding.imageRatio11.setShowProgress(
                showRatio11Loading,
                shareTeamViewModel.store.getTranslation("btn_1_1"),
                0
            )
        }
    }

    /**
     * From Android Q onwards the save runs with no permission check. Below Q, it needs
     * WRITE_EXTERNAL_STORAGE. If that is missing, this only launches the request and returns, and
     * requestPermission's callback carries on with the save.
     */
    private suspend fun handlePermissionAndSaveTeamPromoImage(
        saveToGalleryData: ShareTeamData
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveTeamPromoImage(saveToGalleryData)
        } else if (
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            saveTeamPromoImage(saveToGalleryData)
        } else {
            requestPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The loader is turned on and off around saveBitmap, and clickButtonId is reset so no button
     * stays marked. The callback is posted to the UI thread because the click handlers run this on
     * defaultDispatcher. A null uri counts as failure and sends the "somethingWrong" text. Success
     * and failure both end by dismissing the sheet.
     */
    private suspend fun saveTeamPromoImage(shareTeamGraphicData: ShareTeamData) {
        shareTeamViewModel.setShowShareGraphicLoaderSave(true)
        val uri = requireContext().saveBitmap(
            shareTeamGraphicData.shareTeam.imageUrl,
            shareTeamGraphicData.title
        )
        shareTeamViewModel.setShowShareGraphicLoaderSave(false)
        clickButtonId = -1
        if (uri != null) {
            requireActivity().runOnUiThread {
                saveSuccessCallback(shareTeamViewModel.store.getTranslation("saveTeamImage_SuccessMsg"))
            }
        } else {
            requireActivity().runOnUiThread {
                saveSuccessCallback(shareTeamViewModel.store.getTranslation("somethingWrong"))
            }
        }
        this.safeDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        savePromoImageJob?.cancel()
        savePromoImageJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleLoader()

        // Closing goes through safeDismiss, the same path the sheet uses after a save.
        binding.ivClose.setOnClickListener {
            this.safeDismiss()
        }
        binding.tvTitle.text =
            shareTeamViewModel.store.getTranslation("chooseShareFormat_title")

        binding.imageRatio11.text =
            shareTeamViewModel.store.getTranslation("btn_1_1")
        binding.imageRatio169.text =
            shareTeamViewModel.store.getTranslation("btn_16_9")
        binding.imageRatio916.text =
            shareTeamViewModel.store.getTranslation("btn_9_16")

        binding.imageRatio11.setOnClickListener {

            // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
            // destroyed. It runs on defaultDispatcher, so fetching and saving stay off the main
            // thread. A null mdId makes the click do nothing.
            viewLifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
                mdId?.also {
                    // This is set before the fetch so that the loader emission from showLoader =
                    // true shows progress on this button and not on the others.
                    clickButtonId = R.id.image_ratio_1_1
                    val shareTeamData =
                        shareTeamViewModel
                            .fetchShareTeamGraphicForSave(
                                it,
                                SupportedAspectRatio.RATIO_1_1.ratio,
                                showLoader = true,
                                isQualityCheck = true
                            )
                    // A null result means no graphic was produced. Resetting the id keeps a later
                    // loader emission from showing progress on this button.
                    if (shareTeamData == null) {
                        clickButtonId = -1
                    } else {
                        handlePermissionAndSaveTeamPromoImage(shareTeamData)
                    }
                }
            }

        }
        // Same flow as the 1:1 button, but it requests the 16:9 ratio and marks image_ratio_16_9.
        binding.imageRatio169.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
                mdId?.also {
                    clickButtonId = R.id.image_ratio_16_9
                    val shareTeamData =
                        shareTeamViewModel
                            .fetchShareTeamGraphicForSave(
                                it,
                                SupportedAspectRatio.RATIO_16_9.ratio,
                                showLoader = true,
                                isQualityCheck = true
                            )
                    if (shareTeamData == null) {
                        clickButtonId = -1
                    } else {
                        handlePermissionAndSaveTeamPromoImage(shareTeamData)
                    }

                }
            }
        }
        // Same flow again for the 9:16 ratio. All three handlers write the shared clickButtonId,
        // so the most recent click decides which button shows progress.
        binding.imageRatio916.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
                mdId?.also {
                    clickButtonId = R.id.image_ratio_9_16
                    val shareTeamData =
                        shareTeamViewModel
                            .fetchShareTeamGraphicForSave(
                                it,
                                SupportedAspectRatio.RATIO_9_16.ratio,
                                showLoader = true,
                                isQualityCheck = true
                            )
                    if (shareTeamData == null) {
                        clickButtonId = -1
                    } else {
                        handlePermissionAndSaveTeamPromoImage(shareTeamData)
                    }

                }
            }
        }
    }
}
