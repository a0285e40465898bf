/*
 * Shows a banner ad page inside the story pager. Its view model is built for this fragment from
 * the parent's StoryViewModel, the SDK component, and the ids read from arguments. onCreateView
 * inflates the layout and assembles the binding by hand. onViewCreated registers the view model as
 * a lifecycle observer and tints the progress bar. When the page carries banner metadata, it also
 * moves the banner's view into the container and forwards player actions to it. The non-null
 * assertions in onViewCreated rely on binding being set in onCreateView and cleared in
 * onDestroyView.
 */
package com.torsano.ui.pager.pages

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import com.torsano.databinding.StorytellerFragmentStoryBannerAdBinding
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.common.setTopMarginDp
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.StoryFragment
import com.torsano.ui.pager.StoryViewModel
import com.bradara.euro2016.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class StoryBannerAdFragment : Fragment() {

    /** Resolved at construction, so the component must already exist then. */
    private val component = StorytellerComponentHolder.component

    /**
     * Shared with the parent fragment, because the owner is requireParentFragment(). Reading it
     * while this fragment has no parent fragment throws IllegalStateException.
     */
    internal val pagerViewModel: StoryViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /** The arguments that StoryPagerAdapter puts; the first access before they are set throws. */
    private val storyId: String by lazy {
        requireArguments().getString("ARG_STORY_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
    }
    private val pageId: String by lazy {
        requireArguments().getString("ARG_PAGE_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [pageId] ARG_PAGE_ID")
    }
    /**
     * Unlike the ids, a missing analytics context is allowed and yields null. The unchecked cast
     * assumes the stored map has string keys and values.
     */
    @Suppress("UNCHECKED_CAST")
    private val analyticsContext: HashMap<String, String>? by lazy {
        BundleCompat.getSerializable(requireArguments(), "ARG_ANALYTICS_CONTEXT", HashMap::class.java) as HashMap<String, String>?
    }

    /**
     * Scoped to this fragment and built from the story's data source and scope and the SDK's
     * component, not by the default factory.
     */
    internal val storyViewModel: StoryPageViewModel2 by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            viewModelFactory {
                // The initializer runs only when this fragment's store has no such view model yet.
                // At that moment it reads the arguments and the parent's view model, so both must
                // be available.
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
        },
    )

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    internal var binding: StorytellerFragmentStoryBannerAdBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().isFinishing
    }
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment machinery.
        val root = layoutInflater.inflate(R.layout.storyteller_fragment_story_banner_ad, viewGroup, false)
        val overlayId = R.id.ads_overlay
        // Required children are looked up in order: overlay, container, progress bar. The first
        // one missing throws NullPointerException naming its resource, and binding stays null.
        ViewBindings.findChildViewById<View>(root, R.id.ads_overlay)?.let { overlay ->
            val containerId = R.id.storyteller_bannerAdContainer
            ViewBindings.findChildViewById<FrameLayout>(root, R.id.storyteller_bannerAdContainer)?.let { adContainer ->
                val progressBarId = R.id.storyteller_content_progressBar
                // The binding casts root to FrameLayout, so the layout's root element must be one.
                ViewBindings.findChildViewById<ProgressBar>(root, R.id.storyteller_content_progressBar)?.let { adProgressBar ->
                    val fragmentStoryBannerAdBinding = StorytellerFragmentStoryBannerAdBinding(
                        overlay,
                        root as FrameLayout,
                        adContainer,
                        adProgressBar
                    )
                    binding = fragmentStoryBannerAdBinding
                    return root
                }
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(progressBarId)}")
            }
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(containerId)}")
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(overlayId)}")
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the destroyed view hierarchy. Any later
        // binding!! access outside a view lifetime throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The first read creates the view model through the factory above.
        val svm = storyViewModel

        // An EMPTY page has nothing to play: no observer, theme or banner is wired.
        if (svm.page.type == ClipMediaType.EMPTY) return
        // Registered on the fragment lifecycle rather than the view lifecycle, so the observer
        // receives the fragment's events.
        lifecycle.addObserver(svm)

        binding!!.storytellerContentProgressBar.setProgressTint(
            ThemeHolder(requireContext()).activeTheme().colors.primary
        )

        // Without banner metadata, no ad view, player actions, touch listener or margin are set
        // up.
        svm.page.standardAdMetaData?.bannerAd?.let { banner ->
            val adView = banner.bannerAdView
            // A view can have only one parent, and addView throws IllegalStateException otherwise.
            // The banner view is therefore detached from any earlier container first, such as one
            // from a previous view of this fragment.
            adView.parent?.let { (it as ViewGroup).removeView(adView) }
            // The action collection below runs in the view lifecycle scope. It stops when this
            // view is destroyed and is started again with the next view.
            binding!!.storytellerBannerAdContainer.addView(adView)

            // Forward player action state changes to the banner
            svm.playerActionFlow
                .onEach { action -> banner.onPlayerAction(action) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The page's touches go to the story (its taps and drags); the event counts as consumed.
            binding!!.root.setOnTouchListener { _, event ->
                (parentFragment as? StoryFragment)?.onTouch(view, event)
                true
            }

            // The margin applies only when the pager holds several pages: with 2 pages it is set,
            // and with 1 page the container keeps its layout margin.
            if (pagerViewModel.pageState.pages.value.size > 1) {
                val typedValue = TypedValue()
                resources.getValue(R.dimen.storyteller_standard_ads_top_margin, typedValue, true)
                // complexToFloat returns the dimension's number without converting its unit to
                // pixels. For example, a 16dp value gives 16f, which is what setTopMarginDp
                // receives.
                val topMargin = TypedValue.complexToFloat(typedValue.data)
                binding!!.storytellerBannerAdContainer.setTopMarginDp(topMargin)
            }
        }
    }
}
