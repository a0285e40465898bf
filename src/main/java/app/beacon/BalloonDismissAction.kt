package app.beacon

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets the final beacon through only while the service has not stopped yet.
 */
object BalloonDismissAction : Predicate<Boolean> {

    override fun test(stopped: Boolean): Boolean = !stopped

}
