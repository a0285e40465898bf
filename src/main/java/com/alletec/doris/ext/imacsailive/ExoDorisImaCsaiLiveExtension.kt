package com.alletec.doris.ext.imacsailive

import android.view.SurfaceView
import com.alletec.doris.ExoDoris
import com.alletec.doris.custom.ui.view.components.SimplePlayerView
import com.alletec.doris.entity.AdType
import com.alletec.doris.extension.AdvertExtension
import com.alletec.doris.extension.ad.BaseAdapter
import com.alletec.doris.service.ServiceContainer

/**
 * The IMA CSAI live extension, written from its callers only (the extension provider's case 1 and
 * LiveCuePointManager): nothing in the tree shows more of its body. Its adapter is the live
 * session adapter; it keeps the player view's secondary surface view that the provider hands it.
 */
internal class ExoDorisImaCsaiLiveExtension(
    exoDoris: ExoDoris,
    serviceContainer: ServiceContainer,
    adViewProvider: SimplePlayerView,
    val secondarySurfaceView: SurfaceView
) : AdvertExtension(exoDoris, serviceContainer, AdType.IMA_CSAI_LIVE, adViewProvider) {

    override fun createAdapter(): BaseAdapter = ImaCsaiLiveSessionAdapter(this)

    override fun onResume() {}

    override fun onReset() {}
}
