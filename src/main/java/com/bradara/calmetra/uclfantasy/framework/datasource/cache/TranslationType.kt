package com.bradara.calmetra.uclfantasy.framework.datasource.cache

/**
 * The sets of translations kept: the game's, as fetched for the user's language, and the defaults
 * shipped for the game and the home cards. The name is the key they are stored under.
 */
enum class TranslationType {
    GAME,
    DEFAULT_GAME,
    DEFAULT_CARD
}
