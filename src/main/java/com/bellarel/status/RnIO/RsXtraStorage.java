/*
 * Returns the external storage root path, the base for app folders.
 */
package com.bellarel.status.RnIO;

import android.os.Environment;

public class RsXtraStorage {
    public static String GetRootPath(){
        return Environment.getExternalStorageDirectory().toString();
    }
}
