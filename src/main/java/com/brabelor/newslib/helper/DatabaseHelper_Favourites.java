/*
 * Stores favourite articles in one SQLite table, one row for each add, and reads them back as
 * ArticleCls objects. Each public method opens the database, runs one statement and closes it
 * again. readArticle maps a row back to an article and turns the CustomImages JSON text into an
 * ImageContainer with the same Gson that wrote it.
 */
package com.brabelor.newslib.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.ImageContainer;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Helper for the Favourites table: the saved articles, keyed by their applinkid. The article's
 * CustomImages are kept as their JSON text.
 */
public class DatabaseHelper_Favourites extends SQLiteOpenHelper {

	// Database Name
	private static final String DATABASE_NAME = "Favourites";

	// Database Version
	final static int DATABASE_VERSION = 1;

	// Table Data - Favourites
	final String _TableName = "Favourites";
	/**
	 * INTEGER PRIMARY KEY makes RowID an alias of SQLite's rowid, so SQLite fills it in on insert
	 * without a value from addNews.
	 */
	final String _RowID = "RowID";
	final String _Title = "Title";
	final String _PubDate = "PubDate";
	final String _Image = "Image";
	final String _Content = "Content";
	final String _Link = "Link";
	/**
	 * This column is not declared unique, so adding the same article twice stores two rows:
	 * getNews then returns one of them, and deleteNews removes both.
	 */
	final String _AppLinkID = "AppLinkID";
	final String _CustomImages = "CustomImages";

	final Gson gson = new Gson();

	public DatabaseHelper_Favourites(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Create Table
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + _TableName + "(" + _RowID + " INTEGER PRIMARY KEY," + _Title + " TEXT," + _PubDate + " TEXT,"
				+ _Image + " TEXT," + _Content + " TEXT," + _Link + " TEXT," + _AppLinkID + " TEXT," + _CustomImages + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards every saved favourite, because the table is dropped and rebuilt
		// empty rather than migrated.
		db.execSQL("DROP TABLE IF EXISTS " + _TableName);
		onCreate(db);
	}

	/**
	 * Getting all saved articles, in the order they were saved
	 */
	public ArrayList<ArticleCls> getAllNews() {
		ArrayList<ArticleCls> articles = new ArrayList<ArticleCls>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM " + _TableName + " ORDER BY " + _RowID, null);
		while (cursor.moveToNext()) {
			articles.add(readArticle(cursor));
		}
		cursor.close();
		db.close();
		return articles;
	}

	/**
	 * The saved article with this applinkid, or null when it is not saved
	 */
	public ArticleCls getNews(String appLinkId) {
		ArticleCls article = null;
		SQLiteDatabase db = getReadableDatabase();
		// The id is bound as a parameter and not spliced into the SQL. String.valueOf turns a null
		// id into the text "null", which matches no row that addNews stored with a null id.
		Cursor cursor = db.rawQuery("SELECT * FROM " + _TableName + " WHERE " + _AppLinkID + " = ?", new String[] { String.valueOf(appLinkId) });
		if (cursor.moveToFirst()) {
			article = readArticle(cursor);
		}
		cursor.close();
		db.close();
		return article;
	}

	public void addNews(ArticleCls article) {
		ContentValues values = new ContentValues();
		values.put(_Title, article.getStrTitle());
		values.put(_PubDate, article.getStrPubDate());
		values.put(_Image, article.getStrImg());
		values.put(_Content, article.getStrContent());
		values.put(_Link, article.getStrLink());
		values.put(_AppLinkID, article.getStrAppLinkID());
		// A null container is written as the JSON text "null", and readArticle turns that back
		// into null.
		values.put(_CustomImages, gson.toJson(article.getImageContainer()));
		SQLiteDatabase db = getWritableDatabase();
		db.insert(_TableName, null, values);
		db.close();
	}

	public void deleteNews(ArticleCls article) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(_TableName, _AppLinkID + " = ?", new String[] { String.valueOf(article.getStrAppLinkID()) });
		db.close();
	}

	private ArticleCls readArticle(Cursor cursor) {
		ArticleCls article = new ArticleCls();
		article.setStrTitle(cursor.getString(cursor.getColumnIndex(_Title)));
		article.setStrPubDate(cursor.getString(cursor.getColumnIndex(_PubDate)));
		article.setStrImg(cursor.getString(cursor.getColumnIndex(_Image)));
		article.setStrContent(cursor.getString(cursor.getColumnIndex(_Content)));
		article.setStrLink(cursor.getString(cursor.getColumnIndex(_Link)));
		article.setStrAppLinkID(cursor.getString(cursor.getColumnIndex(_AppLinkID)));
		// A NULL column gives a null string, for which Gson's fromJson returns null, so the
		// article gets no container.
		article.setImageContainer(gson.fromJson(cursor.getString(cursor.getColumnIndex(_CustomImages)), ImageContainer.class));
		return article;
	}
}
