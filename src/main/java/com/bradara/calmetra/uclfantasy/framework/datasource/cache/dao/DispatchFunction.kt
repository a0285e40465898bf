/*
 * Wraps several unrelated callbacks in one function object: the constructor captures up to three
 * values, and `invoke` uses `kind` to pick a branch that casts those values and the single
 * call-time argument to the types that branch needs. Depending on the branch, it runs a Room query
 * on a connection, handles a click or focus change, submits paging data, creates a view model from
 * its factory, adds items to a Compose lazy list or grid, or toggles a selection. The `kind` value
 * is fixed at construction, so one instance always runs the same branch. A captured value or
 * argument of the wrong type makes that branch throw `ClassCastException`.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.livedata.`LiveDataAdapterKt$observeAsState$lambda$4$lambda$3$$inlined$onDispose$1`
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagingData
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.EventCompanionGuidesStateModel
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.compose.PermissionDialogData
import com.bradara.feature.permissions.data.NotificationSettingsScreenData
import com.bradara.feature.permissions.temp.NotificationSettingsScreenItems3
import com.bradara.feature.permissions.temp.NotificationSettingsScreenItems4
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel
import com.bradara.calmetra.quizcore.overview.presentation.notification.ComposeBlockLambda
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.TopPerformerViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersNameAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersStatsAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamViewModel
import com.bradara.calmetra.ui.rail.invokeSponsorBanner
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesViewModel
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesViewModel
import com.bradara.ucl.ui.profile.ProfileScreenItems3
import com.bradara.ucl.ui.profile.ProfileScreenItems4
import com.bradara.ucl.ui.profile.ProfileScreenState
import com.bradara.ucl.ui.profile.ProfileScreenViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

// Single function object that runs one of several callbacks, chosen by [kind], on up to three captured values.
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : (Any?) -> Any? {

    /**
     * Takes the `String` last but stores it as `firstArg`, so callers whose first captured value
     * is a string can pass it in this order and still reach branches that read `firstArg as
     * String`, such as 0, 6, 7 and 9.
     */
    constructor(kind: Int, secondArg: Any?, thirdArg: Any?, firstArg: String) : this(kind, firstArg, secondArg, thirdArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every kind from 0 to 13 has its own branch. Any other value, including negatives, falls
        // to the selection toggle in `else`. Branches that only cause effects return `Unit`;
        // branches 0, 6, 7, 9 and 10 return the called method's result.
        return when (kind) {
            // `arg` is the connection Room passes when it runs this block, so the query result
            // becomes this function's return value.
            0 -> PlayerDao_Impl.queryPlayers(firstArg as String, secondArg as RoomRawQuery, thirdArg as PlayerDao_Impl,
                arg as SQLiteConnection)
            1 -> TopPerformerViewHolder.onTopPerformerClick(firstArg as PlayerDetail, secondArg as TopPerformerViewHolder,
                thirdArg as Card, arg as View)
            2 -> TransferSearchFilterFragment.submitPagingData(firstArg as PlayersNameAdapter,
                secondArg as TransferSearchFilterFragment, thirdArg as PlayersStatsAdapter, arg as PagingData<*>)
            // `arg` is cast to `Int?`, so a null count passes the cast and reaches
            // `autoCompleteEnableOnCount` as null.
            3 -> TransferTeamViewModel.autoCompleteEnableOnCount(firstArg as Ref.IntRef, secondArg as MediatorLiveData<*>,
                thirdArg as Ref.BooleanRef, arg as Int?)
            // `arg` is cast to `Boolean?`, so a null flag is also accepted here.
            4 -> invokeSponsorBanner(firstArg as JSONObject, secondArg as Context, thirdArg as Bundle, arg as Boolean?)
            5 -> {
                val onValueChange = firstArg as (TextFieldValue) -> Any?
                val value = secondArg as TextFieldValue
                val focused = thirdArg as MutableState<Boolean>
                val state = arg as FocusState
                // The focus flag is stored before the check, so it follows every focus change,
                // losing focus included.
                focused.value = state.isFocused
                if (focused.value) {
                    // On gaining focus, the whole text is selected. For example, "Messi" gives
                    // `TextRange(0, 5)` and is passed back to the caller's change handler.
                    onValueChange(value.copy(selection = TextRange(0, value.annotatedString.text.length)))
                }
                Unit
            }
            6 -> {
                val factory = secondArg as EventCompanionGuidesViewModel.Factory
                val id = firstArg as String
                val stateFlow = thirdArg as MutableStateFlow<*>
                // The created view model is this function's result. Case 7 does the same with the
                // matches factory.
                factory.create(id, stateFlow)
            }
            7 -> {
                val factory = secondArg as EventCompanionMatchesViewModel.Factory
                val id = firstArg as String
                val stateFlow = thirdArg as MutableStateFlow<*>
                factory.create(id, stateFlow)
            }
            8 -> {
                val state = firstArg as ProfileScreenState
                val viewModel = secondArg as ProfileScreenViewModel
                val theme = thirdArg as Theme
                val scope = arg as LazyListScope
                val items = state.items
                val size = items.size
                val contentType = ProfileScreenItems3(items)
                val itemContent = ProfileScreenItems4(items, viewModel, theme, state)
                // Adds one lazy-list entry per profile item. A null key lets Compose key entries
                // by position, and `contentType` and `itemContent` both read the same `items` list
                // by index.
                scope.items(size, null, contentType,
                    composableLambdaInstance(802480018, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            9 -> {
                val factory = secondArg as ProfileScreenViewModel.Factory
                val id = firstArg as String
                val launcher = thirdArg as ActivityResultLauncher<*>
                factory.create(id, launcher)
            }
            10 -> {
                val liveData = firstArg as LiveData<Any?>
                val owner = secondArg as LifecycleOwner
                val state = thirdArg as MutableState<Any?>
                // The observer is built around `state`; it is registered with `owner` on the next
                // line, and the returned object is built from both the LiveData and that observer.
                val observer = androidx.lifecycle.b_2(state, 4)
                liveData.observe(owner, observer)
                `LiveDataAdapterKt$observeAsState$lambda$4$lambda$3$$inlined$onDispose$1`(liveData, observer)
            }
            11 -> {
                val stateModel = firstArg as EventCompanionGuidesStateModel
                val modifier = secondArg as Modifier
                val onItemClick = thirdArg as Function1<*, *>
                val scope = arg as LazyGridScope
                // Adds one grid cell per model, in list order. An empty `models` list adds no
                // cells, and an element that is not a `VerticalMediaCardModel` throws when the
                // loop reads it.
                for (model in stateModel.models as List<VerticalMediaCardModel>) {
                    val content = ComposeBlockLambda(14, modifier, model, onItemClick)
                    scope.item(content = composableLambdaInstance(828230544, true, content)
                        as @Composable LazyGridItemScope.() -> Unit)
                }
                Unit
            }
            12 -> {
                val showDialog = firstArg as MutableState<Boolean>
                val viewModel = secondArg as ILocationPermissionViewModel
                val context = thirdArg as Context
                val action = arg as PermissionDialogData.Action
                // The dialog is hidden first, whichever action was chosen.
                showDialog.value = false
                // Only `SETTTINGS` calls `initialize` with the context; every other action calls
                // `onDestroy`.
                if (action == PermissionDialogData.Action.SETTTINGS) {
                    viewModel.initialize(context)
                } else {
                    viewModel.onDestroy()
                }
                Unit
            }
            13 -> {
                val screenState = firstArg as State<NotificationSettingsScreenData>
                val modifier = secondArg as Modifier
                val permissionModel = thirdArg as NotificationPermissionModel
                val scope = arg as LazyListScope
                // Reads the current `items` of the screen state once, then lays them out the same
                // way as case 8, with the same numeric lambda key.
                val items = screenState.value.items
                val size = items.size
                val contentType = NotificationSettingsScreenItems3(items)
                val itemContent = NotificationSettingsScreenItems4(items, modifier, permissionModel)
                scope.items(size, null, contentType,
                    composableLambdaInstance(802480018, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            else -> {
                val selected = firstArg as MutableState<Boolean>
                val item = secondArg as ListItemModel
                val itemState = thirdArg as ItemState
                // Flips the stored flag, for example from false to true, and copies the new value
                // onto the list item before notifying.
                selected.value = !selected.value
                item.isSelected = selected.value
                // A non-selectable `ItemState` throws here, after the flag and the item have
                // already been changed.
                itemState as ItemState.Selectable<*>
                itemState.onSelectionChanged()
                Unit
            }
        }
    }
}
