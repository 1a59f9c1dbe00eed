package com.ralbetec.jalnoren.familytree;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Starts the game (README: the command that starts the program): Main on a normal start, the
 * engine running for a few seconds, then what is on screen written to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		Play.start(false);
		Play.run(3);
		Director director = Director.getInstance();
		String path = new File("target/screen.png").getAbsolutePath();
		director.makeScreenshot(path, WYRect.make(0, 0, director.getBaseWidth(), director.getBaseHeight()));
		System.out.println("Screen written to " + path);
	}
}
