/*
 * Adapts a one-argument callback to the value a caller hands over, with kind choosing how that
 * value is cast and what reaches the callback. Most branches either pass the cast value on or take
 * one field from it, such as an id or competitionId, and then return Unit, dropping whatever the
 * callback returned. Kind 0 returns the callback's own result, and kinds 10 and 11 wrap the
 * callback in an IndexedClickAction for a Modifier. Kind 24 filters a mapped exception, and the
 * remaining kinds hand the callback to helper functions and return their result. A value of the
 * wrong type fails the cast before the callback runs.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.d
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.history.components.IndexedClickAction
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.screens.friends_predictions.onLeagueSelected
import com.bradara.calmetra.uclfantasy.framework.menu.invokeItemCallback
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.initializeLeaderboardBody
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.onSponsorBannerClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.onToggleColumn
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData
import com.bradara.ucl.ui.debug.goalcelebration.CompetitionSelectorData
import com.bradara.ucl.ui.debug.goalcelebration.PlayerSelectorData

import kotlin.Result

import net.norrorel.cm_sdk_android_v3.CMPManager

class SelectorFunction(val callback: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // This is the only branch that returns what the callback itself returns, and p1
                // must be a Long.
                return callback(p1 as Long)
            }
            1 -> {
                // Only competitionId is forwarded, and kind 2 does the same.
                val item = p1 as CompetitionSwitcherItem
                callback(item.competitionId)
                return Unit
            }
            2 -> {
                val item = p1 as CompetitionSwitcherItem
                callback(item.competitionId)
                return Unit
            }
            3 -> {
                // The String is passed as is and the callback's result is dropped; kinds 4 and 12
                // behave the same way.
                val s = p1 as String
                callback(s)
                return Unit
            }
            4 -> {
                val s = p1 as String
                callback(s)
                return Unit
            }
            5 -> {
                val f = p1 as Float
                // The Float is boxed explicitly before the call, and kind 6 does the same.
                callback(java.lang.Float.valueOf(f))
                return Unit
            }
            6 -> {
                val f = p1 as Float
                callback(java.lang.Float.valueOf(f))
                return Unit
            }
            7 -> {
                callback(p1 as Dp)
                return Unit
            }
            8 -> {
                // The whole NomineeInfo is forwarded unchanged, and kind 9 does the same.
                val info = p1 as NomineeInfo
                callback(info)
                return Unit
            }
            9 -> {
                val info = p1 as NomineeInfo
                callback(info)
                return Unit
            }
            10 -> {
                val modifier = p1 as Modifier
                // Instead of calling the callback now, this wraps it as IndexedClickAction kind 11
                // and returns whatever d gives for this modifier.
                return d(
                    15,
                    modifier,
                    null,
                    IndexedClickAction(callback, 11),
                    false
                )
            }
            11 -> {
                val modifier = p1 as Modifier
                // This is the same as kind 10, except that the wrapper gets kind 12.
                return d(
                    15,
                    modifier,
                    null,
                    IndexedClickAction(callback, 12),
                    false
                )
            }
            12 -> {
                val s = p1 as String
                callback(s)
                return Unit
            }
            13 -> {
                val scope = p1 as LazyListScope
                // The scope is passed through unchanged and the callback's result is dropped.
                callback(scope)
                return Unit
            }
            14 -> {
                val model = p1 as ListItemModel
                // Only itemId reaches the callback, and kinds 15 and 25 do the same.
                callback(model.itemId)
                return Unit
            }
            15 -> {
                val model = p1 as ListItemModel
                callback(model.itemId)
                return Unit
            }
            16 -> {
                val city = p1 as EventCompanionCity
                // Only the city id is forwarded, not the city object.
                callback(city.id)
                return Unit
            }
            17 -> {
                // Kinds 17 to 20 pass the callback first and the cast value second to their
                // helper, then return the helper's result.
                return onLeagueSelected(callback, p1 as League)
            }
            18 -> {
                return invokeItemCallback(callback, p1 as SpinnerItem)
            }
            19 -> {
                return onToggleColumn(callback, p1 as ToggleableHeaderRowData)
            }
            20 -> {
                return initializeLeaderboardBody(callback, p1 as Map<*, *>)
            }
            21 -> {
                // The argument order is reversed here: the String comes first and the callback
                // second.
                return onSponsorBannerClick(p1 as String, callback)
            }
            22 -> {
                val data = p1 as CompetitionSelectorData
                // The selector data is forwarded whole, and kind 23 does the same with
                // PlayerSelectorData.
                callback(data)
                return Unit
            }
            23 -> {
                val data = p1 as PlayerSelectorData
                callback(data)
                return Unit
            }
            24 -> {
                val e = p1 as Throwable
                // The mapped exception is kept only if it still carries the original message.
                try {
                    // A callback that throws, or one whose return value is not a Throwable, lands
                    // in the catch and yields null. For e = IllegalStateException("x"), a mapped
                    // message of "x" or "java.lang.IllegalStateException: x" keeps mapped, and any
                    // other message gives null. Two null messages also count as equal.
                    val mapped = callback(e) as Throwable
                    if (e.message == mapped.message || mapped.message == e.toString()) {
                        return mapped
                    }
                    return null
                } catch (t: Throwable) {
                    return null
                }
            }
            25 -> {
                val model = p1 as ListItemModel
                callback(model.itemId)
                return Unit
            }
            26 -> {
                // Kinds 26 to 28 and the fallback each pass the callback and a Result to a
                // different CMPManager member and return its value.
                return CMPManager.i(callback, p1 as Result<*>)
            }
            27 -> {
                return CMPManager.j(callback, p1 as Result<*>)
            }
            28 -> {
                return CMPManager.f(callback, p1 as Result<*>)
            }
            else -> {
                // This branch catches every kind not listed above, including negative values, so
                // an unknown kind still expects a Result argument.
                return CMPManager.c(callback, p1 as Result<*>)
            }
        }
    }
}
