/*
 * Wraps an ArrayList of cards that is star-projected, so elements read back only as Any?.
 */
package com.bradara.android.core.component.eidosliveblog.contentcarousel

import java.util.ArrayList

data class SelritiaMatchAtGlanceCarouselContentData(
    val cards: ArrayList<*>,
) {
    companion object
}
