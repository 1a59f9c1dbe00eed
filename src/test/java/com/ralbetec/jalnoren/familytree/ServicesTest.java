/*
 * Covers the services around play: sharing and the ad banner, the update check and the rest
 * reminder. main(version) serves a version string from a local HttpServer, opens the welcome
 * screen and polls for a toast. banner looks for the "AD" TextView in the activity's content view.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.box.bo.AssistantBo;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	@Test
	public void sharingOpensTheShareSheetAndTurnsTheAdsOffForGood() {
		welcome();
		assertEquals(View.VISIBLE, banner().getVisibility());
		// The share button opens a chooser wrapping ACTION_SEND and hides the banner at once.
		tap(buttonOf(ShareNoAdBo.class));
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertEquals(View.GONE, banner().getVisibility());

		// On a new Main there is no share button and no banner, so the choice outlives the
		// activity.
		welcome();
		assertNull(buttonOf(ShareNoAdBo.class));
		assertNull(banner());
	}

	@Test
	public void aNewerVersionOnTheUpdateAddressIsAnnounced() throws Exception {
		// With no server there is no toast; a served "1" draws none either, while "2" announces
		// the new version.
		assertNull(main(null));
		assertNull(main("1"));
		assertEquals(main.getString(R.string.new_version), main("2"));
	}

	@Test
	public void theChildIsToldToRestOnceThePlayTimeIsUp() {
		start(false);
		// The first start gives SharedPreUtil a Main to store in; the second builds a Main that
		// reads the one-minute limit.
		SharedPreUtil.setValue(AssistantBo.PLAY_MINUTES_KEY, 1);
		start(false);
		run(59);
		// At 59 s there is no toast yet; by 61 s the rest toast has appeared.
		assertNull(ShadowToast.getTextOfLatestToast());
		run(2);
		assertEquals(main.getString(R.string.rest), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noRestReminderOnceTheGameIsClosed() {
		start(false);
		SharedPreUtil.setValue(AssistantBo.PLAY_MINUTES_KEY, 1);
		// Finishing Main before the minute is up leaves no toast at 61 s.
		start(false).finish();
		run(61);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/** Opens the welcome screen with the update address serving version (none: no server); the toast shown, if any. */
	private static String main(String version) throws Exception {
		HttpServer server = null;
		if (version != null) {
			final byte[] body = version.getBytes("UTF-8");
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18765), 0);
			server.createContext("/familytree/version", exchange -> {
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			});
			server.start();
		}
		try {
			ShadowToast.reset();
			welcome();
			// Up to 40 rounds of 50 ms real sleep plus 50 ms of looper time, about two seconds in
			// all. This lets the check's request finish and its posted toast run, and the loop
			// stops at the first toast.
			for (int i = 0; i < 40 && ShadowToast.getTextOfLatestToast() == null; i++) {
				Thread.sleep(50);
				run(0.05);
			}
			return ShadowToast.getTextOfLatestToast();
		} finally {
			if (server != null) {
				// stop(0) releases the fixed port at once, so the next call can bind it again.
				server.stop(0);
			}
		}
	}

	private static TextView banner() {
		ViewGroup content = main.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			if (v instanceof TextView && "AD".contentEquals(((TextView) v).getText())) {
				return (TextView) v;
			}
		}
		return null;
	}
}
