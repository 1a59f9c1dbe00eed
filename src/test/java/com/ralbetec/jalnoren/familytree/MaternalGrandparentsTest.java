/*
 * Drives the maternal grandfather and grandmother scenes through the Play helpers. Each test
 * starts Main, walks the menus to the grandfather scene and opens a card. It then taps, drags or
 * slides sprites and advances the main looper with run. Frames, positions, rotations and the sound
 * ids in AudioManager.played are checked after each step. scene empties the played list, so later
 * played and count checks only see sounds caused by the test's own input. Two tests also sleep in
 * real time, because some of the game's gates read the wall clock and not the looper clock.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.layer.MembersMaternalGrandfatherLayer;
import com.ralbetec.jalnoren.familytree.layer.MembersMaternalGrandmotherLayer;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_Ball;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_Cat;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_WatchPaper;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandmother_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandmother_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandmother_Cat;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandmother_Painting;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandmother_Skein;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaternalGrandparentsTest {

	/**
	 * Sprite sheet of the grandfather scene; shows compares a sprite's texture rect origin with a
	 * frame looked up in this sheet.
	 */
	private static final String OBJECTS = "members/maternal_grandfather/all_objects.plist";

	/** Main -> welcome -> family tree -> "me" -> grandfather scene -> card 2 (maternal grandfather) or 3 (grandmother). */
	private static void scene(int card) {
		// grandfather() builds a new Main and clears the audio lists, so each test starts from the
		// same state.
		grandfather();
		// findAll walks the scene tree depth first, so the index follows the order of the cards in
		// the node tree; the assertion below ties 2 to the grandfather layer and 3 to the
		// grandmother layer.
		tap(findAll(Members_PeopleCard.class).get(card));
		// One second of looper time lets the scene change finish before layer() reads the running
		// scene's first child.
		run(1);
		assertEquals(card == 2 ? MembersMaternalGrandfatherLayer.class : MembersMaternalGrandmotherLayer.class, layer().getClass());
		assertTrue(played(card == 2 ? R.raw.maternalgrandfather : R.raw.maternalgrandmother));
		AudioManager.played.clear();
	}

	/**
	 * Counts how often rawId occurs in AudioManager.played, so a repeated sound can be told apart
	 * from a single play; for example, [a, b, a] gives 2 for a.
	 */
	private static int count(int rawId) {
		int n = 0;
		for (int id : AudioManager.played) {
			n += id == rawId ? 1 : 0;
		}
		return n;
	}

	/** A finger drag as the screen reports it: many small moves, so the dragged sprite stays under the finger. */
	private static void slide(Sprite s, float toX, float toY) {
		float[] c = centre(s);
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		// Forty equal steps, each 1/40 of the way; from x 400 to 650 that is 6.25 units per move.
		// The fortieth step lands exactly on (toX, toY), where the UP is sent.
		for (int i = 1; i <= 40; i++) {
			touch(MotionEvent.ACTION_MOVE, c[0] + (toX - c[0]) * i / 40, c[1] + (toY - c[1]) * i / 40);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	@Test
	public void grandfatherTurnsThePagesWhenThePaperOrHeIsTapped() throws InterruptedException {
		scene(2);
		MembersMaternalGrandfather_WatchPaper paper = find(MembersMaternalGrandfather_WatchPaper.class);
		tap(paper);
		// At 0.55 s the page turn shows frame 06, and by 2.05 s it has reached frame 16; its sound
		// arrives in between.
		run(0.55);
		assertTrue(shows(paper, OBJECTS, "watchpaper06.png"));
		run(0.5);
		assertTrue(played(R.raw.maternalgrandfather_watchpaper));
		run(1);
		assertTrue(shows(paper, OBJECTS, "watchpaper16.png"));
		Thread.sleep(1900); // the game's gate counts wall-clock time
		tap(find(MembersMaternalGrandfather_Avatar.class));
		run(1.1);
		// One page-turn sound comes from the paper tap and one from the avatar tap, so tapping him
		// starts the same animation again.
		assertEquals(2, count(R.raw.maternalgrandfather_watchpaper));
	}

	@Test
	public void floorTapDropsABlueBallForTheCatThenColouredBalls() {
		scene(2);
		tapAt(200, 300);
		MembersMaternalGrandfather_Ball ball = find(MembersMaternalGrandfather_Ball.class);
		assertTrue(shows(ball, OBJECTS, "blue_ball.png"));
		MembersMaternalGrandfather_Cat cat = find(MembersMaternalGrandfather_Cat.class);
		// The cat starts beyond x 800 and runs in, and its run-in sound plays at once.
		assertTrue(cat.getPositionX() > 800);
		assertTrue(played(R.raw.maternalgrandfather_catrunin));
		run(0.2);
		assertEquals(480 - 375, ball.getPositionY(), 0.5);
		run(0.35);
		// After 0.55 s of looper time the cat stands at x 200, the x of the floor tap, holding the
		// blue ball.
		assertEquals(200, cat.getPositionX(), 0.5);
		assertTrue(shows(cat, OBJECTS, "cat_get_blueball.png"));
		run(0.3);
		assertTrue(played(R.raw.maternalgrandfather_catrunout));
		run(0.3);
		// About 1.15 s after the tap, the cat and the ball are both removed from the scene.
		assertNull(find(MembersMaternalGrandfather_Cat.class));
		assertNull(find(MembersMaternalGrandfather_Ball.class));
		AudioManager.played.clear();
		tapAt(300, 200); // well within 3 s of wall-clock time: no cat
		ball = find(MembersMaternalGrandfather_Ball.class);
		assertFalse(shows(ball, OBJECTS, "blue_ball.png"));
		assertNull(find(MembersMaternalGrandfather_Cat.class));
		// The second drop plays no sound at all and brings no cat, and its ball disappears within
		// 3.2 s.
		assertTrue(AudioManager.played.isEmpty());
		run(3.2);
		assertNull(find(MembersMaternalGrandfather_Ball.class));
	}

	@Test
	public void tappingGrandmotherSwitchesBetweenRockingAndKnitting() {
		scene(3);
		MembersMaternalGrandmother_Avatar avatar = find(MembersMaternalGrandmother_Avatar.class);
		MembersMaternalGrandmother_Body body = find(MembersMaternalGrandmother_Body.class);
		run(2);
		assertTrue(played(R.raw.maternalgrandmother_chair));
		float[] head = centre(avatar);
		// Base y grows upward because touch flips it, so this taps 50 units above the avatar's
		// centre; the chair sound leaves the playing list immediately.
		tapAt(head[0], head[1] + 50);
		assertFalse(AudioManager.playing.contains(R.raw.maternalgrandmother_chair));
		AudioManager.played.clear();
		run(0.35);
		// Rotation 0 with body frame 2.png means she has stopped rocking and is knitting; two
		// seconds later there is still no rocking and no chair sound.
		assertEquals(0, avatar.getRotation(), 0);
		assertTrue(shows(body, "members/maternal_grandmother/blue.plist", "2.png"));
		run(2);
		assertEquals(0, avatar.getRotation(), 0);
		assertFalse(played(R.raw.maternalgrandmother_chair));
		// A tap on her body switches back: she is rotated again after 0.5 s, and the chair sound
		// returns.
		tap(body);
		run(0.5);
		assertTrue(avatar.getRotation() != 0);
		AudioManager.played.clear();
		run(2);
		assertTrue(played(R.raw.maternalgrandmother_chair));
	}

	@Test
	public void skeinDroppedOnGrandmotherRecoloursHerAndSpringsBack() {
		scene(3);
		MembersMaternalGrandmother_Body body = find(MembersMaternalGrandmother_Body.class);
		MembersMaternalGrandmother_Skein skein = findAll(MembersMaternalGrandmother_Skein.class).get(2);
		float x = skein.getPositionX(), y = skein.getPositionY();
		// The finger lands above the skein and does not grab it, so the skein neither moves,
		// sounds nor recolours her.
		passOver(skein);
		assertEquals(x, skein.getPositionX(), 0.01);
		assertTrue(AudioManager.played.isEmpty());
		assertSame(Textures.membersmaternal_grandmother_bluebody, body.getTexture());
		// Dropped away from her at (650, 250), the skein still clicks and plays lahui, but her
		// texture stays blue.
		slide(skein, 650, 250);
		assertTrue(played(R.raw.box_click));
		assertTrue(played(R.raw.lahui));
		assertSame(Textures.membersmaternal_grandmother_bluebody, body.getTexture());
		run(0.3);
		// A drop at (300, 200) plays a second lahui and swaps her body to the pink texture.
		slide(skein, 300, 200);
		assertEquals(2, count(R.raw.lahui));
		assertSame(Textures.membersmaternal_grandmother_pinkbody, body.getTexture());
		run(0.3);
		// After 0.3 s the skein is back at its start position, with z order -9997.
		assertEquals(x, skein.getPositionX(), 0.01);
		assertEquals(y, skein.getPositionY(), 0.01);
		assertEquals(-9997, skein.getZOrder());
		// Two more body taps switch her between rocking and knitting and back, and she stays pink.
		tap(body);
		tap(body);
		run(0.5);
		assertSame(Textures.membersmaternal_grandmother_pinkbody, body.getTexture());
	}

	@Test
	public void pettingTheCatMakesItMeow() {
		scene(3);
		MembersMaternalGrandmother_Cat cat = find(MembersMaternalGrandmother_Cat.class);
		// The first tap plays one click and one meow.
		tap(cat);
		assertTrue(played(R.raw.box_click));
		assertEquals(1, count(R.raw.maternalgrandmother_cat));
		run(0.65);
		assertTrue(shows(cat, "members/maternal_grandmother/cat.plist", "3.png"));
		// A tap while the petting animation runs adds no meow; 1.3 s later a tap meows again.
		tap(cat);
		assertEquals(1, count(R.raw.maternalgrandmother_cat));
		run(1.3);
		tap(cat);
		assertEquals(2, count(R.raw.maternalgrandmother_cat));
	}

	@Test
	public void tappingThePaintingWobblesIt() {
		scene(3);
		MembersMaternalGrandmother_Painting painting = find(MembersMaternalGrandmother_Painting.class);
		tap(painting);
		assertTrue(played(R.raw.box_click));
		run(0.5);
		// Half a second after a tap the painting leans about +5 degrees. A second tap plays no
		// click, and by the next half second it leans about -5.
		assertEquals(5, painting.getRotation(), 0.5);
		tap(painting);
		assertEquals(1, count(R.raw.box_click));
		run(0.5);
		assertEquals(-5, painting.getRotation(), 0.5);
		run(1.1);
		// After 1.1 s more it rests at exactly 0 and accepts touches again.
		assertEquals(0, painting.getRotation(), 0.01);
		assertTrue(painting.isTouchEnabled());
	}
}
