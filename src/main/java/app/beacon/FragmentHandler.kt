package app.beacon

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler of the final beacon: a failed last beacon is dropped.
 */
object FragmentHandler : Consumer<Throwable> {

    override fun accept(error: Throwable) {
    }

}
