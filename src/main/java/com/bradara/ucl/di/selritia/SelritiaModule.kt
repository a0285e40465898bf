/*
 * Hilt bindings for the live blog view model: it builds a SelritiaVMConfigImpl from injected
 * services. It also holds addPlayerOfTheMatch, a list helper with no injected state.
 * SelritiaVMConfigImpl imports that helper to place a player-of-the-match post in loaded or polled
 * post lists. The config calls it on first loads and on polls that bring updates, so the helper
 * has to cope with lists that already contain the inserted post.
 */
package com.bradara.ucl.di.selritia

import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.matchevent.bold.MatchEventBoldViewModelImpl
import com.bradara.android.core.component.eidosliveblog.playerofthematch.PlayerOfTheMatchHolder
import android.app.Application
import com.bradara.android.core.component.eidosliveblog.SelriTiaPostUpdateHelper
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.service.EidosSelritiaSummaryService
import com.bradara.android.core.service.SelriTiaPostCounterService
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.eidos.selritia.SelritiaVMConfig
import com.bradara.feature.storyteller.api.repository.StorytellerContentRepository
import com.bradara.features.eidos.api.repository.EidosArticleDetailProvider
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.helper.MatchInfoDisplaySettingsProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Installed in ViewModelComponent, so the config can be injected only into Hilt view models and
 * what they depend on, not into singletons or activities.
 */
@InstallIn(ViewModelComponent::class)
@Module
object SelritiaModule {

    /**
     * The live blog view model's loading (SelritiaScreenViewModel's config), a new one for each
     * view model, over the app's live blog services.
     */
    @Provides
    fun provideSelritiaConfig(
        application: Application,
        eidosArticleDetailProvider: EidosArticleDetailProvider,
        eidosRepository: EidosRepository,
        sponsorsService: SponsorsService,
        ioDispatcher: CoroutineDispatcher,
        selriTiaPostUpdateHelper: SelriTiaPostUpdateHelper,
        eidosSelritiaSummaryService: EidosSelritiaSummaryService,
        selritiaLegacyLoader: SelritiaLegacyLoader,
        ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
        contextHelper: ContextStringsHelper,
        selritiaPostReaderService: SelriTiaPostCounterService,
        displaySettingsProvider: MatchInfoDisplaySettingsProvider,
        storytellerRemoteDataSource: StorytellerContentRepository,
        loginManagerProvider: LoginManagerProvider,
        adBannerProvider: AdBannerProvider,
    ): SelritiaVMConfig =
        SelritiaVMConfigImpl(
            dispatcher = ioDispatcher,
            loader = selritiaLegacyLoader,
            sponsorsService = sponsorsService,
            articleDetailProvider = eidosArticleDetailProvider,
            eidosRepository = eidosRepository,
            application = application,
            settingsProvider = displaySettingsProvider,
            stringsHelper = contextHelper,
            adBannerProvider = adBannerProvider,
            storytellerRepository = storytellerRemoteDataSource,
            ticketsRepository = ticketsAndBenefitsRepository,
            summaryService = eidosSelritiaSummaryService,
            postCounterService = selritiaPostReaderService,
            loginManagerProvider = loginManagerProvider,
            postUpdateHelper = selriTiaPostUpdateHelper,
        )

    /**
     * Returns a new list, leaving posts untouched, with a player-of-the-match wrapper placed
     * directly before the first bold match event. For posts [A, B, C] where only B holds a
     * MatchEventBoldViewModelImpl, the result is [A, potm, B, C], and potm takes B's eventTime.
     * The copy comes back unchanged when there is no bold event, when the holder is null, or when
     * a post already carries the id potm_id.
     */
    fun addPlayerOfTheMatch(posts: List<PostWrapperViewModel<*>>, playerOfTheMatchHolder: PlayerOfTheMatchHolder?): ArrayList<PostWrapperViewModel<*>> {

        val result = ArrayList(posts)

        // The id check makes repeated calls idempotent, since polls reapply this to lists that may
        // already hold the inserted post, and only one copy is kept.
        if (posts.any { p -> p.id == "potm_id" } || playerOfTheMatchHolder ==  null)
            return result

        val itemToInsertPosition = posts.indexOfFirst { it.content is MatchEventBoldViewModelImpl }

        // inserts the player of the match at the position of the first bold match event
        if (itemToInsertPosition >= 0) {

            // Adding at that index moves the bold event and everything after it back by one. The
            // wrapper reuses the event's time and passes null as its last argument.
            result.add(itemToInsertPosition,
                PostWrapperViewModel(
                    "potm_id",
                    posts[itemToInsertPosition].eventTime,
                    playerOfTheMatchHolder,
                    null
                )
            )
        }
        return result
    }
}
