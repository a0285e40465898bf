/*
 * Base for flow operators that collect an upstream Flow, stored in d, through the abstract k.
 * collect runs k directly in the caller's coroutine when the combined context allows it, otherwise
 * it defers to ChannelFlow's channel-based collect. g feeds k's output into a ProducerScope, and
 * toString prefixes the upstream flow.
 */
package kotlinx.coroutines.flow.internal

import app.compose.dispatch2.ComposeLambdaDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.ThreadContextKt

internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val d: Flow<S>,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Subclasses put their collecting logic here; collect and g are both routed through it.
     */
    abstract suspend fun k(collector: FlowCollector<T>)

    /**
     * The fast paths apply only when b equals -3; any other value, or a context with a different
     * interceptor, ends at super.collect.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        if (this.b == -3) {
            val collectContext = coroutineContext
            val composedContext = this.a
            // Combine the collector's context with this flow's context
            val newContext = if (!(composedContext.fold(false, ComposeLambdaDispatcher(19)) as Boolean)) {
                collectContext.plus(composedContext)
            } else {
                CoroutineContextKt.a(collectContext, composedContext, false)
            }
            // If merging adds nothing to the caller's context, k runs in place with no context
            // switch.
            if (newContext == collectContext) {
                k(collector)
                return
            }
            // Same interceptor: collect in the new context without dispatching
            val key = ContinuationInterceptor.Key
            if (newContext[key] == collectContext[key]) {
                // SendingCollector and NopCollector are passed through unwrapped; any other
                // collector is wrapped in UndispatchedContextCollector with the current coroutine
                // context.
                val collectorWrapper = if (collector is SendingCollector || collector is NopCollector) {
                    collector
                } else {
                    UndispatchedContextCollector(collector, coroutineContext)
                }
                val collectOperation: suspend (FlowCollector<T>) -> Unit = { k(it) }
                // ThreadContextKt.b(newContext) is computed from the merged context before
                // ChannelFlowKt.a runs the lambda that calls k with the chosen collector.
                ChannelFlowKt.a(newContext, collectorWrapper, ThreadContextKt.b(newContext), collectOperation)
                return
            }
        }
        super.collect(collector)
    }

    final override suspend fun g(scope: ProducerScope<T>) {
        // Wrapping the scope in SendingCollector sends every value k emits into the producer's
        // channel.
        k(SendingCollector(scope))
    }

    final override fun toString(): String {
        return "${this.d} -> ${super.toString()}"
    }
}
