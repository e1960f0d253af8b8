/*
 * Reads a thumbnail bitmap from a content URI on a background thread, using the adapter's
 * ContentResolver. Back on the main thread, it stores the bitmap in RSSEntryAdapter's shared cache
 * and shows it. The ImageView is held weakly, and the result is applied only while the view's tag
 * still points to this task, so a recycled row never gets another entry's image. A read or decode
 * failure yields null, and a view still waiting on this task then gets the default feed icon.
 */
package com.mivorio.dev592322.app555482;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Load thumbnail from cursors
 * 
 */
final class ThumbnailLoadTask extends AsyncTask<Uri, Void, Bitmap> {

	final RSSEntryAdapter adapter;
	
	private final WeakReference<ImageView> viewRef;
	private Uri uri;
	
	/**
	 * Constructor
	 * 
	 * @param adapter Adapter
	 * @param view View
	 */
	public ThumbnailLoadTask(RSSEntryAdapter adapter, ImageView view) {
		this.adapter = adapter;
		this.viewRef = new WeakReference<ImageView>(view);
	}

	private static final int BUFFER_SIZE = 4096;
	
	private Bitmap loadBitmap(Uri... contentUri) {
    	
    	// Only the first URI is used, and it is kept so onPostExecute can build the cache key.
    	this.uri = contentUri[0];
    	
        InputStream is;
        BufferedInputStream bis;
        
        Bitmap bm = null;
        try {
			is = adapter.context.getContentResolver().openInputStream(this.uri);
	        bis = new BufferedInputStream(is, BUFFER_SIZE);
	        // decodeStream returns null for data it cannot decode, and that null flows through as
	        // a failed load.
	        bm = BitmapFactory.decodeStream(bis);
	        bis.close();
	        is.close();
        } catch (Exception e) {
        }
        
        return bm;
        
	}
	
	@Override
	protected Bitmap doInBackground(Uri... uris) {
		return loadBitmap(uris);
	}

	@Override
	protected void onPostExecute(Bitmap bm) {

		if (bm != null) { // cache raw bitmap
			RSSEntryAdapter.cacheBitmap(this.uri.toString(), bm);
		}

		if (this.viewRef != null) {
			final ImageView iv = this.viewRef.get();
			
			if (iv != null && this == iv.getTag()) {

				if (bm != null) {					
					iv.setImageBitmap(bm);					
				} else {
					iv.setImageResource(R.drawable.rss_feed_default);					
				}
				// Clearing the tag marks this view's load as finished.
				iv.setTag(null);

			}
		}
	}

}
