/*
 * A row with a header, a sub text and a checkbox, whose texts come from XML attributes. The
 * constructor inflates first, then finds the children, then fills the texts. YesNo reports the
 * checkbox state as a string.
 */
package com.bellarel.status.RnView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellarel.status.R;

public class RxViewRateSub extends LinearLayout{
    private static final String TAG="RxViewRateSub";
    TextView _had,_sub;
    CheckBox _yesNo;
    // Constructor required for view inflation
    public RxViewRateSub(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayoutBasics(context);
        SetControls();
        retrieveLabelString(context, attrs);
    }
    /**
     * Both attributes, RxText for the sub text and HaderTextLabel for the header, are required in
     * XML. Each value is trimmed with no null check, so a missing one throws during inflation.
     */
    private void retrieveLabelString(Context context, AttributeSet attrs) {TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RxText);String text = a.getString(0);a.recycle();_sub.setText(text.trim()); a=context.obtainStyledAttributes(attrs,R.styleable.HaderTextLabel);String hd=a.getString(0);a.recycle();_had.setText(hd.trim());}
    private void initializeLayoutBasics(Context context) {
        this.setOrientation(HORIZONTAL);
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater)context.getSystemService(infService);
        li.inflate(R.layout.view_rate_sub, this);
    }
    private void SetControls(){
        _had=(TextView)findViewById(R.id.hader);
        _sub=(TextView)findViewById(R.id.sub);
        _yesNo=(CheckBox)findViewById(R.id.yesno);
    }


    /**
     * String.valueOf on the boolean gives exactly "true" or "false".
     */
    public String  YesNo(){
        return String.valueOf(_yesNo.isChecked());
    }
}
