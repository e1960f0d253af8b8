/*
 * Binds feed-entry cursor rows to list item views, each of which keeps its subviews in a
 * ViewHolder tag. newView inflates the layout and looks up the title, summary, date and optional
 * thumbnail views once. bindView then fills those views from column indexes that the constructor
 * resolves once. Thumbnails are looked up in a static map of soft references keyed by the entry's
 * content URI. On a miss, a ThumbnailLoadTask reads the image and stores it through cacheBitmap.
 * When the cursor content changes, onContentChanged scrolls the list back to the entry that was on
 * top before the change.
 */
package com.mivorio.dev592322.app555482;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Custom list adapter
 */
public final class RSSEntryAdapter extends CursorAdapter {

	/**
	 * A transparent drawable shared by every HTML image request through PlaceholderImageGetter, so
	 * inline images in titles draw nothing visible.
	 */
	protected static ColorDrawable	placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
	/**
	 * Shared by every adapter instance. Soft references let the runtime reclaim bitmaps when
	 * memory runs low, and bindView removes entries whose bitmap has been cleared. The 15 is only
	 * an initial capacity, not a size limit.
	 */
	protected static final ConcurrentHashMap<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(15);

	protected Context context;
	protected final LayoutInflater inflater;

	protected boolean useMediaLink = false;
	
	protected int layoutResId, idColumn, titleColumn, summaryColumn, linkColumn,
		contentColumn, dateColumn, thumbColumn, mediaLinkColumn, 
	titleViewId, descriptionViewId, dateViewId;

	protected int thumbViewId;
	protected boolean showThumbnails = false;

	/**
	 * Width of thumbnail in pixels
	 */
	protected int thumbWidth = 0;
	
	/**
	 * Height of thumbnail in pixels
	 */
	protected int thumbHeight = 0;
	
	/**
	 * Gravity of thumbnail if not filling
	 */
	protected int thumbGravity = Gravity.CENTER;
	
	/**
	 * Constructor
	 * 
	 * @param context Context
	 * @param c Cursor
	 */
	public RSSEntryAdapter(Context context, Cursor c, ListView listView, int layout) {

		// The true flag registers a content observer, so changes to the cursor's data reach
		// onContentChanged below.
		super(context, c, true);
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		this.layoutResId = layout;
		// getColumnIndexOrThrow throws at construction if any of these eight columns is missing,
		// instead of failing later during binding.
		this.idColumn = c.getColumnIndexOrThrow("_id");
		this.titleColumn = c.getColumnIndexOrThrow("title");
		this.summaryColumn = c.getColumnIndexOrThrow("summary");
		this.linkColumn = c.getColumnIndexOrThrow("link");
		this.contentColumn = c.getColumnIndexOrThrow("content");
		this.dateColumn = c.getColumnIndexOrThrow("pubdate");
		this.thumbColumn = c.getColumnIndexOrThrow("thumb");
		this.mediaLinkColumn = c.getColumnIndexOrThrow("media_link");

		
		// standard layout
		this.titleViewId = R.id.entry_title;
		this.descriptionViewId = R.id.entry_description;
		this.dateViewId = R.id.entry_date;
		// This constructor leaves showThumbnails false, so newView never looks up a thumbnail view
		// and bindView skips images.
		this.listView = listView;
		this.hasHeader = false;
		this.hideDate = false;
		
	}

	protected ListView listView;

	protected boolean hasHeader, hideDate;
	
	/**
	 * Behaves like the four-argument constructor, but also turns thumbnails on using the
	 * R.id.thumbnail view; the byte argument is never read.
	 */
	public RSSEntryAdapter(Context context, Cursor c, ListView listView, int layout, byte unusedByteToHideThisConstructor) {

		super(context, c, true);
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		this.layoutResId = layout;
		this.idColumn = c.getColumnIndexOrThrow("_id");
		this.titleColumn = c.getColumnIndexOrThrow("title");
		this.summaryColumn = c.getColumnIndexOrThrow("summary");
		this.linkColumn = c.getColumnIndexOrThrow("link");
		this.contentColumn = c.getColumnIndexOrThrow("content");
		this.dateColumn = c.getColumnIndexOrThrow("pubdate");
		this.thumbColumn = c.getColumnIndexOrThrow("thumb");
		this.mediaLinkColumn = c.getColumnIndexOrThrow("media_link");
		

		this.titleViewId = R.id.entry_title;
		this.descriptionViewId = R.id.entry_description;
		this.dateViewId = R.id.entry_date;
		this.thumbViewId = R.id.thumbnail;
		this.showThumbnails = true;		
		this.listView = listView;
		this.hasHeader = false;
		this.hideDate = false;

	}
	
