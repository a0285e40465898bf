package androidx.navigation.internal

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder

/**
 * The selector picks which branch invoke runs; any value other than 0 to 3 falls through to the
 * last branch.
 */
class SwitchingFunction1(@JvmField val selector: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (selector) {
            0 -> {
                // Every branch casts input unchecked, so the wrong argument type throws
                // ClassCastException.
                val extras = input as CreationExtras
                return NavBackStackEntryImpl.SavedStateViewModel(extras.createSavedStateHandle())
            }

            1 -> {
                val builder = input as NavOptionsBuilder
                builder.c = true
                return Unit
            }

            2 -> {
                val destination = input as NavDestination
                val parent = destination.c
                // Only the parent graph that starts at this destination is returned
                return if (parent == null || parent.f.c != destination.b.d) null else parent
            }

            3 -> {
                val destination = input as NavDestination
                // Branch 3 applies the same test as branch 2.
                val parent = destination.c
                return if (parent == null || parent.f.c != destination.b.d) null else parent
            }

            else -> {
                val destination = input as NavDestination
                return destination.b.d
            }
        }
    }
}
