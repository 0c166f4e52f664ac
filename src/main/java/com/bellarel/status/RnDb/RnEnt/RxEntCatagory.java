/*
 * One category: row id, owning language id, category id, name.
 */
package com.bellarel.status.RnDb.RnEnt;

public class RxEntCatagory {
    public int Id;
    public int LangwaseId;
    public int CatagoryId;
    public String CatagoryName;
}
