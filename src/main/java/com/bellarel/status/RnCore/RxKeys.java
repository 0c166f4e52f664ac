/*
 * Holds string constants whose values equal their own names, so code that stores a value under one
 * of these keys and code that reads it share one spelling.
 */
package com.bellarel.status.RnCore;

public class RxKeys {
    public static final String Responce = "Responce";
    public static final String ResponceBack = "ResponceBack";

    public static final String CountrySelectCountryCode = "CountrySelectCountryCode";
    public static final String CountrySelectReqCode = "CountrySelectReqCode";

    public static final String LangwaseId = "LangwaseId";


    public static final String IsForUpdate = "IsForUpdate";


    public static final String CatagoryId = "CatagoryId";
    public static final String MessageId = "MessageId";
    public static final String Message = "Message";
    public static final String MessageSm = "MessageSm";
    public static final String CurrentNumber = "CurrentNumber";
    public static final String Total = "Total";
}
