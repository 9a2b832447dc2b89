/*
 * Shows short or long toasts for non-empty messages and passes each shown toast to VdsAgent.
 */
package com.peltero.walletsdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 内部提示信息
 * 
 */
public class ToastUtils
{
	public static void show(Context context, String msg)
	{
		showToast(context, msg, false);
		
	}

	public static void showToast(Context context, String msg, boolean isLong)
	{
		// Null or empty messages show nothing, and Toast.makeText needs a thread that has a
		// Looper.
		if(!TextUtils.isEmpty( msg) )
		{
			if ( isLong )
			{
				Toast toast = Toast.makeText( context, msg, Toast.LENGTH_LONG );
				toast.show();
				VdsAgent.showToast( toast );
			}
			else
			{
				Toast toast = Toast.makeText( context, msg, Toast.LENGTH_SHORT );
				toast.show();
				VdsAgent.showToast( toast );
			}
		}
	}
}
