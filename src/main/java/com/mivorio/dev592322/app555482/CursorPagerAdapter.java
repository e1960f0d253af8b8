/*
 * Maps cursor rows to pager fragments. getItem moves the cursor to the row and calls the
 * subclass's createFragment. instantiateItem records each fragment's _id so that getItemPosition
 * can place the fragment again. A null cursor yields zero pages. Several methods move the same
 * cursor, so createFragment must read its row right away.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Pager adapter that creates one fragment per cursor row.
 */
public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
	protected Context context;
	protected int idColumnIndex;
	protected Cursor cursor;
	protected boolean cursorValid;
	/**
	 * Maps each fragment to its row _id. instantiateItem fills it and destroyItem removes entries,
	 * so it covers only live fragments.
	 */
	protected HashMap<Object, Integer> itemIds = new HashMap<Object, Integer>();
	/**
	 * Maps a row _id to its current position. While this is null, getItemPosition returns
	 * POSITION_NONE for every fragment.
	 */
	protected SparseIntArray positionById;

	public CursorPagerAdapter(final Context context,
			final FragmentManager fm, final Cursor cursor) {
		super(fm);
		cursorValid = cursor != null;
		this.cursor = cursor;
		this.context = context;
		// getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no _id column.
		idColumnIndex = cursorValid ? cursor.getColumnIndexOrThrow("_id") : -1;
	}

	@Override
	public int getCount() {
		if (cursorValid) {
			return cursor.getCount();
		}
		return 0;
	}

	@Override
	public Fragment getItem(final int position) {
		Fragment f = null;
		if (cursorValid) {
			cursor.moveToPosition(position);
			f = createFragment(cursor);
		}
		return f;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		itemIds.remove(object);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getItemPosition(final Object object) {
		final Integer id = itemIds.get(object);
		if (id != null && positionById != null) {
			// If the fragment's id is 7 and positionById maps 7 to 2, the pager moves the fragment
			// to position 2. An id that is not in the map gives POSITION_NONE.
			return positionById.get(id, POSITION_NONE);
		}
		return POSITION_NONE;
	}

	@Override
	public long getItemId(final int position) {
		// getInt truncates the _id to an int. When the cursor is null or the move fails, the base
		// class's position-based id is used.
		return cursorValid && cursor.moveToPosition(position) ? cursor
				.getInt(idColumnIndex) : super.getItemId(position);
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		if (!cursorValid) {
			throw new IllegalStateException("this should only be called when "
					+ "the cursor is valid");
		}

		if (!cursor.moveToPosition(position)) {
			throw new IllegalStateException("couldn't move cursor to position "
					+ position);
		}

		final int id = cursor.getInt(idColumnIndex);
		final Object object = super.instantiateItem(container, position);
		itemIds.put(object, id);
		return object;
	}

	public abstract Fragment createFragment(Cursor paramCursor);
}
