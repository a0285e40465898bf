/*
 * Handles a text context menu item that sends the current selection to one specific
 * text-processing activity. It cuts the selected span out of the text, wraps it in an explicit
 * PROCESS_TEXT intent carrying the read-only flag, starts that activity and then closes the menu
 * session.
 */
package app.textmenu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessTextAction implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final CharSequence text;
    public final long selection;

    /**
     * selection is a packed TextRange as unpacked in invoke; readOnly tells the receiving activity
     * whether the text can be changed.
     */
    public ProcessTextAction(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence text, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object o) {
        TextContextMenuSession session = (TextContextMenuSession) o;
        CharSequence text = this.text;
        long selection = this.selection;
        // TextRange packs start in the high and end in the low 32 bits; its min/max getters are not callable from Java.
        String selectedText = text.subSequence(Math.min((int) (selection >> 32), (int) selection), Math.max((int) (selection >> 32), (int) selection)).toString();
        Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // Setting the class name makes the intent explicit, so only the activity from resolveInfo
        // receives it, not any other PROCESS_TEXT handler.
        Intent targetIntent = intent.setClassName(activityInfo.packageName, activityInfo.name);
        targetIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
        context.startActivity(targetIntent);
        Unit unit = Unit.INSTANCE;
        // The session is closed only after startActivity returns; if starting the activity throws,
        // this line is not reached.
        session.close();
        return Unit.INSTANCE;
    }
}
