/*
 * Lets the user pick a country from a searchable list and returns its database id to the calling
 * activity. _cl is created empty and handed to CountryAdapter, then filled from RdbCountryTable.
 * The adapter and the activity therefore share one list object, which search filtering edits in
 * place. When a row is tapped, the chosen id goes into a result Intent under
 * CountrySelectCountryCode with RESULT_OK, the keyboard is hidden and GoBack runs.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.bellarel.status.RnAdapter.CountryAdapter;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraActivity;
import com.bellarel.status.RnCore.RsXtraControles;
import com.bellarel.status.RnDb.RnEnt.RsXtraCountryCurencyClass;
import com.bellarel.status.RnDb.RnTabel.RdbCountryTable;

import java.util.ArrayList;

public class SelectCountry extends ActionBarActivity {


	Activity _a;
	CountryAdapter _adapter;
	EditText _searchFild;
	ImageButton _searchButton;
	ListView _list;
	Context _c;
	/**
	 * Backing list shared with _adapter; after a search it holds only the matching countries.
	 */
	ArrayList<RsXtraCountryCurencyClass> _cl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_country);
		_a = this;_c=this;
		AppClass.Track(_a);
		RsActivityAni.OpenActivityFromLeft(this, false);
		RsXtraActivity.LoseActionBarAndBackButton(_a);
		this.GetControls();
		// The adapter is set up before SetAllEvent, so the search watcher can call _adapter.filter
		// without a null check.
		SetAdapter();
		SetAllEvent();
		SetCountrySelectedEvent();
	}

	private void GoBack() {
		RsActivityAni.OpenActivityFromRight(this, true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.GoBack();
	}

	private void GetControls() {

		_list=(ListView)findViewById(R.id.listarea);
		_searchFild = (EditText) findViewById(R.id.searchFild);
		_searchButton = (ImageButton) findViewById(R.id.app_button_search);	
	
	}
	
	private void SetAdapter() {
		_cl=new ArrayList<RsXtraCountryCurencyClass>();
		_adapter=new CountryAdapter(_c , _cl, _a);
		_list.setAdapter(_adapter);
		// The rows are added after setAdapter, so the list only shows them once Effect notifies
		// the adapter.
		FillCountryList();
	}
	

	/**
	 * A failure while reading the countries leaves _cl empty and is not reported.
	 */
	private void FillCountryList() {
		try {
			ArrayList<RsXtraCountryCurencyClass> countryList=RdbCountryTable.GetList();
			_cl.addAll(countryList);
			_adapter.Effect();
		} catch (Exception e) {

		}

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
				_adapter.filter(_searchFild.getText().toString());	
			}
		});
	
		
	}
	
	private void SetCountrySelectedEvent() {
		_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i=new Intent();
				// position indexes the filtered _cl, so the id matches the tapped row even while a
				// search is active.
				i.putExtra("CountrySelectCountryCode",_cl.get(position).CountryDbId);  
				setResult(Activity.RESULT_OK, i);
				// Hides the keyboard from the search field before leaving the screen.
				RsXtraControles.HideSoftKeyBord(_searchFild, _a);
				GoBack();
			}
		});
	}
	
}
