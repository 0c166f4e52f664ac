/*
 * Holds process-wide mutable statics: a country id that starts at 0, and a tab-button list that is
 * null until assigned.
 */
package com.bellarel.status.RnCore;

import com.bellarel.status.RnView.ViewTopTabButton;

import java.util.ArrayList;

public class AppStaticData {
    public static int CountryId = 0;
    public static ArrayList<ViewTopTabButton> MenuButtons;
}
