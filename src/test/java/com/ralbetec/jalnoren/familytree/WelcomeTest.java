/*
 * Follows startup from Main to the welcome screen and checks its controls. start(false) shows the
 * box, and start(true) goes straight to the loading screen. The tests read the running layer,
 * sprites found in the scene and sprite frames, and AudioManager state. They also check the wake
 * lock through ShadowPowerManager and a screenshot pixel compared with the button sheet's texels.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;

import android.graphics.BitmapFactory;
import android.os.PowerManager;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.familytree.layer.FamilyTreeLayer;
import com.ralbetec.jalnoren.familytree.layer.WelcomeLayer;
import com.ralbetec.jalnoren.familytree.sprite.Wel_BlueBird;
import com.ralbetec.jalnoren.familytree.sprite.Wel_Heart;
import com.ralbetec.jalnoren.familytree.sprite.Wel_PlayBtn;
import com.ralbetec.jalnoren.familytree.sprite.Wel_RedBird;
import com.ralbetec.jalnoren.familytree.sprite.Wel_TitleTree;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void normalStartShowsTheBoxThenTheWelcomeScreen() {
		start(false);
		assertTrue(layer() instanceof BoxLayer1);
		// The box layer's first child takes the tap; the click and the loading layer follow at
		// once, and the welcome layer appears after a second.
		tap(layer().getChildren().get(0));
		assertTrue(played(R.raw.box_click));
		assertTrue(layer() instanceof LoadingLayer);
		run(1);
		assertTrue(layer() instanceof WelcomeLayer);
		for (Class<?> c : new Class<?>[] { Wel_TitleTree.class, Wel_RedBird.class, Wel_BlueBird.class, Wel_Heart.class,
				Wel_PlayBtn.class, SoundBtn.class }) {
			assertNotNull(c.getSimpleName(), find(c));
		}
		// The welcome screen sets gamebg as background music and speaks the title.
		assertEquals(R.raw.gamebg, AudioManager.backgroundMusic);
		assertTrue(played(R.raw.myfamilytree));
	}

	@Test
	public void launchFlagStartsOnTheLoadingScreen() {
		start(true);
		assertTrue(layer() instanceof LoadingLayer);
		run(1);
		assertTrue(layer() instanceof WelcomeLayer);
	}

	@Test
	public void screenIsKeptOnOnlyWhileTheGameIsInFront() {
		// The activity is built without the launchFlag extra; its wake lock is held while resumed
		// and released on pause.
		ActivityController<Main> game = Robolectric.buildActivity(Main.class).setup();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		game.pause();
		assertFalse(lock.isHeld());
		game.resume();
		assertTrue(lock.isHeld());
	}

	@Test
	public void playButtonRaisesTheTitleAndOpensTheFamilyTree() {
		welcome();
		Node title = find(Wel_TitleTree.class);
		float y = title.getPositionY();
		tap(find(Wel_PlayBtn.class));
		run(0.5);
		// Within 0.5 s the title rises by more than 300 units while the welcome layer is still
		// running; the family tree follows by 1.5 s.
		assertTrue(title.getPositionY() > y + 300);
		assertTrue(layer() instanceof WelcomeLayer);
		run(1);
		assertTrue(layer() instanceof FamilyTreeLayer);
	}

	@Test
	public void tappingABirdChirpsAndFlaps() {
		welcome();
		Wel_RedBird bird = find(Wel_RedBird.class);
		tap(bird);
		assertTrue(played(R.raw.bird));
		// Tapping the bird plays its chirp, and by 0.35 s it shows the red_bird222 frame.
		run(0.35);
		assertEquals(SYZwoptexManager.getFrameRect("welcome/objects.plist", "red_bird222.png").origin.x,
				bird.getTextureRect().origin.x, 0.01);
	}

	@Test
	public void soundButtonTurnsAllSoundOffAndOn() {
		welcome();
		SoundBtn btn = find(SoundBtn.class);
		tap(btn);
		// One tap mutes everything and shows btn_sound_off; a second tap unmutes.
		assertTrue(AudioManager.isMuted());
		assertEquals(SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_sound_off.png").origin.x,
				btn.getTextureRect().origin.x, 0.01);
		tap(btn);
		assertFalse(AudioManager.isMuted());
	}

	@Test
	public void returnButtonShowsAndGoesBackToTheBoxOrClosesTheGame() {
		welcome();
		// drawn over the background: the button's top middle shows the button's own colour
		float[] c = centre(buttonOf(SYBo.class));
		File shot = new File(main.getCacheDir(), "welcome.png");
		// One-pixel screenshot taken 22 units above the return button's centre.
		Director.getInstance().makeScreenshot(shot.getPath(), WYRect.make(c[0], c[1] + 22, 1, 1));
		WYRect frame = SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_back.png");
		int[] texels = Textures.common_buttons.getArgb();
		// The texel is at offset (20, 5) from the btn_back frame's origin in the sheet; the index
		// is row times sheet width plus column.
		assertEquals(texels[(int) (frame.origin.y + 5) * Textures.common_buttons.getWidth() + (int) (frame.origin.x + 20)],
				BitmapFactory.decodeFile(shot.getPath()).getPixel(0, 0));
		// (40, height - 40) is near the top-left corner in base units, since base y grows upward;
		// on a normal start it returns to the box.
		tapAt(40, Director.getInstance().getBaseHeight() - 40);
		assertTrue(layer() instanceof BoxLayer1);

		// After a launch-flag start, the same tap finishes the activity.
		start(true);
		run(1);
		tapAt(40, Director.getInstance().getBaseHeight() - 40);
		assertTrue(main.isFinishing());
	}
}
