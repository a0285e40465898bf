package app.search.listeners

import android.os.Bundle
import android.view.View
import com.torsano.ui.search.ContentType
import com.torsano.ui.search.SortOrder
import com.torsano.ui.search.e
import com.torsano.ui.search.l
import com.torsano.ui.search.t_2
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.FragmentTeamFilterSortPopupHelper

/**
 * Values of filterType for the search filters; any other value goes to the team filter sort popup
 * helper.
 */
private const val SORT = 0
private const val CONTENT_TYPE = 1
private const val DATE = 2

/**
 * @suppress
 * OnClickListener for the search filter buttons and the team filter sort popup.
 *
 * For the search filters, [owner] is the search screen, [first] maps each button to its value,
 * and [second], [third] and [fourth] are the sort, content type and date maps.
 * For any other [filterType] the arguments are passed on to the team filter sort popup helper.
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
        when (filterType) {
            SORT -> {
                val fragment = owner as t_2
                // The cast is unchecked, so a map with other key or value types is only caught
                // when its entries are used.
                val sortOrders = first as LinkedHashMap<View?, SortOrder?>
                val sortMap = second as Map<*, *>
                val contentMap = third as Map<*, *>
                val dateMap = fourth as Map<*, *>
                // A view missing from the map falls back to RELEVANCE.
                fragment.f = l.a(fragment.f, sortOrders[v] ?: SortOrder.RELEVANCE, null, null, 14)
                // All three maps are passed together in the same order from every search-filter
                // branch.
                t_2.p(sortMap, contentMap, dateMap, fragment)
            }
            CONTENT_TYPE -> {
                val fragment = owner as t_2
                val contentTypes = first as LinkedHashMap<View?, ContentType?>
                val sortMap = second as Map<*, *>
                val contentMap = third as Map<*, *>
                val dateMap = fourth as Map<*, *>
                // A view missing from the map falls back to ContentType.All.
                fragment.f = l.a(fragment.f, null, contentTypes[v] ?: ContentType.All, null, 13)
                t_2.p(sortMap, contentMap, dateMap, fragment)
            }
            DATE -> {
                val fragment = owner as t_2
                val dateFilters = first as LinkedHashMap<View?, e?>
                val sortMap = second as Map<*, *>
                val contentMap = third as Map<*, *>
                val dateMap = fourth as Map<*, *>
                // A view missing from the map falls back to e.ALL.
                fragment.f = l.a(fragment.f, null, null, dateFilters[v] ?: e.ALL, 11)
                t_2.p(sortMap, contentMap, dateMap, fragment)
            }
            else -> {
                // Every argument is cast to a nullable type, so nulls pass through; a value of
                // another type throws ClassCastException.
                FragmentTeamFilterSortPopupHelper.onOptionClicked(
                    owner as FragmentTeamFilterSortPopupHelper?,
                    first as TogglerValue?,
                    second as EventName?,
                    third as Bundle?,
                    fourth as Function1<Any?, Unit>?,
                    v
                )
            }
        }
    }

}
