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

/**
 * One shared model per history file name. It resolves activities for an intent and keeps at most
 * mHistoryLimit usage records.
 */
class ActivityChooserModel extends DataSetObservable {
    /**
     * Guards sDataModelRegistry only, while instance state is guarded by mInstanceLock.
     */
    private static final Object sStaticLock = new Object();
    private static final Map sDataModelRegistry = new HashMap();
    static final String TAG = ActivityChooserModel.class.getSimpleName();
    /**
     * One background thread runs load and save tasks in the order they are submitted.
     */
    private static final Executor sExecutor = Executors.newSingleThreadExecutor();
    private final List mActivities = new ArrayList();
    final Context mContext;
    /**
     * Created on the thread that calls getInstance, which needs a Looper.
     */
    final Handler mHandler = new Handler();
    final String mHistoryFileName;
    final List mHistoricalRecords = new ArrayList();
    boolean mHistoryChanged = true;
    private ActivitySorter mHistoryHandler = new DefaultSorter(this, (byte) 0);
    /**
     * Records beyond 50 are dropped, oldest first, by trimHistory.
     */
    private int mHistoryLimit = 50;
    private Intent mIntent;
    final Object mInstanceLock = new Object();
    private ChooseActivityPolicy mChooserListener;
    private boolean mReadPending = false;
    private boolean mReadShouldRefresh = true;

    private ActivityChooserModel(Context context, String historyFileName) {
        // Uses the application context so the cached model doesn't hold an activity.
        this.mContext = context.getApplicationContext();
        // A null or empty name stays as is, and nothing is loaded or saved for it. Other names get
        // ".xml" added once, so "share" becomes "share.xml".
        if (TextUtils.isEmpty(historyFileName) || historyFileName.endsWith(".xml")) {
            this.mHistoryFileName = historyFileName;
        } else {
            this.mHistoryFileName = historyFileName + ".xml";
        }
    }

    public static ActivityChooserModel getInstance(Context context, String historyFileName) {
        Map map = sDataModelRegistry;
        synchronized (sStaticLock) {
            // Keyed by the name as passed, so "a" and "a.xml" are separate models backed by the
            // same file.
            ActivityChooserModel instance = (ActivityChooserModel) map.get(historyFileName);
            if (instance == null) {
                instance = new ActivityChooserModel(context, historyFileName);
                map.put(historyFileName, instance);
            }
            Object obj = instance.mInstanceLock;
            synchronized (obj) {
                // A load is scheduled only when a refresh is due and the history has changed, and
                // clearing the flag stops repeat loads on later calls.
                if (instance.mReadShouldRefresh && instance.mHistoryChanged) {
                    instance.mReadShouldRefresh = false;
                    instance.mReadPending = true;
                    if (!TextUtils.isEmpty(instance.mHistoryFileName)) {
                        sExecutor.execute(new HistoryLoadTask(instance, (byte) 0));
                    }
                }
            }
            ActivityChooserModel activityChooserModel = instance;
            return activityChooserModel;
        }
    }

    /**
     * Throws IllegalStateException if no history load was ever started.
     */
    private boolean addHistoricalRecord(HistoricalRecord historicalRecord) {
        boolean added = false;
        Object obj = this.mInstanceLock;
        synchronized (obj) {
            added = this.mHistoricalRecords.add(historicalRecord);
            if (added) {
                this.mHistoryChanged = true;
                // Trimming before saving means at most mHistoryLimit records are written.
                trimHistory();
                Object obj2 = this.mInstanceLock;
                synchronized (obj2) {
                    if (!this.mReadPending) {
                        throw new IllegalStateException("No preceding call to #readHistoricalData");
                    }
                    // Clearing mHistoryChanged keeps the next getInstance from reloading what was
                    // just saved.
                    if (this.mHistoryChanged) {
                        this.mHistoryChanged = false;
                        this.mReadShouldRefresh = true;
                        if (!TextUtils.isEmpty(this.mHistoryFileName)) {
                            sExecutor.execute(new HistoryPersistTask(this, (byte) 0));
                        }
                    }
                }
                notifySafely();
            }
        }
        return added;
    }

    /**
     * Sorts and notifies only when a sorter exists and activities are resolved, so an empty list
     * notifies no one.
     */
    final void notifySafely() {
        Object obj = this.mInstanceLock;
        synchronized (obj) {
            if (this.mHistoryHandler != null && !this.mActivities.isEmpty()) {
                ActivitySorter sorter = this.mHistoryHandler;
                Intent intent = this.mIntent;
                // The sorter gets a read-only view of the history.
                sorter.sort(this.mActivities, Collections.unmodifiableList(this.mHistoricalRecords));
                notifyChanged();
            }
        }
    }

