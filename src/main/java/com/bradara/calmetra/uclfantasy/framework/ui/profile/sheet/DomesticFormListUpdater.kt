/*
 * Receives a generated list of domestic form rows and passes it unchanged to the adapter's
 * submitList, so the adapter holds the latest list.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.DomesticFormAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.DomesticFormUiModel

internal class DomesticFormListUpdater(private val adapter: DomesticFormAdapter) : (List<DomesticFormUiModel>) -> Unit {
    override fun invoke(list: List<DomesticFormUiModel>) {
        // submit the generated domestic form list to the adapter
        this.adapter.submitList(list)
    }
}
