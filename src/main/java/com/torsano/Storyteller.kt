package com.torsano

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.torsano.cliprefactoring.domain.usecase.clip.HasCachedClipsUseCase
import com.torsano.data.Logger2
import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.storage.PreferenceStorage
import com.torsano.device.init.StorytellerInitializer2
import com.torsano.device.init.scheduledInitCoroutine
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.StorytellerUserInput
import com.torsano.remote.api.interceptors.ApiKeyInterceptor
import com.torsano.ui.di.modules.LazyLifecycleOwner
import javax.inject.Provider
import kotlinx.coroutines.launch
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
import java.util.concurrent.atomic.AtomicReference
import com.torsano.domain.entities.StorytellerDisabledFunctionalFeature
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

        /** The SDK functions the host app turned off; none unless set. */
        val disabledFunctionalFeatures =
            AtomicReference<List<StorytellerDisabledFunctionalFeature>>(emptyList())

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

        /** The SDK's application context, from its component (StorytellerContentProvider made it). */
        internal val appContext: Context
            get() = StorytellerComponentHolder.component.context

        internal val loggingService: BaseLogger
            get() = StorytellerComponentHolder.component.loggerProvider.get()

        internal val prefsService: Provider<PreferenceStorage>
            get() = StorytellerComponentHolder.component.prefsServiceProvider

        internal val apiKeyInterceptor: Provider<ApiKeyInterceptor>
            get() = StorytellerComponentHolder.component.apiKeyInterceptorProvider

        internal val settingsService: SettingsRepository2
            get() = StorytellerComponentHolder.component.settingsServiceProvider.get()

        /** Tells whether a collection has clips, before the clip player is opened on it. */
        internal val clipCollectionValidateUseCase: HasCachedClipsUseCase
            get() = HasCachedClipsUseCase(StorytellerComponentHolder.component.clipsComponent().clipRepository())

        private val initializer by lazy { StorytellerInitializer2(LazyLifecycleOwner.INSTANCE, loggingService) }

        /**
         * Starts the SDK for the app's [apiKey] and user: on the process's lifecycle scope it reads the
         * environment from the manifest, sets [eventTrackingOptions] and the user, keeps the key and
         * loads the key's settings; [onSuccess] or [onError] tells how the load ended. A second call
         * replaces a start that has not run yet.
         */
        fun initialize(
            apiKey: String,
            userInput: StorytellerUserInput,
            eventTrackingOptions: StorytellerEventTrackingOptions = StorytellerEventTrackingOptions(),
            onSuccess: () -> Unit = {},
            onError: (StorytellerError) -> Unit = {},
        ) {
            val action = InitializeStorytellerAction(this, eventTrackingOptions, userInput, apiKey, onSuccess, onError)
            initializer.initJob?.cancel()
            initializer.initJob = initializer.processLifecycleOwner.lifecycleScope.launch {
                scheduledInitCoroutine(initializer, action)
            }
        }

        /** The API key the app started the SDK with (kept in the SDK's preferences); empty before that. */
        val currentApiKey: String
            get() = prefsService.get().apiKey.orEmpty()

        /** The user whose id the SDK's requests send. */
        internal fun setUser(user: StorytellerUserInput) {
            prefsService.get().externalUserId = user.externalId
        }

        /** Loads the API key's settings off the main thread; the callbacks run when it ends. */
        internal fun loadSettings(onSettingsLoaded: () -> Unit, onSettingsNotLoaded: (StorytellerError) -> Unit) {
            sdkScope.launch { SettingsLoadCoroutine(onSettingsLoaded, onSettingsNotLoaded).load() }
        }

        /** Hands a finished settings load to the app, on the main thread. */
        internal fun settingsLoaded(onLoaded: () -> Unit) {
            sdkScope.launch(Dispatchers.Main) { onLoaded() }
        }

        /** Hands a failed settings load to the app, on the main thread. */
        internal fun settingsNotLoaded(onNotLoaded: (StorytellerError) -> Unit, error: StorytellerError) {
            sdkScope.launch(Dispatchers.Main) { onNotLoaded(error) }
        }

        private val sdkScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** The handle under which the SDK itself holds the app-wide data scope for its whole life. */
        private val globalScopeHandle = Logger2("Storyteller")

        fun getGlobalScopeHandle(): Logger2 = globalScopeHandle

        fun isStoryPlayerVisible(): Boolean = storyPlayerVisible

        fun setStoryPlayerVisible(visible: Boolean) {
            storyPlayerVisible = visible
        }
    }
}
