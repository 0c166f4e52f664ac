package com.bellarel.status.RnDb.RnEnt;

/**
 * One message of a page from the server. V is its view count and F its star count.
 */
public class RsXtraMessage {
    public int No;
    public int MessageId;
    public String Message;
    public String MessageTemp;
    public int Catagory;
    public int Langwase;
    public int V;
    public int F;
}
