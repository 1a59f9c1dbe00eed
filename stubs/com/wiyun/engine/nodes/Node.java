// Stand-in for WiEngine's Node (the native engine cannot be had here): a scene-graph node kept in plain Java.
package com.wiyun.engine.nodes;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class Node {
	// Touch phases, in the order of the wyTouches* handlers.
	static final int BEGAN = 0, MOVED = 1, ENDED = 2, CANCELLED = 3, POINTER_BEGAN = 4, POINTER_ENDED = 5;

	// The engine-side ("native") node: every Java wrapper of one node shares it.
	static final class Peer {
		final int pointer;
		// The Java object built by a normal constructor; touches and getChild/getParent go to it.
		Node primary;
		Peer parent;
		// Sorted by z, then by order of arrival (draw order, back to front).
		final List<Peer> children = new ArrayList<Peer>();
		int tag = -1;
		int z;
		long arrival;
		float x, y, anchorX, anchorY, scale = 1, rotation, width, height;
		boolean visible = true, enabled = true, touchEnabled, flipX;
		int alpha = 255, r = 255, g = 255, b = 255;
		// ColorLayer and ScrollableLayer fill their content rect with r,g,b,alpha.
		boolean fill;
		Texture2D texture;
		// Texture rect in texture pixels, origin top-left.
		float rectX, rectY, rectW, rectH;
		final List<RunningAction> actions = new ArrayList<RunningAction>();
		final List<Timer> timers = new ArrayList<Timer>();
		// ScrollableLayer state.
		ScrollableLayer.Scroll scroll;

		Peer(int pointer) {
			this.pointer = pointer;
		}
	}

	static final class RunningAction {
		final Action action;
		final long tick;

		RunningAction(Action action, long tick) {
			this.action = action;
			this.tick = tick;
		}
	}

	static final class Timer {
		final TargetSelector selector;
		final float interval;
		final boolean once;
		final long tick;
		float elapsed;

		Timer(TargetSelector selector, float interval, boolean once, long tick) {
			this.selector = selector;
			this.interval = interval;
			this.once = once;
			this.tick = tick;
		}
	}

	private static final class PeerRef extends WeakReference<Peer> {
		final int pointer;

		PeerRef(Peer peer, ReferenceQueue<Peer> queue) {
			super(peer, queue);
			pointer = peer.pointer;
		}
	}

	// pointer -> peer; weak, so nodes nobody holds can go.
	private static final HashMap<Integer, PeerRef> PEERS = new HashMap<Integer, PeerRef>();
	private static final ReferenceQueue<Peer> GONE = new ReferenceQueue<Peer>();
	/**
	 * Unlike WiEngine, where getPointer gives the address of the engine-side native object, this
	 * stub takes pointers from this counter, one higher for each node built by the no-argument
	 * constructor. A pointer can be bound again only while its peer is still reachable from Java.
	 */
	private static int nextPointer = 0x10000;
	private static long arrivals;

	final Peer peer;

	protected Node() {
		PeerRef gone;
		while ((gone = (PeerRef) GONE.poll()) != null) {
			if (PEERS.get(gone.pointer) == gone)
				PEERS.remove(gone.pointer);
		}
		peer = new Peer(nextPointer++);
		peer.primary = this;
		PEERS.put(peer.pointer, new PeerRef(peer, GONE));
	}

	// Binds this Java object to an existing node; creates nothing.
	protected Node(int pointer) {
		peer = peerOf(pointer);
		if (peer == null)
			throw new IllegalArgumentException("no node with pointer " + pointer);
	}

	private static Peer peerOf(int pointer) {
		PeerRef ref = PEERS.get(pointer);
		return ref == null ? null : ref.get();
	}

	public int getPointer() {
		return peer.pointer;
	}

	// ---------------------------------------------------------------- tree

	public void addChild(Node child) {
		addChild(child, child.peer.z);
	}

	public void addChild(Node child, int z) {
		attach(peer, child.peer, z);
	}

	static void attach(Peer parent, Peer child, int z) {
		if (child.parent == parent) {
			if (child.z != z)
				insert(parent, child, z);
			return;
		}
		if (child.parent != null)
			child.parent.children.remove(child);
		child.parent = parent;
		insert(parent, child, z);
	}

	private static void insert(Peer parent, Peer child, int z) {
		parent.children.remove(child);
		child.z = z;
		child.arrival = ++arrivals;
		int i = parent.children.size();
		while (i > 0 && parent.children.get(i - 1).z > z)
			i--;
		parent.children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (child == null || child.peer.parent != peer)
			return;
		peer.children.remove(child.peer);
		child.peer.parent = null;
		if (cleanup)
			cleanup(child.peer);
	}

	public void removeChild(int tag, boolean cleanup) {
		Node child = getChild(tag);
		if (child != null)
			removeChild(child, cleanup);
	}

	// Stops the actions and timers of p and all its descendants.
	static void cleanup(Peer p) {
		stopActions(p);
		p.timers.clear();
		for (Peer c : new ArrayList<Peer>(p.children))
			cleanup(c);
	}

	public Node getChild(int tag) {
		for (Peer c : peer.children) {
			if (c.tag == tag)
				return c.primary;
		}
		return null;
	}

	public Node getParent() {
		return peer.parent == null ? null : peer.parent.primary;
	}

	// Primary objects of the children, in draw order (back to front).
	public List<Node> getChildren() {
		List<Node> list = new ArrayList<Node>();
		for (Peer c : peer.children)
			list.add(c.primary);
		return list;
	}

	public void reorderChild(Node child, int z) {
		if (child != null && child.peer.parent == peer)
			insert(peer, child.peer, z);
	}

	public int getZOrder() {
		return peer.z;
	}

	public void setTag(int tag) {
		peer.tag = tag;
	}

	static boolean inTree(Peer p, Peer root) {
		for (Peer q = p; q != null; q = q.parent) {
			if (q == root)
				return true;
		}
		return false;
	}

	// ---------------------------------------------------------------- geometry

	public void setPosition(float x, float y) {
		peer.x = x;
		peer.y = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public float getPositionX() {
		return peer.x;
	}

	public float getPositionY() {
		return peer.y;
	}

	public void setScale(float scale) {
		peer.scale = scale;
	}

	public float getScale() {
		return peer.scale;
	}

	// Degrees, positive = clockwise.
	public void setRotation(float degrees) {
		peer.rotation = degrees;
	}

	public float getRotation() {
		return peer.rotation;
	}

	public void setAnchor(float ax, float ay) {
		peer.anchorX = ax;
		peer.anchorY = ay;
	}

	public void setAnchorX(float ax) {
		peer.anchorX = ax;
	}

	public void setAnchorY(float ay) {
		peer.anchorY = ay;
	}

	public float getAnchorX() {
		return peer.anchorX;
	}

	public float getAnchorY() {
		return peer.anchorY;
	}

	public float getWidth() {
		return peer.width;
	}

	public float getHeight() {
		return peer.height;
	}

	public void setContentSize(float w, float h) {
		peer.width = w;
		peer.height = h;
	}

	// (x, y) in world (base) coordinates.
	public boolean hitTest(float x, float y) {
		double[] m = invert(worldTransform(peer));
		if (m == null)
			return false;
		double lx = m[0] * x + m[2] * y + m[4];
		double ly = m[1] * x + m[3] * y + m[5];
		return lx >= 0 && ly >= 0 && lx <= peer.width && ly <= peer.height;
	}

	// Affine {a, b, c, d, tx, ty}: X = a*x + c*y + tx, Y = b*x + d*y + ty. Content space (origin bottom-left) -> parent.
	static double[] localTransform(Peer p) {
		double rad = Math.toRadians(p.rotation);
		double cos = Math.cos(rad), sin = Math.sin(rad);
		// Clockwise rotation in a y-up space.
		double a = cos * p.scale, b = -sin * p.scale, c = sin * p.scale, d = cos * p.scale;
		double ax = p.anchorX * p.width, ay = p.anchorY * p.height;
		return new double[] { a, b, c, d, p.x - (a * ax + c * ay), p.y - (b * ax + d * ay) };
	}

	static double[] multiply(double[] m, double[] n) {
		return new double[] { m[0] * n[0] + m[2] * n[1], m[1] * n[0] + m[3] * n[1], m[0] * n[2] + m[2] * n[3],
				m[1] * n[2] + m[3] * n[3], m[0] * n[4] + m[2] * n[5] + m[4], m[1] * n[4] + m[3] * n[5] + m[5] };
	}

	static double[] invert(double[] m) {
		double det = m[0] * m[3] - m[2] * m[1];
		if (Math.abs(det) < 1e-12)
			return null;
		double a = m[3] / det, b = -m[1] / det, c = -m[2] / det, d = m[0] / det;
		return new double[] { a, b, c, d, -(a * m[4] + c * m[5]), -(b * m[4] + d * m[5]) };
	}

	static double[] worldTransform(Peer p) {
		double[] m = localTransform(p);
		for (Peer q = p.parent; q != null; q = q.parent)
			m = multiply(localTransform(q), m);
		return m;
	}

	// ---------------------------------------------------------------- flags, colour

	public void setVisible(boolean visible) {
		peer.visible = visible;
	}

	public boolean isVisible() {
		return peer.visible;
	}

	public void setEnabled(boolean enabled) {
		peer.enabled = enabled;
	}

	public boolean isEnabled() {
		return peer.enabled;
	}

	public void setTouchEnabled(boolean enabled) {
		peer.touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return peer.touchEnabled;
	}

	public void setAlpha(int alpha) {
		peer.alpha = alpha;
	}

	public int getAlpha() {
		return peer.alpha;
	}

	public void setColor(WYColor3B color) {
		peer.r = color.r;
		peer.g = color.g;
		peer.b = color.b;
	}

	public WYColor3B getColor() {
		return WYColor3B.make(peer.r, peer.g, peer.b);
	}

	// ---------------------------------------------------------------- actions

	public void runAction(Action action) {
		if (action == null)
			return;
		removeEntry(peer, action);
		peer.actions.add(new RunningAction(action, Director.getInstance().tickCount));
		action.start(peer.primary);
	}

	public void stopAction(Action action) {
		if (action != null && removeEntry(peer, action))
			action.stop();
	}

	public void stopAllActions() {
		stopActions(peer);
	}

	public void stopAllActions(boolean includeChildren) {
		if (includeChildren)
			stopTree(peer);
		else
			stopActions(peer);
	}

	private static void stopTree(Peer p) {
		stopActions(p);
		for (Peer c : new ArrayList<Peer>(p.children))
			stopTree(c);
	}

	private static void stopActions(Peer p) {
		List<RunningAction> list = new ArrayList<RunningAction>(p.actions);
		p.actions.clear();
		for (RunningAction ra : list)
			ra.action.stop();
	}

	private static boolean removeEntry(Peer p, Action action) {
		for (int i = 0; i < p.actions.size(); i++) {
			if (p.actions.get(i).action == action) {
				p.actions.remove(i);
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- scheduling

	// Fires every interval seconds, the first time after interval.
	public void schedule(TargetSelector selector, float interval) {
		addTimer(selector, interval, false);
	}

	// Fires once, on the next tick.
	public void scheduleOnce(TargetSelector selector) {
		addTimer(selector, 0, true);
	}

	public void scheduleOnce(TargetSelector selector, float delay) {
		addTimer(selector, delay, true);
	}

	private void addTimer(TargetSelector selector, float interval, boolean once) {
		if (selector == null)
			return;
		removeTimer(selector);
		peer.timers.add(new Timer(selector, interval, once, Director.getInstance().tickCount));
	}

	public void unschedule(TargetSelector selector) {
		removeTimer(selector);
	}

	private boolean removeTimer(TargetSelector selector) {
		for (int i = 0; i < peer.timers.size(); i++) {
			if (peer.timers.get(i).selector == selector) {
				peer.timers.remove(i);
				return true;
			}
		}
		return false;
	}

	// One clock tick for the running scene: for each node (tree snapshot), its timers, then its actions.
	// Timers and actions added during this tick wait for the next one.
	static void tickTree(Scene scene, float dt, long tick) {
		List<Peer> all = new ArrayList<Peer>();
		collect(scene.peer, all);
		Director director = Director.getInstance();
		for (Peer p : all) {
			if (director.getRunningScene() != scene || !inTree(p, scene.peer))
				continue;
			for (Timer t : new ArrayList<Timer>(p.timers)) {
				if (t.tick == tick || !p.timers.contains(t))
					continue;
				t.elapsed += dt;
				// The small margin makes a 0.8 s timer fire on tick 48, like a 0.8 s action ends.
				if (t.elapsed < t.interval - 1e-4f)
					continue;
				if (t.once)
					p.timers.remove(t);
				else
					t.elapsed = t.interval > 0 ? t.elapsed - t.interval : 0;
				t.selector.invoke();
			}
			if (director.getRunningScene() != scene || !inTree(p, scene.peer))
				continue;
			for (RunningAction ra : new ArrayList<RunningAction>(p.actions)) {
				if (ra.tick == tick || !p.actions.contains(ra))
					continue;
				if (!ra.action.isDone())
					ra.action.step(dt);
				if (ra.action.isDone())
					p.actions.remove(ra);
			}
		}
	}

	private static void collect(Peer p, List<Peer> out) {
		out.add(p);
		for (Peer c : p.children)
			collect(c, out);
	}

	// ---------------------------------------------------------------- touches

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesCancelled(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesPointerBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesPointerEnded(MotionEvent event) {
		return false;
	}

	// Front-most first: children (higher z first, later-added first) before the node itself. Returns true once a
	// handler consumed the phase (or the running scene changed). (x, y) is pointer 0 in base units.
	static boolean dispatchTouch(Scene scene, Peer p, int phase, MotionEvent event, float x, float y) {
		if (!p.visible || !p.enabled || !inTree(p, scene.peer))
			return false;
		boolean blocked = p.scroll != null && p.scroll.track((ScrollableLayer) p.primary, phase, x, y);
		if (!blocked) {
			List<Peer> children = new ArrayList<Peer>(p.children);
			for (int i = children.size() - 1; i >= 0; i--) {
				if (dispatchTouch(scene, children.get(i), phase, event, x, y))
					return true;
			}
		}
		if (Director.getInstance().getRunningScene() != scene)
			return true;
		if (!p.touchEnabled || !inTree(p, scene.peer))
			return false;
		Node node = p.primary;
		if (node instanceof Sprite && !node.hitTest(x, y))
			return false;
		boolean consumed;
		switch (phase) {
		case BEGAN:
			consumed = node.wyTouchesBegan(event);
			break;
		case MOVED:
			consumed = node.wyTouchesMoved(event);
			break;
		case ENDED:
			consumed = node.wyTouchesEnded(event);
			break;
		case CANCELLED:
			consumed = node.wyTouchesCancelled(event);
			break;
		case POINTER_BEGAN:
			consumed = node.wyTouchesPointerBegan(event);
			break;
		default:
			consumed = node.wyTouchesPointerEnded(event);
			break;
		}
		return consumed || Director.getInstance().getRunningScene() != scene;
	}
}
