/*
 * Sends a Google Analytics screen-view hit named after an activity's title. Track builds a fresh
 * AppClass, asks getTracker for the APP_TRACKER tracker, sets the screen name and sends the hit.
 * getTracker keeps trackers in a per-instance map keyed by TrackerName and creates one through
 * GoogleAnalytics.getInstance on first request.
 */
package com.bellarel.status.RnCore;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.bellarel.status.R;

import java.util.HashMap;

public class AppClass {

    /**
     * Per-instance cache. Both Track overloads make a new AppClass, so the map starts empty on
     * every Track call.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Uses the given Context for the analytics singleton. The activity supplies the tracking-id
     * resource and the title, which must be non-null.
     */
    public static void Track(Activity activity,Context con) {
        Tracker t = new AppClass().getTracker(TrackerName.APP_TRACKER, con, activity);
        t.setScreenName(activity.getTitle().toString());
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
    public static void Track(Activity activity) {
        Tracker t = new AppClass().getTracker(TrackerName.APP_TRACKER, activity.getBaseContext(), activity);
        t.setScreenName(activity.getTitle().toString());
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Gets the {@link Tracker} for the given id, creating it on first use.
     *
     * @return tracker
     */
    public Tracker getTracker(TrackerName trackerId, Context c, Activity a) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(c);
            Tracker t = null;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(a.getResources().getString(R.string.ga_trackingId));
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(a.getResources().getString(R.string.ga_trackingId));
            } else {
                t = analytics.newTracker(R.string.ga_trackingId);
            }

            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }
}
