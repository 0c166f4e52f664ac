/*
 * Holds a country's display name and its database id.
 */
package com.bellarel.status.RnDb.RnEnt;

public class RsXtraCountryCurencyClass {
    public String CountruName;
    public int CountryDbId;
}
