package com.ralbetec.jalnoren.share;

import android.content.Context;
import android.content.Intent;

import com.ralbetec.jalnoren.familytree.R;

/**
 * 分享工具类: shares through the system share sheet.
 */
public class ShareSDKUtil {

	/**
	 * The context that sharing starts the share sheet from; held between init and destroy.
	 */
	private static Context context;

	public static void init(Context c) {
		context = c;
	}

	public static void destroy(Context c) {
		if (context == c) {
			context = null;
		}
	}

	public static void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text));
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
	}
}
