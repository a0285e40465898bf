package com.torsano.ui.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.torsano.data.ClipDataSource
import com.torsano.data.StoriesDataSource
import com.torsano.databinding.StorytellerFragmentImageBinding
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.common.applyProgressTint
import com.torsano.ui.customviews.StorytellerAspectLayout
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import com.bradara.euro2016.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * Image page; dependencies come from the component holder at construction, and arguments are read
 * lazily.
 */
class StoryImagePageFragment : Fragment(), EngagementCallbacks {

    private var binding: StorytellerFragmentImageBinding? = null

    lateinit var viewModelFactory: ImageComponentHolder
    private val commonDependency: LoadingManager

    private val storyViewModel: Lazy<StoryViewModel>
    private val pagerViewModel: Lazy<ImageViewModel>

    /**
     * Arguments are not yet set at construction; the first access before they are set throws
     * IllegalStateException.
     */
    private val resourceLazy = lazy { requireArguments().get("arg-scopeContainer") }
    private val durationLazy = lazy { requireArguments().getString("arg-storyId") }
    private val imageLazy = lazy { requireArguments().getString("arg-pageId") }
    private val storyLazy = lazy {
        val args = requireArguments()
        val serializable = args.getSerializable("arg-analyticsContext")
        serializable as HashMap<String, Any>?
    }
    private val pageLazy = lazy { requireArguments().get("arg-storiesDataSource") }
    private val styleLazy = lazy { requireArguments().get("arg-commonDependency") }
    private val sizeLazy = lazy { requireArguments().get("arg-componentHolder") }

    /**
     * Runs at construction, including recreation by the fragment manager, so the component must
     * already exist then.
     */
    init {
        val holder = StorytellerComponentHolder.component
        viewModelFactory = holder.pageFactory.instance as ImageComponentHolder
        val clipDataSource = holder.storageProvider.get() as ClipDataSource
        commonDependency = holder.interactionsProvider.get() as LoadingManager

        val localParent =
            ParentFragmentProvider(this)

        // No locking; the owner is assumed to be resolved from one thread.
        val ownerProducer = lazy(
            LazyThreadSafetyMode.NONE,
            ParentFragmentLazyInitializer(localParent)
        )

        // Store, creation extras and default factory all use the same lazily resolved owner.
        storyViewModel = createViewModelLazy(
            StoryViewModel::class,
            StoreOwnerLambda(ownerProducer),
            CreationExtrasLambdaB(ownerProducer),
            DefaultFactoryOwnerLambda(this, ownerProducer),
        )

        val contentSlot = ContentSlot(this)
        val lazyCached = lazy(LazyThreadSafetyMode.NONE, ContentSlotLazyInitializer(contentSlot))

        pagerViewModel = createViewModelLazy(
            ImageViewModel::class,
            OwnerViewModelStoreLambdaB(lazyCached),
            FragmentCreationExtras(lazyCached)
        ) {
            // Each argument is cast here, so a missing or wrongly typed argument fails on first
            // access of pagerViewModel.
            with(ImageViewModel) {
                viewModelFactory.provideFactory(
                    pageLazy.value as StoriesDataSource,
                    storyViewModel.value,
                    durationLazy.value as String,
                    imageLazy.value as String,
                    resourceLazy.value as ScopeContainer,
                    storyLazy.value
                )
            }
        }
    }

    /**
     * Reading the value creates the view model if it does not exist yet.
     */
    override fun resetProgress() {
        val value = pagerViewModel.value
        value.progressSource.positionMillis = 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().isFinishing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view =
            inflater.inflate(R.layout.storyteller_fragment_image, container, false)
        // Tracks which lookup failed so the exception names it; it switches to the image view only
        // once the progress bar was found.
        var id = R.id.storyteller_content_progressBar
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.storyteller_content_progressBar)
        if (progressBar != null) {
            // Assumes the layout root is a StorytellerAspectLayout; any other root fails the cast.
            val layout = view as StorytellerAspectLayout
            val imageView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.storyteller_imagePage_imageView)
            if (imageView != null) {
                binding = StorytellerFragmentImageBinding(layout, progressBar, imageView)
                return layout
            }
            id = R.id.storyteller_imagePage_imageView
        }
        val missingId = view.resources
            .getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = pagerViewModel.value
        // EMPTY pages skip the lifecycle observer, content collection and tinting, and launch in
        // the fragment scope instead of the view scope.
        when (viewModel.page.type) {
            ClipMediaType.EMPTY -> {
                lifecycleScope.launch(
                    block = EmptyPageCoroutine(
                        imagePageFragment = this
                    )
                )
                return
            }

            else -> {}
        }
        // The view model follows the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(viewModel)
        viewLifecycleOwner.lifecycleScope.launch(
            block = ViewLifecycleCoroutine(
                imagePageFragment = this
            )
        )

        // The value is itself a flow; collecting in the view scope stops it at onDestroyView.
        viewModel.contentFlow.value
            .onEach(
                ContentFlowCollector(
                    imagePageFragment = this
                )
            )
            .launchIn(
                viewLifecycleOwner.lifecycleScope
            )
        val binding = binding
        binding?.storytellerContentProgressBar?.apply {
            // The style argument must be a ThemeHolder; the bar takes the theme's primary color.
            val instance = styleLazy.value as ThemeHolder
            val context = requireContext()
            applyProgressTint(
                this,
                instance.activeTheme(context).colors.primary
            )
        }

    }
    companion object {
    }

}
