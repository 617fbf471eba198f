// Room 2.6.1's generated code for MailDatabase/MailDao (room-compiler output, kept in source because the
// Maven build runs no kapt); generate it again whenever MailEntity, MailDao or MailDatabase change.
package com.solnevik.tomo.pages.mail.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDatabase_Impl extends MailDatabase {
  private volatile MailDao _mailDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `mail` (`user_id` INTEGER NOT NULL, `pair_id` INTEGER NOT NULL, `mail_id` INTEGER NOT NULL, `sender` TEXT NOT NULL, `sender_avatar` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `create_time_seconds` INTEGER NOT NULL, `is_receive` INTEGER NOT NULL, `rewards` TEXT, PRIMARY KEY(`user_id`, `pair_id`, `mail_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_user_id_pair_id` ON `mail` (`user_id`, `pair_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_user_id_pair_id_is_read` ON `mail` (`user_id`, `pair_id`, `is_read`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22fd378b4f179ce7920478eabee4e8fe')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `mail`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsMail = new HashMap<String, TableInfo.Column>(11);
        _columnsMail.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("pair_id", new TableInfo.Column("pair_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("mail_id", new TableInfo.Column("mail_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("sender_avatar", new TableInfo.Column("sender_avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("create_time_seconds", new TableInfo.Column("create_time_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("is_receive", new TableInfo.Column("is_receive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("rewards", new TableInfo.Column("rewards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMail = new HashSet<TableInfo.Index>(2);
        _indicesMail.add(new TableInfo.Index("index_mail_user_id_pair_id", false, Arrays.asList("user_id", "pair_id"), Arrays.asList("ASC", "ASC")));
        _indicesMail.add(new TableInfo.Index("index_mail_user_id_pair_id_is_read", false, Arrays.asList("user_id", "pair_id", "is_read"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoMail = new TableInfo("mail", _columnsMail, _foreignKeysMail, _indicesMail);
        final TableInfo _existingMail = TableInfo.read(db, "mail");
        if (!_infoMail.equals(_existingMail)) {
          return new RoomOpenHelper.ValidationResult(false, "mail(com.solnevik.tomo.pages.mail.data.MailEntity).\n"
                  + " Expected:\n" + _infoMail + "\n"
                  + " Found:\n" + _existingMail);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "22fd378b4f179ce7920478eabee4e8fe", "4829f8eacdc50f5a8db624dd9fff32dc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mail");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MailDao.class, MailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MailDao mailDao() {
    if (_mailDao != null) {
      return _mailDao;
    } else {
      synchronized(this) {
        if(_mailDao == null) {
          _mailDao = new MailDao_Impl(this);
        }
        return _mailDao;
      }
    }
  }
}
