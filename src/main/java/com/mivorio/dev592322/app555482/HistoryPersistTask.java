package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a copy of the model's history to its file in the app's files folder, one element per
 * record. HistoryLoadTask reads the same format.
 */
final class HistoryPersistTask implements Runnable {
	static final String TAG_HISTORICAL_RECORDS = "historical-records";
	static final String TAG_HISTORICAL_RECORD = "historical-record";
	static final String ATTRIBUTE_ACTIVITY = "activity";
	static final String ATTRIBUTE_TIME = "time";
	static final String ATTRIBUTE_WEIGHT = "weight";
	final ActivityChooserModel model;

	private HistoryPersistTask(ActivityChooserModel model) {
		this.model = model;
	}

	HistoryPersistTask(ActivityChooserModel model, byte unused) {
		this(model);
	}

	@Override
	public final void run() {
		final List<HistoricalRecord> records;
		synchronized (this.model.mInstanceLock) {
			records = new ArrayList<HistoricalRecord>(this.model.mHistoricalRecords);
		}
		FileOutputStream out = null;
		try {
			out = this.model.mContext.openFileOutput(this.model.mHistoryFileName, Context.MODE_PRIVATE);
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(out, "UTF-8");
			serializer.startDocument("UTF-8", true);
			serializer.startTag(null, TAG_HISTORICAL_RECORDS);
			for (int i = 0; i < records.size(); i++) {
				HistoricalRecord record = records.get(i);
				serializer.startTag(null, TAG_HISTORICAL_RECORD);
				serializer.attribute(null, ATTRIBUTE_ACTIVITY, record.activity.flattenToString());
				serializer.attribute(null, ATTRIBUTE_TIME, String.valueOf(record.time));
				serializer.attribute(null, ATTRIBUTE_WEIGHT, String.valueOf(record.weight));
				serializer.endTag(null, TAG_HISTORICAL_RECORD);
			}
			serializer.endTag(null, TAG_HISTORICAL_RECORDS);
			serializer.endDocument();
		} catch (IOException e) {
			Log.e(ActivityChooserModel.TAG, "Error writing history file " + this.model.mHistoryFileName, e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
