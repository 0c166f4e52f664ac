/*
 * Runs the first-run install (or update) screen. On creation it posts a hash-parameter request to
 * the install URL. A successful reply stores the language categories and language-country rows in
 * the local SQLite database, marks the IsDone setting and opens Deshbord. The activity is its own
 * Volley callback, so OnStart and OnEnd switch between the progress views and the install button.
 * Every failure path ends in ErrorInInstall, which retries automatically a limited number of
 * times. Meanwhile a one-second timer cancels the tagged request and restores the button whenever
 * the device goes offline.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.bellarel.status.R;
import com.bellarel.status.RnCallBack.RsXtraMainAutoCallBackHandler;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.AppStaticData;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraApiSafe;
import com.bellarel.status.RnCore.RsXtraComanNetworkFunction;
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnCore.Urls;
import com.bellarel.status.RnCore.VollyLib;
import com.bellarel.status.RnDb.RnEnt.RsXtraAppDifSettingData;
import com.bellarel.status.RnDb.RnEnt.RxEntCatagory;
import com.bellarel.status.RnDb.RnEnt.RxEntLagwase;
import com.bellarel.status.RnDb.RnEnum.RenumMainSetting;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainCataGary;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainLangwase;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainSettingTable;
import com.bellarel.status.RnDb.RsXtraSqlConstent;
import com.bellarel.status.RnInterface.IRsXtraVollyResponce;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstallMain extends ActionBarActivity implements IRsXtraVollyResponce {

	// Contexts
	Context _c;
	Activity _a;

	// Control
	Button _install;
	ProgressView _progressBar;
	TextView _installText;

	// Private Attribute
	private boolean _isForUpdate;

	// For InternetCheck
	TimerTask ctimerTask;
	/**
	 * Created on the main thread when the activity is constructed, so runnables posted from the
	 * timer thread run there and may touch the views.
	 */
	final Handler chandler = new Handler();
	/**
	 * Replaced in HandelNoConnectionControl; kept as a field so onDestroy can cancel whichever
	 * schedule is running.
	 */
	Timer ctimer = new Timer(false);

	IRsXtraVollyResponce _vollyHelpObj;
	/**
	 * Counts consecutive failed attempts; it is reset to 0 by a button click and after the final
	 * failure.
	 */
	int retryCount = 0;
	/**
	 * The install request and the offline cancel share this tag, so cancelPendingRequests drops
	 * only this screen's request.
	 */
	public static final String TagInstall = "Install_Request";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.install_main);
		_a = this;
		_c = this;
		_vollyHelpObj = this;
		// Order matters here. The extras must be read before GetControl, which switches the labels
		// to update wording when IsForUpdate is true. The views must also exist before the
		// connection timer and the first install attempt use them.
		GetDataFromInt();
		AppClass.Track(_a);
		RsActivityAni.OpenActivityFromLeft(this, false);
		GetControl();
		HandelNoConnectionControl();
		SetEvent();
		GoForInstall();
	}

	private void GetDataFromInt() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// If the extras or the key are missing, the flag stays false and the install wording
			// is kept.
			_isForUpdate = extras.getBoolean("IsForUpdate", false);
		}
	}

	private void GetControl() {
		_install = (Button) findViewById(R.id.app_button_Install);
		_progressBar = (ProgressView) findViewById(R.id.cercelProgress);
		_installText = (TextView) findViewById(R.id.installText);
		if (_isForUpdate) {
			_installText.setText(getResources().getString(R.string.Updating));
			_install.setText(getResources().getString(R.string.Update));
		}
	}

	private void HandelNoConnectionControl() {
		// Cancelling first means a repeated call never leaves two checks running.
		ctimer.cancel();
		ctimer = new Timer(false);
		ctimerTask = new TimerTask() {
			@Override
			public void run() {
				chandler.post(new Runnable() {
					public void run() {
						if (!RsXtraComanNetworkFunction.IsOnline(_c)) {
							StopInstall();
							VollyLib.getInstance().cancelPendingRequests(
									TagInstall);
						}
					}
				});
			}
		};
		// A zero delay and a 1000 ms period mean the first check runs at once, then every second
		// until onDestroy.
		ctimer.schedule(ctimerTask, 0, 1000);
	}

	private void StopInstall() {
		_install.setVisibility(View.VISIBLE);
		_progressBar.setVisibility(View.GONE);
		_installText.setVisibility(View.GONE);
	}

	private void SetEvent() {
		_install.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A manual attempt gets the full automatic retry budget again.
				retryCount = 0;
				GoForInstall();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The connection check would otherwise go on, every second, for a screen that is gone.
		ctimer.cancel();
		super.onDestroy();
	}

	public void onBackPressed() {
		super.onBackPressed();
		// The button is visible only when no install is running, so the closing animation plays
		// only then.
		if (_install.getVisibility() == View.VISIBLE) {
			RsActivityAni.OpenActivityFromRight(this, true);
		}
	}

	/************************************************ Action For Installing start here ***********************************************************************/

	private void GoForInstall() {

		if (RsXtraComanNetworkFunction.IsOnline(_c)) {

			// When offline, no request is sent; OnEnd shows the button so the user can try again.
			RsXtraMainAutoCallBackHandler.GoForOperatePostAction(_vollyHelpObj,
					RsXtraApiSafe.CreatAndGetHashPara(), TagInstall,
					Urls.GetInstall(_c));

		} else
			OnEnd();

	}

	/************************************************ For Vally Interface **********************************************/

	@Override
	public void OnStart() {

		_install.setVisibility(View.GONE);
		_progressBar.setVisibility(View.VISIBLE);
		_installText.setVisibility(View.VISIBLE);

	}

	@Override
	public void OnEnd() {
		_install.setVisibility(View.VISIBLE);
		_progressBar.setVisibility(View.GONE);
		_installText.setVisibility(View.GONE);
	}

	@Override
	public void SuccessRequest(JSONObject responce) {
		RsXtraSqlConstent _consWithDb = null;
		try {
			if (responce != null) {

				// The flag is trimmed and lower-cased, so " False " passes. A missing "Error" key
				// throws and lands in the catch, which counts as a failed attempt.
				if ("false".equals(responce.getString("Error").trim().toLowerCase())) {
					_consWithDb = new RsXtraSqlConstent(_c);
					SQLiteDatabase db = _consWithDb.getReadableDatabase();
					ProcaceLangwaseCatagory(
							responce.getJSONArray("LangwaseCat"), db);
					ProcaceLangwaseCountry(
							responce.getJSONArray("LangwaseCount"), db);
					// The stored IsDone row is read and written back with its own IntValue and
					// true. That IntValue also becomes the app-wide CountryId.
					RsXtraAppDifSettingData _stting = RdbtbMainSettingTable.GetAllSetting(db, RenumMainSetting.IsDone);
					RdbtbMainSettingTable.UpdateSetting(db, "",
							_stting.IntValue, true, RenumMainSetting.IsDone);
					AppStaticData.CountryId = _stting.IntValue;
					db.close();
					_consWithDb.close();
					GoNext();
				} else {
					ErrorInInstall();
				}
			} else
				ErrorInInstall();
		} catch (Exception e) {
			// Closing the helper closes its database too, so a retry does not leave one open.
			if (_consWithDb != null) _consWithDb.close();
			ErrorInInstall();
		}
	}

	private void GoNext() {
		_a.startActivity(new Intent(_c, Deshbord.class));
		RsActivityAni.OpenActivityFromRight(_a, true);
	}

	private void ProcaceLangwaseCatagory(JSONArray _array, SQLiteDatabase db) {
		ArrayList<RxEntCatagory> datas = new ArrayList<RxEntCatagory>();
		// Any element that is not an object or lacks a key is skipped by the empty catch, so only
		// complete rows reach the insert.
		for (int i = 0; i <= _array.length(); i++) {
			try {
				JSONObject _ob = _array.getJSONObject(i);
				RxEntCatagory data = new RxEntCatagory();
				data.CatagoryId = _ob.getInt("C");
				data.LangwaseId = _ob.getInt("L");
				data.CatagoryName = _ob.getString("N").trim();
				datas.add(data);
			} catch (Exception e) {

			}
		}
		RdbtbMainCataGary.InsertDifData(db, datas);
	}
	
	private void ProcaceLangwaseCountry(JSONArray _array, SQLiteDatabase db) {
		ArrayList<RxEntLagwase> datas = new ArrayList<RxEntLagwase>();
		for (int i = 0; i <= _array.length(); i++) {
			try {
				JSONObject _ob = _array.getJSONObject(i);
				RxEntLagwase data = new RxEntLagwase();
				// The key mapping differs from the category parser: here "L" fills CountryId and
				// "C" fills LangwaseId.
				data.CountryId = _ob.getInt("L");
				data.LangwaseId = _ob.getInt("C");
				data.LangwaeName = _ob.getString("N").trim();
				datas.add(data);
			} catch (Exception e) {

			}
		}
		RdbtbMainLangwase.InsertDifData(db, datas);
	}

	@Override
	public void ErrorRequest(VolleyError error) {
		// Network errors and request exceptions take the same retry path as a bad reply.
		ErrorInInstall();
	}

	@Override
	public void ExceptionOnRequest(Exception ex) {
		ErrorInInstall();
	}
	
	private void ErrorInInstall(){
		// Failures 1 to 5 raise the count to 1 through 5, each within the limit, so each one
		// triggers a new attempt. The sixth failure makes it 6: the count is reset, the button
		// returns and a toast asks the user to try later. That makes six attempts in all.
		retryCount++;
		if(retryCount <= 5){
			OnEnd();
			GoForInstall();
		}else{
			retryCount = 0;
			OnEnd();
			RsXtraToastMessaging.ShowMessageLong(_c, getResources().getString(R.string.UnabelToInstallPleaseTryAgenLatter));
		}
	}

	/***********************************************
	 * End public Interface definition
	 *******************************************************/
}
