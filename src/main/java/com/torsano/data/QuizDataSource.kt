package com.torsano.data

import com.torsano.ui.search.SearchInput

/**
 * What a quiz answer's event reads from the story list it was given in: the list's categories and
 * the search that filled it.
 */
interface QuizDataSource {
    val categories: List<String>
    val searchFilter: SearchInput?
}
