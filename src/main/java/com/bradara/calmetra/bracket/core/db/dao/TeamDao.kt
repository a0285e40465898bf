package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object (DAO) for `Team` entities in the local Room database.
 *
 * It extends [BaseDao].
 *
 * Implementations are generated at compile-time by Room.
 *
 * @see Team The entity class this DAO operates on
 */
@Dao
abstract class TeamDao : BaseDao<Team>() {

    /**
     * Retrieves all team records from the database as a [Flow].
     *
     * @return A [Flow] emitting the current list of all [Team] entities.
     */
    @Query("SELECT * FROM teams")
    abstract fun getAll(): Flow<List<Team>>

    /**
     * Retrieves a team by its identifier.
     *
     * @param id The ID of the team to retrieve.
     * @return The [Team] entity with the specified [id], or `null` if not found.
     */
    @Query("SELECT * FROM teams WHERE id = :id")
    abstract suspend fun getById(id: Int): Team?
}
