/*
 * Drives the brother and sister scenes end to end under Robolectric through the Play helpers:
 * open() reaches a family member's scene, then each test taps or touches nodes, lets engine time
 * pass with run(), and checks frames, sounds, positions and visibility. The game keeps scene state
 * in static fields, so @Before resets them before every test.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.familytree.business.MembersSisterLayerBo;
import com.ralbetec.jalnoren.familytree.layer.MembersBrotherLayer;
import com.ralbetec.jalnoren.familytree.layer.MembersSisterLayer;
import com.ralbetec.jalnoren.familytree.sprite.MembersBrother_Ball;
import com.ralbetec.jalnoren.familytree.sprite.MembersBrother_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersBrother_ProspectiveHeart;
import com.ralbetec.jalnoren.familytree.sprite.MembersSister_Btn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrotherSisterTest {

	/**
	 * Sheet names that shows() uses to tell which frame rect a sprite currently displays.
	 */
	private static final String FOOTBALL = "members/brother/brother_play_football.plist";
	private static final String SISTER = "members/sister/body.plist";

	/** A new process: the game's static state starts fresh. */
	@Before
	public void freshStatics() {
		// These statics outlive a test in the same JVM; without resetting them a finished dance, a
		// lit spotlight or leftover laser beams would change the next test's start.
		MembersBrother_Body.STATUS = MembersBrother_Body.WAITING;
		MembersSister_Btn.isLight = false;
		MembersSisterLayerBo.laseList.clear();
	}

	/** Main -> welcome -> family tree -> "me" -> grandfather scene -> the card (6 brother, 7 sister). */
	private static void open(int card) {
		grandfather();
		tap(findAll(Members_PeopleCard.class).get(card));
		// One second of engine time lets the scene change finish before layer() is read.
		run(1);
	}

	/** The brother scene's 1 s tap gate reads the wall clock, not the engine clock. */
	private static void waitForTheGate() throws InterruptedException {
		// 1100 ms clears the 1 s gate with 100 ms to spare.
		Thread.sleep(1100);
	}

	@Test
	public void brotherJugglesTheBallAndStopsOnTheNextTap() throws Exception {
		open(6);
		assertTrue(layer() instanceof MembersBrotherLayer);
		Node body = layer().getChild(241), ball = layer().getChild(242);
		tap(body);
		assertTrue(played(R.raw.brother_playfootball));
		assertEquals(MembersBrother_Body.PLAYFOOTBALL, MembersBrother_Body.STATUS);
		run(0.1);
		assertTrue(ball.isVisible());
		// Heights are written as 480 minus a top-down offset: 480 - 180 = 300 here, 480 - 360 =
		// 120 after the juggle.
		assertEquals(480 - 180, ball.getPositionY(), 0.01);
		run(1.2);
		assertTrue(shows(body, FOOTBALL, "play_ball_man06.png"));
		assertEquals(480 - 360, ball.getPositionY(), 0.01);
		// Whichever ball frame shows now, 0.2 s later it must differ, so the ball is animating.
		boolean spin = shows(ball, FOOTBALL, "move_ball01.png");
		run(0.2);
		assertTrue(spin != shows(ball, FOOTBALL, "move_ball01.png"));
		waitForTheGate();
		tap(body);
		assertEquals(MembersBrother_Body.WAITING, MembersBrother_Body.STATUS);
		assertFalse(ball.isVisible());
	}

	@Test
	public void tapElsewhereShootsAPhysicsBallTowardTheSpot() {
		open(6);
		touch(MotionEvent.ACTION_DOWN, 550, 190);
		Node heart = layer().getChild(240);
		assertTrue(heart instanceof MembersBrother_ProspectiveHeart);
		assertEquals(550, heart.getPositionX(), 0.01);
		assertEquals(190, heart.getPositionY(), 0.01);
		assertTrue(played(R.raw.brother_playfootball));
		assertEquals(MembersBrother_Body.SHOOTING, MembersBrother_Body.STATUS);
		run(0.2);
		assertEquals(255, heart.getAlpha());
		touch(MotionEvent.ACTION_UP, 550, 190);
		assertNull(layer().getChild(240));
		run(0.05);
		assertFalse(layer().getChild(242).isVisible());
		MembersBrother_Ball ball = null;
		// The scene's own ball (tag 242) is hidden now, so any other MembersBrother_Ball is the
		// kicked physics ball; with several, the last found wins.
		for (MembersBrother_Ball b : findAll(MembersBrother_Ball.class))
			if (b.getPointer() != layer().getChild(242).getPointer())
				ball = b;
		assertTrue(ball.isVisible() && ball.getParent() == layer());
		// kicked from (390, 110) toward the tapped spot: right and up
		float xa = ball.getPositionX(), ya = ball.getPositionY();
		assertTrue(xa > 390 && ya > 110);
		// bounces back off the right edge, turning as it goes, and then falls
		run(0.9);
		float x1 = ball.getPositionX();
		run(0.1);
		// x1 below 780 and a smaller x 0.1 s later mean the ball is already moving left off the
		// right edge.
		assertTrue(x1 < 780 && ball.getPositionX() < x1);
		assertTrue(ball.getRotation() != 0);
		run(0.5);
		float y1 = ball.getPositionY();
		run(0.2);
		assertTrue(ball.getPositionY() < y1);
	}

	@Test
	public void sisterDancesForAboutTwoAndAHalfSeconds() {
		open(7);
		assertTrue(layer() instanceof MembersSisterLayer);
		Node body = layer().getChild(TagConst.MEMBERS_SISTER_BODY), head = layer().getChild(46);
		tap(body);
		assertTrue(played(R.raw.sister_dance));
		// Body and head are disabled for the dance and re-enabled when it ends, as checked below.
		assertFalse(body.isEnabled() || head.isEnabled());
		run(0.1);
		assertTrue(shows(body, SISTER, "body5.png"));
		run(1.4);
		assertTrue(layer().getChild(TagConst.MEMBERS_SISTER_HAND).isVisible());
		run(1.2);
		assertFalse(layer().getChild(TagConst.MEMBERS_SISTER_HAND).isVisible());
		assertTrue(body.isEnabled() && head.isEnabled());
		assertTrue(shows(body, SISTER, "body1.png") || shows(body, SISTER, "body2.png"));
	}

	@Test
	public void applauseAndCheerButtons() {
		open(7);
		List<MembersSister_Btn> btns = findAll(MembersSister_Btn.class);
		float[] c = centre(btns.get(0));
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		// The pressed button is tinted (red 150) and untinted on release; only then is the
		// applause checked.
		assertEquals(150, btns.get(0).getColor().r);
		touch(MotionEvent.ACTION_UP, c[0], c[1]);
		assertEquals(255, btns.get(0).getColor().r);
		assertTrue(played(R.raw.sister_applaud));
		assertFalse(played(R.raw.sister_hail));
		tap(btns.get(1));
		assertTrue(played(R.raw.sister_hail));
	}

	@Test
	public void spotlightButtonTurnsTheStageOnAndOff() {
		open(7);
		Node btn = findAll(MembersSister_Btn.class).get(2);
		int[] stage = { TagConst.MEMBERS_SISTER_DANCE_BG, TagConst.MEMBERS_SISTER_LEFTLAMP, TagConst.MEMBERS_SISTER_RIGHTLAMP };
		tap(btn);
		for (int tag : stage) {
			assertTrue(layer().getChild(tag).isVisible());
		}
		run(0.5);
		float r = layer().getChild(TagConst.MEMBERS_SISTER_LEFTLAMP).getRotation();
		// Half a second in, the left lamp has swung to between -30 and -60 degrees.
		assertTrue(r < -30 && r > -60);
		tap(btn);
		for (int tag : stage) {
			assertFalse(layer().getChild(tag).isVisible());
		}
	}

	@Test
	public void laserShowWhileTheSpotlightIsOn() {
		open(7);
		tap(findAll(MembersSister_Btn.class).get(2));
		Node layer = layer();
		tap(layer.getChild(TagConst.MEMBERS_SISTER_BODY));
		assertTrue(played(R.raw.sister_dance));
		List<Sprite> beams = MembersSisterLayerBo.laseList;
		// With the spotlight on, the dance spawns 14 laser beams and blocks touches on the layer.
		assertEquals(14, beams.size());
		assertFalse(layer.isTouchEnabled());
		run(0.4);
		assertTrue(beams.get(0).getRotation() > -90 && beams.get(0).getRotation() < 90);
		run(0.4);
		// By 0.8 s the first beam is gone while the last is still attached, so beams leave one by
		// one.
		assertNull(beams.get(0).getParent());
		assertSame(layer, beams.get(13).getParent());
		run(1.75);
		// At 2.55 s the show is over: touches return and every beam has been removed.
		assertTrue(layer.isTouchEnabled());
		for (Sprite beam : beams) {
			assertNull(beam.getParent());
		}
	}
}
