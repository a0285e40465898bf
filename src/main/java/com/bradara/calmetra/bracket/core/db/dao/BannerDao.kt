/*
 * Declares a Room DAO that adds nothing to the shared BannerDao it extends.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao

@Dao
public abstract class BannerDao : com.bradara.calmetra.ui.shared.dao.BannerDao()
