// Stand-in for WiEngine's ScrollableLayer (the native engine cannot be had here): a layer whose content scrolls when dragged.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ScrollableLayer extends ColorLayer {
	// A drag shorter than this (base units, along a scrolling axis) is still a tap for the children.
	static final float DRAG_THRESHOLD = 10;

	// Scroll state, kept in the shared peer. The scrollable children live in the container node.
	static final class Scroll {
		final Peer container;
		boolean horizontal, vertical;
		boolean tracking, dragging;
		float startX, startY, startOffsetX, startOffsetY;

		Scroll(Peer container) {
			this.container = container;
		}

		// Called by the touch dispatch before the layer's children; returns true when the children must not get
		// this phase (the touch is a drag).
		boolean track(ScrollableLayer layer, int phase, float x, float y) {
			switch (phase) {
			case BEGAN:
				tracking = layer.hitTest(x, y);
				dragging = false;
				startX = x;
				startY = y;
				startOffsetX = container.x;
				startOffsetY = container.y;
				return false;
			case MOVED:
				if (!tracking)
					return false;
				float dx = horizontal ? x - startX : 0;
				float dy = vertical ? y - startY : 0;
				if (Math.abs(dx) > DRAG_THRESHOLD || Math.abs(dy) > DRAG_THRESHOLD)
					dragging = true;
				if (dragging) {
					float right = 0, top = 0;
					for (Peer c : container.children) {
						right = Math.max(right, c.x + (1 - c.anchorX) * c.width * c.scale);
						top = Math.max(top, c.y + (1 - c.anchorY) * c.height * c.scale);
					}
					container.x = clamp(startOffsetX + dx, Math.min(0, layer.peer.width - right), 0);
					container.y = clamp(startOffsetY + dy, Math.min(0, layer.peer.height - top), 0);
				}
				return dragging;
			case ENDED:
			case CANCELLED:
				boolean blocked = tracking && dragging;
				tracking = false;
				dragging = false;
				return blocked;
			default:
				return tracking && dragging;
			}
		}

		private static float clamp(float v, float min, float max) {
			return Math.max(min, Math.min(max, v));
		}
	}

	protected ScrollableLayer() {
		super();
		Node container = new Node();
		peer.scroll = new Scroll(container.peer);
		attach(peer, container.peer, 0);
	}

	public static ScrollableLayer make_3(WYColor4B bg) {
		ScrollableLayer layer = new ScrollableLayer();
		layer.fill(bg);
		return layer;
	}

	public ScrollableLayer autoRelease(boolean release) {
		return this;
	}

	// The child goes into the inner container: child.getParent() is the container, whose parent is this layer.
	public void addScrollableChild(Node child) {
		attach(peer.scroll.container, child.peer, child.peer.z);
	}

	public void setHorizontal(boolean horizontal) {
		peer.scroll.horizontal = horizontal;
	}

	public void setVertical(boolean vertical) {
		peer.scroll.vertical = vertical;
	}
}
