/*
 * Robolectric tests of the father's and mother's scenes, both reached from the grandfather scene's
 * people cards by open. Each test taps or drags one object and checks the sounds in AudioManager's
 * played and playing lists, positions, and atlas frames through the shared shows helper. It uses
 * run to let time pass, so animations end and dragged objects spring back.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;

import com.ralbetec.jalnoren.familytree.layer.MembersFatherLayer;
import com.ralbetec.jalnoren.familytree.layer.MembersMotherLayer;
import com.ralbetec.jalnoren.familytree.sprite.MembersFather_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersFather_Book;
import com.ralbetec.jalnoren.familytree.sprite.MembersFather_Computer;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_Knife;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_RightPan;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_Water;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FatherMotherTest {

	/** From Main's start to the grandfather scene, then the card of the father (12) or the mother (17). */
	private static Node open(int id) {
		grandfather();
		tap(findAll(Members_PeopleCard.class).get(id == 12 ? 4 : 5));
		run(1);
		assertTrue(layer() instanceof MembersFatherLayer || layer() instanceof MembersMotherLayer);
		AudioManager.played.clear();
		return layer();
	}

	private static void at(float x, float y, Node n) {
		// Positions are compared to within half a unit.
		assertEquals(x, n.getPositionX(), 0.5);
		assertEquals(y, n.getPositionY(), 0.5);
	}

	@Test
	public void fatherStopsTypingAndWaves() {
		Node layer = open(12);
		// The keyboard loop is already running when the father scene opens.
		assertTrue(AudioManager.playing.contains(R.raw.father_keyboard));
		MembersFather_Avatar dad = find(MembersFather_Avatar.class);
		// Tapping the father stops the loop and leans him to 410, 285 at 10 degrees. After 1.35 s
		// he is back at 400, 280, child 183 is hidden and the loop plays again.
		tap(dad);
		assertTrue(played(R.raw.box_click));
		assertFalse(AudioManager.playing.contains(R.raw.father_keyboard));
		at(410, 285, dad);
		assertEquals(10, dad.getRotation(), 0.01);
		assertTrue(shows(layer.getChild(181), "members/father/things.plist", "5.png"));
		assertTrue(layer.getChild(183).isVisible());
		run(0.35);
		assertTrue(shows(layer.getChild(182), "members/father/things.plist", "body3.png"));
		run(1);
		at(400, 280, dad);
		assertEquals(0, dad.getRotation(), 0.01);
		assertFalse(layer.getChild(183).isVisible());
		assertTrue(AudioManager.playing.contains(R.raw.father_keyboard));
	}

	@Test
	public void computerSnapsBackAndTogglesItsScreen() {
		open(12);
		MembersFather_Computer pc = find(MembersFather_Computer.class);
		// A touch that only passes over the computer neither moves it nor makes a sound.
		passOver(pc);
		at(560, 290, pc);
		assertTrue(AudioManager.played.isEmpty());
		// A drag moves its centre under the finger and plays the spring-back sound; half a second
		// later it is home at 560, 290.
		drag(pc, 650, 300);
		assertEquals(650, centre(pc)[0], 1);
		assertTrue(played(R.raw.lahui));
		run(0.5);
		at(560, 290, pc);
		Node screen = pc.getChild(180);
		// Each tap flips the screen, child 180, and the computer's frame; the screen's frames
		// advance while it is on.
		tap(pc);
		assertTrue(screen.isVisible());
		assertTrue(shows(pc, "members/father/computer.plist", "cumputer2.png"));
		run(1.3);
		assertTrue(shows(screen, "members/father/computer.plist", "3.png"));
		tap(pc);
		assertFalse(screen.isVisible());
		assertTrue(shows(pc, "members/father/computer.plist", "computer1.png"));
		AudioManager.played.clear();
		drag(pc, 650, 300); // after a tap it can be grabbed again
		assertTrue(played(R.raw.box_click));
	}

	@Test
	public void booksSpringBack() {
		open(12);
		MembersFather_Book book = find(MembersFather_Book.class);
		// The book's start position is read first, because it must return there.
		float x = book.getPositionX(), y = book.getPositionY();
		passOver(book);
		at(x, y, book);
		assertTrue(AudioManager.played.isEmpty());
		drag(book, 250, 420);
		assertTrue(played(R.raw.box_click));
		assertEquals(420, centre(book)[1], 1);
		assertTrue(played(R.raw.lahui));
		run(0.5);
		at(x, y, book);
	}

	@Test
	public void motherCooksAndPutsTheLidBack() {
		Node layer = open(17);
		MembersMother_Body body = find(MembersMother_Body.class);
		tap(find(MembersMother_Avatar.class));
		assertTrue(played(R.raw.box_click));
		assertTrue(played(R.raw.mother_xiankai));
		assertTrue(AudioManager.playing.contains(R.raw.mother_chaocai));
		// Child 210 is hidden while she cooks and shown again once the body is tapped.
		assertFalse(layer.getChild(210).isVisible());
		run(0.2);
		assertTrue(shows(body, "members/mother/body.plist", "6.png"));
		AudioManager.played.clear();
		// The cooking sound is heard again two seconds later, so it keeps repeating until the body
		// is tapped.
		run(2);
		assertTrue(played(R.raw.mother_chaocai));
		tap(body);
		assertTrue(played(R.raw.mother_gai));
		assertFalse(AudioManager.playing.contains(R.raw.mother_chaocai));
		assertTrue(layer.getChild(210).isVisible());
		run(0.1);
		assertTrue(shows(body, "members/mother/body.plist", "1.png"));
	}

	@Test
	public void waterTurnsOnAndOff() {
		open(17);
		MembersMother_Water water = find(MembersMother_Water.class);
		tap(water);
		assertTrue(played(R.raw.box_click));
		assertTrue(AudioManager.playing.contains(R.raw.mother_water));
		// 0.35 s after the tap the stream has reached frame water3.
		run(0.35);
		assertTrue(shows(water, "members/mother/things.plist", "water3.png"));
		AudioManager.played.clear();
		run(2);
		assertTrue(played(R.raw.mother_water));
		tap(water);
		assertFalse(AudioManager.playing.contains(R.raw.mother_water));
		AudioManager.played.clear();
		// After the second tap the water sound does not come back within 2.5 s.
		run(2.5);
		assertFalse(played(R.raw.mother_water));
	}

	@Test
	public void tappingThePanDropsAFood() {
		open(17);
		MembersMother_RightPan pan = find(MembersMother_RightPan.class);
		tap(pan);
		assertTrue(played(R.raw.box_click));
		Node food = pan.getChild(212);
		// The food starts at least twice the pan's height up, in the pan's own coordinates, and
		// lands at half that height within 0.5 s.
		assertTrue(food.getPositionY() > pan.getHeight() * 2 - 1);
		run(0.5);
		assertEquals(pan.getHeight() / 2, food.getPositionY(), 0.5);
		tap(pan);
		// After a second tap the pan holds six children.
		assertEquals(6, pan.getChildren().size());
	}

	@Test
	public void knivesSpringBack() {
		open(17);
		// Every knife in the scene is checked the same way: it starts from its own position and is
		// dragged down to y 160.
		for (MembersMother_Knife knife : findAll(MembersMother_Knife.class)) {
			float x = knife.getPositionX(), y = knife.getPositionY();
			AudioManager.played.clear();
			passOver(knife);
			at(x, y, knife);
			assertTrue(AudioManager.played.isEmpty());
			drag(knife, x, 160);
			assertTrue(played(R.raw.box_click));
			assertEquals(160, centre(knife)[1], 1);
			assertTrue(played(R.raw.lahui));
			run(0.5);
			at(x, y, knife);
		}
	}
}
