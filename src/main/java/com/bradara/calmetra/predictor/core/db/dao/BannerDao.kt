/*
 * Registers the shared banner data-access class as a Room DAO here.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import com.bradara.calmetra.ui.shared.dao.BannerDao as SharedBannerDao

/**
 * Room generates this abstract class's implementation at build time.
 */
@Dao
abstract class BannerDao : SharedBannerDao()
