package com.bradara.ucl.di.selritia

import com.bradara.android.core.api.eidos.helper.SelriTiaPaging
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.matchevent.bold.MatchEventBoldViewModelImpl
import com.bradara.android.core.component.eidosliveblog.playerofthematch.PlayerOfTheMatchHolder
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
object SelritiaModule {

    /**
     * Selritia info and paging live in this singleton, so loadData and loadUpdates share them;
     * loadData resets paging whenever the selritia id changes.
     */
    @JvmField
    var selriTiaInfo: SelriTiaInfo? = null

    @JvmField
    var paging: SelriTiaPaging = SelriTiaPaging()

    /**
     * Works on a copy, so the caller's list is never modified.
     */
    fun addPlayerOfTheMatch(posts: List<PostWrapperViewModel<*>>, playerOfTheMatchHolder: PlayerOfTheMatchHolder?): ArrayList<PostWrapperViewModel<*>> {

        val result = ArrayList(posts)

        // An existing "potm_id" post stops a second insertion on repeated polls; a null holder
        // leaves the list unchanged.
        if (posts.any { p -> p.getId() == "potm_id" } || playerOfTheMatchHolder ==  null)
            return result

        // Without a bold match event nothing is inserted.
        val itemToInsertPosition = posts.indexOfFirst { it.getContent() is MatchEventBoldViewModelImpl }

        // inserts the player of the match at the position of the first bold match event
        if (itemToInsertPosition >= 0) {

            result.add(itemToInsertPosition,
                PostWrapperViewModel(
                    "potm_id",
                    posts[itemToInsertPosition].getTime(),
                    playerOfTheMatchHolder,
                    null
                )
            )
        }
        return result
    }
}
