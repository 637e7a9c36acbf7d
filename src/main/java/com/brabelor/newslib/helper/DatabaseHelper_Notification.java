/*
 * Stores notifications as rows of one SQLite table and reads them back as NotificationCls objects.
 * Most methods open their own handle with getReadableDatabase or getWritableDatabase and close it
 * before returning, so callers need not open or close anything. Writes report success as a boolean
 * taken from the insert row id or the count of changed rows. Raising DATABASE_VERSION makes
 * onUpgrade drop and rebuild the table, which discards every stored notification.
 */
package com.brabelor.newslib.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabelor.newslib.template.NotificationCls;

import java.util.ArrayList;

public class DatabaseHelper_Notification extends SQLiteOpenHelper {

	public String TAG = "DatabaseHelper:";

	// Database Name
	private static final String DATABASE_NAME = "Notifications";

	// Database Version
	final static int DATABASE_VERSION = 2;

	// Table Data - Notification
	final String _TableName = "Notifications";
	/**
	 * Declared INTEGER PRIMARY KEY, so SQLite fills it from the rowid on insert;
	 * insertNotification never sets it.
	 */
	final String _RowID = "RowID";
	/**
	 * Not unique: inserting the same id twice gives two rows, and markNotificationAsRead then
	 * updates both.
	 */
	final String _NotificationID = "NotificationID";
	final String _NotificationText = "NotificationText";
	/**
	 * Holds 0 for unread and 1 for read; the type name BOOL gives the column numeric affinity in
	 * SQLite.
	 */
	final String _NotificationRead = "NotificationRead";

	private final Context cntxtDBContext;

	/**
	 * SQLiteOpenHelper creates or upgrades the file only on the first getReadableDatabase or
	 * getWritableDatabase call, not here.
	 */
	public DatabaseHelper_Notification(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		cntxtDBContext = context;
	}

