package com.bradara.android.core.component.eidosliveblog.reporter

import com.bradara.android.core.component.ui.selritia.reporter.header.MatchReporterHeaderViewModel
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

class MatchReporterHeaderViewModelImpl(
    private val imageUrl: String?,
    private val reporterName: String,
    private val reporterRole: String,
    private val clubLogoData: ClubLogoData?,
    private val hasImage: Boolean
) : MatchReporterHeaderViewModel {

    override fun name(): String = reporterName

    /**
     * Interface slots map onto reporter fields: title is the role, subtitle the image URL,
     * verified the hasImage flag.
     */
    override val title: String
        get() = reporterRole

    override val subtitle: String?
        get() = imageUrl

    override val isVerified: Boolean
        get() = hasImage

    override val clubLogo: ClubLogoData?
        get() = clubLogoData

    companion object
}
