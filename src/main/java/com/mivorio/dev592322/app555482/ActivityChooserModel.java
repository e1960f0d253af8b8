/*
 * Keeps one shared model per history file name: a list of activities that can handle an intent,
 * ordered by a sorter from weighted records of past choices, with observers told whenever the
 * order changes. getInstance creates or reuses the model and queues a history load on a background
 * thread; setIntent then fills the list from the package manager. chooseActivity and
 * setDefaultActivity add records, which are trimmed to a limit, queued for saving and used to
 * re-sort the list. getInstance takes sStaticLock and then mInstanceLock, in that order.
 */
package com.mivorio.dev592322.app555482;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class ActivityChooserModel extends DataSetObservable {
    private static final Object sStaticLock = new Object();
    /**
     * Keyed by the name exactly as passed, before ".xml" is added, so "a" and "a.xml" get two
     * separate models that write the same file.
     */
    private static final Map<String, ActivityChooserModel> sDataModelRegistry = new HashMap<String, ActivityChooserModel>();
    static final String TAG = ActivityChooserModel.class.getSimpleName();
    /**
     * One thread runs every model's load and save tasks in the order they were queued, so a save
     * queued after a load runs after it.
     */
    private static final Executor sExecutor = Executors.newSingleThreadExecutor();
    private final List<ActivityResolveInfo> mActivities = new ArrayList<ActivityResolveInfo>();
    final Context mContext;
    final Handler mHandler = new Handler();
    final String mHistoryFileName;
    final List<HistoricalRecord> mHistoricalRecords = new ArrayList<HistoricalRecord>();
    /**
     * Starts true, so the first getInstance call for a name schedules a load.
     */
    boolean mHistoryChanged = true;
    private ActivitySorter mActivitySorter = new DefaultSorter(this, (byte) 0);
    private int mHistoryLimit = 50;
    private Intent mIntent;
    final Object mInstanceLock = new Object();
    private ChooseActivityPolicy mChooserListener;
    /**
     * Becomes true once getInstance has passed the load step; addHistoricalRecord throws while it
     * is still false.
     */
    private boolean mReadPending = false;
    private boolean mReadShouldRefresh = true;

    private ActivityChooserModel(Context context, String historyFileName) {
        this.mContext = context.getApplicationContext();
        // A null or empty name is kept as is, and no load or save task is ever queued for it;
        // "history" becomes "history.xml".
        if (TextUtils.isEmpty(historyFileName) || historyFileName.endsWith(".xml")) {
            this.mHistoryFileName = historyFileName;
        } else {
            this.mHistoryFileName = historyFileName + ".xml";
        }
    }

    public static ActivityChooserModel getInstance(Context context, String historyFileName) {
        synchronized (sStaticLock) {
            ActivityChooserModel instance = sDataModelRegistry.get(historyFileName);
            if (instance == null) {
                instance = new ActivityChooserModel(context, historyFileName);
                sDataModelRegistry.put(historyFileName, instance);
            }
            synchronized (instance.mInstanceLock) {
                // Both flags must be set, so after a save re-arms mReadShouldRefresh, a later call
                // reloads only if mHistoryChanged is true again.
                if (instance.mReadShouldRefresh && instance.mHistoryChanged) {
                    instance.mReadShouldRefresh = false;
                    instance.mReadPending = true;
                    // The flags switch even without a file name, so records can still be added and
                    // kept in memory.
                    if (!TextUtils.isEmpty(instance.mHistoryFileName)) {
                        sExecutor.execute(new HistoryLoadTask(instance, (byte) 0));
                    }
                }
            }
            return instance;
        }
    }

    private boolean addHistoricalRecord(HistoricalRecord historicalRecord) {
        boolean added = false;
        synchronized (this.mInstanceLock) {
            added = this.mHistoricalRecords.add(historicalRecord);
            if (added) {
                this.mHistoryChanged = true;
                trimHistory();
                if (!this.mReadPending) {
                    throw new IllegalStateException("No preceding call to #readHistoricalData");
                }
                // mHistoryChanged was set just above, so every successful add clears it, re-arms
                // the refresh and queues a save.
                if (this.mHistoryChanged) {
                    this.mHistoryChanged = false;
                    this.mReadShouldRefresh = true;
                    if (!TextUtils.isEmpty(this.mHistoryFileName)) {
                        sExecutor.execute(new HistoryPersistTask(this, (byte) 0));
                    }
                }
                notifySafely();
            }
        }
        return added;
    }

    final void notifySafely() {
        synchronized (this.mInstanceLock) {
            // Skipped when there is no sorter or the list is empty, so observers hear nothing
            // then.
            if (this.mActivitySorter != null && !this.mActivities.isEmpty()) {
                this.mActivitySorter.sort(this.mActivities, Collections.unmodifiableList(this.mHistoricalRecords));
                notifyChanged();
            }
        }
    }

    final void trimHistory() {
        // Example: 53 records with limit 50 gives pruneCount 3, and removing index 0 three times
        // drops the three records added first.
        int pruneCount = this.mHistoricalRecords.size() - this.mHistoryLimit;
        if (pruneCount > 0) {
            this.mHistoryChanged = true;
            for (int i = 0; i < pruneCount; i++) {
                this.mHistoricalRecords.remove(0);
            }
        }
    }

    public final int getActivityCount() {
        synchronized (this.mInstanceLock) {
            return this.mActivities.size();
        }
    }

    public final int getActivityIndex(ResolveInfo activity) {
        int count = this.mActivities.size();
        for (int index = 0; index < count; index++) {
            // Matches by reference, so an equal but separate ResolveInfo object gives -1.
            if (this.mActivities.get(index).resolveInfo == activity) {
                return index;
            }
        }
        return -1;
    }

    public final ResolveInfo getActivity(int index) {
        synchronized (this.mInstanceLock) {
            return this.mActivities.get(index).resolveInfo;
        }
    }

    public final void setIntent(Intent intent) {
        synchronized (this.mInstanceLock) {
            // Reference check, so passing the same Intent object again does nothing, even if its
            // extras changed.
            if (this.mIntent != intent) {
                this.mIntent = intent;
                this.mActivities.clear();
                if (this.mIntent != null) {
                    List<ResolveInfo> resolveInfos = this.mContext.getPackageManager().queryIntentActivities(this.mIntent, 0);
                    for (ResolveInfo resolveInfo : resolveInfos) {
                        this.mActivities.add(new ActivityResolveInfo(this, resolveInfo));
                    }
                    notifySafely();
                } else {
                    // A null intent clears the list and notifies directly, because notifySafely
                    // skips an empty list.
                    notifyChanged();
                }
            }
        }
    }

    public final void setOnChooseActivityListener(ChooseActivityPolicy chooserListener) {
        this.mChooserListener = chooserListener;
    }

    public final Intent chooseActivity(int index) {
        Intent choiceIntent = null;
        ActivityResolveInfo activity = this.mActivities.get(index);
        ComponentName chosenName = new ComponentName(activity.resolveInfo.activityInfo.packageName, activity.resolveInfo.activityInfo.name);
        // Built from a copy of mIntent with the chosen component set on it, so mIntent itself is
        // left unchanged.
        Intent intent = new Intent(this.mIntent);
        intent.setComponent(chosenName);
        // With a listener, a record is added and the intent returned only when isAvailable is
        // false; when it is true, this returns null and records nothing.
        if (this.mChooserListener != null) {
            if (!this.mChooserListener.isAvailable()) {
                addHistoricalRecord(new HistoricalRecord(chosenName, System.currentTimeMillis(), 1.0f));
                choiceIntent = intent;
            }
        } else {
            addHistoricalRecord(new HistoricalRecord(chosenName, System.currentTimeMillis(), 1.0f));
            choiceIntent = intent;
        }
        return choiceIntent;
    }

    public final ResolveInfo getDefaultActivity() {
        synchronized (this.mInstanceLock) {
            if (!this.mActivities.isEmpty()) {
                // Index 0 of the sorted list counts as the default.
                return this.mActivities.get(0).resolveInfo;
            }
            return null;
        }
    }

    public final void setDefaultActivity(int index) {
        ActivityResolveInfo defaultActivity = this.mActivities.get(index);
        ActivityResolveInfo oldDefaultActivity = this.mActivities.get(0);
        float f = 1.0f;
        if (oldDefaultActivity != null) {
            // Example: old default weight 8.0 and chosen weight 3.0 give 8 - 3 + 5 = 10.0.
            // Choosing index 0 itself gives 5.0. An empty list throws at get(0), before this check
            // is reached.
            f = (oldDefaultActivity.weight - defaultActivity.weight) + 5.0f;
        }
        ComponentName defaultName = new ComponentName(defaultActivity.resolveInfo.activityInfo.packageName, defaultActivity.resolveInfo.activityInfo.name);
        addHistoricalRecord(new HistoricalRecord(defaultName, System.currentTimeMillis(), f));
    }
}
