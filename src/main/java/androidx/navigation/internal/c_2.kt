package androidx.navigation.internal

import androidx.navigation.NavDestination

class c_2(@JvmField val b: NavControllerImpl, @JvmField val a: Int) :
  (Any?) -> Boolean {
    override fun invoke(
        input: Any?
    ): Boolean {
        val destination = input as NavDestination
        // Both values of a give the same result: true when b.m has no entry for destination.b.d.
        return when (a) {
            0 -> {
                !b.m.containsKey(destination.b.d)
            }

            else -> {
                !b.m.containsKey(destination.b.d)
            }
        }
    }
}
