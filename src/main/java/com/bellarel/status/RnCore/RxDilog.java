/*
 * Shows dialogs from the com.rey.material library. ShowDate and ShowDilog set fixed "OK" and
 * "CANCEL" labels on a builder, wrap it in a DialogFragment and show it through the given
 * FragmentManager with no tag. ConformDilog builds a Yes/No SimpleDialog from string resources and
 * shows it at once.
 */
package com.bellarel.status.RnCore;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.bellarel.status.R;

public class RxDilog {

    public static void ShowDate(FragmentManager mFragmentManager, Dialog.Builder datePickerDialog) {
        datePickerDialog.positiveAction("OK").negativeAction("CANCEL");
        DialogFragment fragment = DialogFragment.newInstance(datePickerDialog);
        fragment.show(mFragmentManager, null);
    }

    public static void ShowDilog(FragmentManager mFragmentManager, Dialog.Builder builder) {
        builder.positiveAction("OK").negativeAction("CANCEL");
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(mFragmentManager, null);
    }

    public static SimpleDialog ConformDilog(Context _cont, String des, View.OnClickListener clickListener) {
        // Declared final so the anonymous No-button listener can hide this same dialog.
        final SimpleDialog itemListDialog = new SimpleDialog(_cont);
        itemListDialog.title(_cont.getResources().getString(R.string.conform));
        itemListDialog.message(des);
        itemListDialog.positiveAction(_cont.getResources().getString(R.string.Yes));
        itemListDialog.negativeAction(_cont.getResources().getString(R.string.No));
        // The caller's listener handles Yes; No only hides the dialog.
        itemListDialog.positiveActionClickListener(clickListener);
        itemListDialog.negativeActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListDialog.hide();
            }
        });
        itemListDialog.show();
        // Returned already shown, so the caller can dismiss or change it later.
        return itemListDialog;
    }
}
