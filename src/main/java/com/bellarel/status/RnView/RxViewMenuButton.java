/*
 * A menu row that inflates its own layout and shows a button with a left icon next to a thumb
 * strip. The constructor inflates the layout first, then looks up the child views, then reads the
 * XML attributes and paints the selection state. Each step needs the one before it. Callers switch
 * states through SetSelection(boolean), which stores the flag and repaints.
 */
package com.bellarel.status.RnView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rey.material.widget.Button;
import com.bellarel.status.R;

public class RxViewMenuButton extends LinearLayout{
    public Button button;Drawable mainIcon,selectedIcon;
    public boolean IsSelcted;
    FrameLayout _thumb;
    // Constructor required for view inflation
    public RxViewMenuButton(Context context, AttributeSet attrs) {
        // The layout must be inflated before GetControl, because findViewById searches only the
        // children that inflation added.
        super(context, attrs);initializeLayoutBasics(context);
        GetControl();
        retrieveLabelString(context, attrs);
    }
    private void GetControl(){
        button = (Button)findViewById(R.id.app_button);
        _thumb=(FrameLayout)findViewById(R.id.thumb);
    }

    private void retrieveLabelString(Context context, AttributeSet attrs) {
        // Each attribute is read from its own styleable at index 0, and the TypedArray is recycled
        // right after. A missing text leaves the button label unchanged, while a present one is
        // trimmed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RxText);String text = a.getString(0);a.recycle();
        a=context.obtainStyledAttributes(attrs, R.styleable.RxIsSelected);IsSelcted=a.getBoolean(0,false);a.recycle();
        if (text != null)button.setText(text.trim());
        // A missing icon attribute gives a null drawable, and SetSelection then shows no icon for
        // that state.
        a=context.obtainStyledAttributes(attrs, R.styleable.RxNi);mainIcon=a.getDrawable(0);a.recycle();
        a=context.obtainStyledAttributes(attrs, R.styleable.RxHi);selectedIcon=a.getDrawable(0);a.recycle();
        // The icons are read before this call because SetSelection draws them.
        SetSelection();
    }

    /*
        Method : SetSelection();
        Description: its decide the selection based on selection bolt and show its ui on menu Buttons.
     */
    public void SetSelection(){
        // The selected state draws selectedIcon on the left and the other mainIcon; the thumb and
        // background colours differ too.
        if(IsSelcted){
            _thumb.setBackgroundColor(getResources().getColor(R.color.RxNewSoftText));
            button.setBackgroundColor(getResources().getColor(R.color.RcLiteGray));
            button.setTextColor(getResources().getColor(R.color.RxNewSoftText));
            // The first call clears all four compound drawable slots. The second puts only the
            // chosen icon on the left.
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            button.setCompoundDrawablesWithIntrinsicBounds(selectedIcon, null, null, null);
        }else{
            _thumb.setBackgroundColor(getResources().getColor(R.color.RcWight));
            button.setBackgroundColor(getResources().getColor(R.color.RcWight));
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            button.setCompoundDrawablesWithIntrinsicBounds(mainIcon, null, null, null);
            // The text colour is the same in both states, so only the thumb, the background and
            // the icon show the selection.
            button.setTextColor(getResources().getColor(R.color.RxNewSoftText));
        }
    }

    /*
       Method : SetSelection(boolean xIsSelected);
       Description: its set the selection.
    */
    public void SetSelection(boolean xIsSelected)
    {
        // The flag is stored before the repaint, because the no-argument SetSelection reads
        // IsSelcted.
        IsSelcted = xIsSelected;
        SetSelection();
    }

    private void initializeLayoutBasics(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater)context.getSystemService(infService);
        li.inflate(R.layout.view_menu_button, this);
    }
}
