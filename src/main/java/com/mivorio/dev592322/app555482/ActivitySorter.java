package com.mivorio.dev592322.app555482;

import java.util.List;

/**
 * Orders a model's ActivityResolveInfo list by its HistoricalRecord list (oldest record first).
 */
interface ActivitySorter {
	void sort(List<ActivityResolveInfo> activities, List<HistoricalRecord> historicalRecords);
}
