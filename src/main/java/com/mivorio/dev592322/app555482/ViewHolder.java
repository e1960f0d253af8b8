package com.mivorio.dev592322.app555482;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Viewholder for list items
 */
public final class ViewHolder {

	/**
	 * Title, summary and date text
	 */
	TextView titleView = null, summaryView = null, dateView = null;
	
	/**
	 * Thumbnail
	 */
	ImageView thumbView = null;
	
	/**
	 * The item id number for this cursor entry
	 */
	int itemId = 0;
	
	/**
	 * Constructor
	 */
	protected ViewHolder() { 

	}
	
}
