/*
 * Image-open callback for a post's media that forwards url, id and caption together with the
 * owning post's id.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.feature.eidos.ui.selritia.SelritiaCommentContainerUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchEventUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel

class SelritiaCommentActionHandler(
    private val viewModel: SelritiaScreenViewModel,
    private val post: SelritiaPostUiModel,
    private val kind: Int,
) : (String, String, String?) -> Unit {
    override fun invoke(url: String, id: String, caption: String?) {
        // Kind 0 treats post as a comment container and any other kind as a match event; a post of
        // the other type throws on the cast.
        when (kind) {
            0 -> viewModel.openImage((post as SelritiaCommentContainerUiModel).id, url, id, caption)
            else -> viewModel.openImage((post as SelritiaMatchEventUiModel).id, url, id, caption)
        }
    }
}
