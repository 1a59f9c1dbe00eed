/*
 * Checks that a 1280x768 dp screen picks the 1280_768 data, sets the engine's base width to 1280
 * and scales layout positions by 1280 / 800, so the play button placed at 400 lands at 640.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.familytree.layer.WelcomeLayer;
import com.ralbetec.jalnoren.familytree.sprite.Wel_PlayBtn;
import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The qualifier gives every test in this class a 1280x768 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h768dp")
public class LargeScreenTest {

	@Test
	public void aLargeScreenPlaysOnThe1280x768Data() {
		welcome();
		assertEquals("1280_768", Const.PIX);
		assertEquals(1280, Director.getInstance().getBaseWidth());
		assertTrue(layer() instanceof WelcomeLayer);
		assertEquals(1280 / 800f * 400, find(Wel_PlayBtn.class).getPositionX(), 0.5);
	}
}
