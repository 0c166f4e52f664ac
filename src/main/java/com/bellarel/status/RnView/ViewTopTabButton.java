/*
 * A tab button whose thumb strip colour shows whether it is selected. All tabs are listed in the
 * shared AppStaticData.MenuButtons. A click deselects every listed tab, selects this one and, if a
 * Deshbord was given, asks it to reload its categories. Tabs come either from XML, which gives
 * text and selection, or from code with a Deshbord, which starts unselected.
 */
package com.bellarel.status.RnView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rey.material.widget.Button;
import com.bellarel.status.R;
import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnCore.AppStaticData;

public class ViewTopTabButton extends LinearLayout{
    private static final String TAG="ViewTopTabButton";
    /**
     * IsSelcted defaults to false. The code constructor never calls Refresh, so the thumb keeps
     * its layout colour until IsSelected is called.
     */
    public Button button;FrameLayout _thumb; public boolean IsSelcted;
    public int LangwaseId;
    Deshbord _d;
    public ViewTopTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);initializeLayoutBasics(context);
        GetControl();
        retrieveLabelString(context, attrs);
    }
    /**
     * Clicking calls CatagoryAdapter on _d, and only this constructor sets it. Tabs inflated from
     * XML only change their selection.
     */
    public ViewTopTabButton(Context context,Deshbord d) {
        super(context);
        initializeLayoutBasics(context);
        GetControl();
        _d=d;
    }

    /**
     * GetControl also wires the click listener, so it must run after inflation, when button
     * exists.
     */
    private void GetControl(){button=(Button)findViewById(R.id.app_button);_thumb=(FrameLayout)findViewById(R.id.thumb);SetEvent();}

    /**
     * The text is passed to the button untrimmed and without a null check. Refresh then paints the
     * thumb for the XML selection flag.
     */
    private void retrieveLabelString(Context context, AttributeSet attrs) {TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RxText);String text = a.getString(0);a.recycle();a=context.obtainStyledAttributes(attrs, R.styleable.RxIsSelected);IsSelcted=a.getBoolean(0,false);a.recycle();button.setText(text);Refresh();}

    private void Refresh(){
        // A selected tab gets RxMainPrimaryColorThumb, and every other tab gets light_grey.
        if(IsSelcted){
            _thumb.setBackgroundColor(this.getResources().getColor(R.color.RxMainPrimaryColorThumb));
        }else{
            _thumb.setBackgroundColor(this.getResources().getColor(R.color.light_grey));
        }
    }
    private void initializeLayoutBasics(Context context) {
        this.setOrientation(HORIZONTAL);
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater)context.getSystemService(infService);
        li.inflate(R.layout.view_top_tab_button, this);
    }

    public void SetText(String xText){
        button.setText(xText);
    }

    public void IsSelected(boolean value){
        IsSelcted=value;
        Refresh();
    }

    /**
     * The id is only stored here, and callers read it back from the public field.
     */
    public void SetLangwaseId(int langwaseId){
        this.LangwaseId=langwaseId;
    }
    private void SetEvent(){
        // Every click runs the same path, even on a tab that is already selected, so Deshbord is
        // notified again.
        button.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
            DeselectAll();
            }
        });
    }

    /**
     * Deselects every tab in AppStaticData.MenuButtons, then selects this one, so it is the only
     * one left selected. After that it calls Deshbord.CatagoryAdapter, when there is one.
     */
    private void DeselectAll(){
        for(int n=0;n<AppStaticData.MenuButtons.size();n++){AppStaticData.MenuButtons.get(n).IsSelected(false);}
        IsSelected(true);
        if (_d != null) _d.CatagoryAdapter();
    }
}