	static Html.ImageGetter imageGetter = new PlaceholderImageGetter();

	/**
	 * Store a loaded thumbnail in the shared cache
	 */
	static void cacheBitmap(String key, Bitmap bitmap) {
		// A null bitmap from a failed load is not stored, so a later bind of that row tries the
		// load again.
		if (bitmap != null) {
			imageCache.put(key, new SoftReference<Bitmap>(bitmap));
		}
	}

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		
		// Only views made by newView carry a ViewHolder tag; any other view is left unfilled.
		if (view == null || cursor == null) {
			return;
		}

		final ViewHolder h = (ViewHolder) view.getTag();
		
		if (h == null) {
			return;
		}

		// The entry id is stored so that onContentChanged can tell which entry the top row shows.
		h.itemId = cursor.getInt(idColumn);

		if (showThumbnails) {
			
			
			if (h.thumbView != null) {
			
				final ImageView iv = h.thumbView;
				
				if (iv != null && cursor != null) {

					// Clearing the tag detaches any ThumbnailLoadTask still running for this
					// recycled view. That task compares the tag in onPostExecute and leaves the
					// image alone once it no longer matches.
					iv.setTag(null);

					try {

						// The entry's EntryProvider row URI serves both as the cache key and as
						// the source the task reads. For example, id 42 gives CONTENT_URI followed
						// by /42.
						Uri contentUri = ContentUris.withAppendedId(EntryProvider.CONTENT_URI, cursor.getInt(idColumn));

						if (contentUri != null) {

							final String k = contentUri.toString();
							Bitmap bm = null;
							SoftReference<Bitmap> ref = imageCache.get(k);
							if (ref != null) {
								bm = ref.get();
								// The referenced bitmap has been reclaimed, so the stale entry is
								// dropped and the code falls through to a fresh load.
								if (bm == null) {
									imageCache.remove(k);
								}
							}
							if (bm != null) {
								iv.setImageBitmap(bm);
								iv.setTag(null);
							} else {
								
								// get thumbnail url
								String thumbUrl = null;
								// Prefers media_link when useMediaLink is set; a null or empty
								// media link falls back to the thumb column.
								if (useMediaLink) {
									// media link
									thumbUrl = cursor.getString(mediaLinkColumn);
								}
								if (thumbUrl == null || thumbUrl.equals("")) {
									thumbUrl = cursor.getString(thumbColumn);
								}

								// This URL only decides whether a thumbnail exists, because the
								// task reads the bitmap from contentUri. Without one, the default
								// feed icon is shown and no task starts.
								if (thumbUrl != null && !thumbUrl.equals("")) {

									// Blanking the image first stops a recycled row from showing
									// the previous entry's bitmap while the load runs.
									iv.setImageBitmap(null);

									ThumbnailLoadTask dl = new ThumbnailLoadTask(this, iv);
									// The tag marks this task as the view's current load, and
									// onPostExecute applies its result only while the tag still
									// points to it.
									iv.setTag(dl);
									dl.execute(new Uri[] { contentUri });

								} else {
									iv.setImageResource(R.drawable.rss_feed_default);
								}

							}
						}

					} catch (Exception ughh) {
						// ignore
					}

				}

			}
		}
		
		if (h.titleView != null) {

			String titleString = cursor.getString(titleColumn);
			if (titleString == null) {
				h.titleView.setText("");
			} else {
				// Titles may contain HTML, and their image tags resolve to the placeholder
				// drawable instead of being loaded.
				Spanned text = Html.fromHtml(titleString, imageGetter, null);							
				h.titleView.setText(text);					
			}
		
		}

