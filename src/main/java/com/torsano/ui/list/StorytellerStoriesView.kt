package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.search.SearchInput

@Keep
abstract class StorytellerStoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : StorytellerListView(context, attrs, defStyleAttr) {

    /**
     * Configuration for the list view.
     *
     * Setting this variable will reset the current data model state.
     */
    override var configuration: StorytellerListConfiguration? = null
        set(configuration) {
            // Every assignment builds a fresh model from fixed defaults (AUTO style, SQUARE cells,
            // zero counts, no categories), whatever configuration is passed, so earlier data is
            // dropped.
            val model = StorytellerStoriesDataModel(
                null,
                null,
                StorytellerListViewStyle.AUTO,
                0,
                StorytellerListViewCellType.SQUARE,
                0,
                categories = emptyList()
            )
            // Reassigning the current search input runs its setter again, republishing it to
            // searchInputState after the reset. A null input is not published.
            searchInput?.let {
                searchInput = it
            }
            dataModel.value = model
            field = configuration
        }

    /**
     * Stays null until a configuration is first assigned.
     */
    val dataModel: MutableState<StorytellerStoriesDataModel?> = mutableStateOf(null)

    /**
     * Pass in a search input.
     * The given [SearchInput] is also published to the list's search input state.
     */
    var searchInput: SearchInput? = null
        set(searchInput) {
            field = searchInput
            searchInputState.value = searchInput
        }

    /**
     * Every ListConfiguration equals every other one, since no state is compared.
     */
    class ListConfiguration() : StorytellerListConfiguration() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ListConfiguration
        }

        // All instances are equal, so they share one hash value.
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String =
            "ListConfiguration(theme=null, uiStyle=null, displayLimit=0, cellType=null, offset=0, context=null, categories=null)"
    }
}
