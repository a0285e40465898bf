/*
 * Defines the Room database that stores the config and translations tables at schema version 1,
 * and hands out one shared instance kept in the companion object. Callers must pass a
 * MapStringStringConvertor instance, because buildDatabase registers that exact object with
 * addTypeConverter rather than letting Room create one.
 */
package com.bradara.calmetra.quizcore.core.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bradara.calmetra.quizcore.core.data.local.room.converter.MapStringStringConvertor
import com.bradara.calmetra.quizcore.core.data.local.room.dao.ConfigDao
import com.bradara.calmetra.quizcore.core.data.local.room.dao.TranslationDao
import com.bradara.calmetra.quizcore.core.data.model.entity.ConfigDataE
import com.bradara.calmetra.quizcore.core.data.model.entity.TranslationsE

@Database(
    entities = [ConfigDataE::class, TranslationsE::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(MapStringStringConvertor::class)
internal abstract class LibDatabase : RoomDatabase() {

    abstract fun configDao(): ConfigDao

    abstract fun translationsDao(): TranslationDao

    companion object {

        /**
         * Volatile makes the instance written inside the lock visible to threads that read it on
         * the unlocked fast path in getInstance.
         */
        @Volatile
        private var instance: LibDatabase? = null

        private const val DATABASE_NAME = "quiz_db"

        private fun buildDatabase(
            context: Context,
            convertor: MapStringStringConvertor
        ) =
            Room.databaseBuilder(
                context,
                LibDatabase::class.java,
                DATABASE_NAME
            ).addTypeConverter(convertor)
                .build()

        /**
         * Uses double-checked locking: the outer check skips the lock once the database exists,
         * and the inner check stops two racing threads from both building it. Once built, the
         * context and convertor passed by later calls are ignored.
         */
        fun getInstance(
            context: Context,
            mapStringStringConvertor: MapStringStringConvertor
        ) = instance ?: synchronized(this) {
            instance ?: buildDatabase(context, mapStringStringConvertor).also { instance = it }
        }
    }
}
