/*
 * Filters post view models, keeping those whose content isn't a PostWrapper, in their original
 * order, in a new list; an empty input gives an empty list.
 */
package com.bradara.android.core.component.eidosliveblog

import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.features.eidos.api.models.legacy.datamodel.PostWrapper

object SelriTiaPostSupportHelper {
    fun filterOutPostWrappers(listOfPosts: List<PostWrapperViewModel<*>>): ArrayList<PostWrapperViewModel<*>> {
        val list = ArrayList<PostWrapperViewModel<*>>();

        listOfPosts.forEach { postWrapperViewModel ->
            if(postWrapperViewModel.content !is PostWrapper) {
                list.add(postWrapperViewModel)
            }
        }
        return list
    }
}
