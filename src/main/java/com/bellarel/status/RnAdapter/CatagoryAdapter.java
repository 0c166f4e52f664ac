/*
 * Feeds category names into ListView rows and filters them by case-insensitive substring. The
 * caller's list is used directly as the visible list. While a search is active, filter keeps a
 * full copy in _temp, and it restores that copy when the text is blank.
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
import com.bellarel.status.RnDb.RnEnt.RxEntCatagory;

import java.util.ArrayList;

public class CatagoryAdapter extends BaseAdapter {
	public Activity _a;
	private LayoutInflater mInflater;
	private ArrayList<RxEntCatagory> _baseList;
	/**
	 * Snapshot of the full list while a search is active; empty means no filter is in effect.
	 */
	private ArrayList<RxEntCatagory> _temp;

	public CatagoryAdapter(Context context, ArrayList<RxEntCatagory> result,Activity a) {
		_a=a;
		_baseList = result;
		mInflater = LayoutInflater.from(context);
		_temp=new ArrayList<RxEntCatagory>();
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
		TextView catagory_name;
	}

	/**
	 * Reuses convertView and the holder tagged on it, so findViewById runs only for newly inflated
	 * rows.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_spal_search_view, null);
			holder = new ViewHolder();
			holder.catagory_name = (TextView) convertView
					.findViewById(R.id.wight_button);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.catagory_name
		.setText(_baseList.get(position).CatagoryName.trim());
		return convertView;
	}


	/**
	 * With Love, Life, Sad: typing l copies all three into _temp and leaves Love and Life; lo then
	 * leaves only Love. Blank or spaces-only text restores all three and clears _temp, so the next
	 * search takes a fresh snapshot. If the list is empty at the first call, _temp stays empty and
	 * nothing ever matches.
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
			if (_temp.get(i).CatagoryName.toLowerCase().contains(charText.toLowerCase())) {
				_baseList.add(_temp.get(i));
			}
		}
		Effect();
	}
	
	/**
	 * Call after changing the shared list from outside, so the ListView redraws.
	 */
	public void Effect(){
		notifyDataSetChanged();
	}
}
