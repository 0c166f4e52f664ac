package com.bellarel.status.RnDb.RnEnt;

public class RsXtraAppDifSettingData {
    public int SettingId;
    // The column is not null, so the default seed needs a value here.
    public String StringValue = "";
    public int IntValue;
    public boolean BoolValue;
}
