/*
 * Lets the user pick a country and confirm it to finish setup. Tapping the country field opens
 * SelectCountry for a result. The returned country id is looked up in RdbCountryTable's list, and
 * its name goes into the field text while the id itself is kept in the field's hint. The confirm
 * button reads the id back from the hint, saves it through RdbtbMainSettingTable.UpdateSetting
 * with RenumMainSetting.IsDone, and starts InstallMain.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import com.rey.material.widget.TextView;
import com.bellarel.status.R;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnDb.RnEnt.RsXtraCountryCurencyClass;
import com.bellarel.status.RnDb.RnEnum.RenumMainSetting;
import com.bellarel.status.RnDb.RnTabel.RdbCountryTable;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainSettingTable;
import com.bellarel.status.RnDb.RsXtraSqlConstent;

import java.util.ArrayList;

public class Install extends ActionBarActivity
{
    /**
     * Links the SelectCountry result back in onActivityResult. Results with any other request code
     * are ignored.
     */
    final int RES_CODE = 4569;
    Button _selectButton;
    TextView _selectCountry;
    Activity _a;
    Context _c;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.install);
        _a = this;
        _c = this;
        AppClass.Track(_a);
        RsActivityAni.OpenActivityFromLeft(this, false);
        GetControls();
        SetEvent();
    }
    private void GetControls()
    {
        _selectCountry =(TextView)findViewById(R.id.select_country);
        _selectButton = (Button)findViewById(R.id.app_button);
    }

    private void SetEvent()
    {
        _selectCountry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                _a.startActivityForResult(new Intent(_c, SelectCountry.class),RES_CODE);
                RsActivityAni.OpenActivityFromRight(_a,false);
            }
        });
        _selectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GoForInstalesan();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            // Only an OK result with this request code is used. A missing extra reads as -1 and is
            // ignored, so the previous choice stays.
            if ((resultCode == RESULT_OK) && (requestCode == RES_CODE))
            {
                if (data != null)
                {
                    int c= data.getIntExtra("CountrySelectCountryCode", -1);
                    if (c != -1)
                    {
                        GetAndSetAutoCountry(c);
                    }
                }
            }
        }
        catch (Exception ex)
        {}
    }

    /**
     * Stops at the first country whose CountryDbId matches, and leaves the field unchanged if none
     * does. Picking id 91 shows that country's name and stores "91" as the hint for
     * GoForInstalesan.
     */
    private void GetAndSetAutoCountry(int countryCode)
    {
        ArrayList<RsXtraCountryCurencyClass> l = RdbCountryTable.GetList();
        for (int v = 0; v < l.size(); v++)
        {
            RsXtraCountryCurencyClass o = l.get(v);
            if (o.CountryDbId == countryCode)
            {
                _selectCountry.setText(o.CountruName.trim());
                _selectCountry.setHint(String.valueOf(countryCode));
                break;
            }
        }
    }

    private void GoForInstalesan()
    {
        try
        {
            // A hint equal to the SelectYourCountry text is taken as no selection. Any other hint
            // is parsed as the country id, and a hint that is null or not a number throws into the
            // catch, which shows the same prompt.
            if (_selectCountry.getHint().toString().trim().equals(getResources().getString(R.string.SelectYourCountry)))
            {
                RsXtraToastMessaging.ShowMessageLong(_c, getResources().getString(R.string.SelectYourCountry));
            }
            else
            {
                int i = Integer.valueOf(_selectCountry.getHint().toString().trim());
                GoNext(i);
            }
        }
        catch (Exception ex)
        {
            RsXtraToastMessaging.ShowMessageLong(_c,getResources().getString(R.string.SelectYourCountry));
        }
    }

    private void GoNext(int i)
    {
        try
        {
            RsXtraSqlConstent dba = new RsXtraSqlConstent(_c);
            SQLiteDatabase db = dba.getReadableDatabase();
            // Saves the chosen id with the IsDone setting before leaving. If this throws,
            // InstallMain is not started and a toast reports the failure.
            RdbtbMainSettingTable.UpdateSetting(db, "", i, false, RenumMainSetting.IsDone);
            _a.startActivity(new Intent(_c,InstallMain.class));
            RsActivityAni.OpenActivityFromRight(_a,true);
            // The database is closed only after InstallMain has been started.
            db.close();
            dba.close();
        }
        catch (Exception ex)
        {
            RsXtraToastMessaging.ShowMessageLong(_c, getResources().getString(R.string.unabletoInstall));
        }
    }
}
