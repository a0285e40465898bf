package com.bradara.android.core.ui.adapter

import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.card.FormGuideCardViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel

/**
 * Renders form guide cards through Compose inside a RecyclerView holder.
 */
class FormGuideAdapterDelegate(
    private val theme: Theme,
    private val selritiaPostsTracking: SelritiaPostsTracking
) :
    AbsListItemAdapterDelegate<MatchFormGuideModel, Any, FormGuideCardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): FormGuideCardViewHolder {
        return FormGuideCardViewHolder(ComposeView(parent.context), selritiaPostsTracking)
    }

    /**
     * Releases the composition when the holder is recycled. The next bind builds it again through
     * setContent.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as FormGuideCardViewHolder).composeView.disposeComposition()
    }

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean = item is MatchFormGuideModel

    override fun onBindViewHolder(
        item: MatchFormGuideModel,
        holder: FormGuideCardViewHolder,
        payloads: MutableList<Any>
    ) {
        // setContent replaces whatever the holder showed before, so each bind starts fresh.
        holder.composeView.setContent {
            // Makes the holder the URL resolver for links inside the card.
            CompositionLocalProvider(LocalUrlResolver provides holder) {
                // The theme is copied with link-style buttons for this card only; the shared theme
                // stays unchanged.
                PanenkaThemeProvider(
                    theme = theme.copy(elements = theme.elements.copy(buttonVariant = ButtonVariant.BUTTON_LINK)),
                    invertedSurfaces = false
                ) {
                    FormGuideTeaserCard(item)
                }
            }
        }
    }
}
