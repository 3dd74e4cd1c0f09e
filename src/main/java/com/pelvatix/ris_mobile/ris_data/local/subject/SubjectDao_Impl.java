/*
 * Stores and loads Subject records in the tbl_ris_subject table through Room, implementing
 * SubjectDao. Writes either upsert a whole list of Subject objects or delete rows, and each one
 * runs inside a transaction that the method opens and closes itself. Reads run a single SQL query,
 * copy each of the 39 columns of every row into a new Subject through its constructor, and always
 * close the cursor and release the pooled query before returning. The insert adapter and the two
 * delete statements are built once in the constructor and reused by every call on the same
 * instance. The column order in the INSERT and the argument order of the Subject constructor must
 * stay aligned with each other.
 */
package com.pelvatix.ris_mobile.ris_data.local.subject;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one database handle and three reusable write helpers, all set in the constructor. After
 * that, each public method acquires its own statement or transaction and gives it back before
 * returning, so no per-call state is left on the instance between calls. Query methods hand back
 * newly built Subject objects or null, and never expose the cursor they read from.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubjectDao_Impl implements SubjectDao {
  // The database that every query and transaction in this class goes through. The insert adapter
  // and both shared delete statements are tied to this same instance, so their work joins the
  // transactions that the methods below begin on it.
  private final RoomDatabase __db;

  // Turns each Subject into one execution of the INSERT OR REPLACE statement. insertSubject passes
  // it the whole list, so every row is written through the same statement text inside a single
  // transaction.
  private final EntityInsertionAdapter<Subject> __insertionAdapterOfSubject;

  // Reusable statement for the delete filtered on action. Each acquire must be matched by a
  // release, and deleteUselessData does the release in its finally block so the statement is
  // returned even after a failure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUselessData;

  // Reusable statement that removes every row of the table. deleteAll acquires and releases it
  // with the same pairing as the filtered delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Stores the database and builds the insert adapter and both delete statements, each tied to
  // that database. Nothing is executed against the database here, so creating the object does not
  // touch the table.
  public SubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubject = new EntityInsertionAdapter<Subject>(__db) {
      @Override
      public String createQuery() {
        // Lists 39 columns with 39 placeholders in the same order, and bind below fills them by
        // position. The first placeholder is wrapped in nullif(?, 0), so an id of 0 reaches the
        // table as NULL while any other id, such as 7, is stored as given. OR REPLACE means that a
        // new row clashing with an existing row on a unique key removes the old row, so the insert
        // still succeeds.
        return "INSERT OR REPLACE INTO `tbl_ris_subject` (`id`,`itemID`,`groupID`,`groupName`,`shopID`,`shopName`,`subjectKey`,`subjectCategoryKey`,`subjectCategoryCode`,`subjectCode`,`subjectNumber`,`subjectName`,`subjectLevel`,`subjectGroupName`,`isGlobal`,`isPay`,`isActive`,`isMoneyWipeZero`,`isJoinReceived`,`faceValue`,`receivedAmount`,`payRemark`,`includeScore`,`isCrmActive`,`isBilling`,`sortIndex`,`subjectRate`,`physicalEvidence`,`showInPos`,`createBy`,`actionBy`,`action`,`actionTime`,`createTime`,`discountType`,`discountAmount`,`discountRate`,`validityStartTime`,`validityEndTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 39 in the same order as the column list: 1 is id and 39 is
      // validityEndTime. If one index shifted, every later value would land in its neighbour's
      // column, and SQLite's loose typing would often accept this without raising an error.
      @Override
      public void bind(SupportSQLiteStatement stmt, Subject value) {
        // The id is bound as a plain long. Turning 0 into NULL is left to nullif in the SQL, not
        // done here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemID());
        stmt.bindLong(3, value.getGroupID());
        // Android's bindString rejects a null value, so each nullable text field is tested first
        // and bound with bindNull when empty. The same test is repeated for every text column that
        // follows.
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        // Numeric fields have no null branch, so a number is always written for shopID and the
        // other numeric columns.
        stmt.bindLong(5, value.getShopID());
        if (value.getShopName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShopName());
        }
        if (value.getSubjectKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubjectKey());
        }
        if (value.getSubjectCategoryKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubjectCategoryKey());
        }
        if (value.getSubjectCategoryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubjectCategoryCode());
        }
        if (value.getSubjectCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubjectCode());
        }
        if (value.getSubjectNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubjectNumber());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubjectName());
        }
        // subjectLevel is bound with bindLong here and read back with getInt, so only values that
        // fit in an int survive a round trip unchanged.
        stmt.bindLong(13, value.getSubjectLevel());
        if (value.getSubjectGroupName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubjectGroupName());
        }
        // The is-prefixed getters supply numbers, since bindLong takes them directly. They come
        // back through getInt on read, so whatever number is stored here is exactly what the
        // rebuilt Subject receives; getActiveSubject and getSubject only match rows where isActive
        // is 1.
        stmt.bindLong(15, value.isGlobal());
        stmt.bindLong(16, value.isPay());
        stmt.bindLong(17, value.isActive());
        stmt.bindLong(18, value.isMoneyWipeZero());
        // isJoinReceived is the flag getReceivedSubject filters on: only a Subject saved with 1 in
        // this position is returned by that query.
        stmt.bindLong(19, value.isJoinReceived());
        // Amount, value and rate fields are bound as doubles and read back with getDouble. A value
        // such as 12.5 therefore round-trips through the table unchanged.
        stmt.bindDouble(20, value.getFaceValue());
        stmt.bindDouble(21, value.getReceivedAmount());
        if (value.getPayRemark() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPayRemark());
        }
        // includeScore, sortIndex, physicalEvidence and showInPos are plain numeric columns bound
        // without any null branch. Each is read back with getInt.
        stmt.bindLong(23, value.getIncludeScore());
        stmt.bindLong(24, value.isCrmActive());
        stmt.bindLong(25, value.isBilling());
        stmt.bindLong(26, value.getSortIndex());
        stmt.bindDouble(27, value.getSubjectRate());
        stmt.bindLong(28, value.getPhysicalEvidence());
        stmt.bindLong(29, value.getShowInPos());
        if (value.getCreateBy() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCreateBy());
        }
        if (value.getActionBy() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getActionBy());
        }
        // The action number bound here is what deleteUselessData filters on. A Subject saved with
        // action 2 is removed by that delete; any other action value survives it.
        stmt.bindLong(32, value.getAction());
        // Times are stored as the long values the Subject provides, with no conversion.
        // getActiveSubject and getValidityActiveSubject compare validityStartTime and
        // validityEndTime directly with their time argument, so callers must pass a time in the
        // same unit as these stored values.
        stmt.bindLong(33, value.getActionTime());
        stmt.bindLong(34, value.getCreateTime());
        stmt.bindLong(35, value.getDiscountType());
        stmt.bindDouble(36, value.getDiscountAmount());
        stmt.bindDouble(37, value.getDiscountRate());
        stmt.bindLong(38, value.getValidityStartTime());
        stmt.bindLong(39, value.getValidityEndTime());
      }
    };
    // Shared statement whose SQL has no parameters. Because nothing is bound, it can be run again
    // unchanged each time deleteUselessData acquires it.
    this.__preparedStmtOfDeleteUselessData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose action column equals 2, whatever its other fields hold,
        // including rows that are active and inside their validity window.
        final String _query = "delete from tbl_ris_subject where `action` =2";
        return _query;
      }
    };
    // Shared statement for clearing the table. It is built once here and reused by every deleteAll
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. This includes the rows
        // getActiveSubject or getReceivedSubject would otherwise return.
        final String _query = "delete from tbl_ris_subject";
        return _query;
      }
    };
  }

  // Returns an empty list because every column in this class is bound and read with plain long,
  // int, double or String calls, so no type converter takes part in mapping a Subject.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the whole list as one all-or-nothing unit and returns the row id of each insert, in the
  // order of the input list. For example, a list of three subjects gives a list of three ids. An
  // empty list opens and commits a transaction that writes nothing, and returns an empty list.
  @Override
  public List<Long> insertSubject(List<Subject> subject) {
    // This is Room's guard against running this blocking call inside a suspending transaction. It
    // throws instead of continuing, and it runs before the transaction is begun, so nothing has to
    // be undone.
    __db.assertNotSuspendingTransaction();
    // All rows go in under one transaction. If any insert throws, setTransactionSuccessful is
    // never reached, and endTransaction then rolls back the rows already written by this call.
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the adapter's statement once per Subject, calling bind each
      // time, and collects the row id SQLite reports after each insert.
      List<Long> _result = __insertionAdapterOfSubject.insertAndReturnIdsList(subject);
      // Marks the transaction for commit only after every row has been written. The commit itself
      // happens in endTransaction in the finally block.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction this method began is always closed.
      // It commits if the transaction was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Deletes the rows whose action column is 2 inside a transaction of its own, and reports nothing
  // back to the caller.
  @Override
  public void deleteUselessData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts. If another call is already
    // holding it, Room's acquire hands out a separate statement for this call instead of sharing
    // the busy one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUselessData.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and this method discards it. When
      // no row has action 2, the call simply removes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes first, so the commit or rollback finishes before the statement is
      // handed back for reuse.
      __db.endTransaction();
      // Because it sits in finally, the release also happens when the delete throws, so a failed
      // call never leaves the shared statement held.
      __preparedStmtOfDeleteUselessData.release(_stmt);
    }
  }

  // Empties the table in one transaction, following the same acquire, execute and release sequence
  // as deleteUselessData.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try block, so the finally block below only ever releases a statement
    // that was actually obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows in a single statement. An already empty table is not an error, and the
      // count of removed rows is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction before the statement is released, and does so on the failure path
      // as well.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row whose subjectCategoryCode equals the argument, turned into Subject objects.
  // No isActive or date filter is applied, and without an ORDER BY the order of the list is
  // whatever SQLite produces. A null argument is bound as NULL, and because = NULL is never true
  // in SQL, it yields an empty list rather than the rows whose code is null.
  @Override
  public List<Subject> getSubjectByGroup(String subjectCategoryCode) {
    final String _sql = "select * from tbl_ris_subject where subjectCategoryCode = ?";
    // Takes a pooled query object sized for one argument. It must go back through release, which
    // the finally block does once the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, so the single argument goes into slot 1.
    int _argIndex = 1;
    if (subjectCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subjectCategoryCode);
    }
    // The check runs after binding but before any cursor is opened, so a call from inside a
    // suspending transaction throws before the table is read.
    __db.assertNotSuspendingTransaction();
    // Passing false tells DBUtil not to copy the result into memory first, so the cursor reads
    // rows straight from the database. Passing null means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query selects *, so each column's position is looked up by name once, before the loop.
      // getColumnIndexOrThrow throws if a name is absent from the result; a table lacking
      // discountRate, for example, fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfSubjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectKey");
      final int _cursorIndexOfSubjectCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCategoryKey");
      final int _cursorIndexOfSubjectCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCategoryCode");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      final int _cursorIndexOfSubjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNumber");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfSubjectLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectLevel");
      final int _cursorIndexOfSubjectGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectGroupName");
      final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsMoneyWipeZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoneyWipeZero");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfFaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "faceValue");
      final int _cursorIndexOfReceivedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAmount");
      final int _cursorIndexOfPayRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "payRemark");
      final int _cursorIndexOfIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "includeScore");
      final int _cursorIndexOfIsCrmActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrmActive");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final int _cursorIndexOfSubjectRate = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRate");
      final int _cursorIndexOfPhysicalEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalEvidence");
      final int _cursorIndexOfShowInPos = CursorUtil.getColumnIndexOrThrow(_cursor, "showInPos");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfValidityStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityStartTime");
      final int _cursorIndexOfValidityEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityEndTime");
      // The list is sized from getCount so it never has to grow. With no matching rows, the method
      // returns an empty list, never null.
      final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last, which ends the loop.
      while(_cursor.moveToNext()) {
        final Subject _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        // Text columns are checked with isNull first, so a stored NULL becomes a Java null instead
        // of being passed through getString.
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpSubjectKey;
        if (_cursor.isNull(_cursorIndexOfSubjectKey)) {
          _tmpSubjectKey = null;
        } else {
          _tmpSubjectKey = _cursor.getString(_cursorIndexOfSubjectKey);
        }
        final String _tmpSubjectCategoryKey;
        if (_cursor.isNull(_cursorIndexOfSubjectCategoryKey)) {
          _tmpSubjectCategoryKey = null;
        } else {
          _tmpSubjectCategoryKey = _cursor.getString(_cursorIndexOfSubjectCategoryKey);
        }
        final String _tmpSubjectCategoryCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCategoryCode)) {
          _tmpSubjectCategoryCode = null;
        } else {
          _tmpSubjectCategoryCode = _cursor.getString(_cursorIndexOfSubjectCategoryCode);
        }
        final String _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
        }
        final String _tmpSubjectNumber;
        if (_cursor.isNull(_cursorIndexOfSubjectNumber)) {
          _tmpSubjectNumber = null;
        } else {
          _tmpSubjectNumber = _cursor.getString(_cursorIndexOfSubjectNumber);
        }
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        final int _tmpSubjectLevel;
        // Columns that Subject holds as int are read with getInt, and the id and time columns with
        // getLong. Each choice matches the type of the local variable passed to the constructor.
        _tmpSubjectLevel = _cursor.getInt(_cursorIndexOfSubjectLevel);
        final String _tmpSubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfSubjectGroupName)) {
          _tmpSubjectGroupName = null;
        } else {
          _tmpSubjectGroupName = _cursor.getString(_cursorIndexOfSubjectGroupName);
        }
        final int _tmpIsGlobal;
        _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
        final int _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpIsMoneyWipeZero;
        _tmpIsMoneyWipeZero = _cursor.getInt(_cursorIndexOfIsMoneyWipeZero);
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final double _tmpFaceValue;
        _tmpFaceValue = _cursor.getDouble(_cursorIndexOfFaceValue);
        final double _tmpReceivedAmount;
        _tmpReceivedAmount = _cursor.getDouble(_cursorIndexOfReceivedAmount);
        final String _tmpPayRemark;
        if (_cursor.isNull(_cursorIndexOfPayRemark)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(_cursorIndexOfPayRemark);
        }
        final int _tmpIncludeScore;
        _tmpIncludeScore = _cursor.getInt(_cursorIndexOfIncludeScore);
        final int _tmpIsCrmActive;
        _tmpIsCrmActive = _cursor.getInt(_cursorIndexOfIsCrmActive);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final double _tmpSubjectRate;
        _tmpSubjectRate = _cursor.getDouble(_cursorIndexOfSubjectRate);
        final int _tmpPhysicalEvidence;
        _tmpPhysicalEvidence = _cursor.getInt(_cursorIndexOfPhysicalEvidence);
        final int _tmpShowInPos;
        _tmpShowInPos = _cursor.getInt(_cursorIndexOfShowInPos);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        final long _tmpValidityStartTime;
        _tmpValidityStartTime = _cursor.getLong(_cursorIndexOfValidityStartTime);
        final long _tmpValidityEndTime;
        _tmpValidityEndTime = _cursor.getLong(_cursorIndexOfValidityEndTime);
        // The arguments follow the constructor's parameter order, which mirrors the column order
        // of the INSERT. Swapping two fields of the same type on one side only would still compile
        // but would exchange their values on every load.
        _item = new Subject(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpSubjectKey,_tmpSubjectCategoryKey,_tmpSubjectCategoryCode,_tmpSubjectCode,_tmpSubjectNumber,_tmpSubjectName,_tmpSubjectLevel,_tmpSubjectGroupName,_tmpIsGlobal,_tmpIsPay,_tmpIsActive,_tmpIsMoneyWipeZero,_tmpIsJoinReceived,_tmpFaceValue,_tmpReceivedAmount,_tmpPayRemark,_tmpIncludeScore,_tmpIsCrmActive,_tmpIsBilling,_tmpSortIndex,_tmpSubjectRate,_tmpPhysicalEvidence,_tmpShowInPos,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpDiscountType,_tmpDiscountAmount,_tmpDiscountRate,_tmpValidityStartTime,_tmpValidityEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when reading a row throws, so no database cursor outlives this
      // call.
      _cursor.close();
      // Returns the pooled query object so that a later acquire can reuse it. It runs after the
      // cursor is closed.
      _statement.release();
    }
  }

  // Returns rows with isActive equal to 1 whose validity window contains time, with both ends
  // inclusive. For time 1000, a row with start 900 and end 1000 is kept; a row with end 999 or
  // start 1001 is left out; and a row with isActive 0 is left out whatever its dates.
  @Override
  public List<Subject> getActiveSubject(long time) {
    final String _sql = "select * from tbl_ris_subject where isActive = 1 and validityStartTime <= ? and validityEndTime >= ?";
    // The pooled query is sized for two arguments because the SQL holds two placeholders, even
    // though both receive the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder is compared with validityStartTime, so a row whose window opens at
    // exactly time still qualifies.
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    // The same time is bound again for the second placeholder, which is compared with
    // validityEndTime, so a row whose window closes at exactly time is still included.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    // The query runs only after both arguments are bound. The cursor it returns is consumed and
    // closed within this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by name against this method's own cursor rather than reused from
      // another query. Each select * cursor is looked up independently.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfSubjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectKey");
      final int _cursorIndexOfSubjectCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCategoryKey");
      final int _cursorIndexOfSubjectCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCategoryCode");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      final int _cursorIndexOfSubjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNumber");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfSubjectLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectLevel");
      final int _cursorIndexOfSubjectGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectGroupName");
      final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsMoneyWipeZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoneyWipeZero");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfFaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "faceValue");
      final int _cursorIndexOfReceivedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAmount");
      final int _cursorIndexOfPayRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "payRemark");
      final int _cursorIndexOfIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "includeScore");
      final int _cursorIndexOfIsCrmActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrmActive");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final int _cursorIndexOfSubjectRate = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRate");
      final int _cursorIndexOfPhysicalEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalEvidence");
      final int _cursorIndexOfShowInPos = CursorUtil.getColumnIndexOrThrow(_cursor, "showInPos");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfValidityStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityStartTime");
      final int _cursorIndexOfValidityEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityEndTime");
      // A time that falls outside every stored window, such as one earlier than all
      // validityStartTime values, produces an empty list.
      final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
      // Each matching row becomes one Subject, added in the order the cursor returns the rows.
      while(_cursor.moveToNext()) {
        final Subject _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
        final long _tmpGroupID;
        // groupID and shopID are read as longs with no null test, just as they were bound without
        // one.
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpSubjectKey;
        if (_cursor.isNull(_cursorIndexOfSubjectKey)) {
          _tmpSubjectKey = null;
        } else {
          _tmpSubjectKey = _cursor.getString(_cursorIndexOfSubjectKey);
        }
        final String _tmpSubjectCategoryKey;
        if (_cursor.isNull(_cursorIndexOfSubjectCategoryKey)) {
          _tmpSubjectCategoryKey = null;
        } else {
          _tmpSubjectCategoryKey = _cursor.getString(_cursorIndexOfSubjectCategoryKey);
        }
        final String _tmpSubjectCategoryCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCategoryCode)) {
          _tmpSubjectCategoryCode = null;
        } else {
          _tmpSubjectCategoryCode = _cursor.getString(_cursorIndexOfSubjectCategoryCode);
        }
        final String _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
        }
        final String _tmpSubjectNumber;
        if (_cursor.isNull(_cursorIndexOfSubjectNumber)) {
          _tmpSubjectNumber = null;
        } else {
          _tmpSubjectNumber = _cursor.getString(_cursorIndexOfSubjectNumber);
        }
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        final int _tmpSubjectLevel;
        _tmpSubjectLevel = _cursor.getInt(_cursorIndexOfSubjectLevel);
        final String _tmpSubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfSubjectGroupName)) {
          _tmpSubjectGroupName = null;
        } else {
          _tmpSubjectGroupName = _cursor.getString(_cursorIndexOfSubjectGroupName);
        }
        final int _tmpIsGlobal;
        _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
        final int _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay);
        final int _tmpIsActive;
        // isActive is read back like any other field, even though the WHERE clause has already
        // limited it to 1 for every row returned here.
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpIsMoneyWipeZero;
        _tmpIsMoneyWipeZero = _cursor.getInt(_cursorIndexOfIsMoneyWipeZero);
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final double _tmpFaceValue;
        // faceValue, receivedAmount, subjectRate, discountAmount and discountRate are read with
        // getDouble and no null test, so each rebuilt Subject holds a plain number for them.
        _tmpFaceValue = _cursor.getDouble(_cursorIndexOfFaceValue);
        final double _tmpReceivedAmount;
        _tmpReceivedAmount = _cursor.getDouble(_cursorIndexOfReceivedAmount);
        final String _tmpPayRemark;
        if (_cursor.isNull(_cursorIndexOfPayRemark)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(_cursorIndexOfPayRemark);
        }
        final int _tmpIncludeScore;
        _tmpIncludeScore = _cursor.getInt(_cursorIndexOfIncludeScore);
        final int _tmpIsCrmActive;
        _tmpIsCrmActive = _cursor.getInt(_cursorIndexOfIsCrmActive);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final double _tmpSubjectRate;
        _tmpSubjectRate = _cursor.getDouble(_cursorIndexOfSubjectRate);
        final int _tmpPhysicalEvidence;
        _tmpPhysicalEvidence = _cursor.getInt(_cursorIndexOfPhysicalEvidence);
        final int _tmpShowInPos;
        _tmpShowInPos = _cursor.getInt(_cursorIndexOfShowInPos);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        final long _tmpValidityStartTime;
        // These are the two fields the WHERE clause just tested. They are copied unchanged, so the
        // caller can still inspect the exact window of each returned row.
        _tmpValidityStartTime = _cursor.getLong(_cursorIndexOfValidityStartTime);
        final long _tmpValidityEndTime;
        _tmpValidityEndTime = _cursor.getLong(_cursorIndexOfValidityEndTime);
        // Every Subject is a new object built from this row alone. Changing it does not touch the
        // table until it is passed back through insertSubject.
        _item = new Subject(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpSubjectKey,_tmpSubjectCategoryKey,_tmpSubjectCategoryCode,_tmpSubjectCode,_tmpSubjectNumber,_tmpSubjectName,_tmpSubjectLevel,_tmpSubjectGroupName,_tmpIsGlobal,_tmpIsPay,_tmpIsActive,_tmpIsMoneyWipeZero,_tmpIsJoinReceived,_tmpFaceValue,_tmpReceivedAmount,_tmpPayRemark,_tmpIncludeScore,_tmpIsCrmActive,_tmpIsBilling,_tmpSortIndex,_tmpSubjectRate,_tmpPhysicalEvidence,_tmpShowInPos,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpDiscountType,_tmpDiscountAmount,_tmpDiscountRate,_tmpValidityStartTime,_tmpValidityEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the normal and the
      // failure path.
      _cursor.close();
      // Gives the two-argument query object back to Room's pool, so it can be reused by a later
      // acquire.
      _statement.release();
    }
  }

  // Applies the same three conditions as getActiveSubject, with the date tests written first. For
  // a given time, both methods match the same rows, though neither query fixes their order.
  @Override
  public List<Subject> getValidityActiveSubject(long time) {
    final String _sql = "select * from tbl_ris_subject where validityStartTime <= ? and validityEndTime >= ? and isActive = 1";
    // Two arguments are declared, one for each placeholder in the date tests.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound first, this value is compared with validityStartTime, so a window that opens at
    // exactly time counts as valid.
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    // The same time fills the second slot, which is checked against validityEndTime, so a window
    // that closes at exactly time is still included.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    // Reads straight from the database without copying the result first, and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As with the other select * reads, every column is located by name once before the loop,
      // and a missing column throws before any row is turned into a Subject.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfSubjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectKey");
      final int _cursorIndexOfSubjectCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCategoryKey");
      final int _cursorIndexOfSubjectCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCategoryCode");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      final int _cursorIndexOfSubjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNumber");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfSubjectLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectLevel");
      final int _cursorIndexOfSubjectGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectGroupName");
      final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsMoneyWipeZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoneyWipeZero");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfFaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "faceValue");
      final int _cursorIndexOfReceivedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAmount");
      final int _cursorIndexOfPayRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "payRemark");
      final int _cursorIndexOfIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "includeScore");
      final int _cursorIndexOfIsCrmActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrmActive");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final int _cursorIndexOfSubjectRate = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRate");
      final int _cursorIndexOfPhysicalEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalEvidence");
      final int _cursorIndexOfShowInPos = CursorUtil.getColumnIndexOrThrow(_cursor, "showInPos");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfValidityStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityStartTime");
      final int _cursorIndexOfValidityEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityEndTime");
      // With no row inside its window at this time, or none active, the method returns an empty
      // list rather than null.
      final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
      // Loops until moveToNext reports that there are no more rows, building one Subject per row.
      while(_cursor.moveToNext()) {
        final Subject _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        // groupName is nullable in the table, so a stored NULL stays null on the rebuilt Subject.
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpSubjectKey;
        if (_cursor.isNull(_cursorIndexOfSubjectKey)) {
          _tmpSubjectKey = null;
        } else {
          _tmpSubjectKey = _cursor.getString(_cursorIndexOfSubjectKey);
        }
        final String _tmpSubjectCategoryKey;
        if (_cursor.isNull(_cursorIndexOfSubjectCategoryKey)) {
          _tmpSubjectCategoryKey = null;
        } else {
          _tmpSubjectCategoryKey = _cursor.getString(_cursorIndexOfSubjectCategoryKey);
        }
        final String _tmpSubjectCategoryCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCategoryCode)) {
          _tmpSubjectCategoryCode = null;
        } else {
          _tmpSubjectCategoryCode = _cursor.getString(_cursorIndexOfSubjectCategoryCode);
        }
        final String _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
        }
        final String _tmpSubjectNumber;
        if (_cursor.isNull(_cursorIndexOfSubjectNumber)) {
          _tmpSubjectNumber = null;
        } else {
          _tmpSubjectNumber = _cursor.getString(_cursorIndexOfSubjectNumber);
        }
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        final int _tmpSubjectLevel;
        _tmpSubjectLevel = _cursor.getInt(_cursorIndexOfSubjectLevel);
        final String _tmpSubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfSubjectGroupName)) {
          _tmpSubjectGroupName = null;
        } else {
          _tmpSubjectGroupName = _cursor.getString(_cursorIndexOfSubjectGroupName);
        }
        final int _tmpIsGlobal;
        _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
        final int _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpIsMoneyWipeZero;
        _tmpIsMoneyWipeZero = _cursor.getInt(_cursorIndexOfIsMoneyWipeZero);
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final double _tmpFaceValue;
        _tmpFaceValue = _cursor.getDouble(_cursorIndexOfFaceValue);
        final double _tmpReceivedAmount;
        _tmpReceivedAmount = _cursor.getDouble(_cursorIndexOfReceivedAmount);
        final String _tmpPayRemark;
        if (_cursor.isNull(_cursorIndexOfPayRemark)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(_cursorIndexOfPayRemark);
        }
        final int _tmpIncludeScore;
        _tmpIncludeScore = _cursor.getInt(_cursorIndexOfIncludeScore);
        final int _tmpIsCrmActive;
        _tmpIsCrmActive = _cursor.getInt(_cursorIndexOfIsCrmActive);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final double _tmpSubjectRate;
        _tmpSubjectRate = _cursor.getDouble(_cursorIndexOfSubjectRate);
        final int _tmpPhysicalEvidence;
        _tmpPhysicalEvidence = _cursor.getInt(_cursorIndexOfPhysicalEvidence);
        final int _tmpShowInPos;
        _tmpShowInPos = _cursor.getInt(_cursorIndexOfShowInPos);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpAction;
        // action is copied through as stored. Rows with action 2 are only removed when
        // deleteUselessData runs, so until then they can still appear here.
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        final long _tmpValidityStartTime;
        _tmpValidityStartTime = _cursor.getLong(_cursorIndexOfValidityStartTime);
        final long _tmpValidityEndTime;
        _tmpValidityEndTime = _cursor.getLong(_cursorIndexOfValidityEndTime);
        // The argument order is the same as the constructor calls in the other query methods, and
        // the INSERT's column order mirrors it.
        _item = new Subject(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpSubjectKey,_tmpSubjectCategoryKey,_tmpSubjectCategoryCode,_tmpSubjectCode,_tmpSubjectNumber,_tmpSubjectName,_tmpSubjectLevel,_tmpSubjectGroupName,_tmpIsGlobal,_tmpIsPay,_tmpIsActive,_tmpIsMoneyWipeZero,_tmpIsJoinReceived,_tmpFaceValue,_tmpReceivedAmount,_tmpPayRemark,_tmpIncludeScore,_tmpIsCrmActive,_tmpIsBilling,_tmpSortIndex,_tmpSubjectRate,_tmpPhysicalEvidence,_tmpShowInPos,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpDiscountType,_tmpDiscountAmount,_tmpDiscountRate,_tmpValidityStartTime,_tmpValidityEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor in finally guarantees it is released even if building a Subject throws
      // midway through the rows.
      _cursor.close();
      // Returns the pooled query object after the cursor is closed.
      _statement.release();
    }
  }

  // Looks up an active subject by subjectCode and returns the first matching row, or null when
  // none matches. There is no ORDER BY, so if several active rows share the code, SQLite decides
  // which one comes first. A null code is bound as NULL, matches nothing, and also gives null.
  @Override
  public Subject getSubject(String subjectCode) {
    final String _sql = "select * from tbl_ris_subject where subjectCode = ? and isActive = 1";
    // The pooled query holds the single subjectCode argument, and the finally block below returns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // NULL is bound explicitly for a null code, because bindString is not given null.
    if (subjectCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subjectCode);
    }
    // Checked before the cursor is opened, so misuse from a suspending transaction never reads the
    // table.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column position is resolved before moveToFirst, so a missing column throws even when
      // no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfSubjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectKey");
      final int _cursorIndexOfSubjectCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCategoryKey");
      final int _cursorIndexOfSubjectCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCategoryCode");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      final int _cursorIndexOfSubjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNumber");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfSubjectLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectLevel");
      final int _cursorIndexOfSubjectGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectGroupName");
      final int _cursorIndexOfIsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobal");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsMoneyWipeZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoneyWipeZero");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfFaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "faceValue");
      final int _cursorIndexOfReceivedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAmount");
      final int _cursorIndexOfPayRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "payRemark");
      final int _cursorIndexOfIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "includeScore");
      final int _cursorIndexOfIsCrmActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrmActive");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final int _cursorIndexOfSubjectRate = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRate");
      final int _cursorIndexOfPhysicalEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalEvidence");
      final int _cursorIndexOfShowInPos = CursorUtil.getColumnIndexOrThrow(_cursor, "showInPos");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfActionBy = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBy");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfValidityStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityStartTime");
      final int _cursorIndexOfValidityEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validityEndTime");
      // A single result instead of a list. It is assigned on both branches below, so the method
      // returns either a built Subject or null.
      final Subject _result;
      // moveToFirst returns false on an empty cursor, which is how the null result comes about.
      // Any rows after the first are never read.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(_cursorIndexOfItemID);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(_cursorIndexOfShopID);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpSubjectKey;
        if (_cursor.isNull(_cursorIndexOfSubjectKey)) {
          _tmpSubjectKey = null;
        } else {
          _tmpSubjectKey = _cursor.getString(_cursorIndexOfSubjectKey);
        }
        final String _tmpSubjectCategoryKey;
        if (_cursor.isNull(_cursorIndexOfSubjectCategoryKey)) {
          _tmpSubjectCategoryKey = null;
        } else {
          _tmpSubjectCategoryKey = _cursor.getString(_cursorIndexOfSubjectCategoryKey);
        }
        final String _tmpSubjectCategoryCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCategoryCode)) {
          _tmpSubjectCategoryCode = null;
        } else {
          _tmpSubjectCategoryCode = _cursor.getString(_cursorIndexOfSubjectCategoryCode);
        }
        final String _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
        }
        final String _tmpSubjectNumber;
        if (_cursor.isNull(_cursorIndexOfSubjectNumber)) {
          _tmpSubjectNumber = null;
        } else {
          _tmpSubjectNumber = _cursor.getString(_cursorIndexOfSubjectNumber);
        }
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        final int _tmpSubjectLevel;
        _tmpSubjectLevel = _cursor.getInt(_cursorIndexOfSubjectLevel);
        final String _tmpSubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfSubjectGroupName)) {
          _tmpSubjectGroupName = null;
        } else {
          _tmpSubjectGroupName = _cursor.getString(_cursorIndexOfSubjectGroupName);
        }
        final int _tmpIsGlobal;
        _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
        final int _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay);
        final int _tmpIsActive;
        // For a row found by this query, isActive is always 1, because the WHERE clause requires
        // it.
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpIsMoneyWipeZero;
        _tmpIsMoneyWipeZero = _cursor.getInt(_cursorIndexOfIsMoneyWipeZero);
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final double _tmpFaceValue;
        _tmpFaceValue = _cursor.getDouble(_cursorIndexOfFaceValue);
        final double _tmpReceivedAmount;
        _tmpReceivedAmount = _cursor.getDouble(_cursorIndexOfReceivedAmount);
        final String _tmpPayRemark;
        if (_cursor.isNull(_cursorIndexOfPayRemark)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(_cursorIndexOfPayRemark);
        }
        final int _tmpIncludeScore;
        _tmpIncludeScore = _cursor.getInt(_cursorIndexOfIncludeScore);
        final int _tmpIsCrmActive;
        _tmpIsCrmActive = _cursor.getInt(_cursorIndexOfIsCrmActive);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final double _tmpSubjectRate;
        _tmpSubjectRate = _cursor.getDouble(_cursorIndexOfSubjectRate);
        final int _tmpPhysicalEvidence;
        _tmpPhysicalEvidence = _cursor.getInt(_cursorIndexOfPhysicalEvidence);
        final int _tmpShowInPos;
        _tmpShowInPos = _cursor.getInt(_cursorIndexOfShowInPos);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(_cursorIndexOfActionBy)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(_cursorIndexOfActionBy);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        final long _tmpValidityStartTime;
        _tmpValidityStartTime = _cursor.getLong(_cursorIndexOfValidityStartTime);
        final long _tmpValidityEndTime;
        _tmpValidityEndTime = _cursor.getLong(_cursorIndexOfValidityEndTime);
        // Built from the first row only. Later rows with the same subjectCode are ignored.
        _result = new Subject(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpSubjectKey,_tmpSubjectCategoryKey,_tmpSubjectCategoryCode,_tmpSubjectCode,_tmpSubjectNumber,_tmpSubjectName,_tmpSubjectLevel,_tmpSubjectGroupName,_tmpIsGlobal,_tmpIsPay,_tmpIsActive,_tmpIsMoneyWipeZero,_tmpIsJoinReceived,_tmpFaceValue,_tmpReceivedAmount,_tmpPayRemark,_tmpIncludeScore,_tmpIsCrmActive,_tmpIsBilling,_tmpSortIndex,_tmpSubjectRate,_tmpPhysicalEvidence,_tmpShowInPos,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpDiscountType,_tmpDiscountAmount,_tmpDiscountRate,_tmpValidityStartTime,_tmpValidityEndTime);
      } else {
        // No active row has this code, so null is returned instead of an empty Subject.
        _result = null;
      }
      // Either the first matching Subject or null.
      return _result;
    } finally {
      // The cursor is closed whichever branch ran, and even if reading the row threw.
      _cursor.close();
      // Returns the one-argument query object to Room's pool after the cursor is closed.
      _statement.release();
    }
  }

  // Returns every row with isJoinReceived equal to 1, with no check of isActive or the validity
  // dates. Nothing is bound, and the result is an empty list when no row is flagged.
  @Override
  public List<Subject> getReceivedSubject() {
    // Every column is named and aliased explicitly, so the order of the cursor's columns is fixed
    // by this string: position 0 is id and position 38 is validityEndTime. The reads below rely on
    // these positions instead of looking the names up.
    final String _sql = "select `tbl_ris_subject`.`id` AS `id`, `tbl_ris_subject`.`itemID` AS `itemID`, `tbl_ris_subject`.`groupID` AS `groupID`, `tbl_ris_subject`.`groupName` AS `groupName`, `tbl_ris_subject`.`shopID` AS `shopID`, `tbl_ris_subject`.`shopName` AS `shopName`, `tbl_ris_subject`.`subjectKey` AS `subjectKey`, `tbl_ris_subject`.`subjectCategoryKey` AS `subjectCategoryKey`, `tbl_ris_subject`.`subjectCategoryCode` AS `subjectCategoryCode`, `tbl_ris_subject`.`subjectCode` AS `subjectCode`, `tbl_ris_subject`.`subjectNumber` AS `subjectNumber`, `tbl_ris_subject`.`subjectName` AS `subjectName`, `tbl_ris_subject`.`subjectLevel` AS `subjectLevel`, `tbl_ris_subject`.`subjectGroupName` AS `subjectGroupName`, `tbl_ris_subject`.`isGlobal` AS `isGlobal`, `tbl_ris_subject`.`isPay` AS `isPay`, `tbl_ris_subject`.`isActive` AS `isActive`, `tbl_ris_subject`.`isMoneyWipeZero` AS `isMoneyWipeZero`, `tbl_ris_subject`.`isJoinReceived` AS `isJoinReceived`, `tbl_ris_subject`.`faceValue` AS `faceValue`, `tbl_ris_subject`.`receivedAmount` AS `receivedAmount`, `tbl_ris_subject`.`payRemark` AS `payRemark`, `tbl_ris_subject`.`includeScore` AS `includeScore`, `tbl_ris_subject`.`isCrmActive` AS `isCrmActive`, `tbl_ris_subject`.`isBilling` AS `isBilling`, `tbl_ris_subject`.`sortIndex` AS `sortIndex`, `tbl_ris_subject`.`subjectRate` AS `subjectRate`, `tbl_ris_subject`.`physicalEvidence` AS `physicalEvidence`, `tbl_ris_subject`.`showInPos` AS `showInPos`, `tbl_ris_subject`.`createBy` AS `createBy`, `tbl_ris_subject`.`actionBy` AS `actionBy`, `tbl_ris_subject`.`action` AS `action`, `tbl_ris_subject`.`actionTime` AS `actionTime`, `tbl_ris_subject`.`createTime` AS `createTime`, `tbl_ris_subject`.`discountType` AS `discountType`, `tbl_ris_subject`.`discountAmount` AS `discountAmount`, `tbl_ris_subject`.`discountRate` AS `discountRate`, `tbl_ris_subject`.`validityStartTime` AS `validityStartTime`, `tbl_ris_subject`.`validityEndTime` AS `validityEndTime` from tbl_ris_subject where isJoinReceived = 1";
    // Declares zero arguments, matching SQL that contains no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly against the database with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count, and left empty rather than null when no row has isJoinReceived
      // set.
      final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Subject _item;
        final long _tmpId;
        // id is at position 0 because it is the first item in the select list. Reordering that
        // list would shift every index read below.
        _tmpId = _cursor.getLong(0);
        final long _tmpItemID;
        _tmpItemID = _cursor.getLong(1);
        final long _tmpGroupID;
        _tmpGroupID = _cursor.getLong(2);
        final String _tmpGroupName;
        // Position 3 is groupName in the select list. A NULL there becomes a null field on the
        // Subject.
        if (_cursor.isNull(3)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(3);
        }
        final long _tmpShopID;
        _tmpShopID = _cursor.getLong(4);
        final String _tmpShopName;
        if (_cursor.isNull(5)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(5);
        }
        final String _tmpSubjectKey;
        if (_cursor.isNull(6)) {
          _tmpSubjectKey = null;
        } else {
          _tmpSubjectKey = _cursor.getString(6);
        }
        final String _tmpSubjectCategoryKey;
        if (_cursor.isNull(7)) {
          _tmpSubjectCategoryKey = null;
        } else {
          _tmpSubjectCategoryKey = _cursor.getString(7);
        }
        final String _tmpSubjectCategoryCode;
        if (_cursor.isNull(8)) {
          _tmpSubjectCategoryCode = null;
        } else {
          _tmpSubjectCategoryCode = _cursor.getString(8);
        }
        final String _tmpSubjectCode;
        if (_cursor.isNull(9)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getString(9);
        }
        final String _tmpSubjectNumber;
        if (_cursor.isNull(10)) {
          _tmpSubjectNumber = null;
        } else {
          _tmpSubjectNumber = _cursor.getString(10);
        }
        final String _tmpSubjectName;
        if (_cursor.isNull(11)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(11);
        }
        final int _tmpSubjectLevel;
        // Position 12 is subjectLevel, read as an int like the other int-typed fields.
        _tmpSubjectLevel = _cursor.getInt(12);
        final String _tmpSubjectGroupName;
        if (_cursor.isNull(13)) {
          _tmpSubjectGroupName = null;
        } else {
          _tmpSubjectGroupName = _cursor.getString(13);
        }
        final int _tmpIsGlobal;
        _tmpIsGlobal = _cursor.getInt(14);
        final int _tmpIsPay;
        _tmpIsPay = _cursor.getInt(15);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(16);
        final int _tmpIsMoneyWipeZero;
        _tmpIsMoneyWipeZero = _cursor.getInt(17);
        final int _tmpIsJoinReceived;
        // Position 18 is isJoinReceived. For every row returned here it is 1, given the WHERE
        // clause.
        _tmpIsJoinReceived = _cursor.getInt(18);
        final double _tmpFaceValue;
        _tmpFaceValue = _cursor.getDouble(19);
        final double _tmpReceivedAmount;
        _tmpReceivedAmount = _cursor.getDouble(20);
        final String _tmpPayRemark;
        if (_cursor.isNull(21)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(21);
        }
        final int _tmpIncludeScore;
        _tmpIncludeScore = _cursor.getInt(22);
        final int _tmpIsCrmActive;
        _tmpIsCrmActive = _cursor.getInt(23);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(24);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(25);
        final double _tmpSubjectRate;
        _tmpSubjectRate = _cursor.getDouble(26);
        final int _tmpPhysicalEvidence;
        _tmpPhysicalEvidence = _cursor.getInt(27);
        final int _tmpShowInPos;
        _tmpShowInPos = _cursor.getInt(28);
        final String _tmpCreateBy;
        if (_cursor.isNull(29)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(29);
        }
        final String _tmpActionBy;
        if (_cursor.isNull(30)) {
          _tmpActionBy = null;
        } else {
          _tmpActionBy = _cursor.getString(30);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(31);
        final long _tmpActionTime;
        // Positions 32 and 33 hold actionTime and createTime, both read as longs.
        _tmpActionTime = _cursor.getLong(32);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(33);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(34);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(35);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(36);
        final long _tmpValidityStartTime;
        _tmpValidityStartTime = _cursor.getLong(37);
        final long _tmpValidityEndTime;
        // Position 38 is the last of the 39 selected columns. Adding a column to the select list
        // without updating these indices would leave it unread.
        _tmpValidityEndTime = _cursor.getLong(38);
        // Constructor arguments follow the same order as in the name-based readers, even though
        // the values here came from fixed positions.
        _item = new Subject(_tmpId,_tmpItemID,_tmpGroupID,_tmpGroupName,_tmpShopID,_tmpShopName,_tmpSubjectKey,_tmpSubjectCategoryKey,_tmpSubjectCategoryCode,_tmpSubjectCode,_tmpSubjectNumber,_tmpSubjectName,_tmpSubjectLevel,_tmpSubjectGroupName,_tmpIsGlobal,_tmpIsPay,_tmpIsActive,_tmpIsMoneyWipeZero,_tmpIsJoinReceived,_tmpFaceValue,_tmpReceivedAmount,_tmpPayRemark,_tmpIncludeScore,_tmpIsCrmActive,_tmpIsBilling,_tmpSortIndex,_tmpSubjectRate,_tmpPhysicalEvidence,_tmpShowInPos,_tmpCreateBy,_tmpActionBy,_tmpAction,_tmpActionTime,_tmpCreateTime,_tmpDiscountType,_tmpDiscountAmount,_tmpDiscountRate,_tmpValidityStartTime,_tmpValidityEndTime);
        _result.add(_item);
      }
      // The list holds one Subject per flagged row, in the order SQLite returned them.
      return _result;
    } finally {
      // Closes the cursor before the zero-argument query object is released, on every path out of
      // the try block.
      _cursor.close();
      _statement.release();
    }
  }
}
