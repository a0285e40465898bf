/*
 * Shows one image page of a story. Its ImageViewModel is built from the fragment arguments, the
 * StoryViewModel shared through the parent fragment, and that model's data source and scope.
 * onCreateView binds the views by hand, onViewCreated starts the image load and shows a tinted
 * progress bar until the model reports loaded, and onDestroyView drops the binding.
 */
package com.torsano.ui.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.torsano.databinding.StorytellerFragmentImageBinding
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.customviews.StorytellerAspectLayout
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.StoryViewModel
import com.bradara.euro2016.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class StoryImagePageFragment : Fragment(), EngagementCallbacks {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use here is a safe call, so updates
     * after the view is gone are skipped.
     */
    internal var binding: StorytellerFragmentImageBinding? = null

    /** Resolved at construction, including recreation by the fragment manager, so the component must already exist then. */
    private val component = StorytellerComponentHolder.component
    internal val loadingManager: LoadingManager = component.loadingManagerProvider.get()

    /** Shared with the story (the parent fragment); throws if this fragment has no parent fragment. */
    internal val storyViewModel: StoryViewModel by viewModels({ requireParentFragment() })

    /** The arguments that StoryPagerAdapter puts; the first access before they are set throws. */
    private val storyId: String by lazy(StoryIdArgument(this))
    /**
     * A missing ARG_PAGE_ID throws IllegalArgumentException on first read, which happens when the
     * view model factory runs.
     */
    private val pageId: String by lazy {
        requireArguments().getString("ARG_PAGE_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [pageId] ARG_PAGE_ID")
    }
    /**
     * Null when the argument is absent; passed on to the view model as it is.
     */
    private val analyticsContext: HashMap<*, *>? by lazy {
        BundleCompat.getSerializable(requireArguments(), "ARG_ANALYTICS_CONTEXT", HashMap::class.java)
    }

    /** Built on first access from the story's data source and scope. */
    internal val pagerViewModel: Lazy<ImageViewModel> = viewModels {
        // Runs only when this fragment's view model store holds no ImageViewModel yet, so the
        // arguments are read at that point.
        ImageViewModelFactory(
            component,
            storyViewModel.pagerViewModel.dataSource,
            storyViewModel,
            storyId,
            pageId,
            storyViewModel.scopeContainer,
            analyticsContext
        )
    }

    /**
     * Zeroes the ticker position; if the view model does not exist yet, this call builds it.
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
        // Starts at the progress bar's id so that a missing progress bar is the one reported.
        var id = R.id.storyteller_content_progressBar
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.storyteller_content_progressBar)
        if (progressBar != null) {
            // A root view of any other type throws ClassCastException.
            val layout = view as StorytellerAspectLayout
            val imageView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.storyteller_imagePage_imageView)
            if (imageView != null) {
                binding = StorytellerFragmentImageBinding(layout, progressBar, imageView)
                return layout
            }
            // Reached only when the image view is missing, so its name goes into the error.
            id = R.id.storyteller_imagePage_imageView
        }
        val missingId = view.resources
            .getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; later safe-call uses of binding then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = pagerViewModel.value
        // An EMPTY page has nothing to show: no observer, loading or tinting is set up.
        if (viewModel.page.type == ClipMediaType.EMPTY) return
        // Observes the fragment lifecycle, not the view's; re-adding the same observer after the
        // view is recreated is ignored by the registry.
        lifecycle.addObserver(viewModel)
        // The image loads with the view; the loading bar shows until it is there.
        PageImageLoadJob(this).load()
        // Collected in the view lifecycle scope, so it stops with the view; false shows the bar
        // and true hides it.
        viewModel.loaded
            .onEach { loaded -> binding?.storytellerContentProgressBar?.isVisible = !loaded }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Reapplied with the theme's primary color each time a view is created.
        binding?.storytellerContentProgressBar?.setProgressTint(
            ThemeHolder(requireContext()).activeTheme().colors.primary
        )
    }

    companion object {
    }

}
