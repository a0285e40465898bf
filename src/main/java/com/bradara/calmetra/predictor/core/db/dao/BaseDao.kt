package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import androidx.room.Upsert

/**
 * Base Dao Interface
 */
@Dao
abstract class BaseDao<in T : Any> {

  /**
   * An insert helper method that contains the logic for class [T].
   *
   * @param entity to insert.
   */
  @Insert
  abstract suspend fun insert(entity: T): Long

  /**
   * An insert helper method that contains the logic for class [T].
   * If the entity cannot be inserted because it is maybe already there then a check to see if the
   * entity already exists and an update is performed.
   *
   * @param entity to insert.
   */
  @Upsert
  abstract suspend fun upsert(entity: T)

  /**
   * An insert helper method that contains the logic for class [T].
   *
   * @param entities to insert.
   */
  @Insert
  abstract suspend fun insert(entities: List<T>): List<Long>

  /**
   * An insert helper method that contains the logic for class [T].
   * If the entity cannot be inserted because it is maybe already there then a check to see if the
   * entity already exists and an update is performed.
   *
   * @param entities to insert.
   */
  @Upsert
  abstract suspend fun upsert(entities: List<T>)

  /**
   * An update helper method that contains the logic for class [T].
   *
   * @param entity to update.
   */
  @Update
  abstract suspend fun update(entity: T)

  /**
   * An update helper method that contains the logic for class [T].
   *
   * @param entities to update.
   */
  @Update
  abstract suspend fun update(entities: List<T>)

  /**
   * A delete helper method that contains the logic for class [T].
   *
   * @param entity to delete.
   */
  @Delete
  abstract suspend fun delete(entity: T)

}
