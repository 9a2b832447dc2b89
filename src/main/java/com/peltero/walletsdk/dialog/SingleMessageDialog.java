/*
 * Provides a BaseDialog whose body is one text message under a fixed prompt title, filled through
 * the chainable setMessage.
 */
package com.peltero.walletsdk.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.peltero.walletsdk.AppResources;

public class SingleMessageDialog extends BaseDialog {
	private TextView messageView; 

	public SingleMessageDialog(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		View rootView = View.inflate(getContext(), 
				AppResources.LayoutRes.dialog_single_message, null);
		messageView = (TextView)rootView.findViewById(
				AppResources.IdRes.txt_dialog_content);
		setTitle("提示");
		addContentView(rootView);
	}

	@Override
	public BaseDialog hideTitle() {
		// Without a title the message gets a 16 sp size and a fixed opaque colour before the base
		// class hides the title.
		setTextSize(16);
		setTextColor(0xFF333333);
		return super.hideTitle();
	}
	
	public void setTextSize(int size) {
		messageView.setTextSize(size);
	}
	
	public void setTextColor(int color) {
		messageView.setTextColor(color);
	}
	
	/**
	 * Text containing a font tag is parsed as HTML so its markup renders. A null or empty message
	 * hides the text view instead. Returns this so calls can be chained.
	 */
	public SingleMessageDialog setMessage(String message) {
		if(!TextUtils.isEmpty(message)) {
			if(message.contains("<font")) {
				messageView.setText(Html.fromHtml(message));
			} else {
				messageView.setText(message);
			}
		} else {
			messageView.setVisibility(View.GONE);
		}

		return this;
	}
}
