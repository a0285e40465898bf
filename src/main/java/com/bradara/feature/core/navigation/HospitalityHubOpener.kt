/*
 * Creates the hospitality hub as a Fragment, or opens it directly, from one argument object.
 */
package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface HospitalityHubOpener {
    // the app's HospitalityComposeFragment
    fun createHospitalityFragment(hospitalityHubArguments: HospitalityHubArguments): Fragment
    fun openHospitalityHub(hospitalityHubArguments: HospitalityHubArguments)
}
