package com.mivorio.dev592322.app555482;

import android.content.ComponentName;

/**
 * One choice of an activity: which one, when, and how much it counts.
 */
final class HistoricalRecord {
	final ComponentName activity;
	final long time;
	final float weight;

	HistoricalRecord(ComponentName activity, long time, float weight) {
		this.activity = activity;
		this.time = time;
		this.weight = weight;
	}
}
