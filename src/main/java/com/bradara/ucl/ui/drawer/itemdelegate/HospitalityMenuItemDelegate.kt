/*
 * Backs the hospitality drawer entry by building the hub fragment from the entry's competition id
 * through HospitalityHubOpener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class HospitalityMenuItemDelegate(private val menuEntry: MenuEntry?, private val hospitalityOpener: HospitalityHubOpener) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = menuEntry

    override fun createFragment(createNew: Boolean): Fragment? {
        // A null entry or a null competition id returns null. Otherwise the arguments carry the
        // id, with null as the second value.
        menuEntry?.competitionId?.let { competitionId ->
            HospitalityHubArguments(competitionId, null).let {
                // This returns straight out of createFragment through the inline let blocks, so
                // the null below is reached only when the id is missing.
                return hospitalityOpener.createHospitalityFragment(it)
            }
        }
        return null
    }

    override fun getOrder(): Int {
        return R.drawable.ic_hospitality
    }
}
