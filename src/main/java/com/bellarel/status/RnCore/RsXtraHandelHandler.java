package com.bellarel.status.RnCore;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class RsXtraHandelHandler {
    public final static String ThradeHandlerMsgKey = "ThradeHandlerMsgKey";
    public final static String Error = "Error";

    public static Handler GetHandler(final Context _cont) {
        Handler Hand = new Handler() {
            public void handleMessage(Message msg) {

                String aResponse = RsXtraHandelHandler.GetMessage(msg, ThradeHandlerMsgKey);
                RsXtraToastMessaging.ShowMessageShort(_cont, (aResponse == null) ? Error : aResponse, true);
            }
        };
        return Hand;
    }


    public static Handler GetHandlerLong(final Context _cont) {
        Handler Hand = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                String aResponse = RsXtraHandelHandler.GetMessage(msg, ThradeHandlerMsgKey);
                RsXtraToastMessaging.ShowMessageLong(_cont, (aResponse == null) ? Error : aResponse, true);
            }
        };
        return Hand;
    }


    public static void SetMessage(Handler Hand, String Key, String MessageString) {
        // Create a new Message object to hold our string
        Message msg = Hand.obtainMessage();

        Bundle bundle = new Bundle();
        bundle.putString(Key, MessageString);
        // add the bundle to the message
        msg.setData(bundle);
        // puts the message on the MessageQue bound to the recieving handlers thread.
        Hand.sendMessage(msg);

    }

    public static void SetMessage(Handler Hand, String aMessageString) {
        Boolean saveBoll = true;
        if (aMessageString == null || aMessageString.trim().equals("")) {
            saveBoll = false;
        }
        // Create a new Message object to hold our string
        Message msg = Hand.obtainMessage();

        // If an empty string is passed send Error instead.
        // Otherwise just pass back our trimmed string.
        Bundle bundle = new Bundle();
        bundle.putString(ThradeHandlerMsgKey, saveBoll ? aMessageString.trim() : Error);
        msg.setData(bundle);
        // puts the message on the MessageQue bound to the recieving handlers thread.
        Hand.sendMessage(msg);
    }

    public static void SetBoolMessage(Handler Hand, String Key, Boolean BolVal) {
        Message msg = Hand.obtainMessage();

        Bundle bundle = new Bundle();
        bundle.putBoolean(Key, BolVal);
        msg.setData(bundle);

        Hand.sendMessage(msg);
    }


    public static String GetMessage(Message msg, String key) {
        String sResponse = msg.getData().getString(key);
        return sResponse;
    }
}
