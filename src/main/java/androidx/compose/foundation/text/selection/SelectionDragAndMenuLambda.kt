/*
 * Backs two callbacks in one Function1. For kinds 0 and 1 it handles a pointer change during a
 * mouse drag: it asks the observer to update the selection and records in a shared BooleanRef
 * whether it did. For any other kind it fills a text field's context menu from the selection
 * manager's state. Cut, copy, paste, select all and, on newer Android, autofill each get an action
 * and a click, but each is added only when its condition holds. The same coroutine scope is used
 * to launch the cut, copy and paste actions.
 */
package androidx.compose.foundation.text.selection

import android.content.Context
import android.os.Build
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Values 0 and 1 of kind share the mouse drag handler. Any other value builds the text field
 * context menu.
 */
class SelectionDragAndMenuLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function1<Any?, Any?> {

    override fun invoke(event: Any?): Any? {

        return when (kind) {
            0, 1 -> {
                val observer = first as MouseSelectionObserver
                val adjustment = second as SelectionAdjustment
                val dragged = third as Ref.BooleanRef
                val change = event as PointerInputChange
                // The BooleanRef is only ever set to true here and never reset, so once one change
                // is accepted it stays true for whoever holds the ref.
                if (observer.a(change.c, adjustment)) {
                    change.a()
                    dragged.element = true
                }
                Unit
            }
            else -> {
                val manager = first as TextFieldSelectionManager
                val coroutineScope = second as CoroutineScope
                val context = third as Context
                val builderScope = event as TextContextMenuBuilderScope
                // builderScope.a() is called once before the items are added and again after the
                // last one.
                builderScope.a()
                val menuItems = builderScope.a

                // Cut
                val cutItem = TextContextMenuItems.Cut
                // Cut needs three things: TextRange.d of the selection false, manager.n true, and
                // no PasswordVisualTransformation, so masked text cannot be cut.
                val canCut = !TextRange.d(manager.p().b) &&
                    ((manager.n as SnapshotMutableStateImpl<*>).value as Boolean) &&
                    manager.f !is PasswordVisualTransformation
                val cutAction = `TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$1`(
                    manager,
                    null
                )
                val cutLauncher = TextFieldSelectionLambda(coroutineScope, cutAction)
                val cutResources = context.resources
                // The action and click are built whether or not the item is shown. Only the add
                // below depends on canCut, and the same holds for each later item.
                val cutClick = p(4, cutLauncher, null)
                if (canCut) {
                    menuItems.g(
                        TextContextMenuItem(
                            cutItem.key,
                            cutItem.resolveString(cutResources),
                            cutItem.drawableId,
                            cutClick
                        )
                    )
                }

                // Copy
                val copyItem = TextContextMenuItems.Copy
                // Copy drops the manager.n check that Cut has, so it can be offered when Cut is
                // not, but it keeps the password check.
                val canCopy = !TextRange.d(manager.p().b) && manager.f !is PasswordVisualTransformation
                val copyAction = `TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$2`(
                    manager,
                    null
                )
                val copyLauncher = TextFieldSelectionLambda(coroutineScope, copyAction)
                val copyResources = context.resources
                val copyClick = p(4, copyLauncher, null)
                if (canCopy) {
                    menuItems.g(
                        TextContextMenuItem(
                            copyItem.key,
                            copyItem.resolveString(copyResources),
                            copyItem.drawableId,
                            copyClick
                        )
                    )
                }

                // Paste is offered only when the clip entry holds text
                val pasteItem = TextContextMenuItems.Paste
                val canPaste = if ((manager.n as SnapshotMutableStateImpl<*>).value as Boolean) {
                    val clipEntry = (manager.y as SnapshotMutableStateImpl<*>).value as ClipEntry?
                    clipEntry != null && clipEntry.a.description.hasMimeType("text/*")
                } else {
                    false
                }
                val pasteAction = `TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$3`(
                    manager,
                    null
                )
                val pasteLauncher = TextFieldSelectionLambda(coroutineScope, pasteAction)
                val pasteResources = context.resources
                val pasteClick = p(4, pasteLauncher, null)
                if (canPaste) {
                    menuItems.g(
                        TextContextMenuItem(
                            pasteItem.key,
                            pasteItem.resolveString(pasteResources),
                            pasteItem.drawableId,
                            pasteClick
                        )
                    )
                }

                // Select all, unless the whole text is already selected
                val selectAllItem = TextContextMenuItems.SelectAll
                // The item is hidden only when TextRange.e of the selection equals the text
                // length. With 10 characters, a value of 10 hides it and a value of 4 shows it.
                val canSelectAll = TextRange.e(manager.p().b) != manager.p().a.b.length
                val selectAllFollowUp = u(manager, 0)
                val selectAllAction = u(manager, 1)
                val selectAllResources = context.resources
                // The select all click takes two objects from u: kind 1 as the action and kind 0
                // as the next argument. The other items pass null in that place.
                val selectAllClick = p(4, selectAllAction, selectAllFollowUp)
                if (canSelectAll) {
                    menuItems.g(
                        TextContextMenuItem(
                            selectAllItem.key,
                            selectAllItem.resolveString(selectAllResources),
                            selectAllItem.drawableId,
                            selectAllClick
                        )
                    )
                }

                // Autofill is offered only on API 26 and newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val autofillItem = TextContextMenuItems.Autofill
                    // Autofill needs TextRange.d of the selection to be true, the opposite of what
                    // Cut and Copy test.
                    val canAutofill = ((manager.n as SnapshotMutableStateImpl<*>).value as Boolean) &&
                        TextRange.d(manager.p().b)
                    val autofillAction = u(manager, 2)
                    val autofillResources = context.resources
                    val autofillClick = p(4, autofillAction, null)
                    if (canAutofill) {
                        menuItems.g(
                            TextContextMenuItem(
                                autofillItem.key,
                                autofillItem.resolveString(autofillResources),
                                autofillItem.drawableId,
                                autofillClick
                            )
                        )
                    }
                }
                builderScope.a()
                Unit
            }
        }
    }
}
