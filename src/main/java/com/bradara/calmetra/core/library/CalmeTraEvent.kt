package com.bradara.calmetra.core.library

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Represents an event that occurs in the gaming hub library.
 *
 * This is a sealed class which means it can be entirely enumerated in the
 * `when` expression.
 */
sealed class CalmeTraEvent(private val identifier: Int = Random.nextInt()) {

    /**
     * The id is drawn at random per instance, so two events built from the same arguments still
     * get different ids.
     */
    val id: String = identifier.toString()

    @Deprecated("Deprecated")
    val data: Bundle? get() = toBundle()

    @Deprecated("Deprecated")
    val name: String get() = "on${javaClass.simpleName}"

    /**
     * Two events are equal when their identifiers match.
     */
    override fun equals(other: Any?): Boolean {
        // Equality compares only the random identifiers, never the fields: two Link events with
        // the same link are unequal, while two unrelated events that draw the same Int are equal.
        return other is CalmeTraEvent && hashCode() == other.hashCode()
    }

    override fun hashCode() = identifier

    /**
     * Events without a payload, such as Refresh, leave this null.
     */
    open fun toBundle(): Bundle? = null

    class Refresh : CalmeTraEvent()

    class Push(
        val link: String,
        val pushData: Bundle? = null,
    ) : CalmeTraEvent() {
        /**
         * The pushData entries are added after "link", so a "link" key inside pushData replaces
         * the link argument.
         */
        override fun toBundle(): Bundle =
            bundleOf("link" to link).apply {
                pushData?.let { putAll(it) }
            }
    }

    class Link(
        val link: String,
    ) : CalmeTraEvent() {
        override fun toBundle(): Bundle = bundleOf("link" to link)
    }

    class Impression(
        val gameId: String,
        val index: Int? = null,
    ) : CalmeTraEvent() {
        /**
         * A null index is still stored under "index" as a null value.
         */
        override fun toBundle(): Bundle =
            bundleOf(
                "gameId" to gameId,
                "index" to index,
            )
    }

    class Visibility(
        val isVisible: Boolean,
        val gameId: String,
        val index: Int? = null,
    ) : CalmeTraEvent() {
        override fun toBundle(): Bundle =
            bundleOf(
                "gameId" to gameId,
                "isVisible" to isVisible,
                "index" to index,
            )
    }

    companion object {
        @Deprecated("Deprecated")
        const val ON_PUSH = "onPush"

        @Deprecated("Deprecated")
        const val ON_LINK = "onLink"

        @Deprecated("Deprecated")
        const val ON_REFRESH = "onRefresh"

        @Deprecated("Deprecated")
        const val ON_IMPRESSION = "onImpression"

        // Keeps only events of type T that match the predicate; the events themselves are passed through unchanged.
        @Suppress("UNCHECKED_CAST")
        private inline fun <reified T : CalmeTraEvent> filtered(
            crossinline predicate: T.() -> Boolean = { true },
        ): Flow<T> = eventFlow.filter { it is T && it.predicate() } as Flow<T>

        /**
         * The state stays null until the flow emits its first event.
         */
        @Composable
        inline fun <reified T> Flow<T>.asState() = collectAsState(initial = null)

        fun onPush() = filtered<Push>()

        fun onLink() = filtered<Link>()

        fun onRefresh() = filtered<Refresh>()

        /**
         * Collect impression events of the provided GameId and, if given, Index.
         * @see Visibility For onVisible and onHidden of an item
         * @param gameId Only events of this item are observed
         * @param index If provided will observe only the provided item index
         */
        fun onImpression(
            gameId: String,
            index: Int? = null,
        ) = filtered<Impression> { this.gameId == gameId && (index == null || this.index == index) }

        /**
         * Collect an event when the item of provided GameId and, if given, Index is visible or hidden.
         * @see Impression For impression events
         * @param gameId Only events of this item are observed
         * @param index If provided will observe only the provided item index
         */
        fun onVisibility(
            gameId: String,
            index: Int? = null,
        ) = filtered<Visibility> { this.gameId == gameId && (index == null || this.index == index) }
    }
}

private val eventFlowInternal = MutableSharedFlow<CalmeTraEvent>(replay = 0)

val eventFlow: SharedFlow<CalmeTraEvent> = eventFlowInternal

/**
 * Launched so non-suspending callers can emit. With replay 0, an event sent while nothing collects
 * is dropped.
 */
fun CalmeTraEvent.emit(): Job = GlobalScope.launch {
    eventFlowInternal.emit(this@emit)
}
