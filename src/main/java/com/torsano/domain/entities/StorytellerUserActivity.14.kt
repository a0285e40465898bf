/*
 * Rebuilds a StorytellerUserActivity from input in any kotlinx.serialization format. The nested
 * `$serializer` object opens the structure, reads elements one at a time by index until the
 * decoder reports the end, then passes four presence bit masks and all 126 values to the class
 * constructor. Each element, numbered 0 to 125, has its own typed local and its own bit. Plain
 * values use built-in serializers named inline, while element 0 and the list and map elements take
 * theirs from the companion's childSerializers array, which every call shares. The steps run in a
 * fixed order: beginStructure, the read loop, endStructure, then construction.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep
import java.util.HashMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * The androidx Keep annotation tells code shrinkers to leave the class and its members in place.
 * The class implements AnalyticsEvent, and its body here holds the shared serializer table in the
 * companion and the nested deserializer object.
 */
@Serializable
@Keep
class StorytellerUserActivity : AnalyticsEvent {

    /**
     * Holds the one piece of state shared by every deserialization: a single array of child
     * serializers. It is built when the companion is initialized and reused on each call, so the
     * list and map serializers are not rebuilt for every decoded object.
     */
    companion object {
        /**
         * Only slots 0, 22, 23, 24, 79, 86, 88 and 125 are read below, and each branch indexes the
         * array with its own element number; the other slots stay null. A slot must therefore sit
         * at the same position as the element it serves; shifting the array by one would hand a
         * list serializer to the wrong element.
         */
        @Suppress("UNCHECKED_CAST")
        private val childSerializers: Array<KSerializer<Any?>> =
            arrayOfNulls<KSerializer<*>>(126).also {
                // Slot 0 serves the EventType element, which is the only element read without a
                // null check. The array has 126 slots, one for each element index from 0 to 125,
                // so every index a branch reads from it is within range.
                it[0] = EventType.serializer()
                // Elements 22, 23 and 24 each hold a list of strings. Three separate
                // ListSerializer instances are stored, one in each slot, although all three are
                // built the same way, so each branch can keep indexing the array by its own
                // element number.
                it[22] = ListSerializer(StringSerializer)
                it[23] = ListSerializer(StringSerializer)
                it[24] = ListSerializer(StringSerializer)
                // Element 79 is the fourth and last list of strings. It sits far from elements 22
                // to 24, so its slot is set on its own line.
                it[79] = ListSerializer(StringSerializer)
                // Element 86 is a list of categories built on StorytellerCategory.serializer().
                // The single category at element 81 does not come from this array, because its
                // branch names StorytellerCategory.`$serializer` directly, so slot 81 stays null.
                it[86] = ListSerializer(StorytellerCategory.serializer())
                // Element 88 is a map with string keys and string values, and its branch casts the
                // decoded result to Map<*, *>.
                it[88] = MapSerializer(StringSerializer, StringSerializer)
                // Element 125, the highest index, is also a string-to-string map, and its branch
                // stores the result in a local typed HashMap<*, *>.
                it[125] = MapSerializer(StringSerializer, StringSerializer)
            } as Array<KSerializer<Any?>>
    }