    final void trimHistory() {
        List historicalRecords = this.mHistoricalRecords;
        // Removes from the front, oldest first: 53 records with a limit of 50 drop the first 3.
        int pruneCount = historicalRecords.size() - this.mHistoryLimit;
        if (pruneCount > 0) {
            this.mHistoryChanged = true;
            for (int i = 0; i < pruneCount; i++) {
                historicalRecords.remove(0);
            }
        }
    }

    public final int getActivityCount() {
        int size;
        Object obj = this.mInstanceLock;
        synchronized (obj) {
            size = this.mActivities.size();
        }
        return size;
    }

    /**
     * Matches by reference, not equals, and returns -1 when the activity is absent.
     */
    public final int getActivityIndex(ResolveInfo activity) {
        int i = -1;
        List activities = this.mActivities;
        int index = 0;
        int count = activities.size();
        while (true) {
            if (index >= count) {
                break;
            } else if (((ActivityResolveInfo) activities.get(index)).resolveInfo == activity) {
                i = index;
                break;
            } else {
                index++;
            }
        }
        return i;
    }

    /**
     * The index must be in 0..getActivityCount()-1.
     */
    public final ResolveInfo getActivity(int index) {
        ResolveInfo resolveInfo;
        Object obj = this.mInstanceLock;
        synchronized (obj) {
            resolveInfo = ((ActivityResolveInfo) this.mActivities.get(index)).resolveInfo;
        }
        return resolveInfo;
    }

    /**
     * Setting the same intent object again does nothing, while a new one re-queries the package
     * manager.
     */
    public final void setIntent(Intent intent) {
        Object obj = this.mInstanceLock;
        synchronized (obj) {
            if (this.mIntent != intent) {
                this.mIntent = intent;
                this.mActivities.clear();
                // A null intent leaves the list empty and still notifies observers.
                if (this.mIntent != null) {
                    List<ResolveInfo> resolveInfos = this.mContext.getPackageManager().queryIntentActivities(this.mIntent, 0);
                    int resolveInfoCount = resolveInfos.size();
                    for (int i = 0; i < resolveInfoCount; i++) {
                        ResolveInfo resolveInfo = (ResolveInfo) resolveInfos.get(i);
                        this.mActivities.add(new ActivityResolveInfo(this, resolveInfo));
                    }
                    notifySafely();
                } else {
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
        ActivityResolveInfo activity = (ActivityResolveInfo) this.mActivities.get(index);
        ComponentName chosenName = new ComponentName(((ActivityResolveInfo) this.mActivities.get(index)).resolveInfo.activityInfo.packageName, ((ActivityResolveInfo) this.mActivities.get(index)).resolveInfo.activityInfo.name);
        // The result copies the current intent and targets the chosen component.
        Intent choiceIntent2 = new Intent(this.mIntent);
        choiceIntent2.setComponent(chosenName);
        if (this.mChooserListener != null) {
            new Intent(choiceIntent2);
            if (!this.mChooserListener.isAvailable()) {
                addHistoricalRecord(new HistoricalRecord(chosenName, System.currentTimeMillis(), 1.0f));
                choiceIntent = choiceIntent2;
            }
        } else {
            addHistoricalRecord(new HistoricalRecord(chosenName, System.currentTimeMillis(), 1.0f));
            choiceIntent = choiceIntent2;
        }
        return choiceIntent;
    }

    /**
     * The default is whatever sorts to position 0, or null when none resolved.
     */
    public final ResolveInfo getDefaultActivity() {
        ResolveInfo resolveInfo;
        Object obj = this.mInstanceLock;
        synchronized (obj) {
            if (!this.mActivities.isEmpty()) {
                resolveInfo = ((ActivityResolveInfo) this.mActivities.get(0)).resolveInfo;
            } else {
                resolveInfo = null;
            }
        }
        return resolveInfo;
    }

    public final void setDefaultActivity(int index) {
        ActivityResolveInfo oldDefaultActivity;
        ActivityResolveInfo defaultActivity = (ActivityResolveInfo) this.mActivities.get(index);
        ActivityResolveInfo firstActivity = (ActivityResolveInfo) this.mActivities.get(0);
        if (firstActivity != null) {
            oldDefaultActivity = firstActivity;
        } else {
            oldDefaultActivity = null;
        }
        float f = 1.0f;
        if (oldDefaultActivity != null) {
            // The new record's weight is the first activity's weight minus the chosen one's, plus
            // 5: weights 3 and 1 give 7.
            f = (oldDefaultActivity.weight - defaultActivity.weight) + 5.0f;
        }
        ComponentName defaultName = new ComponentName(((ActivityResolveInfo) this.mActivities.get(index)).resolveInfo.activityInfo.packageName, ((ActivityResolveInfo) this.mActivities.get(index)).resolveInfo.activityInfo.name);
        addHistoricalRecord(new HistoricalRecord(defaultName, System.currentTimeMillis(), f));
    }
}
