/*
 * Bundles the services used by the player and can be built only through Builder, because the
 * constructor is private. The constructor takes the concrete beacon and PAL implementations but
 * exposes them as the BeaconService and PalSdkService types. Builder fields start with defaults:
 * no beacon, PAL or PiP service, a localization service with default config, QueueService.EMPTY
 * and SourceResolver.DEFAULT.
 */
package com.alletec.doris.service

import com.alletec.doris.common.ad.pal.PalSdkService
import com.alletec.doris.common.ad.pal.PalSdkServiceImpl
import com.alletec.doris.sourceresolver.SourceResolver
import com.galrefen.sdk.android.beacon.BeaconServiceImpl

/**
 * This class represents a container of all the services that are used by the Doris player.
 * It provides access to all the different services,
 * such as BeaconService, LocalizationService, PalSdkService, and PipService.
 */
internal class ServiceContainer private constructor(
  beaconService: BeaconServiceImpl?,
  localizationService: LocalizationService,
  pluginServices: ArrayList<PluginService>,
  palSdkService: PalSdkServiceImpl?,
  pipService: PictureInPictureService?,
  queueService: QueueService,
  sourceResolver: SourceResolver,
) {
  val beaconService: BeaconService? = beaconService
  val localizationService: LocalizationService = localizationService
  val pluginServices: ArrayList<PluginService> = pluginServices
  val palSdkService: PalSdkService? = palSdkService
  val pipService: PictureInPictureService? = pipService
  val queueService: QueueService = queueService
  val sourceResolver: SourceResolver = sourceResolver

  companion object {
    /**
     * Built once, so every use of DEFAULT shares the same LocalizationService and plugin list.
     */
    val DEFAULT: ServiceContainer = Builder().build()
  }

  class Builder {
    var beaconService: BeaconServiceImpl? = null
    var localizationService: LocalizationService = LocalizationService(LocalizationService.Config())
    /**
     * Not copied by build, so the container holds this same list and later additions here show up
     * in it.
     */
    val pluginServices = ArrayList<PluginService>()
    var palSdkService: PalSdkServiceImpl? = null
    var pipService: PictureInPictureService? = null
    var queueService: QueueService = QueueService.EMPTY
    var sourceResolver: SourceResolver = SourceResolver.DEFAULT

    fun build(): ServiceContainer {
      return ServiceContainer(
        beaconService = beaconService,
        localizationService = localizationService,
        pluginServices = pluginServices,
        palSdkService = palSdkService,
        pipService = pipService,
        queueService = queueService,
        sourceResolver = sourceResolver,
      )
    }
  }
}
