package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row per class name of the ClassNameProvider context: its label and its icon, loaded by
 * IconLoader from activity_000_icons at the same index.
 */
public class BaseListAdapter extends BaseAdapter {
	final String[] classNames;
	final String[] labels;
	final IconLoader icons;
	private final LayoutInflater inflater;

	public BaseListAdapter(Context context) {
		this.classNames = ((ClassNameProvider) context).getClassNamesArray(context);
		this.labels = context.getResources().getStringArray(R.array.activity_000_labels);
		this.icons = new IconLoader(new LruDrawableCache(context), context);
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return classNames.length;
	}

	@Override
	public Object getItem(int position) {
		return classNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View view = convertView != null ? convertView : inflater.inflate(R.layout.dashboard_row, parent, false);
		((TextView) view.findViewById(R.id.label)).setText(labels[position]);
		final ImageView icon = (ImageView) view.findViewById(R.id.icon);
		// The tag ties the view to this position, so a recycled row ignores the late icon.
		icon.setImageDrawable(null);
		icon.setTag(Integer.valueOf(position));
		icons.requestIcon(position, new SoftImageTarget(icon, position));
		return view;
	}
}
