package com.mivorio.dev592322.app555482;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weighs each activity by its past choices, newest counting most (each older step x0.95), and
 * sorts the heaviest first.
 */
final class DefaultSorter implements ActivitySorter {
	private static final float WEIGHT_DECAY_COEFFICIENT = 0.95f;
	final ActivityChooserModel model;

	private DefaultSorter(ActivityChooserModel model) {
		this.model = model;
	}

	DefaultSorter(ActivityChooserModel model, byte unused) {
		this(model);
	}

	@Override
	public final void sort(List<ActivityResolveInfo> activities, List<HistoricalRecord> historicalRecords) {
		final Map<ComponentName, ActivityResolveInfo> map = new HashMap<ComponentName, ActivityResolveInfo>();
		for (int i = 0; i < activities.size(); i++) {
			ActivityResolveInfo activity = activities.get(i);
			activity.weight = 0.0f;
			ActivityInfo info = activity.resolveInfo.activityInfo;
			map.put(new ComponentName(info.packageName, info.name), activity);
		}
		float nextRecordWeight = 1.0f;
		for (int i = historicalRecords.size() - 1; i >= 0; i--) {
			HistoricalRecord record = historicalRecords.get(i);
			ActivityResolveInfo activity = map.get(record.activity);
			if (activity != null) {
				activity.weight += record.weight * nextRecordWeight;
			}
			nextRecordWeight *= WEIGHT_DECAY_COEFFICIENT;
		}
		Collections.sort(activities);
	}
}
