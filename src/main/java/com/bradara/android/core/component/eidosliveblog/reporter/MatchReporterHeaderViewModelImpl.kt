package com.bradara.android.core.component.eidosliveblog.reporter

import com.bradara.android.core.component.ui.selritia.reporter.header.MatchReporterHeaderViewModel
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

class MatchReporterHeaderViewModelImpl(
    private val imageUrl: String?,
    private val name: String,
    private val role: String,
    override val clubLogo: ClubLogoData?,
    private val highlighted: Boolean
) : MatchReporterHeaderViewModel {

    override fun name(): String = name

    /**
     * Interface slots map onto reporter fields: title is the role, subtitle the image URL,
     * verified the highlighted flag.
     */
    override fun getTitle() = role

    override fun getSubtitle() = imageUrl

    override fun isVerified() = highlighted

    companion object
}
