/*
 * The content-type function used by Items. It indexes the list, so an out-of-range index throws,
 * and it returns null for every row.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.PodcastItem

public class ItemsIndexLambda(private val items: ArrayList<PodcastItem>) : (Int) -> Any? {
    public override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
