package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.nodes.Director;

/**
 * 休息提醒: counts play time from the start and tells the child to rest once the allowed
 * time (AssistantBo.playMinutes) has passed, unless the game has been closed by then.
 *
 */
public class RestBo {

	public void startCountTime() {
		final Activity activity = (Activity) Director.getInstance().getContext();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!activity.isFinishing() && !(Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
					Toast.makeText(activity, R.string.rest, Toast.LENGTH_LONG).show();
				}
			}
		}, AssistantBo.playMinutes * 60000L);
	}
}
