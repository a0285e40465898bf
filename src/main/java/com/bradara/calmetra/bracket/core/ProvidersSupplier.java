/*
 * Acts as a default-value factory for the bracket local providers. Variant 0 returns
 * LocalProvidersKt.defaultSponsor() and any other value returns createRepositories(). The chosen
 * function is called again on every invoke.
 */
package com.bradara.calmetra.bracket.core;

import kotlin.jvm.functions.Function0;

/* Supplies default values for the bracket local providers. */
public final class ProvidersSupplier implements Function0 {
    public final int variant;

    public ProvidersSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                return LocalProvidersKt.defaultSponsor();
            default:
                return LocalProvidersKt.createRepositories();
        }
    }
}
