/*
 * A Dagger factory for an AppLink, whose static makeLink passes the coefficients opener and a
 * lazily provided RSRepository to CoefficientsPrimingLink.makeLink and returns the resulting
 * AnyAppLink.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CoefficientsPrimingLink_MakeLinkFactory : Factory<AppLink> {
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        /**
         * The RSRepository stays wrapped in Lazy, so it is not obtained here.
         */
        @JvmStatic
        fun makeLink(
            link: CoefficientsPrimingLink,
            coefficientsOpener: CoefficientsOpener,
            rsRepository: Lazy<RSRepository>
        ): AnyAppLink {
            return link.makeLink(coefficientsOpener, rsRepository)
        }
    }
}
