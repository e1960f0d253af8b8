package com.mivorio.dev592322.app555482;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the history file written by HistoryPersistTask into the model, then re-sorts and
 * notifies on the model's handler thread. A missing or bad file leaves no loaded records.
 */
final class HistoryLoadTask implements Runnable {
	final ActivityChooserModel model;

	private HistoryLoadTask(ActivityChooserModel model) {
		this.model = model;
	}

	HistoryLoadTask(ActivityChooserModel model, byte unused) {
		this(model);
	}

	@Override
	public final void run() {
		final List<HistoricalRecord> loaded = new ArrayList<HistoricalRecord>();
		FileInputStream in = null;
		try {
			in = this.model.mContext.openFileInput(this.model.mHistoryFileName);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			int type;
			while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
				if (type == XmlPullParser.START_TAG && HistoryPersistTask.TAG_HISTORICAL_RECORD.equals(parser.getName())) {
					ComponentName activity = ComponentName.unflattenFromString(parser.getAttributeValue(null, HistoryPersistTask.ATTRIBUTE_ACTIVITY));
					long time = Long.parseLong(parser.getAttributeValue(null, HistoryPersistTask.ATTRIBUTE_TIME));
					float weight = Float.parseFloat(parser.getAttributeValue(null, HistoryPersistTask.ATTRIBUTE_WEIGHT));
					if (activity != null) {
						loaded.add(new HistoricalRecord(activity, time, weight));
					}
				}
			}
		} catch (FileNotFoundException e) {
			// No choice saved yet.
		} catch (IOException | XmlPullParserException | RuntimeException e) {
			Log.e(ActivityChooserModel.TAG, "Error reading history file " + this.model.mHistoryFileName, e);
			loaded.clear();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		synchronized (this.model.mInstanceLock) {
			// Choices made while the file was read are newer, so they stay after the loaded ones.
			this.model.mHistoricalRecords.addAll(0, loaded);
		}
		this.model.mHandler.post(new Runnable() {
			@Override
			public void run() {
				HistoryLoadTask.this.model.notifySafely();
			}
		});
	}
}
