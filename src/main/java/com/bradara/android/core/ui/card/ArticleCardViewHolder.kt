/*
 * Teaser card holder whose constructor only it or its subclasses can call.
 */
package com.bradara.android.core.ui.card

class ArticleCardViewHolder protected constructor() : FeedItemTeaserCardViewHolder(null!!){

    companion object
}
