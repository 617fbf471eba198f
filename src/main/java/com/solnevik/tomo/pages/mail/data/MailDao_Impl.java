// Room 2.6.1's generated code for MailDatabase/MailDao (room-compiler output, kept in source because the
// Maven build runs no kapt); generate it again whenever MailEntity, MailDao or MailDatabase change.
package com.solnevik.tomo.pages.mail.data;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.solnevik.tomo.bean.RewardBean;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDao_Impl implements MailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MailEntity> __insertionAdapterOfMailEntity;

  private final MailConverters __mailConverters = new MailConverters();

  private final SharedSQLiteStatement __preparedStmtOfMarkRead;

  private final SharedSQLiteStatement __preparedStmtOfMarkRewardReceived;

  public MailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailEntity = new EntityInsertionAdapter<MailEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `mail` (`user_id`,`pair_id`,`mail_id`,`sender`,`sender_avatar`,`title`,`content`,`is_read`,`create_time_seconds`,`is_receive`,`rewards`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MailEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getPairId());
        statement.bindLong(3, entity.getMailId());
        if (entity.getSender() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSender());
        }
        if (entity.getSenderAvatar() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSenderAvatar());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContent());
        }
        final int _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getCreateTimeSeconds());
        final int _tmp_1 = entity.isReceive() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final String _tmp_2 = __mailConverters.rewardsToJson(entity.getRewards());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE mail SET is_read = 1 WHERE user_id = ? AND pair_id = ? AND mail_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkRewardReceived = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE mail SET is_receive = 1 WHERE user_id = ? AND pair_id = ? AND mail_id = ? AND is_receive = 0";
        return _query;
      }
    };
  }

  @Override
  public void upsertAll(final List<MailEntity> mails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMailEntity.insert(mails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int markRead(final long userId, final long pairId, final int mailId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRead.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pairId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkRead.release(_stmt);
    }
  }

  @Override
  public int markRewardReceived(final long userId, final long pairId, final int mailId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRewardReceived.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pairId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkRewardReceived.release(_stmt);
    }
  }

  @Override
  public List<MailEntity> findByIds(final long userId, final long pairId,
      final List<Integer> mailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND pair_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mail_id IN (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pairId);
    _argIndex = 3;
    for (Integer _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPairId = CursorUtil.getColumnIndexOrThrow(_cursor, "pair_id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfSenderAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_avatar");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfCreateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time_seconds");
      final int _cursorIndexOfIsReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_receive");
      final int _cursorIndexOfRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards");
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item_1;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpPairId;
        _tmpPairId = _cursor.getLong(_cursorIndexOfPairId);
        final int _tmpMailId;
        _tmpMailId = _cursor.getInt(_cursorIndexOfMailId);
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpSenderAvatar;
        if (_cursor.isNull(_cursorIndexOfSenderAvatar)) {
          _tmpSenderAvatar = null;
        } else {
          _tmpSenderAvatar = _cursor.getString(_cursorIndexOfSenderAvatar);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final long _tmpCreateTimeSeconds;
        _tmpCreateTimeSeconds = _cursor.getLong(_cursorIndexOfCreateTimeSeconds);
        final boolean _tmpIsReceive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReceive);
        _tmpIsReceive = _tmp_1 != 0;
        final List<RewardBean> _tmpRewards;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRewards)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRewards);
        }
        _tmpRewards = __mailConverters.jsonToRewards(_tmp_2);
        _item_1 = new MailEntity(_tmpUserId,_tmpPairId,_tmpMailId,_tmpSender,_tmpSenderAvatar,_tmpTitle,_tmpContent,_tmpIsRead,_tmpCreateTimeSeconds,_tmpIsReceive,_tmpRewards);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
