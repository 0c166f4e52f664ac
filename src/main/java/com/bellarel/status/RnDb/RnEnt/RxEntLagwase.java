/*
 * One language: row id, language id, country id, display name.
 */
package com.bellarel.status.RnDb.RnEnt;

public class RxEntLagwase {
    public int Id;
    public int LangwaseId;
    public int CountryId;
    public String LangwaeName;
}
