package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionSettings(
    val configuration: Configuration,
    val menu: Menu,
    internal val features: List<Content>,
    val advertisement: Advertisement? = null,
    internal val linkMapping: List<LinkMappingItem>? = null
) : Validatable {
    /**
     * Valid only when both the features list and the menu entries pass nonEmpty().
     */
    override fun isValid(): Boolean = Validator.nonEmpty(features) && Validator.nonEmpty(menu.entries)

    val content: List<Content>
        get() = Validator.buildValidList(features)

    fun getLinkMapping(): List<LinkMappingItem> = Validator.buildValidList(linkMapping)

    // maxItems is capped at 4, and 0 becomes 4: 6 gives 4, 3 gives 3, 0 gives 4. A negative
    // maxItems reaches take() in bottomNavigationMenu, which throws.
    private val numberOfMenuItem: Int
        get() = if (menu.overflow.maxItems > MAX_NUMBER_OF_MENU_ITEM_IN_BOTTOM_NAVIGATION) {
            MAX_NUMBER_OF_MENU_ITEM_IN_BOTTOM_NAVIGATION
        } else {
            menu.overflow.maxItems
        }.let {
            if (it != 0) it
            else MAX_NUMBER_OF_MENU_ITEM_IN_BOTTOM_NAVIGATION
        }

    val bottomNavigationMenu: List<MenuEntry>
        get() {
            val menuEntries = Validator.buildValidList(menu.entries)
            return menuEntries.take(numberOfMenuItem)
        }

    val moreMenu: List<MenuEntry>
        get() {
            val menuEntries = Validator.buildValidList(menu.entries)
            // This returns the entries beyond the bottom bar's count: 6 entries with maxItems 4 give
            // the last 2. If the bottom bar holds every entry, the result is empty.
            val index = menuEntries.size - numberOfMenuItem
            if (index < 0) return emptyList()

            return menuEntries.takeLast(index)
        }

    /**
     * This searches the raw features list, not the validated content list; the first match wins,
     * and the result is null if none matches.
     */
    fun getContentByType(type: CoreContent.Type) = getContentByType(features, type)

    companion object {
        private const val MAX_NUMBER_OF_MENU_ITEM_IN_BOTTOM_NAVIGATION = 4

        @JvmStatic
        fun getContentByType(contentList: List<Content>, type: CoreContent.Type) =
            contentList.firstOrNull { it.type == type }
    }
}
