package app.search.listeners

import android.content.DialogInterface
import android.view.KeyEvent
import com.torsano.ui.search.t_2

/**
 * @suppress
 * Listens for key events.
 */
class SearchKeyListener(
    val searchScreen: t_2
) : DialogInterface.OnKeyListener {

    /**
     * Returns false when c is null; a null event throws instead of being ignored.
     */
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        searchScreen.c?.e(event!!) == true
}
