/*
 * Reaches the younger brother's and younger sister's scenes and checks their toys. open swipes the
 * card strip left and taps card 8 or 9. Tests then tap, pass over or drag sprites and advance the
 * looper, checking sounds, frames, enabled flags and positions. dragAndRelease and assertHome hold
 * the shared spring-back check: the dragged toy follows the finger, plays thingback on release and
 * is back home within 0.6 s. passOver checks that a finger landing off a toy does not grab it.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.familytree.layer.MembersYoungerbrotherLayer;
import com.ralbetec.jalnoren.familytree.layer.MembersYoungersisterLayer;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungerbrother_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungerbrother_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungerbrother_Cars;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungerbrother_Goods;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungerbrother_Hand;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungersister_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungersister_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungersister_Goods;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YoungerSiblingsTest {

	/** From Main to the grandfather scene, then along the card strip to card 8 (brother) or 9 (sister). */
	private static void open(int card, Class<?> scene) {
		grandfather();
		// A swipe at y 35 from x 700 to 300 scrolls the strip so the later cards come on screen.
		touch(MotionEvent.ACTION_DOWN, 700, 35);
		touch(MotionEvent.ACTION_MOVE, 500, 35);
		touch(MotionEvent.ACTION_MOVE, 300, 35);
		touch(MotionEvent.ACTION_UP, 300, 35);
		tap(findAll(Members_PeopleCard.class).get(card));
		// 1.5 s lets the member scene replace the grandfather layer.
		run(1.5);
		assertTrue(scene.isInstance(layer()));
	}

	/**
	 * Allows half a unit of error in each coordinate.
	 */
	private static void assertHome(Node n, float x, float y) {
		assertEquals(x, n.getPositionX(), 0.5);
		assertEquals(y, n.getPositionY(), 0.5);
	}

	/**
	 * Drags the node 88 units along its longer side in finger-sized steps (the first step must pass the 20-unit
	 * threshold while still on the toy), checks it follows, releases and lets it spring home.
	 */
	private static void dragAndRelease(Node n) {
		float x = n.getPositionX(), y = n.getPositionY();
		float[] c = centre(n);
		// Moves along the longer side; for a node 100 wide and 40 high, dx is 22 and dy is 0, so
		// the finger ends 88 units to the right.
		float dx = n.getWidth() >= n.getHeight() ? 22 : 0, dy = 22 - dx;
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, c[0] + dx * i, c[1] + dy * i);
		}
		// The node's position must track the finger's point within one unit after the fourth move.
		assertEquals(c[0] + dx * 4, n.getPositionX(), 1);
		assertEquals(c[1] + dy * 4, n.getPositionY(), 1);
		touch(MotionEvent.ACTION_UP, c[0] + dx * 4, c[1] + dy * 4);
		// The thingback sound starts on release; 0.6 s later the node is back at its start
		// position.
		assertTrue(played(R.raw.thingback));
		run(0.6);
		assertHome(n, x, y);
	}

	@Test
	public void brotherPlaysTheToyTrain() {
		open(8, MembersYoungerbrotherLayer.class);
		assertTrue(played(R.raw.youngerbrother));
		MembersYoungerbrother_Body body = find(MembersYoungerbrother_Body.class);
		MembersYoungerbrother_Hand hand = find(MembersYoungerbrother_Hand.class);
		// The smoke is a child of the body, fetched by tag constant.
		Node smoke = body.getChild(TagConst.MEMBERS_YOUNGER_BROTHER_SMOKE);
		String plist = "members/younger_brother/body.plist";
		// An avatar tap starts the train. At 1.9 s the hand is on hand10, and the body is disabled
		// and the smoke hidden, so a body tap then plays nothing.
		tap(find(MembersYoungerbrother_Avatar.class));
		assertTrue(played(R.raw.littlebrother_train));
		run(1.9);
		assertTrue(shows(hand, plist, "hand10.png"));
		assertFalse(body.isEnabled());
		assertFalse(smoke.isVisible());
		AudioManager.played.clear();
		tap(body);
		assertFalse(played(R.raw.littlebrother_train));
		run(2);
		assertTrue(shows(hand, plist, "hand1.png"));
		// Two seconds later the hand is back on hand1, both sprites are enabled and the smoke
		// shows, so a body tap starts the train again.
		assertTrue(body.isEnabled() && find(MembersYoungerbrother_Avatar.class).isEnabled() && smoke.isVisible());
		tap(body);
		assertTrue(played(R.raw.littlebrother_train));
	}

	@Test
	public void carAndPlaneGoOnATripOrSnapBackWhenDragged() {
		open(8, MembersYoungerbrotherLayer.class);
		MembersYoungerbrother_Cars car = (MembersYoungerbrother_Cars) layer().getChild(TagConst.MEMBERS_YOUNGER_BROTHER_CAR);
		MembersYoungerbrother_Cars plane = (MembersYoungerbrother_Cars) layer().getChild(TagConst.MEMBERS_YOUNGER_BROTHER_PLANE);
		float cx = car.getPositionX(), cy = car.getPositionY(), px = plane.getPositionX(), py = plane.getPositionY();
		passOver(car); // a finger that did not grab the car neither moves it nor sends it off
		assertHome(car, cx, cy);
		assertFalse(played(R.raw.littlebrother_car_out) || played(R.raw.thingback));
		// Tapping sends the car and plane off with their sounds, and the car stays disabled while
		// away.
		tap(car);
		tap(plane);
		assertTrue(played(R.raw.littlebrother_car_out) && played(R.raw.littlebrother_plane_out));
		assertFalse(car.isEnabled());
		run(1);
		// After 1 s the car is over 300 units left of home and the plane over 100 below.
		assertTrue(car.getPositionX() < cx - 300);
		assertTrue(plane.getPositionY() < py - 100);
		run(0.6);
		assertTrue(played(R.raw.littlebrother_car_in) && played(R.raw.littlebrother_plane_in));
		// At 1.6 s both return sounds have played, and the car, enabled again, comes back from
		// beyond its home x.
		assertTrue(car.getPositionX() > cx);
		assertTrue(car.isEnabled());
		run(1);
		// By 2.6 s both are home, and the car can still be dragged and springs back.
		assertHome(car, cx, cy);
		assertHome(plane, px, py);
		dragAndRelease(car);
	}

	@Test
	public void ballAndShoesSpringBack() {
		open(8, MembersYoungerbrotherLayer.class);
		List<MembersYoungerbrother_Goods> goods = findAll(MembersYoungerbrother_Goods.class);
		// The brother's scene holds exactly three goods.
		assertEquals(3, goods.size());
		Node item = goods.get(1);
		float x = item.getPositionX(), y = item.getPositionY();
		passOver(item);
		assertHome(item, x, y);
		assertFalse(played(R.raw.thingback));
		tap(item); // a tap without a drag leaves it where it is
		run(0.1);
		assertHome(item, x, y);
		// The first item is dragged to check it springs home.
		dragAndRelease(goods.get(0));
	}

	@Test
	public void sisterWrigglesWhenTapped() {
		open(9, MembersYoungersisterLayer.class);
		assertTrue(played(R.raw.youngersister));
		MembersYoungersister_Body body = find(MembersYoungersister_Body.class);
		String plist = "members/younger_sister/body.plist";
		// Tapping the avatar plays the touch sound and shows body2 at 0.3 s; a body tap plays it
		// too.
		tap(find(MembersYoungersister_Avatar.class));
		assertTrue(played(R.raw.littlesister_touch));
		run(0.3);
		assertTrue(shows(body, plist, "body2.png"));
		AudioManager.played.clear();
		tap(body);
		assertTrue(played(R.raw.littlesister_touch));
	}

	@Test
	public void sisterToysAnimateWithSoundOrSpringBack() {
		open(9, MembersYoungersisterLayer.class);
		List<MembersYoungersister_Goods> toys = findAll(MembersYoungersister_Goods.class);
		String plist = "members/younger_sister/goods.plist";
		// Frames and sounds are matched by index to the toys' tree order.
		String[] frames = { "bear2.png", "rattle1.png", "duck1.png" };
		int[] sounds = { R.raw.littlesister_bear, R.raw.littlesister_rattle, R.raw.littlesister_duck };
		for (int i = 0; i < 3; i++) {
			MembersYoungersister_Goods toy = toys.get(i);
			float x = toy.getPositionX(), y = toy.getPositionY();
			AudioManager.played.clear();
			passOver(toy);
			assertHome(toy, x, y);
			assertFalse(played(R.raw.thingback));
			tap(toy);
			assertTrue(played(sounds[i]));
			// After 0.05 s each tapped toy shows its first animation frame. After another 1.5 s
			// the spring-back drag is tried.
			run(0.05);
			assertTrue(frames[i], shows(toy, plist, frames[i]));
			run(1.5);
			dragAndRelease(toy);
		}
	}
}
