package com.torsano.ui.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torsano.databinding.ProgressBarBinding
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeDependencies
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.di.UiComponentHolder
import com.torsano.ui.pager.StoryViewModel
import com.bradara.euro2016.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Fragment that hosts a native standard ad page in the story pager.
 */
internal class StoryNativeAdFragment : Fragment() {

    /**
     * Resolved once, when the fragment is constructed, not per view.
     */
    private val storyConfig: StoryConfig = UiComponentHolder.component().storyConfigProvider.instance

    /**
     * Scoped to the activity, so every page in the pager shares this instance.
     */
    private val pagerViewModel: StoryViewModel by viewModels(ownerProducer = { requireActivity() })

    private val progressComponent by lazy { ProgressDependencies() }
    private val adDependencies by lazy { AdDependencies() }
    private val sessionDependencies by lazy { SessionDependencies() }
    private val playerDependencies by lazy { PlayerDependencies() }
    /**
     * Throws on first access if the "pageId" argument is missing.
     */
    private val pageId: String by lazy { requireNotNull(requireArguments().getString("pageId")) }
    private val eventDependencies by lazy { EventDependencies() }
    private val pollDependencies by lazy { PollDependencies() }
    /**
     * Scoped to this fragment, so each page gets its own instance, built from the dependencies
     * above.
     */
    private val storyViewModel: StoryPageViewModel2 by viewModels {
        StoryPageViewModel2.Factory(
            progressComponent,
            adDependencies,
            storyConfig,
            sessionDependencies,
            pollDependencies
        )
    }
    private val themeDependencies by lazy { ThemeDependencies() }

    private var nativeAd: StorytellerStandardAd.NativeStandardAd? = null
    private var binding: ProgressBarBinding? = null
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().isFinishing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.storyteller_fragment_story_native_ad, container, false)
            .also {
                binding = ProgressBarBinding.bind(it)
            }
    }

    override fun onDestroyView() {
        // Stops forwarding proxy actions to an ad that is about to be disposed.
        job?.cancel()
        job = null

        // The ad is told it finished, its view is detached so a later view can add it again, and
        // only then is it disposed.
        nativeAd?.let { ad ->
            ad.onPlayerAction(StorytellerPlayerAction.Finished())

            (ad.nativeAdView.parent as? ViewGroup)?.removeView(ad.nativeAdView)

            ad.onDispose()
        }

        // Dropping these references keeps the destroyed view hierarchy from being retained.
        nativeAd = null
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empty clips skip all ad setup and observers and only report the empty page.
        if (storyViewModel.clipData.type == ClipMediaType.EMPTY) {
            lifecycleScope.launch {
                storyViewModel.onEmptyPage()
            }
            return
        }

        // The view model follows the fragment's lifecycle
        lifecycle.addObserver(storyViewModel)

        // nativeAd is read on every action, so an action that arrives while it is null is ignored.
        val job = storyViewModel.proxy
            .onEach { action ->
                nativeAd?.let { it.onPlayerAction(action) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Only one proxy collector may run, so any previous one is cancelled before it is
        // replaced.
        this.job?.cancel()
        this.job = job

        // binding is non-null from onCreateView until onDestroyView.
        binding!!.storytellerContentProgressBar.setProgressTint(
            themeDependencies.resolveTheme(requireContext()).colors.primary
        )

        val standardAdMetaData = storyViewModel.clipData.standardAdMetaData
        nativeAd = standardAdMetaData?.nativeStandardAd

        // This collector runs in the fragment's scope, not the view's, so it can outlive the view.
        // The safe call on binding covers that case.
        storyViewModel.isAdContainerVisible
            .onEach { visible ->
                binding?.storytellerNativeAdContainer?.isVisible = visible
            }
            .launchIn(lifecycleScope)

        // The ad view may still be attached to the container of an earlier view
        val adView = nativeAd?.nativeAdView
        // A view can have only one parent, and the addView below throws if it still has one.
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }

        storyViewModel.isLoading
            .onEach { loading ->
                binding?.storytellerContentProgressBar?.isVisible = loading
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        storyViewModel.isOverlayVisible
            .onEach { visible ->
                binding?.adsOverlay?.isVisible = visible
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Ad actions are reported with the metadata captured during this setup.
        nativeAd?.onAdAction?.onEach { action ->
            storyViewModel.onAdAction(action, standardAdMetaData)
        }?.launchIn(viewLifecycleOwner.lifecycleScope)

        binding!!.storytellerNativeAdContainer.addView(adView)

        // The view model's result decides whether the touch is consumed.
        binding!!.adsOverlay.setOnTouchListener { _, event ->
            storyViewModel.onOverlayTouch(event)
        }

        // Only the page that matches the view model's current page starts playback.
        if (pageId == storyViewModel.storyPageID) {
            storyViewModel.isStarted.value = true
        }
    }

    internal companion object
}
