/*
 * Base for clips list views. It holds the data model and the search input as Compose state, so
 * subclass Content recomposes when either changes. Assigning any configuration installs a new data
 * model with fixed defaults and an empty collection, and subclasses render that model.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.runtime.mutableStateOf
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.search.SearchInput

@Keep
abstract class StorytellerClipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): StorytellerListView(context, attrs, defStyle) {

    /**
     * Has no fields of its own; toString reports fixed values, and any two instances are equal.
     */
    class ListConfiguration(): StorytellerListConfiguration() {

        override fun toString(): String {
            return "ListConfiguration(theme=null, uiStyle=null, displayLimit=0, cellType=null, offset=0, context=null, collection=null)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ListConfiguration
        }

        // Constant, since every instance is equal to every other.
        override fun hashCode(): Int {
            return ListConfiguration::class.hashCode()
        }
    }

    /**
     * Stays null until configuration is first assigned; subclasses draw an empty box while it is
     * null.
     */
    val dataModel = mutableStateOf<StorytellerClipsDataModel?>(null)

    /**
     * The setter copies each value into searchInputState, which is the copy Compose reads.
     */
    var searchInput: SearchInput? = null
        set(value) {
            field = value
            searchInputState.value = value
        }

    override var configuration: StorytellerListConfiguration? = null
        set(value) {
            // Every assignment, null included, replaces the data model with one that names no
            // collection.
            val newConfiguration = StorytellerClipsDataModel(
                theme = null,
                context = null,
                uiStyle = StorytellerListViewStyle.AUTO,
                displayLimit = 0,
                cellType = StorytellerListViewCellType.SQUARE,
                offset = 0,
                collection = ""
            )
            dataModel.value = newConfiguration
            field = value
        }
}
