package app.search.listeners

import android.content.DialogInterface
import android.view.KeyEvent
import com.torsano.ui.search.SearchFiltersFragment

/**
 * @suppress
 * Listens for key events.
 */
class SearchKeyListener(
    val searchScreen: SearchFiltersFragment
) : DialogInterface.OnKeyListener {

    /**
     * Returns false when the screen has no focus manager; a null event throws instead of being
     * ignored.
     */
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        searchScreen.getFocusNavigator()?.handleKeyEvent(event!!) == true
}
