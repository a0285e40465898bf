/*
 * Holds one-line helpers for string building, hash mixing, parcel reads and writes, Koin lookups
 * and Retrofit service creation. None keeps state; helpers given a StringBuilder append to it and
 * return its entire contents, not just the new part.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composer
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Intrinsics

object BuilderHelpers {
    fun scaleAndOffset(value: Float, center: Float, scale: Float, offset: Float): Float {
        return (value - center) * scale + offset
    }

    /**
     * Integer.hashCode returns the value itself, so value 3, seed 0, prime 31 gives 93; overflow
     * wraps silently.
     */
    fun hashCombine(value: Int, seed: Int, prime: Int): Int {
        return (java.lang.Integer.hashCode(value) + seed) * prime
    }

    fun appendLongAndChar(next: Char, subKey: Long, sb: StringBuilder): String {
        sb.append(subKey)
        sb.append(next)
        return sb.toString()
    }

    fun concatWithInt(indexStr: Int, prefix: String): String {
        return StringBuilder(prefix).append(indexStr).toString()
    }

    /**
     * Resolves type from the Koin scope with no qualifier and no parameters; a missing definition
     * makes Koin throw.
     */
    fun registerClass(id: Int, typeParameter: String, type: Class<*>, scope: Scope) {
        scope.get<Any?>(type.kotlin, null, null)
    }

    fun appendLongAndString(value: Long, suffix: String, sb: StringBuilder): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    /**
     * flags is written before sz is checked, so a null sz throws NullPointerException with flags
     * already in the parcel.
     */
    fun writeIntegers(dest: Parcel, flags: Int, sz: Int?) {
        dest.writeInt(flags)
        dest.writeInt(sz!!)
    }

    fun concatWithUri(uri: Uri, prefix: String): String {
        return StringBuilder(prefix).append(uri).toString()
    }


    fun registerKClassAndClass(scope: Scope, kClass: KClass<*>, id: Int, typeParameter: String, type: Class<*>) {
        scope.get<Any?>(kClass, null, null)
        scope.get<Any?>(type.kotlin, null, null)
    }

    /**
     * Integer division truncates toward zero: (10 - 3) / 2 + 1 = 4, (1 - 4) / 2 + 0 = -1, and
     * divisor 0 throws ArithmeticException.
     */
    fun divideAndOffset(value: Int, start: Int, divisor: Int, offset: Int): Int {
        return (value - start) / divisor + offset
    }

    fun sumOfFour(v1: Int, v2: Int, v3: Int, v4: Int): Int {
        return v1 + v2 + v3 + v4
    }

    fun concatStrings(str1: String, str2: String, str3: String): String {
        return StringBuilder(str1).append(str2).append(str3).toString()
    }

    /**
     * Stores the parcel's next string, possibly null, under key, replacing any earlier value; the
     * return is just value + mask, such as 2 + 1 = 3.
     */
    fun readStringInto(parcel: Parcel, map: LinkedHashMap<String, String?>, key: String, value: Int, mask: Int): Int {
        map[key] = parcel.readString()
        return value + mask
    }

    /**
     * baseUrl is set on the passed builder itself, so later builds from it keep this URL;
     * Retrofit's create rejects a service class that is not an interface.
     */
    fun createService(retrofitBuilder: Retrofit.Builder, baseUrl: String, service: Class<*>, expression: String): Any {
        retrofitBuilder.baseUrl(baseUrl)
        val buildedRetrofit = retrofitBuilder.build()
        val create = buildedRetrofit.create(service)
        // A null service throws NullPointerException naming expression.
        Intrinsics.checkNotNullExpressionValue(create, expression)
        return create
    }

    fun concatTwo(str1: String, str2: String): StringBuilder {
        return StringBuilder().append(str1).append(str2)
    }

    fun appendIntAndChar(sb: StringBuilder, value: Int, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    fun readInto(creator: Parcelable.Creator<*>, source: Parcel, listItems: ArrayList<Any?>, target: Int, delta: Int): Int {
        listItems.add(creator.createFromParcel(source))
        return target + delta
    }

    fun appendIntegerAndString(sb: StringBuilder, created2Id: Int?, suffix: String): String {
        sb.append(created2Id)
        sb.append(suffix)
        return sb.toString()
    }

    fun appendBooleanAndString(sb2: StringBuilder, j: Boolean, suffix: String): String {
        sb2.append(j)
        sb2.append(suffix)
        return sb2.toString()
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so true with seed 0 and multiplier
     * 31 gives 38161.
     */
    fun hashCombineBoolean(seed: Int, multiplier: Int, createdAt: Boolean): Int {
        return (java.lang.Boolean.hashCode(createdAt) + seed) * multiplier
    }

    fun buildInterleaved(p1: Int, p2: Int, prefix: String, s0: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(p1).append(s0).append(p2).append(suffix)
    }

    fun buildWithInt(sizeOrIndex: Int, label: String, suffix: String): StringBuilder {
        return StringBuilder(label).append(sizeOrIndex).append(suffix)
    }

    /**
     * i is appended fourth, between item and message, not first as the parameter order suggests.
     */
    fun buildFourPart(i: Int, part: String, arg: String, item: String, message: String): StringBuilder {
        return StringBuilder(part).append(arg).append(item).append(i).append(message)
    }

    // Stores the key hash and applies it to the node, as setting the composite key hash does.
    fun keyedComposition(hashCodeEntry: Int, composer: Composer, hashCode: Int, objectReference: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(hashCodeEntry)
        composer.apply(hashCode, objectReference)
    }

    // Runs the content and closes the node that holds it.
    fun invokeContent(introType: Int, content: Function2<Composer, Int, Unit>, composer: Composer) {
        content.invoke(composer, introType)
        composer.endNode()
    }

    fun buildThreeParts(a: String, b: String, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    /**
     * Counts from the end: size 5 with index 2 returns element 3, index 1 returns the last
     * element, and index 0 throws IndexOutOfBoundsException.
     */
    fun getFromEnd(list: ArrayList<*>, index: Int): Any? {
        return list[list.size - index]
    }

    /**
     * Writes value then the map size and leaves the entries to the caller through the returned
     * iterator; a reader must take the two ints in that order.
     */
    fun writeMapEntries(parcel: Parcel, value: Int, map: Map<*, *>): Iterator<*> {
        parcel.writeInt(value)
        parcel.writeInt(map.size)
        return map.entries.iterator()
    }

    /**
     * Throws NullPointerException naming paramName if holder is null, otherwise returns type as a
     * KClass.
     */
    fun resolveKClass(holder: ParametersHolder, paramName: String, id: Int, typeParameter: String, type: Class<*>): KClass<*> {
        Intrinsics.checkNotNullParameter(holder, paramName)
        return type.kotlin
    }

    fun writeListItems(list: List<*>, parcel: Parcel): Iterator<*> {
        parcel.writeInt(list.size)
        return list.iterator()
    }
}
