/*
 * Dagger factory that binds ConsentManagerOpener as IConsentManagerOpener. create builds nothing
 * new: it passes the given opener to Preconditions.b and returns that same object.
 */
package com.bradara.ucl.di

import com.bradara.feature.homefeed.presentation.config.IConsentManagerOpener
import com.bradara.ucl.helper.opener.ConsentManagerOpener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class HomeFeedModule_ProvidesConsentManagerOpenerFactory : Factory<IConsentManagerOpener> {
    // Instances are only built through the static create function.
    public override fun get(): IConsentManagerOpener = throw NullPointerException()

    public companion object {
        @JvmStatic
        public fun create(consentManagerOpener: ConsentManagerOpener): IConsentManagerOpener {
            Preconditions.b(consentManagerOpener)
            // The instance passed in is returned typed as the interface, so it keeps whatever
            // lifetime its supplier gave it.
            return consentManagerOpener
        }
    }
}
