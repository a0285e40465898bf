/*
 * Room DAO that keeps banners per position slot, reading one banner for a position and type pair
 * and deleting all rows for a position. The public store maps the top, bottom and promotion fields
 * of Banners onto their positions, in that order. A null field deletes that slot's rows, and a
 * present one is upserted.
 */
package com.bradara.calmetra.ui.shared.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.ui.shared.model.Banner
import com.bradara.calmetra.ui.shared.model.Banners
import kotlinx.coroutines.flow.Flow

/**
 * Data access for [Banner] entries.
 */
@Dao
abstract class BannerDao : BaseDao<Banner>() {

    @Query("SELECT * FROM banners WHERE position_type = :positionType AND type = :type LIMIT 1")
    abstract fun getBanner(
        positionType: Banner.PositionType,
        type: Banner.Type = Banner.Type.GOOGLE_ADSENSE,
    ): Flow<Banner?>

    @Query("DELETE FROM banners WHERE position_type = :positionType")
    abstract suspend fun remove(positionType: Banner.PositionType)

    private suspend fun store(banner: Banner?, type: Banner.PositionType) {
        // A null banner clears every row for that position, whatever its type.
        if (banner == null) remove(type)
        else {
            // Sets the slot's position on the banner so the stored row matches the field it came
            // from.
            banner.positionType = type
            upsert(banner)
        }
    }

    /**
     * Upserts banner or removes it from the storage.
     */
    suspend fun store(banners: Banners?): Unit? {
        // A null container changes nothing and returns null; otherwise Unit comes back from the
        // last slot.
        banners ?: return null
        store(banners.top, Banner.PositionType.TOP)
        store(banners.bottom, Banner.PositionType.BOTTOM)
        return store(banners.promotion, Banner.PositionType.PROMOTION)
    }
}
