/*
 * Displays a list of favourite entries, one trimmed Message per row, with no filtering. The list
 * passed to the constructor is read directly on every call. Callers that change it must call
 * Effect so the ListView refreshes.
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
import com.bellarel.status.RnDb.RnEnt.RsXtraFaverate;

import java.util.ArrayList;

public class FaverateAdapter extends BaseAdapter {
	public Activity _a;
	private LayoutInflater mInflater;
	/**
	 * Caller-owned list; its size drives getCount, and positions index it directly.
	 */
	private ArrayList<RsXtraFaverate> _baseList;

	public FaverateAdapter(Context context, ArrayList<RsXtraFaverate> result,Activity a) {
		_a=a;
		_baseList = result;
		mInflater = LayoutInflater.from(context);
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
		TextView message;
	}

	/**
	 * Inflates a row only when no recycled view is given; otherwise it reads the cached holder
	 * from the view's tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_simpal_message_view, null);
			holder = new ViewHolder();
			holder.message = (TextView) convertView
					.findViewById(R.id.wight_button);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.message
		.setText(_baseList.get(position).Message.trim());
		return convertView;
	}

	/**
	 * Only triggers notifyDataSetChanged, after the caller has changed the shared list.
	 */
	public void Effect(){
		notifyDataSetChanged();
	}
}
