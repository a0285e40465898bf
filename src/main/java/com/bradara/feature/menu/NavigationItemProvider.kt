/*
 * Builds navigation item delegates for the bottom navigation bar and the more menu from the
 * selected competition's remote settings. Menu entries are filtered by language, locale and
 * predictor availability, then turned into delegates through the factory map keyed by content
 * type. Each flow first emits the list cached for the competition, if there is one, waits, then
 * emits a rebuilt list and caches it. The bottom-nav flow is combined with a more-menu flow so a
 * more-menu item can be appended. Non-release builds also get a debug group.
 */
package com.bradara.feature.menu

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.common.datamodels.general.MenuGroup
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.configuration.BuildVariantProvider
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.menu.models.NavigationItemDelegate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

@Singleton
class NavigationItemProvider @Inject constructor(
    internal val rsRepository: RSRepository,
    private val buildVariantProvider: BuildVariantProvider,
    private val competitionSwitcher: CompetitionSwitcher,
    private val debugMenuItems: DebugNavigationItemProvider,
    private val delegatesFactory: Map<CoreContent.Type, @JvmSuppressWildcards NavigationItemFactory>,
    internal val navigator: Navigator
) {

    /**
     * Built once on first use; a debug item is a delegate itself or a NavigationItemFactory, and
     * any other item becomes a NoOpDelegate, so every debug item keeps a slot.
     */
    private val debugItems by lazy {
        debugMenuItems.build()
            .map { it as? NavigationItemDelegate ?: (it as? NavigationItemFactory)?.createItemDelegate(null) ?: NoOpDelegate() }
    }

    /**
     * Read again on every access, so each lookup uses whichever competition is selected at that
     * moment; a missing id gives an empty key, so such competitions share one cache slot.
     */
    internal val competitionId
        get() = competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()

    /**
     * Cache of built more-menu groups per competition id, filled by moreMenuGroups and read at the
     * start of the next collection.
     */
    internal val moreMenuItemsByCompetition = mutableMapOf<String, List<Pair<MenuGroup, List<NavigationItemDelegate>>>>()

    /**
     * Cache of the combined bottom-nav list per competition id, including any appended more-menu
     * item.
     */
    internal val bottomNavItemsByCompetition = mutableMapOf<String, List<NavigationItemDelegate>>()

    fun getBottomNavNavigationItems(): Flow<List<NavigationItemDelegate>> {
        val bottomNavFlow = flow {
            // A non-empty cached list is emitted at once and the rebuild follows 2000 ms later;
            // with no cached list, or an empty one, only the rebuilt list is emitted.
            val cachedItems = bottomNavItemsByCompetition[competitionId]
            if (!cachedItems.isNullOrEmpty()) {
                emit(bottomNavItemsByCompetition[competitionId].orEmpty())
                delay(RS_ASYNC_SWITCH_DELAY)
            }

            buildNavigationItems(
                rsRepository.getSettingsById(competitionId).bottomNavigationMenu
            ).also { emit(it) }
        }

        // Each call makes a new more-menu flow, so collecting the bottom nav also rebuilds and
        // re-caches the more menu.
        val moreMenuFlow = moreMenuGroups()

        // combine pairs the latest emission of each flow, so a cache hit in only one flow pairs its
        // cached list with the other's fresh list until its rebuilt list arrives.
        return bottomNavFlow.combine(moreMenuFlow) { bottomItems, moreMenuGroupItems ->
            bottomItems.toMutableList().also { myItems ->
                val item = bottomItems.find { it.getEntry()?.type == CoreContent.Type.MORE_MENU }
                // Appends a more-menu item only when none is present, the bar already has at least
                // two items, and the more menu has at least one group; for example three plain
                // items plus non-empty groups give four items.
                if (item == null && myItems.size > 1 && moreMenuGroupItems.isNotEmpty()) {
                    delegatesFactory[CoreContent.Type.MORE_MENU]?.createItemDelegate(null)
                        ?.let { myItems.add(it) }
                }
            }
        }.onEach {
            // Stores the combined list at each emission under the competition selected when it is
            // emitted.
            bottomNavItemsByCompetition[competitionId] = it
        }
    }

    /**
     * The more menu's groups with their items, as the bottom navigation builds them. The podcast
     * entry is marked live while isLive is true.
     */
    fun getMoreMenuNavigationItems(isLive: Boolean): Flow<List<Pair<MenuGroup, List<NavigationItemDelegate>>>> =
        moreMenuGroups().onEach { groups ->
            groups.forEach { (_, items) ->
                items.filter { it.getEntry()?.type == CoreContent.Type.PODCAST }.forEach { it.isLive = isLive }
            }
        }

    private fun moreMenuGroups(): Flow<List<Pair<MenuGroup, List<NavigationItemDelegate>>>> = flow {
        val cachedItems = moreMenuItemsByCompetition[competitionId]
        if (!cachedItems.isNullOrEmpty()) {
            emit(moreMenuItemsByCompetition[competitionId].orEmpty())
            delay(RS_ASYNC_SWITCH_DELAY)
        }

        val menuItems = rsRepository.getSettingsById(competitionId).moreMenu

        val navItemGroups = buildNavigationItems(menuItems)

        // Each group keeps the entries whose group equals its id, so entries matching no group are
        // left out; if the settings have no groups, all entries go into one unnamed group.
        val menuGroupsWithPopulatedItems = rsRepository.getSettingsById(competitionId).menu.groups?.let { groups ->
            groups.map { group ->
                val items = navItemGroups.filter { it.getEntry()?.group == group.id }
                group to items
            }
        } ?: listOf(MenuGroup("", emptyMap(), false) to navItemGroups)

        val data = menuGroupsWithPopulatedItems.toMutableList().apply {
            // Non-release builds always append the DEBUG group, so the list is non-empty there
            // even when the settings have no groups.
            if (!buildVariantProvider.isRelease) {
                val group = MenuGroup("DEBUG", mapOf(Language.EN to "Debug"), true)
                add(group to debugItems)
            }
        }

        // The cache is written before the emission, so a collection started afterwards gets this
        // list as its first value.
        moreMenuItemsByCompetition[competitionId] = data
        emit(data)
    }

    companion object {
        /**
         * Milliseconds between emitting a cached list and building a fresh one.
         */
        private const val RS_ASYNC_SWITCH_DELAY = 2000L

        /**
         * An extension declared in the companion so it can use the provider's repository,
         * competitionId and factory map; the calls here leave enabled at false, which is set on
         * every podcast delegate.
         */
        private fun NavigationItemProvider.buildNavigationItems(
            menuEntries: List<MenuEntry>,
            enabled: Boolean = false
        ): MutableList<NavigationItemDelegate> {
            val navigationItemDelegates = mutableListOf<NavigationItemDelegate>()
            menuEntries
                .filterNot { entry ->
                    val languageNotAvailable = entry.allowedLanguages.orEmpty().let {
                        // An entry is dropped for language only when its allowed list is
                        // non-empty, lacks the current locale's language, and no fallback language
                        // is set; for example allowed FR under an EN locale is dropped without a
                        // fallback and kept with one.
                        it.isNotEmpty() && !it.contains(Language.byLocale(LocalePreferences.getLocale()).toString()) && entry.fallbackLanguage == null
                    }
                    // Podcast entries are kept only when the locale maps to English.
                    val podcastNotAvailable =
                        entry.type == CoreContent.Type.PODCAST && Language.byLocale(LocalePreferences.getLocale()) != Language.EN
                    val predictorNoEnabled = if (entry.type == CoreContent.Type.PREDICTOR_V2) {
                        // The entry's own competition id takes priority over the selected one.
                        val contentId = entry.competitionId ?: this.competitionId
                        val content = rsRepository.getContent2(
                            CoreContent.Type.PREDICTOR_V2,
                            contentId
                        )
                        // Missing predictor content, or content that is disabled or fails isValid,
                        // drops the entry.
                        !(content?.enabled == true && content?.isValid() == true)
                    } else {
                        false
                    }
                    languageNotAvailable || podcastNotAvailable || predictorNoEnabled
                }
                .also {
                    // Kept entries keep their order; an entry whose type has no factory, or whose
                    // factory returns null, adds no delegate.
                    it.forEach { entry ->
                        delegatesFactory[entry.type]?.createItemDelegate(entry)?.let { delegate ->
                            if (entry.type == CoreContent.Type.PODCAST) {
                                delegate.enabled = enabled
                            }
                            navigationItemDelegates += delegate
                        }
                    }
                }

            return navigationItemDelegates
        }
    }
}