    /**
     * A single object implementing GeneratedSerializer for this class. Every value gathered during
     * a call lives in locals of deserialize, so nothing from one decoded object carries over into
     * the next.
     */
    object `$serializer` : GeneratedSerializer<StorytellerUserActivity> {
        // Elements may arrive in any order; each one read sets its bit in the mask
        // of its group of 32, so the constructor can tell present fields from missing ones.
        override fun deserialize(decoder: Decoder): StorytellerUserActivity {
            // `descriptor` is this serializer's own descriptor. Caching it means the same
            // descriptor goes to beginStructure, to every decodeElementIndex and decode call, and
            // to endStructure, so the element numbers in the branches are always read against one
            // fixed layout.
            val serialDesc = descriptor
            // beginStructure opens the object in the input and returns a CompositeDecoder. Every
            // element read and the final endStructure must go through this returned decoder, while
            // the outer decoder is used only to start the structure.
            val inputClassDesc = decoder.beginStructure(serialDesc)
            // Read once, before the loop.
            val cachedSerializers = StorytellerUserActivity.childSerializers
            // There is one local per element, named by its index, and each starts at null. A local
            // still null after the loop either never appeared in the input, so its bit is clear,
            // or was decoded as an explicit null, so its bit is set; only the masks tell the two
            // cases apart.
            var local0: EventType? = null
            var local1: String? = null
            var local2: String? = null
            // Numbers and booleans are held as boxed nullable types. Each element may decode to
            // null, and each local needs a value before its element is seen, so an absent Int
            // element reaches the constructor as null rather than 0.
            var local3: Int? = null
            var local4: String? = null
            var local5: String? = null
            var local6: String? = null
            var local7: Int? = null
            var local8: Boolean? = null
            var local9: String? = null
            var local10: String? = null
            var local11: Int? = null
            var local12: String? = null
            var local13: Boolean? = null
            var local14: String? = null
            var local15: String? = null
            var local16: String? = null
            var local17: Int? = null
            var local18: String? = null
            var local19: String? = null
            var local20: String? = null
            var local21: Boolean? = null
            // List and map locals use star projections because their serializers come out of an
            // array typed KSerializer<Any?> and carry no element type at this point. The element
            // types are fixed only by what was stored in each slot.
            var local22: List<*>? = null
            var local23: List<*>? = null
            var local24: List<*>? = null
            var local25: Int? = null
            var local26: Int? = null
            var local27: String? = null
            var local28: Int? = null
            var local29: Int? = null
            var local30: Int? = null
            var local31: Int? = null
            var local32: Boolean? = null
            var local33: Long? = null
            var local34: Long? = null
            var local35: String? = null
            var local36: String? = null
            var local37: String? = null
            var local38: String? = null
            var local39: Int? = null
            var local40: String? = null
            var local41: String? = null
            var local42: Boolean? = null
            var local43: String? = null
            var local44: String? = null
            var local45: Int? = null
            var local46: Long? = null
            var local47: String? = null
            var local48: String? = null
            var local49: String? = null
            var local50: String? = null
            var local51: String? = null
            var local52: String? = null
            var local53: String? = null
            var local54: String? = null
            var local55: String? = null
            var local56: Boolean? = null
            var local57: String? = null
            var local58: String? = null
            var local59: String? = null
            var local60: Boolean? = null
            var local61: Long? = null
            var local62: Float? = null
            var local63: Boolean? = null
            var local64: String? = null
            var local65: String? = null
            var local66: String? = null
            var local67: String? = null
            var local68: String? = null
            var local69: String? = null
            var local70: String? = null
            var local71: Int? = null
            var local72: String? = null
            var local73: String? = null
            var local74: String? = null
            var local75: String? = null
            var local76: String? = null
            var local77: Int? = null
            var local78: String? = null
            var local79: List<*>? = null
            var local80: String? = null
            // local81 holds a single StorytellerCategory, decoded with that class's own serializer
            // object rather than with a slot from the array.
            var local81: StorytellerCategory? = null
            var local82: String? = null
            var local83: String? = null
            var local84: String? = null
            var local85: String? = null
            var local86: List<*>? = null
            var local87: Boolean? = null
            var local88: Map<*, *>? = null
            var local89: String? = null
            var local90: Int? = null
            var local91: String? = null
            var local92: String? = null
            var local93: String? = null
            var local94: String? = null
            var local95: String? = null
            var local96: String? = null
            var local97: String? = null
            var local98: Int? = null
            var local99: String? = null
            var local100: String? = null
            var local101: Boolean? = null
            var local102: String? = null
            var local103: String? = null
            var local104: String? = null
            var local105: String? = null
            var local106: String? = null
            var local107: String? = null
            var local108: String? = null
            var local109: String? = null
            var local110: String? = null
            var local111: String? = null
            var local112: String? = null
            var local113: String? = null
            var local114: Boolean? = null
            var local115: Boolean? = null
            var local116: Boolean? = null
            var local117: Boolean? = null
            var local118: Boolean? = null
            var local119: Boolean? = null
            var local120: Boolean? = null
            var local121: String? = null
            var local122: String? = null
            var local123: String? = null
            var local124: String? = null
            var local125: HashMap<*, *>? = null
            // bitMask0 covers elements 0 to 31, and element i sets bit i, which is the value 1 shl
            // i. For example, element 10 sets 1024 and element 20 sets 1048576.
            var bitMask0 = 0
            // bitMask1 covers elements 32 to 63, and element i sets bit i - 32. For example,
            // element 45 gives 45 - 32 = 13, so it sets 1 shl 13 = 8192.
            var bitMask1 = 0
            // bitMask2 covers elements 64 to 95, and element i sets bit i - 64. For example,
            // element 88 gives 88 - 64 = 24, so it sets 1 shl 24 = 16777216.
            var bitMask2 = 0
            // bitMask3 covers elements 96 to 125. Element 125 sets bit 29, value 536870912, the
            // highest bit used, so bits 30 and 31 of this mask are never set here. All four masks
            // start at zero, so a structure with no elements reaches the constructor with four
            // zero masks and every value null.
            var bitMask3 = 0
            // The loop has no counter and no fixed number of passes. Each pass handles exactly one
            // element, and a given element may be seen zero times or more than once before the end
            // signal.
            loop@ while (true) {
                // decodeElementIndex returns the next element's index as numbered in serialDesc,
                // or a negative code from CompositeDecoder. The element's value itself is consumed
                // by the decode call in the matching branch, so every matched index must be
                // followed by exactly one read of that element.
                val elementIndex = inputClassDesc.decodeElementIndex(serialDesc)
                // Matching is by exact index. Any value that is neither DECODE_DONE nor 0 through
                // 125, including other negative codes a decoder may return, falls to the else
                // branch and throws UnknownFieldException carrying that index; the throw happens
                // before endStructure, which is then never called.
                when (elementIndex) {
                    // DECODE_DONE is the only exit from the loop other than an exception. Breaking
                    // to the loop label leaves both the when and the while in one step.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Element 0 is the only one decoded with decodeSerializableElement, so the
                    // EventType serializer from slot 0 is used as is, without the null handling
                    // the other branches get from decodeNullableSerializableElement. Its bit is 1,
                    // the lowest bit of bitMask0.
                    0 -> {
                        local0 = inputClassDesc.decodeSerializableElement(
                            serialDesc,
                            0,
                            cachedSerializers[0],
                            local0
                        ) as EventType?
                        bitMask0 = bitMask0 or 1
                    }
                    // Element 1 shows the pattern every later branch follows. It decodes with
                    // decodeNullableSerializableElement, which can yield null, passes the local's
                    // current value as the previous value, casts the result to the local's type,
                    // then ORs in the element's bit. Setting a bit twice changes nothing, so a
                    // repeated element only updates its local.
                    1 -> {
                        local1 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            1,
                            StringSerializer,
                            local1
                        ) as String?
                        bitMask0 = bitMask0 or 2
                    }
                    // Each constant is 1 shl (index mod 32), so element 2 gives 4. If a branch's
                    // constant and its index disagree, the masks report a different element as
                    // present than the one actually stored.
                    2 -> {
                        local2 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            2,
                            StringSerializer,
                            local2
                        ) as String?
                        bitMask0 = bitMask0 or 4
                    }
                    // Element 3 is the first Int. IntSerializer is a built-in primitive serializer
                    // passed inline rather than stored in childSerializers, as are the String,
                    // Boolean, Long and Float serializers used by other branches.
                    3 -> {
                        local3 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            3,
                            IntSerializer,
                            local3
                        ) as Int?
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            4,
                            StringSerializer,
                            local4
                        ) as String?
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        local5 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            5,
                            StringSerializer,
                            local5
                        ) as String?
                        bitMask0 = bitMask0 or 32
                    }
                    6 -> {
                        local6 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            6,
                            StringSerializer,
                            local6
                        ) as String?
                        bitMask0 = bitMask0 or 64
                    }
                    7 -> {
                        local7 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            7,
                            IntSerializer,
                            local7
                        ) as Int?
                        bitMask0 = bitMask0 or 128
                    }
                    // Element 8 is the first Boolean, read with BooleanSerializer, and its bit is
                    // 1 shl 8 = 256.
                    8 -> {
                        local8 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            8,
                            BooleanSerializer,
                            local8
                        ) as Boolean?
                        bitMask0 = bitMask0 or 256
                    }
                    9 -> {
                        local9 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            9,
                            StringSerializer,
                            local9
                        ) as String?
                        bitMask0 = bitMask0 or 512
                    }
                    10 -> {
                        local10 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            10,
                            StringSerializer,
                            local10
                        ) as String?
                        bitMask0 = bitMask0 or 1024
                    }
                    11 -> {
                        local11 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            11,
                            IntSerializer,
                            local11
                        ) as Int?
                        bitMask0 = bitMask0 or 2048
                    }
                    12 -> {
                        local12 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            12,
                            StringSerializer,
                            local12
                        ) as String?
                        bitMask0 = bitMask0 or 4096
                    }
                    // Element 13 is a Boolean, and its bit, 1 shl 13 = 8192, sits in bitMask0 like
                    // that of every index below 32.
                    13 -> {
                        local13 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            13,
                            BooleanSerializer,
                            local13
                        ) as Boolean?
                        bitMask0 = bitMask0 or 8192
                    }
                    14 -> {
                        local14 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            14,
                            StringSerializer,
                            local14
                        ) as String?
                        bitMask0 = bitMask0 or 16384
                    }
                    15 -> {
                        local15 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            15,
                            StringSerializer,
                            local15
                        ) as String?
                        bitMask0 = bitMask0 or 32768
                    }
                    16 -> {
                        local16 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            16,
                            StringSerializer,
                            local16
                        ) as String?
                        bitMask0 = bitMask0 or 65536
                    }
                    // Element 17 sets 131072, which is 1 shl 17. The constants double with each
                    // index, so any branch's bit can be checked as 2 raised to its index within
                    // its mask.
                    17 -> {
                        local17 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            17,
                            IntSerializer,
                            local17
                        ) as Int?
                        bitMask0 = bitMask0 or 131072
                    }
                    18 -> {
                        local18 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            18,
                            StringSerializer,
                            local18
                        ) as String?
                        bitMask0 = bitMask0 or 262144
                    }
                    19 -> {
                        local19 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            19,
                            StringSerializer,
                            local19
                        ) as String?
                        bitMask0 = bitMask0 or 524288
                    }
                    20 -> {
                        local20 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            20,
                            StringSerializer,
                            local20
                        ) as String?
                        bitMask0 = bitMask0 or 1048576
                    }
                    // Element 21 is the last Boolean in bitMask0's range and comes just before the
                    // first list, and its bit is 2097152 = 1 shl 21.
                    21 -> {
                        local21 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            21,
                            BooleanSerializer,
                            local21
                        ) as Boolean?
                        bitMask0 = bitMask0 or 2097152
                    }
                    // Element 22 is the first element whose serializer comes from the array: it
                    // reads slot 22, a list of strings, and sets 1 shl 22 = 4194304. The previous
                    // value handed in is any list already decoded for this element in the same
                    // call.
                    22 -> {
                        local22 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            22,
                            cachedSerializers[22],
                            local22
                        ) as List<*>?
                        bitMask0 = bitMask0 or 4194304
                    }
                    // Element 23 has the same shape as element 22 but its own slot and local, so
                    // the two lists never share a previous value.
                    23 -> {
                        local23 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            23,
                            cachedSerializers[23],
                            local23
                        ) as List<*>?
                        bitMask0 = bitMask0 or 8388608
                    }
                    // Element 24 is the third list of strings in a row, and it sets 1 shl 24 =
                    // 16777216.
                    24 -> {
                        local24 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            24,
                            cachedSerializers[24],
                            local24
                        ) as List<*>?
                        bitMask0 = bitMask0 or 16777216
                    }
                    // Elements 25 and 26 are Ints, and element 25 sets 33554432, which is 1 shl
                    // 25.
                    25 -> {
                        local25 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            25,
                            IntSerializer,
                            local25
                        ) as Int?
                        bitMask0 = bitMask0 or 33554432
                    }
                    26 -> {
                        local26 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            26,
                            IntSerializer,
                            local26
                        ) as Int?
                        bitMask0 = bitMask0 or 67108864
                    }
                    27 -> {
                        local27 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            27,
                            StringSerializer,
                            local27
                        ) as String?
                        bitMask0 = bitMask0 or 134217728
                    }
                    // Elements 28 to 31 are four Ints in a row. Element 28 sets 268435456, element
                    // 29 sets 536870912 and element 30 sets 1073741824.
                    28 -> {
                        local28 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            28,
                            IntSerializer,
                            local28
                        ) as Int?
                        bitMask0 = bitMask0 or 268435456
                    }
                    29 -> {
                        local29 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            29,
                            IntSerializer,
                            local29
                        ) as Int?
                        bitMask0 = bitMask0 or 536870912
                    }
                    30 -> {
                        local30 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            30,
                            IntSerializer,
                            local30
                        ) as Int?
                        bitMask0 = bitMask0 or 1073741824
                    }
                    // Element 31 is the last in bitMask0. Its bit, 1 shl 31, is the sign bit, so
                    // the constant is written as Int.MIN_VALUE and the mask turns negative once
                    // this element is read. The masks are bit sets, so a negative value is
                    // expected here.
                    31 -> {
                        local31 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            31,
                            IntSerializer,
                            local31
                        ) as Int?
                        bitMask0 = bitMask0 or Int.MIN_VALUE
                    }
                    // Element 32 restarts at bit 0 of the next mask with the value 1, because 32 /
                    // 32 = 1 picks bitMask1 and 32 mod 32 = 0 picks the bit.
                    32 -> {
                        local32 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            32,
                            BooleanSerializer,
                            local32
                        ) as Boolean?
                        bitMask1 = bitMask1 or 1
                    }
                    // Elements 33 and 34 are the first Long values, read with LongSerializer.
                    // Element 33 sets bit 1 of bitMask1, which is the value 2.
                    33 -> {
                        local33 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            33,
                            LongSerializer,
                            local33
                        ) as Long?
                        bitMask1 = bitMask1 or 2
                    }
                    34 -> {
                        local34 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            34,
                            LongSerializer,
                            local34
                        ) as Long?
                        bitMask1 = bitMask1 or 4
                    }
                    35 -> {
                        local35 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            35,
                            StringSerializer,
                            local35
                        ) as String?
                        bitMask1 = bitMask1 or 8
                    }
                    36 -> {
                        local36 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            36,
                            StringSerializer,
                            local36
                        ) as String?
                        bitMask1 = bitMask1 or 16
                    }
                    // Elements 35 to 38 are strings. For example, element 37 gives 37 - 32 = 5, so
                    // it sets 32 in bitMask1.
                    37 -> {
                        local37 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            37,
                            StringSerializer,
                            local37
                        ) as String?
                        bitMask1 = bitMask1 or 32
                    }
                    38 -> {
                        local38 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            38,
                            StringSerializer,
                            local38
                        ) as String?
                        bitMask1 = bitMask1 or 64
                    }
                    39 -> {
                        local39 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            39,
                            IntSerializer,
                            local39
                        ) as Int?
                        bitMask1 = bitMask1 or 128
                    }
                    40 -> {
                        local40 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            40,
                            StringSerializer,
                            local40
                        ) as String?
                        bitMask1 = bitMask1 or 256
                    }
                    41 -> {
                        local41 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            41,
                            StringSerializer,
                            local41
                        ) as String?
                        bitMask1 = bitMask1 or 512
                    }
                    // Element 42 is a Boolean, and 42 - 32 = 10 gives 1024 in bitMask1.
                    42 -> {
                        local42 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            42,
                            BooleanSerializer,
                            local42
                        ) as Boolean?
                        bitMask1 = bitMask1 or 1024
                    }
                    43 -> {
                        local43 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            43,
                            StringSerializer,
                            local43
                        ) as String?
                        bitMask1 = bitMask1 or 2048
                    }
                    44 -> {
                        local44 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            44,
                            StringSerializer,
                            local44
                        ) as String?
                        bitMask1 = bitMask1 or 4096
                    }
                    45 -> {
                        local45 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            45,
                            IntSerializer,
                            local45
                        ) as Int?
                        bitMask1 = bitMask1 or 8192
                    }
                    // Element 46 is a Long, and 46 - 32 = 14, so it sets 16384 in bitMask1.
                    46 -> {
                        local46 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            46,
                            LongSerializer,
                            local46
                        ) as Long?
                        bitMask1 = bitMask1 or 16384
                    }
                    47 -> {
                        local47 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            47,
                            StringSerializer,
                            local47
                        ) as String?
                        bitMask1 = bitMask1 or 32768
                    }
                    48 -> {
                        local48 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            48,
                            StringSerializer,
                            local48
                        ) as String?
                        bitMask1 = bitMask1 or 65536
                    }
                    49 -> {
                        local49 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            49,
                            StringSerializer,
                            local49
                        ) as String?
                        bitMask1 = bitMask1 or 131072
                    }
                    50 -> {
                        local50 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            50,
                            StringSerializer,
                            local50
                        ) as String?
                        bitMask1 = bitMask1 or 262144
                    }
                    51 -> {
                        local51 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            51,
                            StringSerializer,
                            local51
                        ) as String?
                        bitMask1 = bitMask1 or 524288
                    }
                    52 -> {
                        local52 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            52,
                            StringSerializer,
                            local52
                        ) as String?
                        bitMask1 = bitMask1 or 1048576
                    }
                    53 -> {
                        local53 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            53,
                            StringSerializer,
                            local53
                        ) as String?
                        bitMask1 = bitMask1 or 2097152
                    }
                    54 -> {
                        local54 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            54,
                            StringSerializer,
                            local54
                        ) as String?
                        bitMask1 = bitMask1 or 4194304
                    }
                    55 -> {
                        local55 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            55,
                            StringSerializer,
                            local55
                        ) as String?
                        bitMask1 = bitMask1 or 8388608
                    }
                    // Element 56 is a Boolean between runs of strings, and 56 - 32 = 24 gives
                    // 16777216.
                    56 -> {
                        local56 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            56,
                            BooleanSerializer,
                            local56
                        ) as Boolean?
                        bitMask1 = bitMask1 or 16777216
                    }
                    57 -> {
                        local57 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            57,
                            StringSerializer,
                            local57
                        ) as String?
                        bitMask1 = bitMask1 or 33554432
                    }
                    58 -> {
                        local58 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            58,
                            StringSerializer,
                            local58
                        ) as String?
                        bitMask1 = bitMask1 or 67108864
                    }
                    59 -> {
                        local59 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            59,
                            StringSerializer,
                            local59
                        ) as String?
                        bitMask1 = bitMask1 or 134217728
                    }
                    // Element 60 is a Boolean, and 60 - 32 = 28 gives 268435456.
                    60 -> {
                        local60 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            60,
                            BooleanSerializer,
                            local60
                        ) as Boolean?
                        bitMask1 = bitMask1 or 268435456
                    }
                    // Element 61 is the last Long element, and 61 - 32 = 29 gives 536870912.
                    61 -> {
                        local61 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            61,
                            LongSerializer,
                            local61
                        ) as Long?
                        bitMask1 = bitMask1 or 536870912
                    }
                    // Element 62 is the only Float element, read with FloatSerializer, and 62 - 32
                    // = 30 gives bit 30, value 1073741824.
                    62 -> {
                        local62 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            62,
                            FloatSerializer,
                            local62
                        ) as Float?
                        bitMask1 = bitMask1 or 1073741824
                    }
                    // Element 63 closes bitMask1 with the sign bit, written as Int.MIN_VALUE, the
                    // same way element 31 closes bitMask0.
                    63 -> {
                        local63 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            63,
                            BooleanSerializer,
                            local63
                        ) as Boolean?
                        bitMask1 = bitMask1 or Int.MIN_VALUE
                    }
                    // Element 64 moves to bitMask2 at bit 0, because 64 / 32 = 2 and 64 mod 32 =
                    // 0.
                    64 -> {
                        local64 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            64,
                            StringSerializer,
                            local64
                        ) as String?
                        bitMask2 = bitMask2 or 1
                    }
                    65 -> {
                        local65 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            65,
                            StringSerializer,
                            local65
                        ) as String?
                        bitMask2 = bitMask2 or 2
                    }
                    66 -> {
                        local66 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            66,
                            StringSerializer,
                            local66
                        ) as String?
                        bitMask2 = bitMask2 or 4
                    }
                    // Elements 64 to 70 are all strings, and element 67 sets 8, which is bit 3 of
                    // bitMask2.
                    67 -> {
                        local67 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            67,
                            StringSerializer,
                            local67
                        ) as String?
                        bitMask2 = bitMask2 or 8
                    }
                    68 -> {
                        local68 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            68,
                            StringSerializer,
                            local68
                        ) as String?
                        bitMask2 = bitMask2 or 16
                    }
                    69 -> {
                        local69 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            69,
                            StringSerializer,
                            local69
                        ) as String?
                        bitMask2 = bitMask2 or 32
                    }
                    70 -> {
                        local70 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            70,
                            StringSerializer,
                            local70
                        ) as String?
                        bitMask2 = bitMask2 or 64
                    }
                    // Element 71 is an Int between runs of strings, and 71 - 64 = 7 gives 128.
                    71 -> {
                        local71 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            71,
                            IntSerializer,
                            local71
                        ) as Int?
                        bitMask2 = bitMask2 or 128
                    }
                    72 -> {
                        local72 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            72,
                            StringSerializer,
                            local72
                        ) as String?
                        bitMask2 = bitMask2 or 256
                    }
                    73 -> {
                        local73 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            73,
                            StringSerializer,
                            local73
                        ) as String?
                        bitMask2 = bitMask2 or 512
                    }
                    74 -> {
                        local74 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            74,
                            StringSerializer,
                            local74
                        ) as String?
                        bitMask2 = bitMask2 or 1024
                    }
                    75 -> {
                        local75 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            75,
                            StringSerializer,
                            local75
                        ) as String?
                        bitMask2 = bitMask2 or 2048
                    }
                    76 -> {
                        local76 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            76,
                            StringSerializer,
                            local76
                        ) as String?
                        bitMask2 = bitMask2 or 4096
                    }
                    77 -> {
                        local77 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            77,
                            IntSerializer,
                            local77
                        ) as Int?
                        bitMask2 = bitMask2 or 8192
                    }
                    78 -> {
                        local78 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            78,
                            StringSerializer,
                            local78
                        ) as String?
                        bitMask2 = bitMask2 or 16384
                    }
                    // Element 79 takes its list-of-strings serializer from slot 79, and 79 - 64 =
                    // 15, so its bit is 32768.
                    79 -> {
                        local79 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            79,
                            cachedSerializers[79],
                            local79
                        ) as List<*>?
                        bitMask2 = bitMask2 or 32768
                    }
                    80 -> {
                        local80 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            80,
                            StringSerializer,
                            local80
                        ) as String?
                        bitMask2 = bitMask2 or 65536
                    }
                    // Element 81 names StorytellerCategory.`$serializer` directly instead of a
                    // childSerializers slot, so changes to the array never reach it. Its bit comes
                    // from 81 - 64 = 17, which gives 131072.
                    81 -> {
                        local81 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            81,
                            StorytellerCategory.`$serializer`,
                            local81
                        ) as StorytellerCategory?
                        bitMask2 = bitMask2 or 131072
                    }
                    82 -> {
                        local82 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            82,
                            StringSerializer,
                            local82
                        ) as String?
                        bitMask2 = bitMask2 or 262144
                    }
                    83 -> {
                        local83 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            83,
                            StringSerializer,
                            local83
                        ) as String?
                        bitMask2 = bitMask2 or 524288
                    }
                    84 -> {
                        local84 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            84,
                            StringSerializer,
                            local84
                        ) as String?
                        bitMask2 = bitMask2 or 1048576
                    }
                    85 -> {
                        local85 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            85,
                            StringSerializer,
                            local85
                        ) as String?
                        bitMask2 = bitMask2 or 2097152
                    }
                    // Element 86 reads a list of categories with slot 86, and 86 - 64 = 22 gives
                    // 4194304. The result is cast only to List<*>, so its element type is whatever
                    // the slot's serializer produced.
                    86 -> {
                        local86 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            86,
                            cachedSerializers[86],
                            local86
                        ) as List<*>?
                        bitMask2 = bitMask2 or 4194304
                    }
                    // Element 87 is a Boolean between the category list at 86 and the map at 88,
                    // and 87 - 64 = 23 gives 8388608.
                    87 -> {
                        local87 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            87,
                            BooleanSerializer,
                            local87
                        ) as Boolean?
                        bitMask2 = bitMask2 or 8388608
                    }
                    // Element 88 reads a string-to-string map with slot 88 and sets bit 24 of
                    // bitMask2.
                    88 -> {
                        local88 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            88,
                            cachedSerializers[88],
                            local88
                        ) as Map<*, *>?
                        bitMask2 = bitMask2 or 16777216
                    }
                    89 -> {
                        local89 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            89,
                            StringSerializer,
                            local89
                        ) as String?
                        bitMask2 = bitMask2 or 33554432
                    }
                    // Element 90 is an Int, and 90 - 64 = 26 gives 67108864.
                    90 -> {
                        local90 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            90,
                            IntSerializer,
                            local90
                        ) as Int?
                        bitMask2 = bitMask2 or 67108864
                    }
                    91 -> {
                        local91 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            91,
                            StringSerializer,
                            local91
                        ) as String?
                        bitMask2 = bitMask2 or 134217728
                    }
                    92 -> {
                        local92 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            92,
                            StringSerializer,
                            local92
                        ) as String?
                        bitMask2 = bitMask2 or 268435456
                    }
                    93 -> {
                        local93 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            93,
                            StringSerializer,
                            local93
                        ) as String?
                        bitMask2 = bitMask2 or 536870912
                    }
                    94 -> {
                        local94 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            94,
                            StringSerializer,
                            local94
                        ) as String?
                        bitMask2 = bitMask2 or 1073741824
                    }
                    // Element 95 ends bitMask2 with Int.MIN_VALUE, its bit 31.
                    95 -> {
                        local95 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            95,
                            StringSerializer,
                            local95
                        ) as String?
                        bitMask2 = bitMask2 or Int.MIN_VALUE
                    }
                    // Element 96 opens bitMask3 at bit 0, because 96 / 32 = 3 and 96 mod 32 = 0.
                    96 -> {
                        local96 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            96,
                            StringSerializer,
                            local96
                        ) as String?
                        bitMask3 = bitMask3 or 1
                    }
                    97 -> {
                        local97 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            97,
                            StringSerializer,
                            local97
                        ) as String?
                        bitMask3 = bitMask3 or 2
                    }
                    // Element 98 is the last Int element, and 98 - 96 = 2 gives 4.
                    98 -> {
                        local98 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            98,
                            IntSerializer,
                            local98
                        ) as Int?
                        bitMask3 = bitMask3 or 4
                    }
                    99 -> {
                        local99 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            99,
                            StringSerializer,
                            local99
                        ) as String?
                        bitMask3 = bitMask3 or 8
                    }
                    // Element 100 is a string, and 100 - 96 = 4 gives 16.
                    100 -> {
                        local100 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            100,
                            StringSerializer,
                            local100
                        ) as String?
                        bitMask3 = bitMask3 or 16
                    }
                    // Element 101 is a Boolean, and 101 - 96 = 5 gives 32.
                    101 -> {
                        local101 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            101,
                            BooleanSerializer,
                            local101
                        ) as Boolean?
                        bitMask3 = bitMask3 or 32
                    }
                    102 -> {
                        local102 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            102,
                            StringSerializer,
                            local102
                        ) as String?
                        bitMask3 = bitMask3 or 64
                    }
                    103 -> {
                        local103 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            103,
                            StringSerializer,
                            local103
                        ) as String?
                        bitMask3 = bitMask3 or 128
                    }
                    104 -> {
                        local104 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            104,
                            StringSerializer,
                            local104
                        ) as String?
                        bitMask3 = bitMask3 or 256
                    }
                    105 -> {
                        local105 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            105,
                            StringSerializer,
                            local105
                        ) as String?
                        bitMask3 = bitMask3 or 512
                    }
                    106 -> {
                        local106 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            106,
                            StringSerializer,
                            local106
                        ) as String?
                        bitMask3 = bitMask3 or 1024
                    }
                    107 -> {
                        local107 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            107,
                            StringSerializer,
                            local107
                        ) as String?
                        bitMask3 = bitMask3 or 2048
                    }
                    108 -> {
                        local108 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            108,
                            StringSerializer,
                            local108
                        ) as String?
                        bitMask3 = bitMask3 or 4096
                    }
                    109 -> {
                        local109 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            109,
                            StringSerializer,
                            local109
                        ) as String?
                        bitMask3 = bitMask3 or 8192
                    }
                    // Element 110 sets 16384, since 110 - 96 = 14.
                    110 -> {
                        local110 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            110,
                            StringSerializer,
                            local110
                        ) as String?
                        bitMask3 = bitMask3 or 16384
                    }
                    111 -> {
                        local111 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            111,
                            StringSerializer,
                            local111
                        ) as String?
                        bitMask3 = bitMask3 or 32768
                    }
                    112 -> {
                        local112 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            112,
                            StringSerializer,
                            local112
                        ) as String?
                        bitMask3 = bitMask3 or 65536
                    }
                    113 -> {
                        local113 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            113,
                            StringSerializer,
                            local113
                        ) as String?
                        bitMask3 = bitMask3 or 131072
                    }
                    // Elements 114 to 120 are seven Booleans in a row. They set bits 18 to 24 of
                    // bitMask3, with values running from 262144 up to 16777216.
                    114 -> {
                        local114 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            114,
                            BooleanSerializer,
                            local114
                        ) as Boolean?
                        bitMask3 = bitMask3 or 262144
                    }
                    115 -> {
                        local115 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            115,
                            BooleanSerializer,
                            local115
                        ) as Boolean?
                        bitMask3 = bitMask3 or 524288
                    }
                    116 -> {
                        local116 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            116,
                            BooleanSerializer,
                            local116
                        ) as Boolean?
                        bitMask3 = bitMask3 or 1048576
                    }
                    117 -> {
                        local117 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            117,
                            BooleanSerializer,
                            local117
                        ) as Boolean?
                        bitMask3 = bitMask3 or 2097152
                    }
                    118 -> {
                        local118 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            118,
                            BooleanSerializer,
                            local118
                        ) as Boolean?
                        bitMask3 = bitMask3 or 4194304
                    }
                    119 -> {
                        local119 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            119,
                            BooleanSerializer,
                            local119
                        ) as Boolean?
                        bitMask3 = bitMask3 or 8388608
                    }
                    120 -> {
                        local120 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            120,
                            BooleanSerializer,
                            local120
                        ) as Boolean?
                        bitMask3 = bitMask3 or 16777216
                    }
                    // Elements 121 to 124 are strings that set bits 25 to 28 of bitMask3. For
                    // example, element 124 gives 124 - 96 = 28, so it sets 268435456.
                    121 -> {
                        local121 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            121,
                            StringSerializer,
                            local121
                        ) as String?
                        bitMask3 = bitMask3 or 33554432
                    }
                    122 -> {
                        local122 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            122,
                            StringSerializer,
                            local122
                        ) as String?
                        bitMask3 = bitMask3 or 67108864
                    }
                    123 -> {
                        local123 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            123,
                            StringSerializer,
                            local123
                        ) as String?
                        bitMask3 = bitMask3 or 134217728
                    }
                    124 -> {
                        local124 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            124,
                            StringSerializer,
                            local124
                        ) as String?
                        bitMask3 = bitMask3 or 268435456
                    }
                    // Element 125 is the last element and reads the last slot of childSerializers.
                    // Its map result is cast to HashMap<*, *> to match local125, and it sets bit
                    // 29, the top bit any element reaches.
                    125 -> {
                        local125 = inputClassDesc.decodeNullableSerializableElement(
                            serialDesc,
                            125,
                            cachedSerializers[125],
                            local125
                        ) as HashMap<*, *>?
                        bitMask3 = bitMask3 or 536870912
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            // endStructure runs only after DECODE_DONE, on the same composite decoder and
            // descriptor used to open the structure, so the decoder finishes the object in the
            // input before the result is built.
            inputClassDesc.endStructure(serialDesc)
            // The constructor takes the four masks first, then the 126 values in index order from
            // local0 to local125, then one more argument passed as null. All arguments are
            // positional, so this order must match the constructor's parameter list exactly;
            // moving a value by one place would store it under the neighbouring element and pair
            // it with that element's bit.
            return StorytellerUserActivity(
                bitMask0,
                bitMask1,
                bitMask2,
                bitMask3,
                local0,
                local1,
                local2,
                local3,
                local4,
                local5,
                local6,
                local7,
                local8,
                local9,
                local10,
                local11,
                local12,
                local13,
                local14,
                local15,
                local16,
                local17,
                local18,
                local19,
                local20,
                local21,
                local22,
                local23,
                local24,
                local25,
                local26,
                local27,
                local28,
                local29,
                local30,
                local31,
                local32,
                local33,
                local34,
                local35,
                local36,
                local37,
                local38,
                local39,
                local40,
                local41,
                local42,
                local43,
                local44,
                local45,
                local46,
                local47,
                local48,
                local49,
                local50,
                local51,
                local52,
                local53,
                local54,
                local55,
                local56,
                local57,
                local58,
                local59,
                local60,
                local61,
                local62,
                local63,
                local64,
                local65,
                local66,
                local67,
                local68,
                local69,
                local70,
                local71,
                local72,
                local73,
                local74,
                local75,
                local76,
                local77,
                local78,
                local79,
                local80,
                local81,
                local82,
                local83,
                local84,
                local85,
                local86,
                local87,
                local88,
                local89,
                local90,
                local91,
                local92,
                local93,
                local94,
                local95,
                local96,
                local97,
                local98,
                local99,
                local100,
                local101,
                local102,
                local103,
                local104,
                local105,
                local106,
                local107,
                local108,
                local109,
                local110,
                local111,
                local112,
                local113,
                local114,
                local115,
                local116,
                local117,
                local118,
                local119,
                local120,
                local121,
                local122,
                local123,
                local124,
                local125,
                null
            )
        }
    }
}
