/*
 * Reads and writes a Matches object with the keys items, share_page, share_page_hash and sync.
 * items is required and non-null, so an explicit JSON null throws at once; the other three accept
 * null. fromJson records each key it reads in a bit mask and calls the plain constructor only when
 * all four appeared. Otherwise it passes the mask to the Kotlin default-argument constructor,
 * which is looked up by reflection once and cached. toJson writes all four keys in a fixed order.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.Sync
import java.lang.reflect.Constructor

class MatchesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Matches>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "share_page", "share_page_hash", "sync")

    private val listOfMatchAdapter: JsonAdapter<List<Match>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Match::class.java), emptySet(), "items")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sharePage")

    private val nullableSyncAdapter: JsonAdapter<Sync?> =
        moshi.adapter(Sync::class.java, emptySet(), "sync")

    @Volatile
    private var constructorRef: Constructor<Matches>? = null

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Matches)") }

    override fun fromJson(reader: JsonReader): Matches {
        reader.beginObject()

        var items: List<Match>? = null
        var sharePage: String? = null
        var shareHash: String? = null
        var sync: Sync? = null
        // Bits 0 to 3 stand for items, share_page, share_page_hash and sync, in that order. A
        // cleared bit means the key was read, even if its value was null.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listOfMatchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sharePage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // The JSON key share_page_hash fills the shareHash property.
                    shareHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    sync = nullableSyncAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so every key was present. Reading only items and
        // sync gives -1 and not 1 and not 8, which is -10. In that case the default constructor
        // runs with the share_page and share_page_hash bits still set.
        return if (mask0 == -16) {
            Matches(
                items = items as List<Match>,
                sharePage = sharePage,
                shareHash = shareHash,
                sync = sync
            )
        } else {
            // If items was absent, null is passed for it with bit 0 set, which leaves its value to
            // the constructor's default handling.
            val localConstructor: Constructor<Matches> = this.constructorRef ?:
            Matches::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                String::class.java, Sync::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .apply { this@MatchesJsonAdapter.constructorRef = this }
            localConstructor.newInstance(
                items,
                sharePage,
                shareHash,
                sync,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, matches: Matches?) {
        if (matches == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfMatchAdapter.toJson(writer, matches.items)
        writer.name("share_page")
        nullableStringAdapter.toJson(writer, matches.sharePage)
        writer.name("share_page_hash")
        nullableStringAdapter.toJson(writer, matches.shareHash)
        writer.name("sync")
        nullableSyncAdapter.toJson(writer, matches.sync)
        writer.endObject()
    }
}
