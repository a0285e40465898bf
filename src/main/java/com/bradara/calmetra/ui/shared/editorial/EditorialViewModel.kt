/*
 * Holds the editorial entries for one content tag as Compose state that the UI reads. Calling load
 * starts a coroutine that fetches the tag's content in the current language, keeps only the
 * visible nodes and publishes them newest first. A call with the tag that is already loaded is
 * skipped, so it can be called on every recomposition.
 */
package com.bradara.calmetra.ui.shared.editorial

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.calmetra.core.library.GhLocale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class EditorialViewModel @Inject constructor(
    private val eidosRepository: EidosRepository
) : ViewModel() {

    /**
     * Starts true and is cleared only after a fetch finishes, including one that returns no
     * content.
     */
    var isLoading by mutableStateOf(true)
        private set
    /**
     * Last tag passed to load; set when the fetch starts, so a repeated call with the same tag is
     * ignored even while that fetch is still running.
     */
    private var loadedTag by mutableStateOf("")
    private var loadJob: Job? = null

    var data by mutableStateOf<List<ContentData>>(emptyList())
        private set

    /**
     * A null tag uses the default "GAMING.HUB.NEWS". A null repository result or missing model or
     * nodes ends as an empty list. Nodes whose hideFromApp is null are dropped, because only an
     * exact false passes the filter.
     */
    fun load(tag: String?) {
        (tag ?: "GAMING.HUB.NEWS")
            .takeIf { it != loadedTag }
            ?.let { tag ->
                loadedTag = tag

                // Cancelling the previous fetch keeps a slower, older tag from overwriting data
                // after a newer tag has been requested.
                loadJob?.cancel()
                loadJob = viewModelScope.launch {
                    // Only entries explicitly flagged as shown in the app, newest first
                    eidosRepository.loadContentByUrl(tag = tag, language = GhLocale.language)
                        ?.model
                        ?.nodes
                        ?.values
                        ?.filter { it.attributes.hideFromApp == false }
                        ?.sortedByDescending { it.publicationDate.time }
                        .orEmpty()
                        .let { data = it }

                    isLoading = false
                }
            }
    }
}
