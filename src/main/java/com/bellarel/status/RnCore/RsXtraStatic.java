/*
 * Holds one Activity in a static field shared across the process; it is null until assigned.
 */
package com.bellarel.status.RnCore;

import android.app.Activity;

public class RsXtraStatic {
    public static Activity MainHoleObject;
}
