/*
 * A horizontal strip that rebuilds its tabs from a language list. Each entry becomes a
 * ViewTopTabButton tied to the Deshbord and is followed by a ViewVarticalLine separator. Every
 * button is also added to AppStaticData.MenuButtons, the list a tab click walks to deselect the
 * others.
 */
package com.bellarel.status.RnView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bellarel.status.R;
import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnCore.AppStaticData;
import com.bellarel.status.RnDb.RnEnt.RxEntLagwase;

import java.util.ArrayList;

public class ViewTopTabs extends LinearLayout{
    private static final String TAG="ViewTopTabs";
    LinearLayout _menuHoldwer;
    Context c;
    // Constructor required for view inflation
    public ViewTopTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = context;
        initializeLayoutBasics(context);
        GetControls();
    }
    public ViewTopTabs(Context context) {
        super(context);
        c = context;
        initializeLayoutBasics(context);
        GetControls();
    }
    private void initializeLayoutBasics(Context context) {
        this.setOrientation(HORIZONTAL);
        String infService = Context.LAYOUT_INFLATER_SERVICE;LayoutInflater li;li = (LayoutInflater)context.getSystemService(infService);li.inflate(R.layout.view_top_tabs, this);}
    private void GetControls(){_menuHoldwer=(LinearLayout)findViewById(R.id.menuHolder);}
    /**
     * Clearing both the holder and the shared list first keeps tabs from an earlier call out of
     * the deselect loop. An empty list leaves an empty strip.
     */
    public void CreateTabes(ArrayList<RxEntLagwase> xLangwaseArrayList,Deshbord deshbord){this._menuHoldwer.removeAllViews();AppStaticData.MenuButtons.clear();for(int n=0;n<xLangwaseArrayList.size();n++){
        // Only index 0 starts selected, and selecting it this way does not call CatagoryAdapter.
        // Example: three languages give three tabs with a separator after each, including the
        // last, so the holder gets six children.
        RxEntLagwase xInner=xLangwaseArrayList.get(n);ViewTopTabButton btn=new ViewTopTabButton(c,deshbord);btn.SetText(xInner.LangwaeName);btn.SetLangwaseId(xInner.LangwaseId);if(n==0){btn.IsSelected(true);}AppStaticData.MenuButtons.add(btn);ViewVarticalLine vl=new ViewVarticalLine(c);
        _menuHoldwer.addView(btn);_menuHoldwer.addView(vl);}}
}
