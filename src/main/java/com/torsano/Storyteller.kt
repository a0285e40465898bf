package com.torsano

import com.torsano.data.Logger2
import com.torsano.device.userattibutes.FollowedCategoriesStore
import com.torsano.device.userattibutes.UserAttributeStore
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.repositories.UserAttributesRepositoryImpl
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.domain.usecases.attributes.UserAttributesUseCase
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.common.lifecycle.AppForegroundTracker
import com.torsano.ui.list.StorytellerDelegate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's entry point: the host app's delegate, theme and tracking options, and whether a
 * player screen is showing.
 */
class Storyteller private constructor() {

    /** How the host app lets the SDK track; ads get tracking parameters only when enabled. */
    data class StorytellerEventTrackingOptions(val enableAdTracking: Boolean = true)

    /** The clip collection that a clips screen shows. */
    data class StorytellerClipCollectionConfiguration(
        val collectionId: String,
        val categoryId: String? = null,
        val clipId: String? = null,
        val context: HashMap<String, String>? = null,
    )

    /** Why a clips screen was opened. */
    enum class StorytellerClipsOpenReason { DEEPLINK }

    companion object {
        @Volatile
        private var delegate: StorytellerDelegate? = null

        @Volatile
        private var trackingOptions = StorytellerEventTrackingOptions()

        @Volatile
        private var clipPlayerVisible = false

        @Volatile
        private var storyPlayerVisible = false

        /** Tells the SDK's lists when the app comes to the foreground or goes to the background. */
        internal val internalApplicationLifecycleListener: AppForegroundTracker
            get() = AppForegroundTracker

        /** The host app's delegate, or null when none is set. */
        val storytellerDelegate: StorytellerDelegate?
            get() = delegate

        /** Replaces the delegate; the last one set receives every callback. */
        fun setStorytellerDelegate(storytellerDelegate: StorytellerDelegate?) {
            delegate = storytellerDelegate
        }

        /** The theme the host app set for all SDK screens, or null for the default one. */
        @Volatile
        var theme: UiTheme? = null

        val eventTrackingOptions: StorytellerEventTrackingOptions
            get() = trackingOptions

        /** Whether follows are also sent to the server's viewing store; off unless set. */
        val enabledRemoteViewingStore = AtomicBoolean(false)

        /** Follows eventTrackingOptions.enableAdTracking. */
        val isAdTrackingEnabled = AtomicBoolean(trackingOptions.enableAdTracking)

        fun setEventTrackingOptions(options: StorytellerEventTrackingOptions) {
            trackingOptions = options
            isAdTrackingEnabled.set(options.enableAdTracking)
        }

        /** True while a clips or a story player screen is showing. */
        val isPlayerVisible: Boolean
            get() = clipPlayerVisible || storyPlayerVisible

        fun setPlayerVisible(visible: Boolean) {
            clipPlayerVisible = visible
        }

        /**
         * The user's custom attributes and followed categories, kept on the device of the SDK's
         * context; made on first use, once the SDK's component exists.
         */
        val user: StorytellerUserAttributes by lazy {
            val context = StorytellerComponentHolder.component.context
            UserAttributesUseCase(
                UserAttributesRepositoryImpl(UserAttributeStore(context), FollowedCategoriesStore(context)),
                CoroutineScope(SupervisorJob() + Dispatchers.IO),
            )
        }

        /** The handle under which the SDK itself holds the app-wide data scope for its whole life. */
        private val globalScopeHandle = Logger2("Storyteller")

        fun getGlobalScopeHandle(): Logger2 = globalScopeHandle

        fun isStoryPlayerVisible(): Boolean = storyPlayerVisible

        fun setStoryPlayerVisible(visible: Boolean) {
            storyPlayerVisible = visible
        }
    }
}
