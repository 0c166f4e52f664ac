/*
 * One favourite: its row id, the message's id, and text.
 */
package com.bellarel.status.RnDb.RnEnt;

public class RsXtraFaverate {
    public int Id;
    public int MessageId;
    public String Message;
}
