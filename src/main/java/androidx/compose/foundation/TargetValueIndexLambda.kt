/*
 * Implements a single one-argument function whose behaviour is chosen by the integer tag. The
 * three other stored values, target, value and index, plus the call argument p1, are cast to
 * whatever types the chosen branch expects. Some branches place Placeables in a PlacementScope or
 * prune entries from an invalidation map. The rest forward their arguments to a factory, DAO,
 * callback or builder. A branch given the wrong types fails with ClassCastException at its casts.
 */
package androidx.compose.foundation

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.calmetra.bracket.core.db.dao.GroupInfoItemsDao_Impl
import com.bradara.calmetra.bracket.core.model.GroupInfoItem
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.friends_predictions.notifyPredictionSelected
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.buildManagerList

// Runs one of several merged lambda bodies, selected by [tag].
class TargetValueIndexLambda(
  val target: Any?,
  val value: Any?,
  val index: Int,
  val tag: Int
) : Function1<Any?, Any?> {

  /**
   * Fixes tag 3; note the parameter order, value first, so the first argument becomes the value
   * field and the second the target field.
   */
  constructor(value: Placeable?, target: Placeable?, index: Int) : this(target, value, index, 3)

  /**
   * Takes index before value but fills the same fields as the primary constructor.
   */
  constructor(target: Any?, index: Int, value: Any?, tag: Int) : this(target, value, index, tag)

  /**
   * The placement, pruning, team-click and default branches return Unit; the others return
   * whatever their delegated call returns.
   */
  override fun invoke(p1: Any?): Any? {
    when(tag) {
      3 -> {
        val placeable: Placeable? = value as Placeable?
        val placeable1: Placeable? = target as Placeable?
        val placementScope: Placeable.PlacementScope = p1 as Placeable.PlacementScope
        // A null Placeable is skipped; the value Placeable goes through k before the target one
        // goes through m.
        placeable?.let { placeable -> placementScope.k(placeable, 0, 0, 1.0f) }
        placeable1?.let { placeable1 -> Placeable.PlacementScope.m(placementScope, placeable1, 0, index) }
        return Unit;
      }
      0 -> {
        val node: ScrollNode = target as ScrollNode
        val placeable: Placeable = value as Placeable
        val placementScope: Placeable.PlacementScope = p1 as Placeable.PlacementScope
        // The int read here is the scroll amount that the next lines turn into an offset.
        val scroll: Int = (node.o.a as SnapshotMutableIntStateImpl).c()
        val coordinateValue: Int = if (scroll >= 0) { scroll } else { 0 }
        // Clamps the scroll to the range 0..index and negates it: scroll 150 with index 100 gives
        // -100, scroll 40 gives -40, and scroll -5 gives 0.
        val i: Int = -(if (coordinateValue <= index) coordinateValue else index)
        // When r is true the offset is applied to y, otherwise to x.
        val vertical = node.r
        val x = if (vertical) 0 else i
        val y = if (vertical) i else 0
        // The flag is set only around this one v call and is reset afterwards, so later placements
        // in this scope see it false.
        placementScope.a = true
        Placeable.PlacementScope.v(placementScope, placeable, x, y, null, 12)
        placementScope.a = false
        return Unit;
      }
      1 -> {
        val recomposeScope: RecomposeScopeImpl = target as RecomposeScopeImpl
        val invalidations: MutableObjectIntMap<Any> = value as MutableObjectIntMap<Any>
        val composition: Composition = p1 as Composition
        // Does nothing unless the scope's e equals index, the map equals the scope's f and the
        // composition is a CompositionImpl.
        if (
          recomposeScope.e == index &&
          invalidations == recomposeScope.f &&
          composition is CompositionImpl
        ) {
          // Walks the occupied slots of the map group by group and drops entries whose token differs.
          val metadata: LongArray = invalidations.a
          // With fewer than two metadata longs the scan is skipped entirely.
          val lastIndex = metadata.size - 2
          if (lastIndex >= 0) {
            for (i in 0..lastIndex) {
              // The group is copied into a local, so removals below cannot change the bits still
              // being scanned.
              var slot = metadata[i]
              if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                // Gives 8 for every group before lastIndex and 7 for the group at lastIndex; with
                // lastIndex 2, groups 0 and 1 scan 8 slots and group 2 scans 7.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                  // A low byte below 128 is treated as an occupied slot.
                  if (slot and 0xFFL < 128L) {
                    // Group 1, slot 3 maps to item 11.
                    val itemIndex = (i shl 3) + j
                    val scope = invalidations.b[itemIndex]
                    // An entry counts as forgotten when its stored int differs from index.
                    val forgotten = invalidations.c[itemIndex] != index
                    if (forgotten) {
                      val impl = composition as CompositionImpl
                      val forgottenObservations = impl.g
                      ScopeMap.c(forgottenObservations, scope, recomposeScope)
                      // Derived states get extra handling: d is applied on j only when c on g
                      // returns false, and then the scope's g receives the state if it is
                      // non-null.
                      val derivedState = scope as? DerivedState<*>
                      if (derivedState != null) {
                        if (!forgottenObservations.c(derivedState)) {
                          ScopeMap.d(impl.j, derivedState)
                        }
                        recomposeScope.g?.l(scope)
                      }
                    }
                    if (forgotten) {
                      // Removal happens after the observations are handled, so the key is still
                      // read from b first.
                      invalidations.g(itemIndex)
                    }
                  }
                  // Shifts the next slot's byte into the low position.
                  slot = slot shr 8
                }
                // Only the final group has fewer than 8 slots, so this stops after it.
                if (slotCount != 8) {
                  break
                }
              }
            }
          }
        }

        return Unit;
      }
      2 -> {
        val viewModelFactory: CoefficientsScreenViewModel.Factory = target as CoefficientsScreenViewModel.Factory
        val coefficientsTab: CoefficientsTab = value as CoefficientsTab
        return viewModelFactory.create(coefficientsTab, index)
      }
      4 -> {
        val navigation = target as StandingsNavigation
        val groupStandings = value as List<StandingsTeamRowDataModel>
        // An index outside the list throws IndexOutOfBoundsException before any callback runs.
        navigation.onTeamClicked(groupStandings[index] as StandingsTeamRowDataModel)
        return Unit
      }
      5 -> {
        // p1 supplies the connection; the DAO, type and index come from the stored fields.
        return GroupInfoItemsDao_Impl.queryInfo(
          target as GroupInfoItemsDao_Impl,
          value as GroupInfoItem.Type,
          index ,
          p1 as SQLiteConnection
        )
      }
      6 -> {
        val oldPrediction = value as State<PredictionStruct?>
        // p1 is the newly selected prediction, passed with the old-prediction state and index.
        return notifyPredictionSelected(
          target as (State<PredictionStruct?>, Int) -> Unit,
          index,
          oldPrediction,
          p1 as PredictionStruct
        )
      }
      7 -> {
        return LeagueDashboardViewModel .updateNameAndMemberCountState(
          target as String,
          index,
          value as LeagueDashboardViewModel,
          p1 as LeagueDashboardUiState
        )
      }
      8 -> {
        // p1 is the list scope the builder writes into.
        return buildManagerList(
          target as NewJoineeData,
          index,
          value as () -> Unit,
          p1 as LazyListScope
        )
      }
      else -> {
        // Handles every tag not listed above, including negative ones.
        val state = target as MutableState<Boolean>
        val onChange = value as (Boolean, Int) -> Unit
        val checked = p1 as Boolean
        // The state is written before onChange runs, so the callback already sees the new value.
        state.value = checked
        onChange(checked, index)
        return Unit
      }
    }
  }
}
