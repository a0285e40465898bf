/*
 * RxJava error consumer that accepts any Throwable and does nothing with it.
 */
package com.alletec.doris.chromecast

import io.reactivex.rxjava3.functions.Consumer

internal class CastPlayerLoadErrorHandler constructor() : Consumer<Throwable> {
    override fun accept(exception: Throwable) {
    }
}
