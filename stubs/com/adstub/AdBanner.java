// Stand-in for the ad network's banner (the ad SDK cannot be had here): a plain view labelled AD over the activity's content.
package com.adstub;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdBanner {
	// The one banner, in the activity that last showed it; null before the first show.
	private static TextView banner;

	// Shows the banner at the gravity, width and height (pixels) given. Main thread only.
	public static void show(Activity activity, int gravity, int width, int height) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
		if (banner == null || banner.getContext() != activity) {
			banner = new TextView(activity);
			banner.setText("AD");
			banner.setGravity(Gravity.CENTER);
			banner.setTextColor(Color.BLACK);
			banner.setBackgroundColor(Color.LTGRAY);
			activity.addContentView(banner, params);
		} else {
			banner.setLayoutParams(params);
		}
		banner.setVisibility(View.VISIBLE);
	}

	// Hides the banner, if there is one. Main thread only.
	public static void hide() {
		if (banner != null) {
			banner.setVisibility(View.GONE);
		}
	}
}
