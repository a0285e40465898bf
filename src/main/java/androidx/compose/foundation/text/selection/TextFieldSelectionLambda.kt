/*
 * Builds a no-argument function object whose mode is fixed by the constructor used. The
 * scope-and-function constructor sets kind 0, which passes the function into a coroutine started
 * on that scope. The manager-and-state constructor sets kind 1, which computes an Offset for the
 * active selection handle. If any value that kind 1 looks up is null, or the text is empty, the
 * result stays Offset.Unspecified.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.Handle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

import kotlin.math.abs

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

class TextFieldSelectionLambda : () -> Any? {
    /**
     * Only 0 or 1 is ever set, and invoke treats every value other than 0 as the manager mode.
     */
    @JvmField val kind : Int
    @JvmField val owner : Any?
    @JvmField val payload : Any?

    constructor(
        owner : TextFieldSelectionManager,
        state : MutableState<*>
    ) {
        this.kind = 1
        this.owner = owner
        this.payload = state
    }

    constructor(
        owner: CoroutineScope,
        state: Function1<*, *>
    ) {
        this.kind = 0
        this.owner = owner
        this.payload = state
    }

    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                val scope = owner as CoroutineScope
                val block = payload as Function1<*, *>
                // UNDISPATCHED runs the coroutine on the calling thread until its first suspension
                // before returning. invoke then returns Unit, not the Job.
                BuildersKt.c(
                    scope, null, CoroutineStart.UNDISPATCHED,
                    `TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$textFieldSuspendItem$1$1`(block, null),
                    1
                )
                Unit
            }
            else -> {
                val manager = owner as TextFieldSelectionManager
                val size = ((payload as MutableState<*>).value as IntSize).a
                val pair = manager.l()
                // Packed Offset.Unspecified: both coordinates are NaN
                var result = 9205357640488583168L
                if (pair != null) {
                    val value = pair.a
                    val text = manager.o()
                    if (text != null && text.b.length != 0) {
                        val handle = (manager.s as SnapshotMutableStateImpl<*>).value as Handle?
                        val selectionOffset = handle?.let {
                            when (it) {
                                // SelectionStart and Cursor read the upper 32 bits of the packed
                                // value, and SelectionEnd reads the lower 32. The when covers
                                // every Handle value, so only a null handle gives a null offset.
                                Handle.SelectionStart, Handle.Cursor ->
                                    (manager.p().b shr 32).toInt()
                                Handle.SelectionEnd ->
                                    (manager.p().b and 0xffffffffL).toInt()
                            }
                        }
                        if (selectionOffset != null) {
                            val layoutPtr = manager.d
                            if (layoutPtr != null) {
                                val proxy = layoutPtr.d()
                                if (proxy != null) {
                                    val curLayout = manager.d
                                    if (curLayout != null) {
                                        val annotatedStr = curLayout.a.a
                                        if (annotatedStr != null) {
                                            // The mapped offset is clamped to the text length, so
                                            // for example 12 on a 10-character string becomes 10.
                                            val offset = manager.b.b(selectionOffset).coerceIn(0, annotatedStr.b.length)
                                            val x = Float.fromBits((proxy.d(value) shr 32).toInt())
                                            val layoutResult = proxy.a
                                            val paragraph = layoutResult.b
                                            val line = paragraph.d(offset)
                                            val left = layoutResult.h(line)
                                            val right = layoutResult.i(line)
                                            // minOf and maxOf let the two line values come in
                                            // either order. With 40 and 10, x = 50 clamps to 40.
                                            val clamped = x.coerceIn(
                                                minOf(left, right),
                                                maxOf(left, right)
                                            )
                                            // Stay unspecified when the drag is more than half the size away from the line
                                            if (IntSize.b(size, 0L) || !(abs(x - clamped) > (size shr 32).toInt() / 2)) {
                                                val lineTop = paragraph.f(line)
                                                // Midpoint of the two line values, for example 20
                                                // and 50 give (50 - 20) / 2 + 20 = 35.
                                                val center = (paragraph.b(line) - lineTop) / 2 + lineTop
                                                // Packs the clamped x into the upper 32 bits and the
                                                // centre into the lower 32 bits as raw float bits.
                                                // The mask stops a negative centre's sign bits from
                                                // overwriting x.
                                                result = (clamped.toRawBits().toLong() shl 32) or (center.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Offset(result)
            }
        }
    }
}
