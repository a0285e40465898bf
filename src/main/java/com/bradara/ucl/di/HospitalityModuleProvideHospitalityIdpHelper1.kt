/*
 * Implements HospitalityIdpHelper with an empty body and holds no state.
 */
package com.bradara.ucl.di

import com.bradara.feature.hospitality.presentation.screen.home.HospitalityIdpHelper

public class HospitalityModuleProvideHospitalityIdpHelper1 : HospitalityIdpHelper
