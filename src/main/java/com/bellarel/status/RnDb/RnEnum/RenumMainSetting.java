package com.bellarel.status.RnDb.RnEnum;

/**
 * Settings kept in RdbtbMainSettingTable, stored by ordinal: add new ones at the end.
 */
public enum RenumMainSetting {
    IsDone
}
