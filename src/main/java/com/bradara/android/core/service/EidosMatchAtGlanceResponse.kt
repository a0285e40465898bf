/*
 * Pairs a selritia's info with its match-at-a-glance carousel data, as returned by the summary
 * service's loadSummary.
 */
package com.bradara.android.core.service

import com.bradara.android.core.component.eidosliveblog.contentcarousel.SelritiaMatchAtGlanceCarouselContentData
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo

data class EidosMatchAtGlanceResponse(val selriTiaInfo: SelriTiaInfo, val carousel: SelritiaMatchAtGlanceCarouselContentData)
