/*
 * Public fragment that shows embedded clips in a Compose view. Its properties, back navigation,
 * reload and listener are all forwarded to a lazily built StorytellerEmbeddedClipsState. The
 * companion's create methods store their inputs as fragment arguments under string keys, with the
 * theme serialized to JSON. The configuration-based create maps a clip collection configuration
 * onto the argument-based one.
 */
package com.torsano.ui.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.putArguments
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import kotlinx.serialization.json.Json

/**
 * The Storyteller clips fragment. You can display this fragment inside your host activity to
 * display Storyteller content.
 */
@Keep
class StorytellerClipsFragment() : Fragment() {

    /**
     * Callbacks the host implements; setListener stores the instance on embeddedState.
     */
    @Keep
    interface Listener {
        fun onDataLoadStarted()
        fun onDataLoadComplete(
            dataLoadResult: Boolean,
            error: StorytellerError?,
            numberClipsDisplayed: Int
        )

        fun onTopLevelBackPressed(): Boolean
    }

    /**
     * EmbeddedClipsStateProvider builds this from the fragment on first access. Every forwarding
     * member below goes through it, so even reading topInset creates the state.
     */
    internal val embeddedState: StorytellerEmbeddedClipsState by lazy(EmbeddedClipsStateProvider(this))

    @Suppress("MemberVisibilityCanBePrivate")
    var topInset: Int
        get() = embeddedState.topInset
        set(value) {
            embeddedState.topInset = value
        }

    @Suppress("MemberVisibilityCanBePrivate")
    var bottomInset: Int
        get() = embeddedState.bottomInset
        set(value) {
            embeddedState.bottomInset = value
        }

    val canGoBack: Boolean
        get() {
            return embeddedState.canGoBack
        }

    /**
     * Forwarded read and write; the fragment keeps no copy of its own.
     */
    var shouldPlay: Boolean
        get() = embeddedState.shouldPlay
        set(value) {
            embeddedState.shouldPlay = value
        }

    fun goBack() {
        embeddedState.goBack()
    }

    fun reloadData() {
        embeddedState.reloadData()
    }

    fun setListener(listener: Listener) {
        embeddedState.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                EmbeddedClipsContent(this@StorytellerClipsFragment)
            }
        }
    }


    @Keep
    companion object {

        @Keep
        fun create(
            configuration: Storyteller.StorytellerClipCollectionConfiguration,
            isBackEnabled: Boolean = false,
            reason: Storyteller.StorytellerClipsOpenReason? = null
        ): StorytellerClipsFragment {
            // Only the DEEPLINK reason counts as an external deeplink; null or any other reason
            // gives false. The configuration's context becomes the analytics attributes, and no
            // theme is passed, so no ARG_THEME is stored.
            val openedExternalDeeplink = reason == Storyteller.StorytellerClipsOpenReason.DEEPLINK
            return create(
                configuration.collectionId,
                configuration.categoryId,
                configuration.clipId,
                isBackEnabled,
                openedExternalDeeplink,
                analyticsAttributes = configuration.context,
            )
        }

        @Keep
        fun create(
            collectionId: String,
            categoryId: String? = null,
            clipId: String? = null,
            isBackEnabled: Boolean = false,
            openedExternalDeeplink: Boolean = false,
            theme: UiTheme? = null,
            analyticsAttributes: HashMap<String, String>? = null,
        ): StorytellerClipsFragment {
            return StorytellerClipsFragment().apply {
                // With a null theme, the let yields null in place of the ARG_THEME pair. Null
                // categoryId, clipId and analyticsAttributes are passed through as values.
                putArguments(
                    "ARG_CLIP_EMBEDDED_CATEGORY_ID" to categoryId,
                    "ARG_COLLECTION_ID" to collectionId,
                    "ARG_CLIP_ID" to clipId,
                    "ARG_CLIP_IS_BACK_ENABLED" to isBackEnabled,
                    "ARG_IS_OPENED_REASON_DEEPLINK" to openedExternalDeeplink,
                    theme?.let { "ARG_THEME" to json.encodeToString(UiTheme.serializer(), it) },
                    "ARG_ANALYTICS_CONTEXT" to analyticsAttributes
                )
            }
        }

        /**
         * Theme encoding in create uses this instance, configured by JsonConfigurator, so reading
         * ARG_THEME back needs compatible settings.
         */
        internal val json: Json = Json(builderAction = JsonConfigurator)
    }
}
