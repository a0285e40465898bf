package com.torsano.ui.pager.pages

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.alletec.doris.custom.ui.view.settings.SettingsTouchListener
import com.torsano.data.ClipDataSource
import com.torsano.databinding.StorytellerFragmentStoryBannerAdBinding
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.common.setTopMarginDp
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import com.bradara.euro2016.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Pager page that hosts a story's banner ad and forwards the page's player actions to that banner.
 */
class StoryBannerAdFragment : Fragment() {
    
    companion object {
    }

    private val componentProvider: ComponentProvider

    init {
        val component = StorytellerComponentHolder.component
        componentProvider = component.pageFactory5.instance as ComponentProvider
        val clipDataSource: ClipDataSource = component.clipDataSourceProvider.get()
        val adContextProvider: AdContextProvider = component.adContextProvider.get()
    }

    /**
     * Shared with the parent fragment. requireParentFragment throws if this fragment is not nested
     * in another fragment.
     */
    private val pagerViewModel: StoryViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    internal val adsStateLazy: Lazy<ScopeContainer> = lazy {
        ScopeDataProvider().getScopeContainer(this)
    }

    /**
     * Scoped to this fragment and built by the component's page factory, not by the default
     * factory.
     */
    private val storyViewModel: StoryPageViewModel2 by viewModels(
        ownerProducer = { this },
        factoryProducer = { componentProvider.pageViewModelFactory<StoryPageViewModel2>(componentProvider.storageProvider, componentProvider) },
    )

    private val pageLazy by lazy {
        ScopeIdArgumentProvider().getScopeId(this)
    }

    private val contentLazy by lazy {
        storyViewModel.storyItem
    }

    private val pageId by lazy {
        storyViewModel.pageId
    }

    private val adLazy by lazy {
        storyViewModel.storyItem.standardAdMetaData?.banner
    }

    /**
     * The cast chain in UiComponentLambda runs on first use of uiComponent, not at construction.
     */
    private val uiComponent by lazy(UiComponentLambda(this))

    private val bannerLazy by lazy {
        uiComponent.storageProvider
    }

    private var binding: StorytellerFragmentStoryBannerAdBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().isFinishing
    }
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Required views are checked in order. The first one missing throws NullPointerException
        // naming its resource.
        val root = layoutInflater.inflate(R.layout.storyteller_fragment_story_banner_ad, viewGroup, false)
        val overlayId = R.id.ads_overlay
        ViewBindings.findChildViewById<View>(root, R.id.ads_overlay)?.let { overlay ->
            val containerId = R.id.storyteller_bannerAdContainer
            ViewBindings.findChildViewById<FrameLayout>(root, R.id.storyteller_bannerAdContainer)?.let { adContainer ->
                val progressBarId = R.id.storyteller_content_progressBar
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
        // Releases the view tree after the view is destroyed. The binding!! uses below assume a
        // live view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val svm = storyViewModel
        val type = svm.storyItem.type

        // An EMPTY item has nothing to play. Selection is reported straight to the pager, and no
        // events, theme or banner are wired.
        if (type == ClipMediaType.EMPTY) {
            lifecycleScope.launch {
                pagerViewModel.onStorySelected(storyPage = this@StoryBannerAdFragment)
            }
        } else {
            lifecycle.addObserver(svm)

            // Collection runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed and restarted with a new view.
            svm.eventsLazy.value
                .onEach { event -> handleStoryEvent(event) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            binding!!.storytellerContentProgressBar.setProgressTint(
                uiComponent.getTheme(requireContext()).progress.tint
            )

            // Without banner metadata, no ad view, ad actions, touch listener or margin are set
            // up.
            svm.storyItem.standardAdMetaData?.banner?.let { banner ->
                // Observe the banner's ad actions
                banner.onAdAction
                    ?.onEach { action -> handleAdActionEvent(action, banner) }
                    ?.launchIn(viewLifecycleOwner.lifecycleScope)

                val adView = banner.bannerAdView
                // A view may have only one parent. Detaching the ad view first prevents addView
                // from throwing when it is still attached elsewhere.
                adView.parent?.let { (it as ViewGroup).removeView(adView) }
                binding!!.storytellerBannerAdContainer.addView(adView)

                // Forward player action state changes to the banner
                svm.playerActionFlow
                    .onEach { action -> banner.onPlayerAction(action) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                binding!!.root.setOnTouchListener(SettingsTouchListener(this, 6))

                // pageId keeps the value from its first read. The flag is set only while the
                // model's pageId still matches it.
                if (pageId == svm.pageId) {
                    svm.isCurrentPage.value = true
                }

                // Only stories with more than one page push the banner down. The dimen's number is
                // taken without its unit, so 24dp gives 24f, which is applied as dp.
                if (svm.storyPages.pageCount > 1) {
                    val typedValue = TypedValue()
                    resources.getValue(R.dimen.storyteller_standard_ads_top_margin, typedValue, true)
                    val topMargin = TypedValue.complexToFloat(typedValue.data)
                    binding!!.storytellerBannerAdContainer.setTopMarginDp(topMargin)
                }
            }
        }
    }
}
