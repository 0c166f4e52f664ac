/*
 * Runs the main screen: a slide-out drawer with the full language list and side buttons, tabs for
 * the current country's languages, and a category list for the selected tab. onCreate sets up the
 * drawer before GetControls looks up views, and GetControls runs before SetLangwaseInMenu and
 * SetAllEvent, which both use the fields it fills. Tapping a category starts a
 * RssXtraHandelNewMessageList request with this activity as its response target; each
 * IRsXtraVollyResponce callback is passed on to that object in _volObj. The selected language is
 * read from AppStaticData.MenuButtons, which onCreate resets before the tabs are built.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.ProgressView;
import com.bellarel.status.R;
import com.bellarel.status.RnAdapter.CatagoryAdapter;
import com.bellarel.status.RnAdapter.LangwaseAdapter;
import com.bellarel.status.RnCallBack.RssXtraHandelNewMessageList;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.AppStaticData;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraActivity;
import com.bellarel.status.RnCore.RsXtraComanNetworkFunction;
import com.bellarel.status.RnCore.RsXtraHandelAds;
import com.bellarel.status.RnCore.RsXtraHandelBigAds;
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnDb.RnEnt.RxEntCatagory;
import com.bellarel.status.RnDb.RnEnt.RxEntLagwase;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainCataGary;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainFaverate;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainLangwase;
import com.bellarel.status.RnDb.RsXtraSqlConstent;
import com.bellarel.status.RnInterface.IRsXtraVollyResponce;
import com.bellarel.status.RnView.RxViewMenuButton;
import com.bellarel.status.RnView.ViewTopTabButton;
import com.bellarel.status.RnView.ViewTopTabs;

import java.util.ArrayList;

import net.simonvt.menudrawer.MenuDrawer;

import org.json.JSONObject;

/**
 * Implements IRsXtraVollyResponce only to act as the response target of category requests; every
 * callback is handed on to _volObj when one exists.
 */
public class Deshbord extends ActionBarActivity implements IRsXtraVollyResponce {
    Context _c;
    ListView _catagoryList;
    Activity _a;
    LangwaseAdapter _langAdapter;
    ArrayList<RxEntLagwase> _countryLangwases;
    ListView _langwaseList;
    ViewTopTabs _tabHolder;
    CatagoryAdapter _catagoryAdapter;

    TextView _allLangwaseButtonOne;
    ImageButton _allLangwaseButtonTwo;

    TextView _catagoryButtonOne;
    ImageButton _catagoryButtonTwo;

