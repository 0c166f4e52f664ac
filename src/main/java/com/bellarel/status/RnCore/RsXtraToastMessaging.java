package com.bellarel.status.RnCore;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class RsXtraToastMessaging {
    public static void ShowMessageLong(Context _Cont, String Des) {
        Toast toast = Toast.makeText(_Cont, Des, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void ShowMessageShort(Context _Cont, String Des) {
        Toast toast = Toast.makeText(_Cont, Des, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * show messaging in center for long time
     *
     * @param _Cont
     * @param Des
     * @param Center
     */
    public static void ShowMessageLong(Context _Cont, String Des, Boolean Center) {
        Toast toast = Toast.makeText(_Cont, Des, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * show messaging in center for short time
     *
     * @param _Cont
     * @param Des
     * @param Center
     */
    public static void ShowMessageShort(Context _Cont, String Des, Boolean Center) {
        Toast toast = Toast.makeText(_Cont, Des, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
