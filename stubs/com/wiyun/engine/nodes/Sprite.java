// Stand-in for WiEngine's Sprite (the native engine cannot be had here): a node showing a rect of a texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	// The whole texture; tex may be null (zero size).
	protected Sprite(Texture2D tex) {
		this(tex, null);
	}

	// Constructors set fields directly: subclasses override setScale/setAnchor/... and are not built yet.
	protected Sprite(Texture2D tex, WYRect rect) {
		super();
		peer.anchorX = 0.5f;
		peer.anchorY = 0.5f;
		peer.texture = tex;
		if (rect == null)
			setWholeTexture(peer);
		else
			setRect(peer, rect);
	}

	protected Sprite(int pointer) {
		super(pointer);
	}

	// rect in texture pixels, origin top-left; the content size becomes the rect size.
	public void setTextureRect(WYRect rect) {
		if (rect == null)
			rect = WYRect.makeZero();
		setRect(peer, rect);
	}

	public WYRect getTextureRect() {
		return WYRect.make(peer.rectX, peer.rectY, peer.rectW, peer.rectH);
	}

	// Shows the whole new texture.
	public void setTexture(Texture2D tex) {
		peer.texture = tex;
		setWholeTexture(peer);
	}

	public Texture2D getTexture() {
		return peer.texture;
	}

	public void setFlipX(boolean flipX) {
		peer.flipX = flipX;
	}

	private static void setWholeTexture(Peer p) {
		Texture2D tex = p.texture;
		if (tex == null)
			setRect(p, WYRect.makeZero());
		else
			setRect(p, WYRect.make(0, 0, tex.getWidth(), tex.getHeight()));
	}

	private static void setRect(Peer p, WYRect rect) {
		p.rectX = rect.origin.x;
		p.rectY = rect.origin.y;
		p.rectW = rect.size.x;
		p.rectH = rect.size.y;
		p.width = rect.size.x;
		p.height = rect.size.y;
	}
}
