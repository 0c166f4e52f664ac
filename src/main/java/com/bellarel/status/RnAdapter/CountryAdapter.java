/*
 * Adapts the country list for a searchable ListView, showing each trimmed CountruName in a reused
 * row view. The list passed in is the live displayed list and is edited in place by filter. _temp
 * holds the unfiltered rows while a search is in progress.
 */
package com.bellarel.status.RnAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellarel.status.R;
import com.bellarel.status.RnDb.RnEnt.RsXtraCountryCurencyClass;

import java.util.ArrayList;

public class CountryAdapter extends BaseAdapter {
	public Activity _a;
	private LayoutInflater mInflater;
	private ArrayList<RsXtraCountryCurencyClass> _baseList;
	/**
	 * Full-list snapshot, filled on the first filter call and cleared once the search text is
	 * blank again.
	 */
	private ArrayList<RsXtraCountryCurencyClass> _temp;

	public CountryAdapter(Context context, ArrayList<RsXtraCountryCurencyClass> result,Activity a) {
		_a=a;
		_baseList = result;
		mInflater = LayoutInflater.from(context);
		_temp=new ArrayList<RsXtraCountryCurencyClass>();
	}

	@Override
	public int getCount() {
		return _baseList.size();
	}

	@Override
	public Object getItem(int position) {
		return _baseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		TextView country_name;
	}

	/**
	 * A recycled row keeps its ViewHolder in the view tag, so only new rows are inflated and
	 * looked up.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_spal_search_view, null);
			holder = new ViewHolder();
			holder.country_name = (TextView) convertView
					.findViewById(R.id.wight_button);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.country_name
		.setText(_baseList.get(position).CountruName.trim());
		return convertView;
	}


	/**
	 * Matches lowercase names against the lowercase query as a substring; for example, an in query
	 * keeps India and Finland. Blank text (spaces included) puts back every row from _temp and
	 * empties it. The final loop then has nothing to scan.
	 */
	public void filter(String charText) {
		if (_temp.size()<=0) {
			_temp.addAll(_baseList);
		}
		_baseList.clear();
		if (charText.trim().length() <= 0) {
			_baseList.clear();
			_baseList.addAll(_temp);
			_temp.clear();
		}
		for (int i = 0; i < _temp.size(); i++) {
			if (_temp.get(i).CountruName.toLowerCase().contains(charText.toLowerCase())) {
				_baseList.add(_temp.get(i));
			}
		}
		Effect();
	}
	
	/**
	 * Notifies the ListView after the shared list changes, for example after SelectCountry fills
	 * it.
	 */
	public void Effect(){
		notifyDataSetChanged();
	}
}
