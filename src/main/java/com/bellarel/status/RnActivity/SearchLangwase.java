/*
 * Shows a searchable list of language rows read from the local database, with duplicate names
 * dropped, and opens SearchCatagory for the tapped row. onCreate binds the views, attaches the
 * search watcher and row click handler, and only then loads the list. Because the watcher is
 * attached before the adapter exists, it checks the adapter for null. uniqueList is handed to
 * LangwaseAdapter as its backing list, so the adapter's filter edits that same list in place. An
 * ad object is requested on every resume and its Show is called in onDestroy.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.rey.material.widget.ImageButton;
import com.bellarel.status.R;
import com.bellarel.status.RnAdapter.LangwaseAdapter;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraActivity;
import com.bellarel.status.RnCore.RsXtraHandelAds;
import com.bellarel.status.RnCore.RsXtraHandelBigAds;
import com.bellarel.status.RnDb.RnEnt.RxEntLagwase;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainLangwase;
import com.bellarel.status.RnDb.RsXtraSqlConstent;

import java.util.ArrayList;

public class SearchLangwase extends ActionBarActivity {

	Activity _a;
	LangwaseAdapter _adapter;
	EditText _searchFild;
	ImageButton _searchButton;
	ListView _list;
	Context _c;
	/**
	 * Every row read from the table, before duplicate names are removed.
	 */
	ArrayList<RxEntLagwase> langwaseList;
	/**
	 * Deduplicated rows; this is also the adapter's live list, so searching shrinks and restores
	 * it in place.
	 */
	ArrayList<RxEntLagwase> uniqueList;
	RsXtraHandelBigAds bigAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_langwase);
		_a = this;_c=this;
		new RsXtraHandelAds(_a ,R.id.add01);
		bigAd=new RsXtraHandelBigAds(_c ,R.string.Big_CalWeek);
		AppClass.Track(_a);
		RsActivityAni.OpenActivityFromLeft(this, false);
		RsXtraActivity.LoseActionBarAndBackButton(_a);
		GetControls();
		SetAllEvent();
		SetLangwaseSelectedEvent();
		SetAdapterLangwase();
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
	
	private void GoBack() {
		RsActivityAni.OpenActivityFromRight(this, true);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed runs first, then the right-side animation helper is called.
		super.onBackPressed();
		this.GoBack();
	}

	private void GetControls() {

		_list=(ListView)findViewById(R.id.listarea);
		_searchFild = (EditText) findViewById(R.id.searchFild);
		_searchButton = (ImageButton) findViewById(R.id.app_button_search);	
	
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {

		case android.R.id.home:
			this.GoBack();

			break;

		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Opens a readable database, loads all rows, dedupes them into uniqueList and binds the
	 * adapter. An exception while loading is swallowed; if it happens before the adapter is
	 * created, _adapter stays null and typing in the search box does nothing.
	 */
	private void SetAdapterLangwase() {
		try {
			RsXtraSqlConstent dba=new RsXtraSqlConstent(_c);
		    SQLiteDatabase db=dba.getReadableDatabase();
		    langwaseList=RdbtbMainLangwase.GetAll(db);
		    // Must exist before UniqList runs, because UniqList both adds to it and compares
		    // against it.
		    uniqueList=new ArrayList<RxEntLagwase>();
		    this.UniqList(langwaseList);
		    _adapter=new LangwaseAdapter(_c , uniqueList , _a);
		   	_list.setAdapter(_adapter);
		   	_adapter.notifyDataSetChanged();
		   db.close();dba.close();
		}
		catch (Exception e) {
			
		}
		
	}
	
	/**
	 * Keeps the first row for each LangwaeName in read order; rows named A, B, A give A, B. The
	 * name check is case-sensitive, so two names that differ only in case are both kept.
	 */
	private void UniqList(ArrayList<RxEntLagwase> langwaseList) {
		for (int i = 0; i < langwaseList.size(); i++) {
			RxEntLagwase o=this.FindUniq(langwaseList.get(i));
			if (o!=null) {
				uniqueList.add(o);
			}
		}
	}

	/**
	 * Returns o when no row already in uniqueList has the same name, otherwise null. Each call
	 * scans the whole list, so removing duplicates takes time quadratic in the row count.
	 */
	private RxEntLagwase FindUniq(RxEntLagwase o) {
		for (int i = 0; i < uniqueList.size(); i++) {
			RxEntLagwase co=uniqueList.get(i);
			if (co.LangwaeName.equals(o.LangwaeName)) {
				o=null;
				break;
			}
		}
		return o;
	}

	private void SetAllEvent() {
		this.SetSearchEvent();
	}
	
	private void SetSearchEvent() {
		_searchFild.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The null check covers text typed before SetAdapterLangwase has run, or after it
				// failed.
				if (_adapter != null) _adapter.filter(_searchFild.getText().toString());	
			}
		});
	
		
	}
	
	private void SetLangwaseSelectedEvent() {
		_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i=new Intent(_a, SearchCatagory.class);
				// position indexes uniqueList, which the adapter filters in place, so it matches
				// the tapped visible row even while a search is active.
				i.putExtra("LangwaseId",uniqueList.get(position).LangwaseId);  
				_a.startActivity(i);
				RsActivityAni.OpenActivityFromRight(_a, false);
			}
		});
	}
	
	
	
}
