package com.bellarel.status.RnIO;

import java.io.File;

public class RsXtraDir {
    /**
     * Returns true when the folder exists afterwards; mkdir makes only the last level.
     */
    public static boolean CreateDirIfNotExist(String xrootPath,String xPath){
        boolean xReturn=false;
        try
                {
                    File xfile = new File(xrootPath,xPath);
                        if (!xfile.exists())
                        {
                            xfile.mkdir();
                        } xReturn = xfile.isDirectory();
                }
        catch (Exception ex)
                {
                }
                return xReturn;

    }
}
