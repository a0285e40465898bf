/*
 * Checks following and subtitles in the clip player view model against a real clip repository
 * whose followed categories live in a shared cache flow. Because of this, the tests can set
 * follows before the model exists, change them under it, and read back what the model wrote.
 * Follows are matched by category type and external id: the entry "team" to ["goals"] marks the
 * test clip's only category as followed. Each test builds the model through the factory and idles
 * the main looper after every step that posts work.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.torsano.cliprefactoring.data.cache.ClipCache2
import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.cliprefactoring.domain.model.followcategory.SpecificCategoryStatusModel
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.data.storage.PreferenceService
import com.torsano.data.storage.PreferenceStorage
import com.torsano.device.userattibutes.FollowedCategoriesStore
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.settings.entities.Settings
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.ui.di.compose.clips.ClipsComponentHolder
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.ui.pager.screenevents.ScreenEventChannel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.lang.reflect.Proxy

/**
 * Following from the clip player: the clip's view model, built by ClipViewModelFactory from a
 * clip graph over the in-memory clip cache (follows kept by Storyteller, as the settings say).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipPlayerViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The tests set and read followedCategoriesFlow on this cache directly, while the repository
     * reaches it through ClipFeedCacheImpl.
     */
    private val cache = ClipCache2()
    /**
     * Every activity the view model sends to the analytics sink lands here, in order.
     */
    private val tracked = mutableListOf<StorytellerUserActivity>()
    /**
     * Type "team" and external id "goals" are the pair that the follow map is keyed by and lists.
     */
    private val category = StorytellerCategory(name = "Goals", externalId = "goals", type = "team", showInClips = true, isFollowable = true)
    private val settings = object : SettingsRepository2 {
        override fun currentSettings() = getSettings()
        override fun getSettings() = Settings.DEFAULT.copy(followFrom = "storyteller")
    }
    /**
     * Only the cache, the settings and the FollowedCategoriesStore carry real behaviour for the
     * follow tests here.
     */
    private val repository = ClipRepositoryImpl(
        none(), ClipFeedCacheImpl(cache),
        none(), none(), settings, FollowedCategoriesStore(context),
    )

    @Test
    fun theCategoryFollowedElsewhereShowsAsFollowedOnLoad() {
        // This is set before the model is built, so the follow state comes from the model's first
        // read.
        cache.followedCategoriesFlow.value = mapOf("team" to listOf("goals"))

        val viewModel = viewModel()

        // No idle is needed here, because viewModel() already idles after creating the model.
        assertTrue(viewModel.uiState.value.actions.isFollowed)
        // A follow made elsewhere later reaches the open player too.
        cache.followedCategoriesFlow.value = emptyMap()
        // The model keeps collecting the flow, and the change reaches its state once the posted
        // update runs.
        idle()
        assertFalse(viewModel.uiState.value.actions.isFollowed)
    }

    @Test
    fun aFollowedCategoryIsUnfollowedOnlyAfterTheQuestionIsAnswered() {
        cache.followedCategoriesFlow.value = mapOf("team" to listOf("goals"))
        val viewModel = viewModel()

        // Toggling a followed category only asks first: the dialog flag turns on and the cache
        // still lists "goals".
        viewModel.toggleStateFlag()
        idle()
        assertTrue(viewModel.uiState.value.followableConfirmationDialogIsShowed)
        assertEquals(listOf("goals"), cache.followedCategoriesFlow.value["team"])

        // Answering the question unfollows: the dialog closes, isFollowed turns false, and the
        // "team" key is removed from the map rather than left as an empty list.
        viewModel.onUnfollowCategory()
        idle()
        assertFalse(viewModel.uiState.value.followableConfirmationDialogIsShowed)
        assertFalse(viewModel.uiState.value.actions.isFollowed)
        assertEquals(null, cache.followedCategoriesFlow.value["team"])
    }

    @Test
    fun aFollowPastTheTypesLimitShowsTheLimitDialogAndFollowsNothing() {
        val viewModel = viewModel()
        // With this status for "team", the test expects a follow to be refused and the limit text
        // to be shown and tracked with the event.
        viewModel.updateFollowableCategoriesLimits(
            FollowableCategoriesLimitsHolder(
                mapOf("team" to SpecificCategoryStatusModel(false, "limit")),
                mapOf("team" to SettingsTheme.Behavior.FollowableCategoryLimit(text = "Five teams at most")),
            )
        )

        viewModel.onFollowCategory()
        idle()

        assertTrue(viewModel.uiState.value.followableLimitDialogIsShowed)
        assertFalse(viewModel.uiState.value.actions.isFollowed)
        assertTrue(cache.followedCategoriesFlow.value.isEmpty())
        // single also checks that the limit event was tracked exactly once for the one tap.
        val shown = tracked.single { it.type == StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_SHOWN }
        assertEquals("Five teams at most", shown.followableCategoryLimitDialogue)

        // Below the limit the same tap follows.
        viewModel.updateFollowableCategoriesLimits(
            FollowableCategoriesLimitsHolder(mapOf("team" to SpecificCategoryStatusModel(true, null)))
        )
        // The holder now gives only a status map, and this status lets the follow through, so
        // "goals" is written to the cache under "team".
        viewModel.onFollowCategory()
        idle()
        assertTrue(viewModel.uiState.value.actions.isFollowed)
        assertEquals(listOf("goals"), cache.followedCategoriesFlow.value["team"])
    }

    @Test
    fun subtitlesSwitchedOnForEveryClipAreOnInANewPlayer() {
        // The preference is written before the model exists, so areSubtitlesOn comes from storage
        // when the model is created.
        PreferenceStorage(context).setSubtitleEnabled(true)

        val viewModel = viewModel()

        assertTrue(viewModel.uiState.value.actions.areSubtitlesOn)
    }

    /**
     * Runs every task posted to the main looper, so state updates are visible to the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun viewModel(): ClipPlayerViewModel {
        // The clip carries the one followable category, which is what links the view model to the
        // follow map.
        val clip = ClipModel(
            id = "clip", externalId = "clip", title = "A goal", playcardUrl = "", url = "", isAd = false, isLive = false,
            categories = listOf(category), thumbnails = ThumbnailsModel(), eyebrow = null,
        )
        // The graph and the audio focus manager share one mute manager, so both see the same mute
        // state.
        val mute = GlobalMuteStateManager()
        val graph = object : ClipsComponentHolder {
            override val clipModel = clip
            override val clipKey = ClipKey("collection", ClipKey.Type.Default, null, 0)
            override val theme: UiTheme.Theme = UiThemeBuilder().toUiTheme(ThemeType.LIGHT_AND_DARK).light
            override val settingsTheme = SettingsTheme()
            override val searchModel: SearchInput? = null
            override val position = 0
            override val extras = HashMap<String, Int>()
            override val context: Context = this@ClipPlayerViewModelTest.context
            override val clipRepository = repository
            override val settingsRepository = settings
            override val preferenceService: PreferenceService = PreferenceStorage(context)
            override val playerController: PlayerController = none()
            override val adContextProvider = AdContextProvider(object : BaseLogger() {})
            // Retrofit.Builder will not build without a base URL that ends in a slash.
            override val retrofit: Retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
            // Unconfined runs IO work at once on the calling thread, so only main-looper work
            // needs idling.
            override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            override val logger = object : BaseLogger() {}
            override val analyticsEventSink = object : AnalyticsEventSink {
                override fun track(activity: StorytellerUserActivity) {
                    tracked += activity
                }
            }
            override val clipAnalyticsManager: ClipAnalyticsManager = none()
            override val clipAdsAnalyticsTracker: ClipAdsAnalyticsTracker = none()
            override val screenEventChannel = ScreenEventChannel()
            override val globalMuteStateManager = mute
            override val audioFocusManager = AudioFocusManager(context, mute)
        }
        val viewModel = ClipViewModelFactory(graph).create(ClipPlayerViewModel::class.java)
        // Idling here lets the model's start-up work finish before any test looks at it, such as
        // its first read of follows and settings.
        idle()
        return viewModel
    }

    /** A port that these jobs don't read: every call does nothing and answers false, 0 or null. */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            // T must be an interface, because Proxy only implements interfaces. Proxy also routes
            // hashCode, equals and toString through this handler, which then answer 0, false and
            // null.
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            else -> null
        }
    } as T
}
