package com.mivorio.dev592322.app555482;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stored feed entries, one table, kept per feed. A refetched entry (same feed and guid, or same
 * link when it has no guid) is updated in place. openFile on an entry's URI gives its thumbnail.
 */
public final class EntryProvider extends ContentProvider {
	static final String AUTHORITY = "com.mivorio.dev592322.app555482.entries";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/entries");

	private static final String TABLE = "entries";
	private static final int ENTRIES = 1, ENTRY = 2;
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI(AUTHORITY, "entries", ENTRIES);
		MATCHER.addURI(AUTHORITY, "entries/#", ENTRY);
	}

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		this.helper = new SQLiteOpenHelper(getContext(), "entries.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, feed TEXT, guid TEXT,"
					+ " title TEXT, summary TEXT, link TEXT, content TEXT, pubdate TEXT, thumb TEXT, media_link TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE);
				onCreate(db);
			}
		};
		return true;
	}

	/** The selection, narrowed to one row for CONTENT_URI/#. */
	private static String where(Uri uri, String selection) {
		switch (MATCHER.match(uri)) {
		case ENTRIES:
			return selection;
		case ENTRY:
			return TextUtils.isEmpty(selection) ? "_id = ?" : "_id = ? AND (" + selection + ")";
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	private static String[] whereArgs(Uri uri, String[] args) {
		if (MATCHER.match(uri) != ENTRY) {
			return args;
		}
		final String[] all = new String[args == null ? 1 : args.length + 1];
		all[0] = uri.getLastPathSegment();
		if (args != null) {
			System.arraycopy(args, 0, all, 1, args.length);
		}
		return all;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		final Cursor c = this.helper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
			whereArgs(uri, selectionArgs), null, null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (MATCHER.match(uri) != ENTRIES) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		final SQLiteDatabase db = this.helper.getWritableDatabase();
		final String guid = values.getAsString("guid");
		final boolean byGuid = !TextUtils.isEmpty(guid);
		final String key = byGuid ? guid : values.getAsString("link");
		long id = -1;
		if (!TextUtils.isEmpty(key)) {
			final Cursor c = db.query(TABLE, new String[] { "_id" }, "feed = ? AND " + (byGuid ? "guid" : "link") + " = ?",
				new String[] { values.getAsString("feed"), key }, null, null, null);
			if (c.moveToFirst()) {
				id = c.getLong(0);
			}
			c.close();
		}
		if (id != -1) {
			db.update(TABLE, values, "_id = ?", new String[] { String.valueOf(id) });
		} else {
			id = db.insert(TABLE, null, values);
			if (id == -1) {
				return null;
			}
		}
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return ContentUris.withAppendedId(CONTENT_URI, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		final int count = this.helper.getWritableDatabase().update(TABLE, values, where(uri, selection), whereArgs(uri, selectionArgs));
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final int count = this.helper.getWritableDatabase().delete(TABLE, where(uri, selection), whereArgs(uri, selectionArgs));
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return (MATCHER.match(uri) == ENTRY ? "vnd.android.cursor.item" : "vnd.android.cursor.dir") + "/vnd." + AUTHORITY;
	}

	/** The entry's thumbnail (its thumb, else its media link), fetched once and kept in the cache dir. */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		if (MATCHER.match(uri) != ENTRY) {
			throw new FileNotFoundException("Not an entry: " + uri);
		}
		String url = null;
		final Cursor c = query(uri, new String[] { "thumb", "media_link" }, null, null, null);
		if (c.moveToFirst()) {
			url = TextUtils.isEmpty(c.getString(0)) ? c.getString(1) : c.getString(0);
		}
		c.close();
		if (TextUtils.isEmpty(url)) {
			throw new FileNotFoundException("No thumbnail for " + uri);
		}
		final File file = new File(getContext().getCacheDir(), "thumb_" + Integer.toHexString(url.hashCode()));
		if (!file.exists()) {
			download(url, file);
		}
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	private static void download(String url, File file) throws FileNotFoundException {
		final File part = new File(file.getPath() + ".part");
		try {
			final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + connection.getResponseCode());
				}
				final InputStream in = connection.getInputStream();
				final OutputStream out = new FileOutputStream(part);
				try {
					final byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
					in.close();
				}
			} finally {
				connection.disconnect();
			}
			if (!part.renameTo(file)) {
				throw new IOException("Cannot keep " + file);
			}
		} catch (IOException e) {
			part.delete();
			throw new FileNotFoundException(url + ": " + e);
		}
	}
}
