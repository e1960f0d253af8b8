package com.mivorio.dev592322.app555482;

import android.content.pm.ResolveInfo;

/**
 * A resolved activity with the weight its sorter gave it; higher weights sort first.
 */
final class ActivityResolveInfo implements Comparable<ActivityResolveInfo> {
	final ActivityChooserModel model;
	final ResolveInfo resolveInfo;
	float weight;

	ActivityResolveInfo(ActivityChooserModel model, ResolveInfo resolveInfo) {
		this.model = model;
		this.resolveInfo = resolveInfo;
	}

	@Override
	public final int compareTo(ActivityResolveInfo another) {
		return Float.compare(another.weight, this.weight);
	}
}
