/*
 * Passes every Throwable it receives directly to the resolver result's onError, adding nothing.
 */
package source.resolve

import com.alletec.doris.sourceresolver.SourceResolver

import io.reactivex.rxjava3.functions.Consumer

class ErrorForwarder(private val result: SourceResolver.Result) : Consumer<Throwable> {
    override fun accept(exception: Throwable) {
        result.onError(exception)
    }
}
