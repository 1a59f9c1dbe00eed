package com.ralbetec.jalnoren.familytree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.familytree.activity.MyCameraActivity;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_Me;
import com.ralbetec.jalnoren.familytree.sprite.Wel_PlayBtn;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: starts Main as the launcher does, runs the engine clock and touches the screen.
 */
public final class Play {

	public static Main main;

	public static Main start(boolean launchFlag) {
		AudioManager.played.clear();
		AudioManager.playing.clear();
		AudioManager.backgroundMusic = 0;
		AudioManager.setMute(false);
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("launchFlag", launchFlag);
		main = Robolectric.buildActivity(Main.class, intent).setup().get();
		return main;
	}

	/** Starts normally, taps the box and waits for the welcome screen. */
	public static Main welcome() {
		start(false);
		tap(find(BoxLayer1.class).getChildren().get(0));
		run(1);
		return main;
	}

	/** The welcome screen, the play button, and the family tree. */
	public static void familyTree() {
		welcome();
		tap(find(Wel_PlayBtn.class));
		run(1.5);
	}

	/** The family tree, a tap on "me", and the grandfather scene once "me" has spoken. */
	public static void grandfather() {
		familyTree();
		tap(find(FamilyTree_Me.class));
		run(4.5);
	}

	/** Whether the sprite shows that frame of the sheet. */
	public static boolean shows(Node sprite, String plist, String frame) {
		WYRect want = SYZwoptexManager.getFrameRect(plist, frame), is = ((Sprite) sprite).getTextureRect();
		return want.origin.x == is.origin.x && want.origin.y == is.origin.y;
	}

	/** A member's saved photo: a w×h picture of one colour in the photo folder on a mounted SD card. */
	public static void savePhoto(String member, int w, int h, int color) throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(MyCameraActivity.PHOTO_PATH).mkdirs();
		Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		FileOutputStream out = new FileOutputStream(MyCameraActivity.PHOTO_PATH + member + ".png");
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	public static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static Node layer() {
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}

	public static <T> T find(Class<T> type) {
		List<T> all = findAll(type);
		return all.isEmpty() ? null : all.get(0);
	}

	public static <T> List<T> findAll(Class<T> type) {
		List<T> out = new ArrayList<T>();
		collect(Director.getInstance().getRunningScene(), type, out);
		return out;
	}

	private static <T> void collect(Node node, Class<T> type, List<T> out) {
		if (type.isInstance(node)) {
			out.add(type.cast(node));
		}
		for (Node child : node.getChildren()) {
			collect(child, type, out);
		}
	}

	/** The button that the class adds as an anonymous TouchedBtn, or null. */
	public static TouchedBtn buttonOf(Class<?> adder) {
		for (TouchedBtn btn : findAll(TouchedBtn.class)) {
			if (btn.getClass().getEnclosingClass() == adder) {
				return btn;
			}
		}
		return null;
	}

	/** The node's centre in base units (rotation ignored). */
	public static float[] centre(Node node) {
		float x = node.getWidth() / 2, y = node.getHeight() / 2;
		for (Node n = node; n != null; n = n.getParent()) {
			x = n.getPositionX() + (x - n.getAnchorX() * n.getWidth()) * n.getScale();
			y = n.getPositionY() + (y - n.getAnchorY() * n.getHeight()) * n.getScale();
		}
		return new float[] { x, y };
	}

	public static void tap(Node node) {
		float[] c = centre(node);
		tapAt(c[0], c[1]);
	}

	public static void tapAt(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public static void drag(Node node, float toX, float toY) {
		float[] c = centre(node);
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, c[0] + (toX - c[0]) * i / 5, c[1] + (toY - c[1]) * i / 5);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/** A finger that lands just above the node, passes over it and lifts there. */
	public static void passOver(Node node) {
		float[] c = centre(node);
		touch(MotionEvent.ACTION_DOWN, c[0], c[1] + node.getHeight());
		touch(MotionEvent.ACTION_MOVE, c[0] + 5, c[1] + 5);
		touch(MotionEvent.ACTION_UP, c[0] + 5, c[1] + 5);
	}

	/** A touch at base coordinates, sent to the game's view in device pixels. */
	public static void touch(int action, float x, float y) {
		Director d = Director.getInstance();
		float px = x * main.surfaceView.getWidth() / d.getBaseWidth();
		float py = (d.getBaseHeight() - y) * main.surfaceView.getHeight() / d.getBaseHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
		main.surfaceView.dispatchTouchEvent(event);
		event.recycle();
	}

	public static boolean played(int rawId) {
		return AudioManager.played.contains(rawId);
	}
}
