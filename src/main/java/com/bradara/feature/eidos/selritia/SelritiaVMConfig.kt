package com.bradara.feature.eidos.selritia

import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import android.content.Context
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import com.bradara.features.eidos.api.repository.EidosRepository

/**
 * What the live blog's view model loads its posts through: the first page and older pages
 * (loadData) and each poll for new posts (loadUpdates). The app implements it (ucl
 * SelritiaVMConfigImpl) and hands it to the view model from its selritia module.
 */
interface SelritiaVMConfig {

    /** The repository that likes and dislikes of posts are sent to. */
    val repository: EidosRepository

    /** The live blog that the last load found, which likes and dislikes name; null before any. */
    val selriTiaInfo: SelriTiaInfo?

    /**
     * Loads the page of posts older than pageSizeKey (the first page when it is null) of the live
     * blog selriTiaId, or of the one that args name when the id is null or another one.
     */
    suspend fun loadData(
        context: Context,
        args: SelritiaScreenArgs,
        selriTiaId: String?,
        pageSizeKey: String?,
        shouldFetchPlayerRatings: Boolean,
        competitionTheme: CompetitionTheme,
    ): SelritiaVMConfigData

    /**
     * Polls the live blog for updates to the legacy posts shown (currentPosts, the state's
     * postsLegacy); null when no live blog can be found. newUpdaterDelay of the result is the
     * delay before the next poll.
     */
    suspend fun loadUpdates(
        args: SelritiaScreenArgs,
        selriTiaId: String?,
        context: Context,
        shouldFetchPlayerRatings: Boolean,
        competitionTheme: CompetitionTheme,
        currentPosts: List<PostWrapperViewModel<*>>,
    ): SelritiaVMConfigData?
}