	// Create Table
	@Override
	public void onCreate(SQLiteDatabase db) {

		String sbQuery;
		StringBuilder sb = new StringBuilder();

		// Builds, for example, "CREATE TABLE Notifications(RowID INTEGER PRIMARY
		// KEY,NotificationID INTEGER NOT NULL DEFAULT (0),...)"; the defaults make a new row
		// unread with id 0.
		sb.append("CREATE TABLE ").append(_TableName).append("(");
		sb.append(_RowID).append(" INTEGER PRIMARY KEY,");
		sb.append(_NotificationID).append(" INTEGER NOT NULL  DEFAULT (0),");
		sb.append(_NotificationText).append(" TEXT,");
		sb.append(_NotificationRead).append("  BOOL NOT NULL DEFAULT (0))");
		sbQuery = sb.toString();
		db.execSQL(sbQuery);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper calls this when the stored version is below DATABASE_VERSION, say 1
		// against 2, and the old rows are dropped, not migrated.
		if (newVersion > oldVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + _TableName);
			onCreate(db);
		}
	}

	/**
	 * Getting all notifications
	 * */
	public ArrayList<NotificationCls> getAllNotifications() {

		ArrayList<NotificationCls> notificationList = new ArrayList<NotificationCls>();

		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;

		try {
			sqLiteDatabase = this.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + _TableName,
					null);

			// The do-while reads a row before moveToNext is tested, so an empty result must be
			// skipped here and gives an empty list.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();

				do {
					NotificationCls notificationCls = new NotificationCls();
					notificationCls
							.setStrNotificationText(cursor.getString(cursor
									.getColumnIndex(_NotificationText)));
					notificationCls
							.setiNotificationID(cursor.getLong(cursor
									.getColumnIndex(_NotificationID)));
					// Any nonzero stored value becomes true and only 0 becomes false.
					notificationCls
							.setbNotificationRead((cursor
									.getInt(cursor
											.getColumnIndex(_NotificationRead)) == 0) ? false
									: true);
					notificationList.add(notificationCls);
				} while (cursor.moveToNext());
			}
		} catch (SQLException sqlException) {
			// On an error the rows mapped so far are returned, so a failure can look like a short
			// or empty list.
			sqlException.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// The cursor is closed before the database that produced it.
			if (cursor != null) {
				cursor.close();
			}
			if (sqLiteDatabase != null) {
				sqLiteDatabase.close();
			}
		}
		return notificationList;
	}

	/**
	 * Add Notification in DB and return the Status
	 * 
	 * @param stringNotification
	 * @param longNotificationId
	 * @return boolean
	 */
	public boolean insertNotification(String stringNotification,
			long longNotificationId) {

		SQLiteDatabase sqLiteDatabase = null;
		ContentValues conVal = null;
		// Stays -1 if an exception comes before insert; insert itself returns -1 on failure and
		// the new row id otherwise.
		long result = -1;

		try {
			sqLiteDatabase = this.getWritableDatabase();

			conVal = new ContentValues();
			// NotificationRead is left out, so the column default 0 marks the new row unread.
			conVal.put(_NotificationID, longNotificationId);
			conVal.put(_NotificationText, stringNotification);
			result = sqLiteDatabase.insert(_TableName, null, conVal);

			sqLiteDatabase.close();

		} catch (SQLException ex) {
			ex.printStackTrace();

		} catch (Exception ex) {
			ex.printStackTrace();

		} finally {
			if (sqLiteDatabase != null) {
				sqLiteDatabase.close();
			}
		}
		return (result != -1);
	}

	/**
	 * Method to delete notification from DB
	 * 
	 * @param notificationID
	 *            - id of the notification to delete
	 */
	private boolean deleteNotification(int notificationID) {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

		// Returns true when at least one row with this id was removed.
		int affectedRows = sqLiteDatabase.delete(_TableName,
				_NotificationID + " = "+ notificationID, new String[]{});

		sqLiteDatabase.close();
		
		return (affectedRows > 0);
	}

	/**
	 * Method to delete all notifications from DB
	 */
	private boolean deleteAllNotifications() {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

		// A null where clause removes every row of the table.
		int affectedRows = sqLiteDatabase.delete(_TableName, null,
				new String[]{});

		sqLiteDatabase.close();

		return (affectedRows > 0);
	}
	
	/**
	 * Getting Notifications Count
	 * */
	public int getNotificationsCount() {
		
		int count = 0;

		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		// The count is taken by selecting every row and reading the cursor size.
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT  * FROM "+_TableName, null);

		count = cursor.getCount();
		cursor.close();		
		return count;
	}
	/**
	 * Method to mark notification as read
	 */
	public boolean markNotificationAsRead(long iNotificationID) {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(_NotificationRead, 1);

		// The id is bound to the "?" placeholder as a string; every row with that id is updated,
		// and false means none matched.
		int affectedRows = sqLiteDatabase.update(_TableName, values,
				_NotificationID + " = ?",
				new String[] { String.valueOf(iNotificationID) });

		sqLiteDatabase.close();
		return (affectedRows > 0);
	}
	
	/**
	 * Method to set all notifications as read
	 */
	public boolean markAllNotificationAsRead() {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(_NotificationRead, 1);

		// With no where clause every row is set to read; false comes back when no row was changed,
		// for example on an empty table.
		int affectedRows = sqLiteDatabase.update(_TableName, values, null,new String[] {});

		sqLiteDatabase.close();
		return (affectedRows > 0);
	}
	
	/**
	 * Getting all unread notifications
	 * */
	public ArrayList<NotificationCls> getAllUnreadNotifications() {

		ArrayList<NotificationCls> notificationList = new ArrayList<NotificationCls>();

		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;

		try {
			sqLiteDatabase = this.getReadableDatabase();
			// Only rows whose NotificationRead is 0 are selected, so the read flag is not copied
			// onto the objects built below.
			cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + _TableName+" WHERE "+_NotificationRead+"=0",
					null);

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();

				do {
					NotificationCls notificationCls = new NotificationCls();
					notificationCls
							.setStrNotificationText(cursor.getString(cursor
									.getColumnIndex(_NotificationText)));
					notificationCls
							.setiNotificationID(cursor.getLong(cursor
									.getColumnIndex(_NotificationID)));					
					notificationList.add(notificationCls);
				} while (cursor.moveToNext());
			}
		} catch (SQLException sqlException) {
			sqlException.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (sqLiteDatabase != null) {
				sqLiteDatabase.close();
			}
		}
		return notificationList;
	}
}
