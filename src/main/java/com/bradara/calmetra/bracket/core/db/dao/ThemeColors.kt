/*
 * Groups small top-level helpers. Inline accessors each read one color or text style from the app
 * theme. The parameterless ones go through `getTheme()`, while the `@Composable` ones read a Color
 * from `theme.getColors()` on the Theme passed in. The remaining functions each wrap a short,
 * fixed sequence of calls on a Parcel, StringBuilder, SQLite statement, JSON writer, logger or
 * Retrofit/Moshi factory. The file-level Suppress turns off Kotlin's visibility errors, so
 * internal types such as `ComposerImpl` can be referenced here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.calmetra.bracket.core.db.dao

import android.os.Parcel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.sqlite.SQLiteStatement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.calmetra.quizcore.localParams
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.ucl.getTheme
import es.lorretec.media3.common.Format
import es.lorretec.media3.common.util.Log
import es.lorretec.media3.extractor.TrackOutput
import es.lorretec.media3.session.IMediaController
import kotlin.jvm.internal.Intrinsics
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Suppress("unused")
inline fun getThemeBaseInteractionColor() = getTheme().colors.base.interaction.value

inline fun getThemeMbTextStyle(): TextStyle = getTheme().typography.MB

@Composable
inline fun getBaseInteractionColor(theme: Theme): Color = theme.getColors().base.interaction

@Composable
inline fun getElevation01Color(theme: Theme): Color = theme.getColors().elevation.elevation01

@Composable
inline fun getNeutralText01Color(theme: Theme): Color = theme.getColors().neutral.text01

/**
 * Reads the same `neutral.text01` entry as `getNeutralText01Color`.
 */
@Composable
inline fun getNeutralText01ColorImpl(theme: Theme): Color = theme.getColors().neutral.text01

@Composable
inline fun getNeutralText02Color(theme: Theme): Color = theme.getColors().neutral.text02

@Composable
inline fun getNeutralText02ColorImpl(theme: Theme): Color = theme.getColors().neutral.text02

@Composable
inline fun getNeutralUi02Color(theme: Theme): Color = theme.getColors().neutral.ui02

inline fun getThemeNeutralText01Color() = getTheme().colors.neutral.text01.value

inline fun getThemeNeutralText02Color() = getTheme().colors.neutral.text02.value

inline fun getThemeSrTextStyle(): TextStyle = getTheme().typography.SR

// Rethrows a failed result before reading the response's return value.
fun getRetVal(result: Result<Any?>, response: BaseResponse): Int {
  result.getOrThrow()
  return response.meta.retVal
}

/**
 * Reads a strong binder and converts it with `Stub.asInterface`, then reads one int and discards
 * it. Parcel reads must follow the write order, so consuming the int leaves the parcel positioned
 * after this pair.
 */
fun readMediaController(parcel: Parcel): IMediaController? {
  val controller = IMediaController.Stub.asInterface(parcel.readStrongBinder())
  parcel.readInt()
  return controller
}

/**
 * Calls `q` with the key first, then returns the current value of `localParams` from the composer.
 */
fun consumeLocalParams(composer: ComposerImpl, key: Int): Any? {
  composer.q(key)
  return composer.consume(localParams)
}

/**
 * The argument order differs from the result order. For example, `('!', "a", "b")` gives `"ab!"`.
 */
fun concatWithChar(suffix: Char, prefix: String, middle: String): String =
  StringBuilder(prefix).append(middle).append(suffix).toString()

/**
 * The map's `toString` goes between prefix and suffix. For example, `("[", "]", mapOf(1 to 2))`
 * gives `"[{1=2}]"`.
 */
fun wrapMap(prefix: String, suffix: String, map: Map<*, *>): String =
  StringBuilder(prefix).append(map).append(suffix).toString()

/**
 * Writes only the entry count. The caller writes each entry from the returned iterator, so a
 * reader can read the count first and then exactly that many entries.
 */
