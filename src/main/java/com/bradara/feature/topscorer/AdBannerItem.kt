/*
 * Wraps an ad's view model as one kind of top scorer item.
 */
package com.bradara.feature.topscorer

data class AdBannerItem(
    val adViewModel: UiAdViewModel,
) : TopScorerItem()
