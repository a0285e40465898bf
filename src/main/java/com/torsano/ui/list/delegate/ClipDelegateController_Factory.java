/*
 * Dagger factory that builds a ClipDelegateController from five providers and reads each one again
 * on every get call.
 */
package com.torsano.ui.list.delegate;

import com.torsano.ui.common.ScreenEvents;
import com.torsano.ui.common.ViewEventSink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClipDelegateController_Factory implements Factory<ClipDelegateController> {
    /**
     * The fields are declared in a different order from the one in which they are assigned. The
     * constructor's argument order is what matches them to ClipDelegateController's parameters.
     */
    public final Provider eventHandlingProvider;
    public final javax.inject.Provider scopeProvider;
    public final Provider pagerHandlingProvider;
    public final Provider settingsProvider;
    public final Provider statusProvider;

    /**
     * The first argument goes to statusProvider, which get casts to ScreenEvents. The second goes
     * to settingsProvider, which get casts to ViewEventSink. So the field names do not reflect the
     * types they hold.
     */
    public ClipDelegateController_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.statusProvider = provider;
        this.settingsProvider = provider2;
        this.pagerHandlingProvider = provider3;
        this.eventHandlingProvider = provider4;
        this.scopeProvider = provider5;
    }

    @Override
    public ClipDelegateController get() {
        return new ClipDelegateController((ScreenEvents) this.statusProvider.get(), (ViewEventSink) this.settingsProvider.get(), (ClipPagerEventHandling) this.pagerHandlingProvider.get(), (ClipEventHandling) this.eventHandlingProvider.get(), (CoroutineScope) this.scopeProvider.get());
    }
}
