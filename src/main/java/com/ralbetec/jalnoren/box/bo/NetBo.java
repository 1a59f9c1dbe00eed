package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;
import android.widget.Toast;

import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新检查
 */
public class NetBo {

	/**
	 * Asks the update address, off the main thread, for the latest version code of this app, and
	 * says so when it is newer than the installed one. Without an answer nothing is shown.
	 */
	public void checkSingleAppUpdate(Layer layer) {
		final Activity activity = (Activity) Director.getInstance().getContext();
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(activity.getString(R.string.update_url)).openConnection();
					conn.setConnectTimeout(3000);
					conn.setReadTimeout(3000);
					BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					int latest = Integer.parseInt(reader.readLine().trim());
					reader.close();
					int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
					if (latest > installed) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(activity, R.string.new_version, Toast.LENGTH_LONG).show();
							}
						});
					}
				} catch (Exception e) {
					// no answer: nothing is shown
				}
			}
		}.start();
	}
}
