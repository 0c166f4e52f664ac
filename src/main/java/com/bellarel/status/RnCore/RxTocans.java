/*
 * Holds a string constant and three distinct int codes: 101, 102 and 117.
 */
package com.bellarel.status.RnCore;

public class RxTocans {
    public static final String ButtonMove = "ButtonMove";

    public static final int NO_REQUEST = 101;
    public static final int COUNTRY_SELECT = 102;

    public static final int VOICE_INPUT = 117;
}
