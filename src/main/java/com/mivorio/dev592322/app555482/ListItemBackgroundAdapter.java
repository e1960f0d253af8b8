/*
 * Gives each row built by BaseListAdapter a background picked from its position. While minimum or
 * threshold is 0, every row gets the default selector; otherwise rows get panel-style pieces.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ListItemBackgroundAdapter extends BaseListAdapter {

	public ListItemBackgroundAdapter(Context context) {
		super(context);
	}

	private int minimum = 0, threshold = 3, defaultBackground = R.drawable.dash_list_selector_holo_light_000, 
			topStretchedBackground = R.drawable.selector_panel_list_top_when_stretched_000,
			middleStretchedBackground = R.drawable.selector_panel_list_middle_when_stretched_000,
			singleBackground = R.drawable.selector_panel_list_single_000,
			topBackground = R.drawable.selector_panel_list_top_000,
			middleBackground = R.drawable.selector_panel_list_middle_000,
			bottomBackground = R.drawable.selector_panel_list_bottom_000;
	private boolean hasHeader;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = super.getView(position, convertView, parent);
		if (view != null) {
			
			if (minimum == 0 || threshold == 0) {
				view.setBackgroundResource(defaultBackground);
			} else {
				// With a header, the first row takes the stretched top piece and every other row
				// the stretched middle; no bottom piece is used.
				if (hasHeader) {
					if (position == 0) {
						view.setBackgroundResource(topStretchedBackground);
					} else {
						view.setBackgroundResource(middleStretchedBackground);
					}
				} else {
					// Without a header the rows form one panel: a lone row gets the single piece,
					// otherwise the first is top, the last bottom and the rest middle. For
					// example, a count of 3 gives top, middle, bottom.
					if (position == 0) {
						if (super.getCount() == 1) {
							view.setBackgroundResource(singleBackground);
						} else {
							view.setBackgroundResource(topBackground);
						}
					} else if (position == super.getCount() - 1) {
						view.setBackgroundResource(bottomBackground);
					} else {
						view.setBackgroundResource(middleBackground);	
					}
				}
			}
		}

		return view;
		
	}

}
