/*
 * Resolves the like and winner animations to raw resource ids by asking the locator, on every call
 * and without caching, for a named raw resource under the theme identifiers it was built with.
 */
package com.bradara.feature.pollgames.di

import com.bradara.feature.core.panenka.ResourcesLocator

class PollgamesUiResourcesImpl(
    private val locator: ResourcesLocator,
    private val themeIdentifiers: List<String>,
) : PollgamesUiResources {

    override fun getLikeLottieResId(): Int = locator.getRawId("like_lottie", themeIdentifiers)
    override fun getWinnerLottieResId(): Int = locator.getRawId("winner_lottie", themeIdentifiers)
}