    RxViewMenuButton _faverate;
    RxViewMenuButton _feedBack;
    RxViewMenuButton _aboutUs;
    MenuDrawer leftMenuDrower;
    ProgressView _procaceBar;
    Toolbar _toolBar;
    /**
     * Categories of the current language id, set in CatagoryAdapter(); their positions match the
     * rows of _catagoryList, which the item click relies on.
     */
    ArrayList<RxEntCatagory> _catagories;
    /**
     * Requested on every onResume and shown from onDestroy, so a request made on resume comes
     * before any show.
     */
    RsXtraHandelBigAds bigAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deshbord);
        _a=this;
        _c=this;
        // Stored in a field so the anonymous click listener can pass the activity as the response
        // target; inside the listener, this would refer to the listener.
        _vollyHelpObj=this;

        AppClass.Track(_a);
        SetLeftMenuDrower();
        new RsXtraHandelAds(_a,R.id.add01);
        bigAd=new RsXtraHandelBigAds(_c,R.string.Big_CalWeek);
        RsActivityAni.OpenActivityFromLeft(this,false);
        _toolBar= RsXtraActivity.LoseActionBarAndHomeButton(_a);
        // Reset to an empty list before the tabs are created in SetLangwaseInMenu;
        // GetCurrentLangwaseId scans this list and returns 1 when no entry is selected.
        AppStaticData.MenuButtons=new ArrayList<>();
        // Must follow SetLeftMenuDrower and come before SetLangwaseInMenu and SetAllEvent; without
        // it those steps would use null view fields.
        GetControls();
        SetLangwaseInMenu();
        SetAllEvent();

    }
    @Override
    public void onResume() {
        super.onResume();
        bigAd.Request();
    }
    @Override
    protected void onDestroy() {
        bigAd.Show();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // A back press with the drawer open only closes the drawer; a second press plays the
        // right-side animation and finishes the activity through super.onBackPressed.
        if (leftMenuDrower.isMenuVisible()){
            leftMenuDrower.closeMenu();
        } else
        {
            RsActivityAni.OpenActivityFromRight(_a, true);
            super.onBackPressed();
        }
    }

    private void SetLeftMenuDrower() {
       leftMenuDrower= MenuDrawer.attach(this);
        leftMenuDrower.setMenuView(R.layout.nav_frag);
        // The drawer takes the same layout again as its content. Controls are therefore looked up
        // only after this, in GetControls, so they come from the drawer's content.
        leftMenuDrower.setContentView(R.layout.activity_deshbord);
        leftMenuDrower.setDropShadowSize(0);
    }

    private void GetControls() {
        _catagoryList=(ListView)findViewById(R.id.view_pager);
        _langwaseList=(ListView)findViewById(R.id.lagwaseList);
        _tabHolder=(ViewTopTabs)findViewById(R.id.tabHolder);
        _allLangwaseButtonOne=(TextView)findViewById(R.id.allLangwaseButtonOne);
        _allLangwaseButtonTwo=(ImageButton)findViewById(R.id.allLangwaseButtonTwo);
        _catagoryButtonOne=(TextView)findViewById(R.id.catagoryButtonOne);
        _catagoryButtonTwo=(ImageButton)findViewById(R.id.catagoryButtonTwo);
        _faverate=(RxViewMenuButton)findViewById(R.id.faverate);
        _feedBack=(RxViewMenuButton)findViewById(R.id.feedback);
        _aboutUs=(RxViewMenuButton)findViewById(R.id.abountUs);
        _procaceBar=(ProgressView)findViewById(R.id.cercelProgress);

    }
    private void SetSideMenuEvent() {

        _faverate.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens its own helper and database and closes both in either branch. The
                // favourites screen opens only when CountAll is above zero; otherwise a short
                // toast is shown. Any exception here is swallowed, so the tap then does nothing.
                try {
                    RsXtraSqlConstent dba=new RsXtraSqlConstent(_c);
                    SQLiteDatabase db=dba.getReadableDatabase();
                    if (RdbtbMainFaverate.CountAll(db)>0)
                    {
                        _a.startActivity(new Intent(_c,FaverateList.class));
                        RsActivityAni.OpenActivityFromRight(_a, false);
                        db.close();
                        dba.close();
                    }else
                    {
                        RsXtraToastMessaging.ShowMessageShort(_c, getResources().getString(R.string.NoMessageInFaverte));
                        db.close();
                        dba.close();
                    }
                }catch(Exception ex){}
            }
        });
    }

    /**
     * Static, so other screens can call it with any Context; the package name forms the store id
     * in both URIs.
     */
    public static void GoForRatUs(Context c)
    {
        Uri uri =Uri.parse("market://details?id=" + c.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            c.startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            c.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + c.getPackageName())));
        }
    }
    private void SetFeedBack() {
        _feedBack.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoForRatUs(_c);
            }
        });
    }
    private void SetAboutUs() {
        _aboutUs.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(_a,AboutUs.class);
                _a.startActivity(i);
                RsActivityAni.OpenActivityFromRight(_a, false);
            }
        });
    }
    /**
     * Each call here only attaches listeners, so nothing runs until the user taps.
     */
    private void SetAllEvent() {
        LangwaseSearch();
        CatagorySearch();
        SetCatagorySelectedEvent();
        SetSideMenuEvent();
        OpenLangwasePage();
        SetFeedBack();
        SetAboutUs();
    }

    private void OpenLangwasePage()
     {
         _langwaseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The drawer is closed first, so it is already shut when the user returns to this
                 // screen.
                 CloseMenu();
                 Intent i= new Intent(_a,SearchCatagory.class);
                 // The rows are _uniqueLangwases, every language once, so the id is taken from it.
                 i.putExtra("LangwaseId",_uniqueLangwases.get(position).LangwaseId);
                 _a.startActivity(i);
                 RsActivityAni.OpenActivityFromRight(_a,false);
             }
         });
     }

    private void SetCatagorySelectedEvent() {
        _catagoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // A request starts only when IsOnline reports a connection. _catagories holds the
              // categories loaded by CatagoryAdapter, in the same order as the list rows.
              if (RsXtraComanNetworkFunction.IsOnline(_a,_c,true)) {
                  // A new request object replaces _volObj on every tap, so later callbacks reach
                  // only the most recent request. Position indexes _catagories, which must match
                  // the adapter rows.
                  _volObj = new RssXtraHandelNewMessageList( _a,_vollyHelpObj,_catagories.get(position).LangwaseId,_catagories.get(position).CatagoryId);
                  _volObj.GoForGetData();
              }
            }
        });
    }

    private RssXtraHandelNewMessageList _volObj;
    @Override
    public void OnStart() {
        // _volObj stays null until the first category tap, so callbacks that arrive before then
        // are ignored; the four methods below follow the same rule.
        if (_volObj!=null)
            _volObj.OnStart();
    }

    @Override
    public void OnEnd() {
        if (_volObj!=null)
            _volObj.OnEnd();
    }

    @Override
    public void SuccessRequest(JSONObject s) {
        if (_volObj!=null)
            _volObj.SuccessRequest(s);

    }

    @Override
    public void ErrorRequest(VolleyError error) {
        if (_volObj!=null)
            _volObj.ErrorRequest(error);
    }

    @Override
    public void ExceptionOnRequest(Exception ex) {
        if (_volObj!=null)
            _volObj.ExceptionOnRequest(ex);
    }

    /**
     * Always this activity, set in onCreate before any listener can fire.
     */
    IRsXtraVollyResponce _vollyHelpObj;
    private void CatagorySearch() {
        _catagoryButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCatagorySarchPage();
            }
        });
        _catagoryButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCatagorySarchPage();
            }
        });
    }

    private void OpenCatagorySarchPage() {
        CloseMenu();
        Intent i= new Intent(_a,SearchCatagory.class);
        // SearchCatagory gets the id of the selected tab, or 1 when no tab is selected.
        i.putExtra("LangwaseId",GetCurrentLangwaseId());
        _a.startActivity(i);
        RsActivityAni.OpenActivityFromRight(_a,false);
    }

    private void LangwaseSearch() {
        _allLangwaseButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLangwaseSarchPage();
            }
        });
        _allLangwaseButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLangwaseSarchPage();
            }
        });
    }

    private void OpenLangwaseSarchPage() {
        CloseMenu();
        _a.startActivity(new Intent(_a,SearchLangwase.class));
        RsActivityAni.OpenActivityFromRight(_a, false);
    }

    private void SetLangwaseInMenu() {
        try {
            RsXtraSqlConstent dba=new RsXtraSqlConstent(_c);
            SQLiteDatabase db=dba.getReadableDatabase();
            // Only the languages of AppStaticData.CountryId are loaded here, for the tabs; the
            // drawer list is loaded separately from all languages.
            _countryLangwases= RdbtbMainLangwase.GetAll(db,AppStaticData.CountryId);
            // The tabs are built from _countryLangwases, the languages of AppStaticData.CountryId.
            _tabHolder.CreateTabes(_countryLangwases, this);
            SetAdapterLangwase(db);
            db.close();
            dba.close();
            // Runs after the tabs are built and after db is closed, so it opens its own helper and
            // database. An exception at any earlier step in this block is swallowed and skips the
            // steps after it, this call included.
            CatagoryAdapter();
        }catch(Exception ex){}
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_deshbord, menu);
        return true;
    }
    private void CloseMenu()
    {
        leftMenuDrower.closeMenu();
    }
    int _menuWidth;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                if (!leftMenuDrower.isMenuVisible()) {
                    // The drawer width is recomputed on every open as 80% of the category list's
                    // measured width, truncated to an int; for example, a 1080 px list gives 864
                    // px. Before the list is measured, its width is 0, so the size is also 0.
                    _menuWidth=(int)(_catagoryList.getMeasuredWidth()*0.8);
                    leftMenuDrower.setMenuSize(_menuWidth);
                    leftMenuDrower.openMenu();
                }else
                {
                    CloseMenu();
                }
                break;
            case R.id.action_update:
                Update();
                break;
            case R.id.action_share:
                AboutUs.GoForShare(_a);
                break;
            case R.id.action_like:
                AboutUs.RateUs(_a);
                break;
            default:
                break;
        }
        // super is called for every item, handled or not, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void Update() {
        // Asks for confirmation first. Yes starts InstallMain with IsForUpdate set to true; No
        // only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.Conform))
                .setMessage(getResources().getString(R.string.ThisWillUpdate))
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                       Intent i=new Intent(_a,InstallMain.class);
                        i.putExtra("IsForUpdate",true);
                        _a.startActivity(i);
                        RsActivityAni.OpenActivityFromRight(_a,true);
                    }})
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * The drawer's language rows, with each name appearing once. Filled by UniqList and read by
     * position in the drawer's item click.
     */
    ArrayList<RxEntLagwase> _uniqueLangwases;
    private void SetAdapterLangwase(SQLiteDatabase db) {
        try{
            // Reads every language, not filtered by AppStaticData.CountryId as _countryLangwases
            // is; repeated names are then dropped.
            ArrayList<RxEntLagwase> l=RdbtbMainLangwase.GetAll(db);
            _uniqueLangwases=new ArrayList<>();
            // _uniqueLangwases must be empty before UniqList, because FindUniq compares each name
            // with what is already in it. The first entry for a name is kept, so names A, B, A
            // give A, B.
            UniqList(l);
            _langAdapter=new LangwaseAdapter(_c,_uniqueLangwases,_a);
            _langwaseList.setAdapter(_langAdapter);
            // Exceptions are swallowed, so a failed read leaves _langwaseList without an adapter.
            _langAdapter.notifyDataSetChanged();


        }catch(Exception ex){}
    }

    // Fills _uniqueLangwases with the languages of l, skipping repeated names
    private void UniqList(ArrayList<RxEntLagwase> l) {
        // Keeps the input order. Because FindUniq rescans the growing list, n languages take up to
        // n*(n-1)/2 name comparisons.
        for (int i = 0; i <l.size() ; i++) {
            RxEntLagwase o= FindUniq(l.get(i));
            if (o!= null)
                _uniqueLangwases.add(o);
        }
    }

    /**
     * Returns null when _uniqueLangwases already has an entry with the same name, otherwise the
     * item itself. Each call scans all of _uniqueLangwases.
     */
    private RxEntLagwase FindUniq(RxEntLagwase item) {

        for (int i = 0; i <_uniqueLangwases.size(); i++) {
            RxEntLagwase  o = _uniqueLangwases.get(i);
            if (o.LangwaeName.equals(item.LangwaeName))
                return null;
        }
        return item;
    }
    public void CatagoryAdapter() {
        try{
            RsXtraSqlConstent dba=new RsXtraSqlConstent(_c);
            SQLiteDatabase db=dba.getReadableDatabase();
            // Reads only the categories of the currently selected tab's language.
            _catagories= RdbtbMainCataGary.GetAll(db,GetCurrentLangwaseId());
            _catagoryAdapter=new CatagoryAdapter(_c,_catagories,_a);
            _catagoryList.setAdapter(_catagoryAdapter);
            _catagoryAdapter.notifyDataSetChanged();
            db.close();
            dba.close();
        }catch(Exception ex){}
    }

    /**
     * Returns the LangwaseId of the first button marked IsSelcted. For example, buttons with ids 3
     * and 5, where 5 is selected, give 5.
     */
    private int GetCurrentLangwaseId() {
        for (int i = 0; i <AppStaticData.MenuButtons.size() ; i++) {
            ViewTopTabButton o=AppStaticData.MenuButtons.get(i);
            if (o.IsSelcted)
                return o.LangwaseId;
        }


          // Fallback when the list is empty or no button is selected.
          return  1;
    }

}
