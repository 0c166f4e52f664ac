/*
 * Adapts language rows for a searchable ListView, showing each trimmed LangwaeName. The list
 * handed in, which is SearchLangwase's uniqueList, is the displayed list and is rewritten by
 * filter. _temp keeps the unfiltered rows while a query is active, which lets the list be restored
 * when the query is cleared.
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
import com.bellarel.status.RnDb.RnEnt.RxEntLagwase;

import java.util.ArrayList;

public class LangwaseAdapter extends BaseAdapter {
	public Activity _a;
	private LayoutInflater mInflater;
	private ArrayList<RxEntLagwase> _baseList;
	/**
	 * Holds the unfiltered rows during a search; empty when no search is active.
	 */
	private ArrayList<RxEntLagwase> _temp;

	public LangwaseAdapter(Context context, ArrayList<RxEntLagwase> result,Activity a) {
		_a=a;
		_baseList = result;
		mInflater = LayoutInflater.from(context);
		_temp=new ArrayList<RxEntLagwase>();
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
		TextView langwase_name;
	}

	/**
	 * View-holder pattern: the TextView lookup is cached in the tag of each newly inflated row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_langwase_search_view, null);
			holder = new ViewHolder();
			holder.langwase_name = (TextView) convertView
					.findViewById(R.id.wight_button);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.langwase_name
		.setText(_baseList.get(position).LangwaeName.trim());
		return convertView;
	}


	/**
	 * Case-insensitive substring search. With English, Hindi, Spanish, the query ish leaves
	 * English and Spanish. Clearing the field to blank restores all three and empties _temp. If
	 * filter is first called on an empty list, the snapshot stays empty and no rows ever appear.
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
			if (_temp.get(i).LangwaeName.toLowerCase().contains(charText.toLowerCase())) {
				_baseList.add(_temp.get(i));
			}
		}
		Effect();
	}
	
	/**
	 * Redraws the ListView after the shared list has been changed.
	 */
	public void Effect(){
		notifyDataSetChanged();
	}
}
