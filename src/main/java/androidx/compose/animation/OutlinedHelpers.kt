/*
 * Holds stateless top-level functions whose only side effects are on the StringBuilder, ArrayList
 * or composer passed in. Hash helpers add a code to a value's hashCode and multiply the sum by a
 * seed. String helpers append values to a builder and mostly return its whole contents. Composer
 * helpers run a (Composer, Int) lambda and then forward values to that same composer.
 */
@file:JvmName("OutlinedHelpers")

package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.`CanvasDrawScope$drawContext$1`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.ListUtilsKt
import java.util.ArrayList
import kotlin.KotlinNothingValueException
import kotlin.ResultKt
import kotlin.jvm.internal.Ref

/**
 * Small shared helpers for hashing, string building and composer calls.
 */

fun restoreCanvasAndSize(drawContext: `CanvasDrawScope$drawContext$1`, size: Long) {
    drawContext.a().n()
    drawContext.h(size)
}

/**
 * The lambda runs first with the same composer and flags; if it throws, the trailing composer call
 * is skipped.
 */
fun invokeAndEndNode(content: (Composer, Int) -> Unit, composer: Composer, flags: Int) {
    content.invoke(composer, flags)
    composer.h()
}

fun rememberAndApply(
    block: (Composer, Int) -> Unit,
    value: Int,
    composer: Composer,
    appliedValue: Int
) {
    // B receives value before b receives appliedValue and block; block itself is not invoked here.
    composer.B(value)
    composer.b(appliedValue, block)
}

fun x(
    flags: Int,
    content: (Composer, Int) -> Unit,
    composer: ComposerImpl,
    value: Boolean
) {
    // Same order as invokeAndEndNode, but the trailing call passes value; y below makes two such
    // calls, v1 then v2.
    content.invoke(composer, flags)
    composer.V(value)
}

fun y(
    flags: Int,
    content: (Composer, Int) -> Unit,
    composer: ComposerImpl,
    v1: Boolean,
    v2: Boolean
) {
    content.invoke(composer, flags)
    composer.V(v1)
    composer.V(v2)
}

/**
 * Int arithmetic wraps on overflow. Example: "ab".hashCode() is 3105, so e(1, 31, "ab") gives 3106
 * * 31 = 96286.
 */
fun e(code: Int, seed: Int, value: String) = (value.hashCode() + code) * seed

fun d(code: Int, seed: Int, value: TextStyle) =
    (value.hashCode() + code) * seed

/**
 * Long.hashCode folds the high and low 32 bits with xor, so a value of 5 hashes to 5 and f(1, 5,
 * 2) returns 12.
 */
fun f(code: Int, value: Long, seed: Int) =
    (value.hashCode() + code) * seed

fun g(code: Int, value: () -> Any?, seed: Int) =
    (value.hashCode() + code) * seed

/**
 * Float.hashCode is the float's bit pattern, so 1.0f contributes 1065353216 before code is added.
 */
fun b(result: Float, code: Int, seed: Int) =
    (result.hashCode() + code) * seed

fun c(x: Int, y: Int, w: Int, z: Int) =
    x + y - w + z

fun h(
    measurable: Measurable,
    constraints: Long,
    placeables: ArrayList<Placeable>,
    width: Int,
    accumulator: Int
): Int {
    // The placeable is kept only in the list; the return value ignores it and is just width +
    // accumulator.
    val placeable = measurable.c0(constraints)
    placeables.add(placeable)
    return width + accumulator
}

fun a(
    fraction: Double,
    radius: Double,
    ySquared: Double,
    scarledSquared: Double
): Double {
    // Example: fraction 0.5, radius 4, ySquared 2 and divisor 4 give 1.0 here and 0.0 in D below;
    // a zero divisor gives Infinity or NaN, not an exception.
    return (fraction * radius + ySquared) / scarledSquared
}

fun D(
    fraction: Double,
    radius: Double,
    ySquared: Double,
    scarledSquared: Double
): Double {
    return (ySquared - fraction * radius) / scarledSquared
}

/**
 * These appenders mutate the caller's builder and return its entire contents, not just the new
 * part; a null String delimiter is appended as the text null.
 */
fun i(suffix: Char, color: Long, string: StringBuilder): String {
    string.append(Color.i(color))
    string.append(suffix)
    return string.toString()
}

fun j(value: Float, delimiter: String?, originalString: StringBuilder): String {
    originalString.append(value)
    originalString.append(delimiter)
    return originalString.toString()
}

/**
 * Starts a fresh builder, so k(7, 9, "[", ",") returns "[7,9".
 */
fun k(number1: Int, suffix: Int, delimiter1: String, delimiter2: String?): String {
    return java.lang.StringBuilder(delimiter1).append(number1).append(delimiter2).append(suffix)
        .toString()
}

fun l(value: Int, suffix: String?, originalString: StringBuilder): String {
    originalString.append(value)
    originalString.append(suffix)
    return originalString.toString()
}

fun concat(first: String?, second: String?) = first + second

fun n(string: StringBuilder, float: Float, delimiter: Char): String {
    string.append(float)
    string.append(delimiter)
    return string.toString()
}

fun o(string: StringBuilder, any: Any?, delimiter: Char): String {
    string.append(any)
    string.append(delimiter)
    return string.toString()
}

fun p(string: StringBuilder, any: String?, delimiter: String?): String {
    string.append(any)
    string.append(delimiter)
    return string.toString()
}

fun q(string: StringBuilder, map: Map<*, *>?, delimiter: Char): String {
    string.append(map)
    string.append(delimiter)
    return string.toString()
}

fun r(string: StringBuilder, value: Boolean, delimiter: Char): String {
    string.append(value)
    string.append(delimiter)
    return string.toString()
}

fun <T> s(x: Any?): ArrayList<T> {
    // x goes through ResultKt.b before the new empty list is built; if that call throws, nothing
    // is returned. t and v follow the same order.
    ResultKt.b(x)
    return ArrayList()
}

fun t(x: Any?): KotlinNothingValueException {
    ResultKt.b(x)
    return KotlinNothingValueException()
}

fun u(x: String): KotlinNothingValueException {
    // The exception is created and returned, not thrown.
    ListUtilsKt.c(x)
    return KotlinNothingValueException()
}

/**
 * Unlike i, this returns nothing, so the caller reads the builder itself; w below works the same
 * way with a Dp value.
 */
fun z(color: Long, suffix: String?, originalString: StringBuilder) {
    originalString.append(Color.i(color))
    originalString.append(suffix)
}

fun v(x: Any?): Ref.ObjectRef<Any?> {
    ResultKt.b(x)
    return Ref.ObjectRef()
}

fun w(dimension: Float, suffix: String?, builder: StringBuilder) {
    builder.append(Dp.b(dimension))
    builder.append(suffix)
}
