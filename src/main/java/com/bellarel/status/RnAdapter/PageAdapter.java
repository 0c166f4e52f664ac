/*
 * Lists page numbers as Page N rows and highlights the one matching the current page. The current
 * page is parsed from the shared jsonResponce each time a row is drawn. Callers change the list
 * they passed in and then call Effect.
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
import com.bellarel.status.RnCallBack.RsXtraReqComFun;
import com.bellarel.status.RnCallBack.RsXtraVollyTags;

import java.util.ArrayList;

public class PageAdapter extends BaseAdapter {
	public Activity _a;
	private LayoutInflater mInflater;
	/**
	 * Page numbers to show, in display order; the Integer values are unboxed in getView.
	 */
	private ArrayList<Integer> _baseList;

	public PageAdapter(Context context, ArrayList<Integer> result, Activity a) {
		_a = a;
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
		TextView page_number;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_pagenumber_in_list,
					null);
			holder = new ViewHolder();
			holder.page_number = (TextView) convertView
					.findViewById(R.id.app_button);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The label is the page string resource, then a space, then the number, for example Page
		// 3.
		int pageNumber=_baseList.get(position);
		holder.page_number.setText(_a.getResources()
				.getString(R.string.page) + " " + pageNumber);
		// The colour is set in both branches, because a recycled row could otherwise keep the
		// highlight from the page it showed before.
		if (RsXtraReqComFun.GetPageNumber(RsXtraVollyTags.jsonResponce) == pageNumber) {
			holder.page_number
			.setTextColor(_a.getResources().getColor(R.color.RxMainPrimaryColor));
		} else {
			holder.page_number
			.setTextColor(_a.getResources().getColor(R.color.RxNewSoftText));
		}
		return convertView;
	}

	/**
	 * Call after the page list or the current page changes, so every row redraws with the right
	 * colour.
	 */
	public void Effect() {
		notifyDataSetChanged();
	}
}