fun writeMapSize(map: Map<*, *>, parcel: Parcel): Iterator<*> {
  parcel.writeInt(map.size)
  return map.entries.iterator()
}

/**
 * Client and factory are only checked for null and are not attached. The returned builder carries
 * `converterFactory` alone.
 */
fun newRetrofitBuilder(
  client: OkHttpClient?,
  clientName: String,
  factory: MoshiConverterFactory?,
  factoryName: String,
  converterFactory: MoshiConverterFactory,
): Retrofit.Builder {
  // `checkNotNullParameter` throws `NullPointerException` naming `clientName` when `client` is
  // null.
  Intrinsics.checkNotNullParameter(client, clientName)
  Intrinsics.checkNotNullParameter(factory, factoryName)
  val builder = Retrofit.Builder()
  builder.addConverterFactory(converterFactory)
  return builder
}

/**
 * `moshi` is only null-checked, and the factory is built from `converterMoshi`.
 */
fun createMoshiConverterFactory(
  moshi: Moshi?,
  moshiName: String,
  converterMoshi: Moshi,
  expressionName: String,
): MoshiConverterFactory {
  Intrinsics.checkNotNullParameter(moshi, moshiName)
  val factory = MoshiConverterFactory.create(converterMoshi)
  // Throws with `expressionName` in the message if `create` returned null.
  Intrinsics.checkNotNullExpressionValue(factory, expressionName)
  return factory
}

/**
 * Serializes the value through the adapter before calling `f` on the same writer.
 */
fun writeIntJson(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter) {
  adapter.toJson(writer, value)
  writer.f()
}

/**
 * The message is followed by the decimal int. For example, `"count="` and 3 log `"count=3"`.
 */
fun logWithInt(value: Int, message: String, tag: String) {
  Log.h(tag, StringBuilder(message).append(value).toString())
}

/**
 * For example, `"a"`, `"b"`, `"c"` and 7 append `"abc7"`.
 */
fun appendStringsAndInt(value: Int, first: String, second: String, third: String, builder: StringBuilder) {
  builder.append(first)
  builder.append(second)
  builder.append(third)
  builder.append(value)
}

/**
 * Builds the wrapped text as one string before appending it. For example, `"("`, `")"` and 5
 * append `"(5)"`.
 */
fun appendWrappedLong(value: Long, prefix: String, suffix: String, builder: StringBuilder) {
  builder.append(StringBuilder(prefix).append(value).append(suffix).toString())
}

/**
 * Binds SQL NULL at four 1-based parameter indexes, in the order given.
 */
fun bindNulls(statement: SQLiteStatement, first: Int, second: Int, third: Int, fourth: Int) {
  statement.bindNull(first)
  statement.bindNull(second)
  statement.bindNull(third)
  statement.bindNull(fourth)
}

/**
 * Builds the Format once and hands it to the track output.
 */
fun writeFormat(builder: Format.Builder, output: TrackOutput) {
  output.format(builder.build())
}

fun logConcat(message: String, detail: String, tag: String) {
  Log.h(tag, StringBuilder(message).append(detail).toString())
}

/**
 * Appends each TextStyle's `toString` around the separator and before the suffix.
 */
fun appendStyles(builder: StringBuilder, style: TextStyle, separator: String, otherStyle: TextStyle, suffix: String) {
  builder.append(style)
  builder.append(separator)
  builder.append(otherStyle)
  builder.append(suffix)
}

/**
 * Appends the map's `toString` first, then the three strings in argument order.
 */
fun appendMapAndStrings(builder: StringBuilder, map: Map<*, *>, first: String, second: String, third: String) {
  builder.append(map)
  builder.append(first)
  builder.append(second)
  builder.append(third)
}

fun appendMaps(builder: StringBuilder, map: Map<*, *>, separator: String, otherMap: Map<*, *>, suffix: String) {
  builder.append(map)
  builder.append(separator)
  builder.append(otherMap)
  builder.append(suffix)
}
