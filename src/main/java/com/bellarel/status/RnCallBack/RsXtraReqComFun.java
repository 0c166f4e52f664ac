/*
 * Reads the fields of a paged message-list response. It parses the "P" and "M" arrays into lists
 * and reads single fields, falling back to defaults when a field is missing. It builds the POST
 * parameter maps for further list requests from those fields. It also finds messages by id and
 * keeps view and favourite values matched in two places: the in-memory message lists and the
 * static RsXtraVollyTags.jsonResponce. The two Reset methods need jsonResponce to be set first,
 * and they do nothing while it is null.
 */
package com.bellarel.status.RnCallBack;

import com.bellarel.status.RnCore.RsXtraMsgHandel;
import com.bellarel.status.RnCore.Urls;
import com.bellarel.status.RnDb.RnEnt.RsXtraMessage;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RsXtraReqComFun {
    /**
     * Throws JSONException when "P" is missing or any element cannot be read as an int, so no
     * partial list is returned.
     */
    public static ArrayList<Integer> GetPaginationArray(JSONObject jo) throws JSONException {
        ArrayList<Integer> mes_list=new ArrayList<>();
        JSONArray mes_Arr=jo.getJSONArray("P");
        for(int i=0;i<mes_Arr.length();i++){
            mes_list.add(mes_Arr.getInt(i));
        }
        return mes_list;
    }

    /**
     * Each element of "M" must have "I", "M", "C", "L", "V" and "F". One element without them
     * throws and fails the whole list. No is always set to 0, and MessageTemp is derived from the
     * message text.
     */
    public static ArrayList<RsXtraMessage> GetMessageArray(JSONObject jo) throws JSONException {
        ArrayList<RsXtraMessage> mes_list=new ArrayList<>();
        JSONArray mes_Arr=jo.getJSONArray("M");
        for(int i=0;i<mes_Arr.length();i++){
            JSONObject json_ob=mes_Arr.getJSONObject(i);
            RsXtraMessage m=new RsXtraMessage();
            m.No=0;
            m.MessageId=json_ob.getInt("I");
            m.Message=json_ob.getString("M");
            m.MessageTemp=RsXtraMsgHandel.Short(m.Message);
            m.Catagory=json_ob.getInt("C");
            m.Langwase=json_ob.getInt("L");
            m.V=json_ob.getInt("V");
            m.F=json_ob.getInt("F");
            mes_list.add(m);
        }
        return mes_list;
    }
    /**
     * Returns the first entry whose MessageId matches, or null. A null list throws inside the
     * loop, and the catch turns that into null as well.
     */
    public static RsXtraMessage GetMessage(int msgId,ArrayList<RsXtraMessage> msg_lst){
        try {
            for(RsXtraMessage o:msg_lst) {
                if(o.MessageId==msgId){
                    return o;
                }
            }
            return null;
        }catch(Exception ex){
            return null;
        }
    }

    /**
     * This getter and the ones below never throw. A missing key, a value of the wrong type or a
     * null object gives the default: false, 0 or "0". org.json also accepts "true"/"false" strings
     * and numeric strings here.
     */
    public static Boolean IsAlloePrevirs(JSONObject jo){
        try{
            return jo.getBoolean("Ap");
        } catch (Exception e) {
            return false;
        }
    }

    public static Boolean IsAlloeNext(JSONObject jo){
        try{
            return jo.getBoolean("An");
        } catch (Exception e) {
            return false;
        }
    }

    public static int GetPageNumber(JSONObject jo){
        try{
            return jo.getInt("Cp");
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Min and Max stay strings and default to the text "0", because they go straight into request
     * parameters.
     */
    public static String GetMin(JSONObject jo){
        try{
            return jo.getString("Min");
        } catch (Exception e) {
            return "0";
        }
    }

    public static String GetMax(JSONObject jo){
        try{
            return jo.getString("Max");
        } catch (Exception e) {
            return  "0";
        }
    }

    public static Integer GetTotalMsg(JSONObject jo){
        try{
            return jo.getInt("Total");
        } catch (Exception e) {
            return 0;
        }
    }

    public static Integer GetFilter(JSONObject jo){
        try{
            return jo.getInt("FI");
        } catch (Exception e) {
            return 0;
        }
    }

    public static Integer GetMPointer(JSONObject jo){
        try{
            return jo.getInt("MPoint");
        } catch (Exception e) {
            return 0;
        }
    }

    public static Integer GetInList(JSONObject jo){
        try{
            return jo.getInt("InList");
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Merges the language, category and filter parameters given by the caller with the page, max
     * and min read from the previous response. A response without "Cp", "Max" or "Min" sends page
     * 0 and "0" for the bounds.
     */
    public static Map<String, String> CreateMsgListPara(int langId, int catagoryId,JSONObject Json, int FilterId){
        Map<String, String> para= Urls.CreateLangwasePara(langId);
        para.putAll(Urls.CreateCatagoryPara(catagoryId));
        para.putAll(Urls.CreateCurrentPagePara(GetPageNumber(Json)));
        para.putAll(Urls.CreateMaxNumberPara(GetMax(Json)));
        para.putAll(Urls.CreateMinNumberPara(GetMin(Json)));
        para.putAll(Urls.CreateFilterPara(FilterId));
        return para;
    }

    /**
     * Same as CreateMsgListPara, except that the page is given by rp instead of "Cp".
     */
    public static Map<String, String> CreateMsgListParaForDirectPage(int langId, int catagoryId,JSONObject Json, Integer rp,int FilterId){
        Map<String, String> para= Urls.CreateLangwasePara(langId);
        para.putAll(Urls.CreateCatagoryPara(catagoryId));
        para.putAll(Urls.CreateCurrentPagePara(rp));
        para.putAll(Urls.CreateMaxNumberPara(GetMax(Json)));
        para.putAll(Urls.CreateMinNumberPara(GetMin(Json)));
        para.putAll(Urls.CreateFilterPara(FilterId));
        return para;
    }

    /**
     * The position is counted from 1, and 0 means the message was not found. For example, the
     * third entry gives 3.
     */
    public static int GetMesPositionInList(RsXtraMessage Mes,ArrayList<RsXtraMessage> msgLst){
        int i=1;
        for(RsXtraMessage o:msgLst){
            if(o.MessageId==Mes.MessageId){
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Adds the message's position in the list to the offset given by "MPoint" minus "InList". For
     * example, MPoint 40, InList 10 and the third entry give 30 + 3 = 33. A message not in the
     * list gives 30.
     */
    public static int GetMessagePointer(JSONObject jo,RsXtraMessage msg,ArrayList<RsXtraMessage> msgLst){
            int ownPnt=GetMesPositionInList(msg,msgLst);
            int strtPnt=GetMPointer(jo)-GetInList(jo);
            return strtPnt+ownPnt;
    }

    /**
     * Counted from 0, so 0 is returned both for the first entry and when nothing matches.
     */
    public static int GetMessageIndex(RsXtraMessage Mes,ArrayList<RsXtraMessage> msgLst){
        int i=0;
        for(RsXtraMessage o:msgLst){
            if(o.MessageId==Mes.MessageId){
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Changes every entry with this id, not just the first, and edits the objects in the list in
     * place.
     */
    public static void UpdateViewInList(ArrayList<RsXtraMessage> list, int msg_id, int view){
        for(RsXtraMessage o: list){
            if(o.MessageId==msg_id){
                o.V=view;
            }
        }
    }
    public static void UpdateFavInList(ArrayList<RsXtraMessage> list, int msg_id, int fav){
        for(RsXtraMessage o: list){
            if(o.MessageId==msg_id){
                o.F=fav;
            }
        }
    }

    /**
     * Edits the "V" field of the first element of "M" whose "I" matches, in the shared
     * jsonResponce. If jsonResponce is null, "M" is missing, or an element lacks "I" before a
     * match is found, the exception is swallowed and nothing changes.
     */
    public static void ResetJsonObjView(int msgId,int view){
        try {
            JSONArray jo=RsXtraVollyTags.jsonResponce.getJSONArray("M");
                int pos = -1;
                for(int i=0;i<jo.length();i++){
                    if(jo.getJSONObject(i).getInt("I")==msgId){
                        pos=i;break;
                    }
                }
            if(pos!=-1) {
                RsXtraVollyTags.jsonResponce.getJSONArray("M").getJSONObject(pos).put("V",view);

            }
        }catch(Exception ex){
        }
    }
    /**
     * Same lookup as ResetJsonObjView, but it writes "F" instead of "V".
     */
    public static void ResetJsonObjFav(int msgId,int Fav){
        try {
            JSONArray jo=RsXtraVollyTags.jsonResponce.getJSONArray("M");
            int pos=-1;
            for(int i=0;i<jo.length();i++){
                if(jo.getJSONObject(i).getInt("I")==msgId){
                    pos=i;break;
                }
            }
            if(pos!=-1) {
                RsXtraVollyTags.jsonResponce.getJSONArray("M").getJSONObject(pos).put("F",Fav);
            }
        }catch(Exception ex){
        }

    }



}
