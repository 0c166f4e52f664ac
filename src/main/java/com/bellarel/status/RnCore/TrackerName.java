package com.bellarel.status.RnCore;

/**
 * The trackers AppClass keeps, one each.
 */
public enum TrackerName {
    APP_TRACKER,
    GLOBAL_TRACKER
}
