/*
 * Dagger factory for HospitalityIdpHelper. Each time it is called, it creates a new
 * HospitalityModule$provideHospitalityIdpHelper$1 object, which it returns as the helper.
 */
package com.bradara.ucl.di;

import com.bradara.feature.hospitality.presentation.screen.home.HospitalityIdpHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HospitalityModule_ProvideHospitalityIdpHelperFactory implements Factory<HospitalityIdpHelper> {
    /**
     * Static counterpart of get(). Both build a fresh instance per call, so callers never share
     * one helper object through this factory.
     */
    public static HospitalityModule$provideHospitalityIdpHelper$1 provideHospitalityIdpHelper() {
        return new HospitalityModule$provideHospitalityIdpHelper$1();
    }

    @Override
    public final HospitalityIdpHelper get() {
        return new HospitalityModule$provideHospitalityIdpHelper$1();
    }

    public static final class InstanceHolder {
    }
}
