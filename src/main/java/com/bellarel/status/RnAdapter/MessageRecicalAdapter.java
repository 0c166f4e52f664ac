/*
 * Binds message rows into a RecyclerView, showing the trimmed text and two counters, V and F. The
 * detail button opens MessagePage for a result. It passes the shared jsonResponce as a string
 * along with the message id, and uses RsXtraVollyTags.MsgDetailRes as the request code. Errors
 * during binding are swallowed, while errors when opening the page show a toast.
 */
package com.bellarel.status.RnAdapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rey.material.widget.ImageButton;
import com.bellarel.status.R;
import com.bellarel.status.RnActivity.MessageListPage;
import com.bellarel.status.RnActivity.MessagePage;
import com.bellarel.status.RnCallBack.RsXtraVollyTags;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnDb.RnEnt.RsXtraMessage;

import java.util.ArrayList;

public class MessageRecicalAdapter extends
		RecyclerView.Adapter<MessageRecicalAdapter.MessageStrip> {

	Activity _a;
	MessageListPage _obj;
	ArrayList<RsXtraMessage> _base;

	public MessageRecicalAdapter(MessageListPage obj, Activity a,
			ArrayList<RsXtraMessage> base) {
		_a = a;
		_obj = obj;
		_base = base;

	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses the same layout, so a single view type is returned.
		return 0;
	}

	@Override
	public MessageStrip onCreateViewHolder(final ViewGroup parent,
			int viewType) {
		// Inflating against parent without attaching keeps the RecyclerView's layout params,
		// leaving RecyclerView to add the view itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.view_spal_message_view, parent, false);
		return new MessageStrip(v);
	}

	@Override
	public void onBindViewHolder(final MessageStrip holder, final int position) {
		try {
			final RsXtraMessage o = _base.get(position);
			holder._message.setText(o.MessageTemp.trim());
			// V and F are numeric fields, converted with String.valueOf so setText gets text
			// instead of a resource id.
			holder._view.setText(String.valueOf(o.V));
			holder._fav.setText(String.valueOf(o.F));
			holder._detailBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SetMessageClickEvent(o);
				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * startActivityForResult delivers MessagePage's result back to _a under the MsgDetailRes
	 * request code.
	 */
	private void SetMessageClickEvent(final RsXtraMessage o) {
		try {
			Intent i = new Intent(_a, MessagePage.class);
			i.putExtra("Responce", RsXtraVollyTags.jsonResponce.toString());
			i.putExtra("MessageId", o.MessageId);
			_a.startActivityForResult(i, RsXtraVollyTags.MsgDetailRes);
			RsActivityAni.OpenActivityFromRight(_a, false);
		} catch (Exception e) {
			RsXtraToastMessaging.ShowMessageLong(_a,
					_a.getResources().getString(R.string.EreorInSystem));
		}

	}

	@Override
	public int getItemCount() {
		return _base.size();
	}

	/**
	 * Looks up the row's four views once per holder, so binding only sets their values.
	 */
	public static class MessageStrip extends RecyclerView.ViewHolder {
		public TextView _message;
		public TextView _view;
		public TextView _fav;
		public ImageButton _detailBtn;

		public MessageStrip(View v) {
			super(v);
			_message = (TextView) v.findViewById(R.id.message);
			_view = (TextView) v.findViewById(R.id.msgView);
			_fav = (TextView) v.findViewById(R.id.msgFav);
			_detailBtn = (ImageButton) v.findViewById(R.id.msg_detail_btn);
		}
	}
}