		if (h.summaryView != null) {

			String description = cursor.getString(summaryColumn);

			if (description != null) {

				boolean gone = false;

				// The summary is hidden when it is empty or exactly equals the title, so the same
				// text is not shown twice.
				if (description.equals(cursor.getString(this.titleColumn)) || description.equals("")) {
					gone = true;
				}

				if (gone) {
					h.summaryView.setVisibility(View.GONE);
				} else {
					// Leading whitespace such as a newline and indentation is stripped. Visibility
					// is restored because a recycled row may have been hidden for an earlier
					// entry.
					h.summaryView.setText(description.replaceAll("^\\s+", ""));
					if (h.summaryView.getVisibility() != View.VISIBLE) {
						h.summaryView.setVisibility(View.VISIBLE);
					}
				}

			} else {
				h.summaryView.setVisibility(View.GONE);
			}

		}

		if (h.dateView != null) {

			String pubdate = cursor.getString(dateColumn);

			if (pubdate != null && !pubdate.equals("")) {



				// When pubdate fails to parse, the text is emptied but visibility is left as it
				// was on the recycled view.
				Date pubDate = DateHelper.parseDate(pubdate);
				Date today = new Date();

				if (pubDate != null) {

					h.dateView.setText(DateHelper.formatRelative(pubDate, today));
					h.dateView.setVisibility(View.VISIBLE);

				} else {

					h.dateView.setText("");

				}

			} else {
				h.dateView.setText("");
			}

		}
		
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {

		View v = inflater.inflate(layoutResId, parent, false);

		// inflate view
					
		if (v != null) {
		
			// create viewholder
			
			final ViewHolder h = new ViewHolder();

			// get subviews
			
			h.titleView = (TextView) v.findViewById(titleViewId);
			h.summaryView = (TextView) v.findViewById(descriptionViewId);
			h.dateView = (TextView) v.findViewById(dateViewId);
			
			// Hiding the date also nulls the holder's reference, so bindView skips the date branch
			// for this row.
			if (hideDate) {
				if (h.dateView != null) {
					h.dateView.setVisibility(View.GONE);
				}
				h.dateView = null;
			}

			if (showThumbnails) {
				h.thumbView = (ImageView) v.findViewById(thumbViewId);
			} else {
				h.thumbView = null;
			}
			
			// thumbnail dimensions
			if (thumbWidth != 0 && thumbHeight != 0 && h.thumbView != null) {
				h.thumbView.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
				ImageView sv = (ImageView) v.findViewById(R.id.thumbnail_selector);
				if (sv != null) {
					sv.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
				}
			}

			v.setTag(h);
			
		}
		
		return v;		
		
	}
	
	@Override
	protected void onContentChanged() {
		
		// preserve position if possible
		
		int firstVisibleIndex = 0;
		// -1 means no anchor entry was found, and then nothing is restored after the change.
		int firstVisibleItemId = -1;
		
		if (this.listView != null) {
			
			firstVisibleIndex = this.listView.getFirstVisiblePosition();
			// A header takes list position 0, so one is subtracted to get the adapter index. A
			// negative result means the header is on top and no anchor is taken.
			if (this.hasHeader) {
				firstVisibleIndex--;
			}
				
			if (firstVisibleIndex >= 0) {

				// Child 0 is the topmost visible row, and its holder carries the entry id that
				// bindView stored.
				View firstChild = this.listView.getChildAt(0);
				if (firstChild != null) {
					ViewHolder h = (ViewHolder) firstChild.getTag();
					if (h != null) {
						firstVisibleItemId = h.itemId;
					}
				}
				
			}
			
		}

		// The superclass handles the change, and the cursor's rows may be in different positions
		// afterwards.
		super.onContentChanged();
		
		if (firstVisibleItemId != -1 && this.listView != null) {
			
			int newFirstVisibleIndex = 0;
			final Cursor c = getCursor();
			// Walks the cursor to find the anchor entry's new index; if the entry is gone, the
			// scroll position is left alone.
			if (c != null && !c.isClosed() && c.moveToFirst()) {
				do {
					if (c.getInt(this.idColumn) == firstVisibleItemId) {

						if (newFirstVisibleIndex != firstVisibleIndex) {

							// adjust
							int offset = newFirstVisibleIndex - firstVisibleIndex;
							int adjustedTopPosition = offset + this.listView.getFirstVisiblePosition();
							
							final View v = this.listView.getChildAt(0);

							int top = (v == null) ? 0 : v.getTop();

							this.listView.setSelectionFromTop(adjustedTopPosition, top);

						}
						return;
					}
					newFirstVisibleIndex++;
				} while (c.moveToNext());
			}
			
		}
		
	}

}
