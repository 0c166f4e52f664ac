/*
 * Hides or shows the on-screen keyboard for a view through InputMethodManager, first moving focus
 * off or onto the view.
 */
package com.bellarel.status.RnCore;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class RsXtraControles {
	public static void HideSoftKeyBord(View v, Context _Cont)
	{	
		v.clearFocus();
		InputMethodManager imm = (InputMethodManager) _Cont.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}	
	
	public static void ShowSoftKeyBord(View v, Context _Cont)
	{	
		v.requestFocus();
		InputMethodManager imm = (InputMethodManager) _Cont.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles, so if the keyboard is already shown the call hides it instead.
		imm.toggleSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
	}	
}
