/*
 * A separator view that inflates the view_vartical_line layout into itself. It has one constructor
 * for XML inflation and one for code, and ViewTopTabs uses the code one between tabs.
 */
package com.bellarel.status.RnView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bellarel.status.R;

public class ViewVarticalLine extends LinearLayout{
    private static final String TAG="ViewVarticalLine";
    // Constructor required for view inflation
    public ViewVarticalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayoutBasics(context);
    }
    public ViewVarticalLine(Context context) {
        super(context);
        initializeLayoutBasics(context);
    }
    /**
     * Both constructors share this step, so a separator built in code looks the same as one
     * declared in XML.
     */
    private void initializeLayoutBasics(Context context) {
        this.setOrientation(HORIZONTAL);
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater)context.getSystemService(infService);
        li.inflate(R.layout.view_vartical_line, this);
    }

}
