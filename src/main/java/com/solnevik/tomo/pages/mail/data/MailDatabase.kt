/*
 * Stores mail rows in a Room database named tomo_mail.db and hands out a single shared
 * MailDatabase through the companion object. The first read of instance builds the database and
 * runs any registered migration. The only registered upgrade is 2 to 3, which rebuilds the mail
 * table under a user_id, pair_id, mail_id primary key. Any other version change drops and
 * recreates the data.
 */
package com.solnevik.tomo.pages.mail.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solnevik.tomo.App
import com.solnevik.tomo.utils.CacheUtils

/**
 * 邮件 Room 数据库。
 */
@Database(
    entities = [MailEntity::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(MailConverters::class)
abstract class MailDatabase : RoomDatabase() {
    abstract fun mailDao(): MailDao

    companion object {
        /**
         * SQLite cannot change a table's primary key in place. So this builds mail_new with the
         * composite key, copies the rows across, drops the old table and renames the new one.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The id is read when the migration runs. Every old row is copied under whichever
                // user is cached at that moment.
                val userId = CacheUtils.userId
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `mail_new` (
                        `user_id` INTEGER NOT NULL,
                        `pair_id` INTEGER NOT NULL,
                        `mail_id` INTEGER NOT NULL,
                        `sender` TEXT NOT NULL,
                        `sender_avatar` TEXT NOT NULL,
                        `title` TEXT NOT NULL,
                        `content` TEXT NOT NULL,
                        `is_read` INTEGER NOT NULL,
                        `create_time_seconds` INTEGER NOT NULL,
                        `is_receive` INTEGER NOT NULL,
                        `rewards` TEXT,
                        PRIMARY KEY(`user_id`, `pair_id`, `mail_id`)
                    )
                    """
                )
                db.execSQL(
                    """
                    INSERT INTO `mail_new`
                        (`user_id`, `pair_id`, `mail_id`, `sender`, `sender_avatar`, `title`, `content`,
                         `is_read`, `create_time_seconds`, `is_receive`, `rewards`)
                    SELECT
                        $userId, `pair_id`, `mail_id`, `sender`, `sender_avatar`, `title`, `content`,
                        `is_read`, `create_time_seconds`, `is_receive`, `rewards`
                    FROM `mail`
                    """
                )
                // The drop must come before the rename, or mail_new could not take the name mail.
                db.execSQL("DROP TABLE `mail`")
                db.execSQL("ALTER TABLE `mail_new` RENAME TO `mail`")
                // Dropping the old table also dropped its indexes. Both indexes are recreated on
                // the renamed table, using Room's index_table_columns naming.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_user_id_pair_id` ON `mail` (`user_id`, `pair_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_user_id_pair_id_is_read` ON `mail` (`user_id`, `pair_id`, `is_read`)")
            }
        }

        /**
         * SYNCHRONIZED lazy builds the database once even if several threads read instance at the
         * same time. App.app must already be set by the first access.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                App.app.applicationContext,
                MailDatabase::class.java,
                "tomo_mail.db"
            )
                .addMigrations(MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build()
        }

        val instance: MailDatabase
            get() = instanceLazy.value
    }
}
