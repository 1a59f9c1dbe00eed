// Stand-in for WiEngine's Director (the native engine cannot be had here): runs the scene, its clock, touches and screenshots.
package com.wiyun.engine.nodes;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorEnded();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorScreenCaptured(String filePath);

		void onSurfaceChanged(int width, int height);

		void onSurfaceCreated();

		void onSurfaceDestroyed();
	}

	// Fixed step: 60 ticks per second of main-looper time.
	static final float DT = 1f / 60;

	private static Director instance;

	private Context context;
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private int baseWidth, baseHeight;
	private int viewWidth, viewHeight;
	private boolean surfaceCreated;
	private Scene running;
	private boolean paused;
	private Handler handler;
	private Runnable clock;
	// Ticks done so far; timers and actions remember the tick they were added in.
	long tickCount;

	public static Director getInstance() {
		if (instance == null)
			instance = new Director();
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
	}

	public void setScaleMode(int mode) {
	}

	public void setBaseSize(int width, int height) {
		baseWidth = width;
		baseHeight = height;
	}

	public int getBaseWidth() {
		return baseWidth;
	}

	public int getBaseHeight() {
		return baseHeight;
	}

	// Device pixels (origin top-left) -> base units (origin bottom-left); the base size is stretched to the view.
	public WYPoint convertToGL(float x, float y) {
		float bw = getBaseWidth(), bh = getBaseHeight();
		float vw = viewWidth > 0 ? viewWidth : bw, vh = viewHeight > 0 ? viewHeight : bh;
		return WYPoint.make(x * bw / vw, bh - y * bh / vh);
	}

	// ---------------------------------------------------------------- scenes and clock

	public void runWithScene(Scene scene) {
		replaceScene(scene);
	}

	// Immediate: the old scene's actions and timers are stopped (cleanup) and the new scene ticks from the next tick.
	public void replaceScene(Scene scene) {
		Scene old = running;
		running = scene;
		if (old != null && old != scene)
			Node.cleanup(old.peer);
		startClock();
	}

	public Scene getRunningScene() {
		return running;
	}

	public void pause() {
		if (paused)
			return;
		paused = true;
		stopClock();
		for (IDirectorLifecycleListener l : snapshot())
			l.onDirectorPaused();
	}

	public void resume() {
		if (!paused)
			return;
		paused = false;
		startClock();
		for (IDirectorLifecycleListener l : snapshot())
			l.onDirectorResumed();
	}

	public void end() {
		Scene old = running;
		running = null;
		stopClock();
		if (old != null)
			Node.cleanup(old.peer);
		for (IDirectorLifecycleListener l : snapshot())
			l.onDirectorEnded();
	}

	// A Handler on the main looper; tick k runs k*1000/60 ms after the start, so 60 ticks take exactly 1 s.
	private void startClock() {
		stopClock();
		if (paused || running == null)
			return;
		final Handler h = new Handler(Looper.getMainLooper());
		final long start = SystemClock.uptimeMillis();
		clock = new Runnable() {
			private long k;

			@Override
			public void run() {
				k++;
				h.postAtTime(this, start + (k + 1) * 1000 / 60);
				tick();
			}
		};
		handler = h;
		h.postAtTime(clock, start + 1000 / 60);
	}

	private void stopClock() {
		if (handler != null)
			handler.removeCallbacks(clock);
		handler = null;
		clock = null;
	}

	private void tick() {
		tickCount++;
		if (running != null)
			Node.tickTree(running, DT, tickCount);
	}

	private List<IDirectorLifecycleListener> snapshot() {
		return new ArrayList<IDirectorLifecycleListener>(listeners);
	}

	// ---------------------------------------------------------------- the view's hooks

	// Called by WYGLSurfaceView's constructor.
	public void attachInView(WYGLSurfaceView view) {
		context = view.getContext();
		surfaceCreated = false;
	}

	// Called by WYGLSurfaceView.onSizeChanged.
	public void surfaceChanged(int width, int height) {
		viewWidth = width;
		viewHeight = height;
		if (!surfaceCreated) {
			surfaceCreated = true;
			for (IDirectorLifecycleListener l : snapshot())
				l.onSurfaceCreated();
		}
		for (IDirectorLifecycleListener l : snapshot())
			l.onSurfaceChanged(width, height);
	}

	// Called by WYGLSurfaceView.onTouchEvent: one phase to the nodes of the running scene, front-most first.
	public void dispatchTouch(MotionEvent event) {
		Scene scene = running;
		if (scene == null)
			return;
		int phase;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			phase = Node.BEGAN;
			break;
		case MotionEvent.ACTION_MOVE:
			phase = Node.MOVED;
			break;
		case MotionEvent.ACTION_UP:
			phase = Node.ENDED;
			break;
		case MotionEvent.ACTION_CANCEL:
			phase = Node.CANCELLED;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			phase = Node.POINTER_BEGAN;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			phase = Node.POINTER_ENDED;
			break;
		default:
			return;
		}
		WYPoint p = convertToGL(event.getX(0), event.getY(0));
		Node.dispatchTouch(scene, scene.peer, phase, event, p.x, p.y);
	}

	// ---------------------------------------------------------------- screenshot

	// Writes a PNG of the running scene inside rect (base units, origin bottom-left), one pixel per base unit.
	public void makeScreenshot(String path, WYRect rect) {
		int w = Math.round(rect.size.x), h = Math.round(rect.size.y);
		int[] pixels = new int[w * h];
		java.util.Arrays.fill(pixels, 0xff000000);
		if (running != null)
			draw(running.peer, Node.localTransform(running.peer), pixels, w, h, rect.origin.x, rect.origin.y);
		Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			Log.w("Director", "cannot write screenshot " + path, e);
			return;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// nothing more to do
				}
			}
		}
		for (IDirectorLifecycleListener l : snapshot())
			l.onDirectorScreenCaptured(path);
	}

	// Draws p and its subtree: children with negative z under p, the others over it. m: p's content -> world.
	private static void draw(Node.Peer p, double[] m, int[] out, int w, int h, float ox, float oy) {
		if (!p.visible)
			return;
		List<Node.Peer> children = new ArrayList<Node.Peer>(p.children);
		int i = 0;
		for (; i < children.size() && children.get(i).z < 0; i++)
			draw(children.get(i), Node.multiply(m, Node.localTransform(children.get(i))), out, w, h, ox, oy);
		if (p.primary instanceof Sprite)
			fill(p, m, out, w, h, ox, oy, true);
		else if (p.fill && p.alpha > 0)
			fill(p, m, out, w, h, ox, oy, false);
		for (; i < children.size(); i++)
			draw(children.get(i), Node.multiply(m, Node.localTransform(children.get(i))), out, w, h, ox, oy);
	}

	// Rasterises p's content rect: each output pixel whose centre maps inside it gets the texel (nearest) or the colour.
	private static void fill(Node.Peer p, double[] m, int[] out, int w, int h, float ox, float oy, boolean textured) {
		Texture2D tex = p.texture;
		int[] texels = textured && tex != null ? tex.getArgb() : null;
		if (textured && texels == null)
			return;
		if (p.width <= 0 || p.height <= 0)
			return;
		double[] inv = Node.invert(m);
		if (inv == null)
			return;
		// Bounding box of the transformed rect, in output pixels (row 0 = top).
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (int c = 0; c < 4; c++) {
			double lx = (c & 1) == 0 ? 0 : p.width, ly = (c & 2) == 0 ? 0 : p.height;
			double wx = m[0] * lx + m[2] * ly + m[4], wy = m[1] * lx + m[3] * ly + m[5];
			minX = Math.min(minX, wx);
			maxX = Math.max(maxX, wx);
			minY = Math.min(minY, wy);
			maxY = Math.max(maxY, wy);
		}
		int x0 = Math.max(0, (int) Math.floor(minX - ox)), x1 = Math.min(w - 1, (int) Math.ceil(maxX - ox));
		int y0 = Math.max(0, (int) Math.floor(oy + h - maxY)), y1 = Math.min(h - 1, (int) Math.ceil(oy + h - minY));
		int texW = textured ? tex.getWidth() : 0, texH = textured ? tex.getHeight() : 0;
		for (int row = y0; row <= y1; row++) {
			double wy = oy + h - row - 0.5;
			for (int col = x0; col <= x1; col++) {
				double wx = ox + col + 0.5;
				double lx = inv[0] * wx + inv[2] * wy + inv[4], ly = inv[1] * wx + inv[3] * wy + inv[5];
				if (lx < 0 || ly < 0 || lx >= p.width || ly >= p.height)
					continue;
				int sa, sr, sg, sb;
				if (textured) {
					int tx = (int) Math.floor(p.rectX + (p.flipX ? p.width - lx : lx));
					int ty = (int) Math.floor(p.rectY + p.height - ly);
					// The far edge of the rect belongs to its last texel.
					tx = Math.min(tx, (int) Math.ceil(p.rectX + p.rectW) - 1);
					ty = Math.min(ty, (int) Math.ceil(p.rectY + p.rectH) - 1);
					if (tx < 0 || ty < 0 || tx >= texW || ty >= texH)
						continue;
					int argb = texels[ty * texW + tx];
					sa = (argb >>> 24) * p.alpha / 255;
					sr = ((argb >> 16) & 0xff) * p.r / 255;
					sg = ((argb >> 8) & 0xff) * p.g / 255;
					sb = (argb & 0xff) * p.b / 255;
				} else {
					sa = p.alpha;
					sr = p.r;
					sg = p.g;
					sb = p.b;
				}
				if (sa == 0)
					continue;
				int k = row * w + col;
				int d = out[k];
				int da = d >>> 24;
				int oa = sa + da * (255 - sa) / 255;
				if (oa == 0)
					continue;
				int orr = (sr * sa + ((d >> 16) & 0xff) * da * (255 - sa) / 255) / oa;
				int og = (sg * sa + ((d >> 8) & 0xff) * da * (255 - sa) / 255) / oa;
				int ob = (sb * sa + (d & 0xff) * da * (255 - sa) / 255) / oa;
				out[k] = (oa << 24) | (orr << 16) | (og << 8) | ob;
			}
		}
	}
}
