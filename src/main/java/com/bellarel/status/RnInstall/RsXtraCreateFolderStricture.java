/*
 * Builds and names the app's hidden folder tree under the external storage root. CreateFolders
 * makes each level in turn, and GetDataFolder gives the absolute path of the deepest level.
 */
package com.bellarel.status.RnInstall;

import com.bellarel.status.RnIO.RsXtraDir;
import com.bellarel.status.RnIO.RsXtraStorage;

public class RsXtraCreateFolderStricture {
    public static String GetDataFolder(){
        return RsXtraStorage.GetRootPath()+ "/.Ric/RicStatus/Data";
    }

    public static boolean CreateFolders(){
        boolean v=false;
        // The && chain creates each parent before its child and stops at the first failure. Order
        // matters because each step makes only one level.
        if(Create(".Ric") && Create(".Ric/RicStatus") && Create(".Ric/RicStatus/Data") ){v=true;}
        return v;
    }

    private static boolean Create(String xPath){
        return RsXtraDir.CreateDirIfNotExist(RsXtraStorage.GetRootPath(),xPath);
    }

}
