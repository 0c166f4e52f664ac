package com.bellarel.status.RnIO;

import java.io.File;

public class RsXtraDir {
    /**
     * Returns true when the folder already exists or mkdir ran without throwing; mkdir makes only
     * the last level.
     */
    public static boolean CreateDirIfNotExist(String xrootPath,String xPath){
        boolean xReturn=false;
        try
                {
                    File xfile = new File(xrootPath,xPath);
                        if (!xfile.exists())
                        {
                            xfile.mkdir();
                        } xReturn = true;
                }
        catch (Exception ex)
                {
                }
                return xReturn;

    }
}
