package com.ralbetec.jalnoren.baseex;

import com.ralbetec.jalnoren.base.Const;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Zwoptex帧管理: the frame rects of the sprite sheets registered by Texture2DUtil.
 *
 */
public class SYZwoptexManager {

	/**
	 * One frame entry: its name key, then a dict with no nested dict (the frames dict itself
	 * never matches).
	 */
	private static final Pattern FRAME_ENTRY = Pattern.compile(
			"<key>([^<]+)</key>\\s*<dict>((?:(?!</?dict>).)*)</dict>", Pattern.DOTALL);
	/**
	 * The frame string {{x,y},{w,h}} inside an entry.
	 */
	private static final Pattern FRAME = Pattern.compile(
			"<key>frame</key>\\s*<string>\\s*\\{\\{([^,]+),([^}]+)\\}\\s*,\\s*\\{([^,]+),([^}]+)\\}\\}\\s*</string>");

	/**
	 * plist name -> frame name -> rect (texture pixels from the top-left corner).
	 */
	private static final Map<String, Map<String, WYRect>> sheets = new HashMap<String, Map<String, WYRect>>();

	/**
	 * Reads assets/<PIX>/<plist> and registers its frames under the name plist.
	 */
	public static void addPlist(String plist) {
		Map<String, WYRect> frames = new HashMap<String, WYRect>();
		Matcher entry = FRAME_ENTRY.matcher(readAsset(Const.PIX + "/" + plist));
		while (entry.find()) {
			Matcher frame = FRAME.matcher(entry.group(2));
			if (frame.find()) {
				frames.put(entry.group(1), WYRect.make(number(frame.group(1)), number(frame.group(2)),
						number(frame.group(3)), number(frame.group(4))));
			}
		}
		sheets.put(plist, frames);
	}

	/**
	 * The rect of the frame in the registered sheet; a zero rect for an unknown frame.
	 */
	public static WYRect getFrameRect(String plist, String frame) {
		Map<String, WYRect> frames = sheets.get(plist);
		WYRect r = frames == null ? null : frames.get(frame);
		return r == null ? WYRect.makeZero() : WYRect.make(r.origin.x, r.origin.y, r.size.x, r.size.y);
	}

	/**
	 * One rect per name, in the order given.
	 */
	public static WYRect[] getFrameRects(String plist, String... frames) {
		WYRect[] rects = new WYRect[frames.length];
		for (int i = 0; i < frames.length; i++) {
			rects[i] = getFrameRect(plist, frames[i]);
		}
		return rects;
	}

	private static float number(String s) {
		return Float.parseFloat(s.trim());
	}

	private static String readAsset(String path) {
		try {
			InputStream in = Director.getInstance().getContext().getAssets().open(path);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + path, e);
		}
	}
}
