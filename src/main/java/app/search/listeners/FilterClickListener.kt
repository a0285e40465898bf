package app.search.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.torsano.ui.search.ContentType
import com.torsano.ui.search.DateFilter
import com.torsano.ui.search.SearchFiltersFragment
import com.torsano.ui.search.SortOrder

/**
 * Values of filterType for the search filters.
 */
private const val SORT = 0
private const val CONTENT_TYPE = 1
private const val DATE = 2

/**
 * @suppress
 * OnClickListener for the search filter buttons.
 *
 * [owner] is the search screen, [first] maps each button to its value, and [second], [third] and
 * [fourth] are the sort, content type and date maps. The team filter sort popup's row click, which
 * shared this class, stands as its own lambda in FragmentTeamFilterSortPopupHelper.setup.
 */
@Suppress("UNCHECKED_CAST")
class FilterClickListener(val owner: Any?,
                          val first: Any?,
                          val second: Any?,
                          val third: Any?,
                          val fourth: Any?,
                          val filterType: Int):
    View.OnClickListener {
    /**
     * The clicked view is the key into the first map, so it must be the same instance that was put
     * in.
     */
    override fun onClick(v: View?) {
        val fragment = owner as SearchFiltersFragment
        // The cast is unchecked, so a map with other key or value types is only caught when its
        // entries are used.
        fragment.filterState = when (filterType) {
            // A view missing from the map falls back to RELEVANCE.
            SORT -> fragment.filterState.copy(
                sortOrder = (first as Map<View?, SortOrder?>)[v] ?: SortOrder.RELEVANCE
            )
            // A view missing from the map falls back to ContentType.All.
            CONTENT_TYPE -> fragment.filterState.copy(
                contentType = (first as Map<View?, ContentType?>)[v] ?: ContentType.All
            )
            // A view missing from the map falls back to DateFilter.ALL.
            else -> fragment.filterState.copy(
                dateFilter = (first as Map<View?, DateFilter?>)[v] ?: DateFilter.ALL
            )
        }
        // All three maps are passed together in the same order from every search-filter branch.
        fragment.selectActiveButtons(
            second as Map<SortOrder, AppCompatButton>,
            third as Map<ContentType, AppCompatButton>,
            fourth as Map<DateFilter, AppCompatButton>,
        )
    }

}
