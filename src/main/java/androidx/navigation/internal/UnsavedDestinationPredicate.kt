package androidx.navigation.internal

import androidx.navigation.NavDestination

class UnsavedDestinationPredicate(@JvmField val controller: NavControllerImpl, @JvmField val selector: Int) :
  (Any?) -> Boolean {
    override fun invoke(
        input: Any?
    ): Boolean {
        val destination = input as NavDestination
        // Both values of selector give the same result: true when controller.m has no entry for
        // destination.b.d.
        return when (selector) {
            0 -> {
                !controller.m.containsKey(destination.b.d)
            }

            else -> {
                !controller.m.containsKey(destination.b.d)
            }
        }
    }
}
