package com.bradara.ucl.applinker.links

import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the coefficients on the tab that the link's url names (key COEFFICIENTS_TABLE).
 * Its order (133) stands in no file; no other link's predicates take a COEFFICIENTS_TABLE destination or push type, so the order changes no result,
 * unless one url gives outputs for several destinations (see the README).
 */
@Module
@InstallIn(SingletonComponent::class)
class CoefficientsPrimingLink {

    /**
     * The repository is resolved here when the link is built; the action does not use it.
     */
    @Provides
    @IntoSet
    fun makeLink(
        coefficientsOpener: CoefficientsOpener,
        rsRepository: Lazy<RSRepository>,
    ): AppLink = AnyAppLink(
        order = 133,
        type = "COEFFICIENTS_TABLE",
        contentType = CoreContent.Type.COEFFICIENTS_TABLE,
        universalLinkPredicate = { CoefficientsPrimingLinkPredicate()(it) },
        pushNotificationPredicate = { CoefficientsPrimingLinkPredicate()(it) },
        rsRepository = rsRepository.get(),
        executeWork = LinkOpenerAction(coefficientsOpener, 1),
    )
}
