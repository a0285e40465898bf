package com.torsano.ui.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.torsano.databinding.StorytellerFragmentStoryNativeAdBinding
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.StoryFragment
import com.torsano.ui.pager.StoryViewModel
import com.bradara.euro2016.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment that hosts a native standard ad page in the story pager.
 */
internal class StoryNativeAdFragment : Fragment() {

    /** Resolved once, when the fragment is constructed, not per view. */
    private val component = StorytellerComponentHolder.component

    /**
     * Shared with the story (the parent fragment), as the story's other pages share it; throws if
     * this fragment has no parent fragment.
     */
    private val pagerViewModel: StoryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** The arguments that StoryPagerAdapter puts; the first access before they are set throws. */
    private val storyId: String by lazy {
        requireArguments().getString("ARG_STORY_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
    }
    private val pageId: String by lazy(PageIdArgument(this))
    @Suppress("UNCHECKED_CAST")
    private val analyticsContext: HashMap<String, String>? by lazy {
        BundleCompat.getSerializable(requireArguments(), "ARG_ANALYTICS_CONTEXT", HashMap::class.java) as HashMap<String, String>?
    }

    /**
     * Scoped to this fragment, so each page gets its own instance, built from the story's data
     * source and scope and the SDK's component.
     */
    private val storyViewModel: StoryPageViewModel2 by viewModels {
        viewModelFactory {
            initializer {
                StoryPageViewModel2(
                    component.globalMuteStateManagerProvider.get(),
                    pagerViewModel.pagerViewModel.dataSource,
                    pagerViewModel,
                    pagerViewModel.scopeContainer,
                    storyId,
                    pageId,
                    analyticsContext,
                    component.storytellerPlayerProvider.get(),
                    component.settingsServiceProvider.get()
                )
            }
        }
    }

    private var nativeAd: StorytellerStandardAd.NativeStandardAd? = null
    private var binding: StorytellerFragmentStoryNativeAdBinding? = null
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
                binding = StorytellerFragmentStoryNativeAdBinding.bind(it)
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

        // Empty pages skip all ad setup and observers.
        if (storyViewModel.page.type == ClipMediaType.EMPTY) return

        // The view model follows the fragment's lifecycle
        lifecycle.addObserver(storyViewModel)

        // nativeAd is read on every action, so an action that arrives while it is null is ignored.
        val job = storyViewModel.playerActionFlow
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
            ThemeHolder(requireContext()).activeTheme().colors.primary
        )

        nativeAd = storyViewModel.page.standardAdMetaData?.nativeAd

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

        pagerViewModel.overlayVisibility
            .onEach { visible ->
                binding?.adsOverlay?.isVisible = visible
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The ad is told each stories mute state (its mute button and sound follow it); the
        // compiled collector pages/MuteStateCollector holds this hand-on.
        storyViewModel.muteStateFlow
            .onEach { muted ->
                nativeAd?.onPlayerAction(StorytellerPlayerAction.MuteStateChanged(muted))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val binding = binding!!
        binding.storytellerNativeAdContainer.addView(adView)

        // The page's touches go to the story (its taps and drags); the event counts as consumed.
        binding.adsOverlay.setOnTouchListener { _, event ->
            (parentFragment as? StoryFragment)?.onTouch(view, event)
            true
        }
    }

    internal companion object
}
