package com.galrefen.sdk.android.ui

import com.alletec.doris.custom.ui.view.components.DorisCoordinatorLayout
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.data.ContentData

/** The player's UI as the player manager drives it: its layout, the resolved content and each source load. */
internal interface UiManager {
    fun getCoordinatorLayout(): DorisCoordinatorLayout

    fun applyContentData(contentData: ContentData)

    fun onSourceLoad(source: ResolvableSource)
}
