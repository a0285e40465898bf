/*
 * Static helpers that concatenate strings in a fixed order, release resources, read a public field
 * by reflection, build invariant type projections and write JSON values through Moshi adapters.
 * The helpers share no state, and each call works only on its arguments. The append* helpers write
 * into a builder the caller owns, so several calls can add to one builder in sequence. The build*
 * helpers start a new builder from their first string.
 */
package app.util

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Parcel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KTypeProjection
import okio.Path

public abstract class Helpers {
    companion object {
        @JvmStatic
        fun addParcelable(
            classLoader: Class<*>,
            parcel: Parcel,
            result: ArrayList<Any?>,
            intValue: Int,
            size: Int,
        ): Int {
            // Reads one Parcelable using the class loader of the given class and appends it to
            // result, even when it is null. The returned sum lets a caller advance a running
            // position by size.
            result.add(parcel.readParcelable(classLoader.getClassLoader()))
            return intValue + size
        }

        @JvmStatic
        fun appendInteger(
            stringBuilder: StringBuilder,
            value: Int?,
            name: String,
            topLeftX: String,
            bottomRightY: String,
        ) {
            // A null Int goes through append(Any?) and adds the text "null". For example, null,
            // "a", "b", "c" gives "nullabc".
            stringBuilder.append(value)
            stringBuilder.append(name)
            stringBuilder.append(topLeftX)
            stringBuilder.append(bottomRightY)
        }

        @JvmStatic
        fun appendIntegerPair(
            stringBuilder: StringBuilder,
            value: Int?,
            name: String,
            topLeftX: Int?,
            value2: String,
        ) {
            stringBuilder.append(value)
            stringBuilder.append(name)
            stringBuilder.append(topLeftX)
            stringBuilder.append(value2)
        }

        @JvmStatic
        fun appendLists(
            stringBuilder: StringBuilder,
            x: List<*>,
            bottomRightY: String,
            topLeftX: List<*>,
            value: String,
        ) {
            // Lists are added in their toString form, so [1, 2] and "x" give "[1, 2]x".
            stringBuilder.append(x)
            stringBuilder.append(bottomRightY)
            stringBuilder.append(topLeftX)
            stringBuilder.append(value)
        }

        @JvmStatic
        fun appendMapToString(stringBuilder: StringBuilder, map: Map<*, *>, text: String): String {
            // The map is added in its toString form, for example "{a=1}". The returned string
            // holds the builder's entire contents, including text added before this call.
            stringBuilder.append(map)
            stringBuilder.append(text)
            return stringBuilder.toString()
        }

        @JvmStatic
        fun appendObject(
            stringBuilder: StringBuilder,
            obj: Any?,
            name: String,
            width: Int?,
            height: String,
        ) {
            stringBuilder.append(obj)
            stringBuilder.append(name)
            stringBuilder.append(width)
            stringBuilder.append(height)
        }

        @JvmStatic
        fun appendStringsAndInteger(
            stringBuilder: StringBuilder,
            playheadTime: String,
            domain: String,
            domain2: Int?,
            partnered: String,
        ) {
            stringBuilder.append(playheadTime)
            stringBuilder.append(domain)
            stringBuilder.append(domain2)
            stringBuilder.append(partnered)
        }

        @JvmStatic
        fun appendStringsAndList(
            videoType: String,
            entryId: String,
            entryType: String,
            stringBuilder: StringBuilder,
            `in`: List<*>,
        ) {
            // The order differs from the parameter order: entryType comes after the list. For
            // example, "v", "e", "t", [1] gives "ve[1]t".
            stringBuilder.append(videoType)
            stringBuilder.append(entryId)
            stringBuilder.append(`in`)
            stringBuilder.append(entryType)
        }

        @JvmStatic
        fun buildBoolean(
            x: Boolean,
            left: String,
            topLeftX: String,
            topLeftY: String,
            bottomRightX: String,
        ): StringBuilder {
            // For example, true, "L", "a", "b", "R" gives "LabtrueR", with the Boolean written as
            // "true" or "false".
            val stringBuilder = StringBuilder(left)
            stringBuilder.append(topLeftX)
            stringBuilder.append(topLeftY)
            stringBuilder.append(x)
            stringBuilder.append(bottomRightX)
            return stringBuilder
        }

        @JvmStatic
        fun buildIntegers(
            left: String,
            topLeftX: Int?,
            w: String,
            height: Int?,
            topLeftY: String,
        ): StringBuilder {
            // Null integers appear as "null". For example, "L", 1, "x", null, ")" gives
            // "L1xnull)".
            return StringBuilder(left)
                .append(topLeftX)
                .append(w)
                .append(height)
                .append(topLeftY)
        }

        @JvmStatic
        fun buildLists(
            left: String,
            w: String,
            topLeftX: String,
            bottomRightX: List<*>,
            topLeftY: List<*>,
        ): StringBuilder {
            // The order differs from the parameter order: left, bottomRightX, w, topLeftY,
            // topLeftX. For example, "L", "w", "t", [1], [2] gives "L[1]w[2]t".
            return StringBuilder(left).append(bottomRightX)
                .append(w)
                .append(topLeftY)
                .append(topLeftX)
        }

        // Releases the resource with the method its type offers; unsupported types are rejected.
        @JvmStatic
        fun closeQuietly(item: AutoCloseable?) {
            // A null item has nothing to release and is ignored.
            if (item == null) {
                return
            }
            // Any exception thrown by close() propagates to the caller, because nothing here
            // catches it.
            if (item is AutoCloseable) {
                item.close()
                return
            }

            if (item is ExecutorService) {
                if (item === ForkJoinPool.commonPool()) {
                    return
                }
                if (item.isTerminated()) {
                    return
                }
                item.shutdown()
                var isInterrupted = false
                var isTerminated = false
                while (!isTerminated) {
                    try {
                        isTerminated = item.awaitTermination(1, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!isInterrupted) {
                            item.shutdownNow()
                            isInterrupted = true
                        }
                    }
                }
                if(isInterrupted){
                    Thread.currentThread().interrupt()
                }
                return
            }

            if (item is TypedArray) {
                item.recycle()
                return
            }

            if (item is MediaMetadataRetriever) {
                item.release()
                return
            }

            if (item is MediaDrm) {
                item.release()
                return
            }

            throw IllegalArgumentException()

        }

        /**
         * Class.getField finds only public fields, including inherited ones, and throws
         * NoSuchFieldException when none matches. A null retriever works only for static fields. A
         * field whose value is null raises a NullPointerException carrying the crossfader message.
         */
        @JvmStatic
        fun getFieldValue(
            decorView: Class<*>,
            mContentContainer: String,
            retriever: Any?,
            crossfader: String,
        ): Any =
            decorView.getField(mContentContainer).get(retriever)
                ?: throw NullPointerException(crossfader)

        @JvmStatic
        fun pathToString(path: Path, spaces: String): String {
            // The spaces string comes first, followed by the path's string form.
            return StringBuilder(spaces).append(path).toString()
        }

        @JvmStatic
        fun typeProjectionOf(clazz: Class<*>, companion: KTypeProjection.Companion): KTypeProjection {
            // For example, String::class.java gives the invariant projection of the String type.
            return KTypeProjection.invariant(Reflection.typeOf(clazz))
        }

        @JvmStatic
        fun writeBooleanField(
            x: Boolean,
            topLeftX: JsonAdapter<Boolean>,
            bottomRightY: JsonWriter,
            bottomRightX: String,
        ) {
            topLeftX.toJson(bottomRightY, x)
            bottomRightY.name(bottomRightX)
        }

        @JvmStatic
        fun writeIntField(
            value: Int,
            topLeftX: JsonAdapter<Int>,
            bottomRightY: JsonWriter,
            bottomRightX: String,
        ) {
            topLeftX.toJson(bottomRightY, value)
            bottomRightY.name(bottomRightX)
        }
    }
}
