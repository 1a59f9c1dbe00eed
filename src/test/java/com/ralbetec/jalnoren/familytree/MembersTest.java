/*
 * Exercises the paternal grandparents' scenes and the card strip shared by member scenes.
 * grandfatherScene and grandmother walk from a new Main to each layer, and cards returns the strip
 * in tree order. The tests tap cards, buttons, sprites and screen points, and advance the looper.
 * They then check the running layer, AudioManager's played and playing lists, textures, sprite
 * frames and SharedPreUtil values. Several nodes are fetched by fixed child tags of the layer or
 * sprite.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.layer.FamilyTreeLayer;
import com.ralbetec.jalnoren.familytree.layer.MembersGrandfatherLayer;
import com.ralbetec.jalnoren.familytree.layer.MembersGrandmotherLayer;
import com.ralbetec.jalnoren.familytree.layer.MembersYoungersisterLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_Barrel;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_Fish;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_Hand;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_TouchesWaves;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandmother_DropFlower;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarContour;
import com.ralbetec.jalnoren.familytree.sprite.Members_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MembersTest {

	/** Main's start, play, tap "me", and the grandfather scene once "me" has spoken. */
	private static Node grandfatherScene() {
		grandfather();
		// The "me" tap on the family tree leads to the grandfather layer; grandfather() has
		// already waited 4.5 s for it.
		assertTrue(layer() instanceof MembersGrandfatherLayer);
		return layer();
	}

	private static Node grandmother() {
		grandfatherScene();
		// Card 1 is the grandmother; one second lets the scene change complete.
		tap(cards().get(1));
		run(1);
		assertTrue(layer() instanceof MembersGrandmotherLayer);
		return layer();
	}

	/** The strip's cards: grandfather, grandmother, maternal grandparents, father, mother, brother, sister, younger ones. */
	private static List<Members_PeopleCard> cards() {
		return findAll(Members_PeopleCard.class);
	}

	@Test
	public void cardsStopTheSoundsAndOpenTheTappedMember() {
		grandfatherScene();
		// The grandfather's voice is still playing when his scene is reached.
		assertTrue(AudioManager.playing.contains(R.raw.grandfather));
		// Tapping the open member's own card reloads the same layer.
		tap(cards().get(0));
		run(1);
		assertTrue(layer() instanceof MembersGrandfatherLayer);
		tap(cards().get(1));
		// Tapping another card stops the current voice at once, before the scene change has run.
		assertFalse(AudioManager.playing.contains(R.raw.grandfather));
		run(1);
		assertTrue(layer() instanceof MembersGrandmotherLayer);
		assertTrue(played(R.raw.grandmother));

		// Card 9 starts beyond x 800, off the visible strip.
		Members_PeopleCard last = cards().get(9);
		assertTrue(centre(last)[0] > 800);
		// Dragging card 5 to (100, 35) in five steps scrolls the strip without opening anyone, and
		// brings card 9 onto the screen.
		drag(cards().get(5), 100, 35);
		assertTrue(layer() instanceof MembersGrandmotherLayer);
		assertTrue(centre(last)[0] < 800);
		tap(last);
		run(1);
		assertTrue(layer() instanceof MembersYoungersisterLayer);
	}

	@Test
	public void backButtonReturnsToTheFamilyTree() {
		grandmother();
		tap(find(Members_BackBtn.class));
		assertFalse(AudioManager.playing.contains(R.raw.grandmother));
		run(1);
		assertTrue(layer() instanceof FamilyTreeLayer);
	}

	@Test
	public void avatarShowsTheMaskedPhotoAndTheButtonLaysTheFaceOverIt() throws Exception {
		// Reports a camera feature to the app through the Robolectric package manager shadow.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		// Saves a 200×240 opaque green photo under the grandfather's name before the scene is
		// built.
		savePhoto("grandfather", 200, 240, 0xff00ff00);
		start(false);
		// These preferences are stored before grandfatherScene, whose start(false) builds a new
		// Main that reads them.
		SharedPreUtil.setValue("GRANDFATHER", 22);
		SharedPreUtil.setValue("EDITBTN_FIRST_PLAY_TAG", 1);
		Node layer = grandfatherScene();
		Sprite avatar = (Sprite) layer.getChild(46);
		Texture2D masked = avatar.getTexture();
		assertEquals(200, masked.getWidth());
		// The alpha byte of the top-left texel is 0, so the mask clears the corner of the photo.
		assertEquals(0, masked.getArgb()[0] >>> 24);
		// Row 120, column 100 of the 200-wide texture lies inside the mask and keeps the photo's
		// green.
		assertEquals(0xff00ff00, masked.getArgb()[120 * 200 + 100]);
		assertEquals(0.4f, avatar.getScale(), 0.01f);
		assertNotNull(find(Members_AvatarContour.class));
		Node face = avatar.getChild(47);
		assertFalse(face.isVisible());
		// The avatar button shows the face over the photo and stores 1 under
		// NORMAL_AVATAR_VISIBLE.
		tap(find(Members_AvatarBtn.class));
		assertTrue(face.isVisible());
		assertEquals(1, SharedPreUtil.getValueInt("NORMAL_AVATAR_VISIBLE"));

		tap(cards().get(1));
		run(1);
		Sprite grandma = (Sprite) layer().getChild(46);
		// With no saved photo, the grandmother uses the shared avatar texture at her
		// grandmother_normal frame. Her face is already visible because the stored flag is 1.
		assertSame(Textures.members_avatar, grandma.getTexture());
		assertEquals(SYZwoptexManager.getFrameRect("members/grandmother/avatar.plist", "grandmother_normal.png").origin.x,
				grandma.getTextureRect().origin.x, 0.01);
		assertTrue(grandma.getChild(47).isVisible());
		tap(find(Members_AvatarBtn.class));
		assertFalse(grandma.getChild(47).isVisible());
		// Hiding her face stores 0, so the flag is shared between members.
		assertEquals(0, SharedPreUtil.getValueInt("NORMAL_AVATAR_VISIBLE"));
	}

	@Test
	public void namePlateSpeaksTheName() {
		grandfatherScene();
		AudioManager.played.clear();
		tap(find(EditPhoto_FontBg.class));
		// Tapping the name plate replays the member's voice.
		assertTrue(played(R.raw.grandfather));
	}

	@Test
	public void tappingTheHandOrTheBarrelScoopsAFishIntoTheBarrel() throws Exception {
		grandfatherScene();
		MembersGrandfather_Hand hand = find(MembersGrandfather_Hand.class);
		tap(hand);
		tap(find(MembersGrandfather_Barrel.class));
		// The barrel tap comes right after the hand tap, and only one scoop sound plays, so the
		// second tap does not start a scoop.
		assertEquals(1, Collections.frequency(AudioManager.played, R.raw.grandfather_fishjumptobarrel));
		run(0.3);
		assertEquals(SYZwoptexManager.getFrameRect("members/grandfather/other_objects.plist", "hand02.png").origin.x,
				hand.getTextureRect().origin.x, 0.01);
		MembersGrandfather_Fish fish = find(MembersGrandfather_Fish.class);
		// After 0.3 s the hand shows hand02, and the fish is past x 490 and above y 160.
		assertTrue(fish.getPositionX() > 490 && fish.getPositionY() > 160);
		run(0.75);
		// By 1.05 s the fish has been removed from its parent.
		assertNull(fish.getParent());
		Thread.sleep(850); // the game's 800 ms gate counts wall-clock time
		tap(find(MembersGrandfather_Barrel.class));
		// After the wall-clock gate, a barrel tap scoops again.
		assertEquals(2, Collections.frequency(AudioManager.played, R.raw.grandfather_fishjumptobarrel));
	}

	@Test
	public void fishJumpOutOfTheLakeWhenTappedAndByThemselves() {
		grandfatherScene();
		// A tap on the lake at (250, 150) plays the splash and jump sounds at once and adds a
		// waves sprite.
		tapAt(250, 150);
		assertTrue(played(R.raw.grandfather_toucheswater));
		assertTrue(played(R.raw.grandfather_fishjumpup));
		assertNotNull(find(MembersGrandfather_TouchesWaves.class));
		MembersGrandfather_Fish fish = find(MembersGrandfather_Fish.class);
		run(0.4);
		assertTrue(fish.getPositionY() > 200);
		run(0.45);
		// The fish rises above y 200 and is gone by 0.85 s, leaving the waves on their
		// fish_down_waves02 frame.
		assertNull(fish.getParent());
		assertEquals(SYZwoptexManager.getFrameRect("members/grandfather/waves.plist", "fish_down_waves02.png").origin.x,
				find(MembersGrandfather_TouchesWaves.class).getTextureRect().origin.x, 0.01);
		AudioManager.played.clear();
		// Up to 100 rounds of 2 s, at most 200 s of looper time, ending at the first jump sound.
		for (int i = 0; i < 100 && !played(R.raw.grandfather_fishjumpup); i++)
			run(2); // a timer fish jumps only when its random point falls in the lake
		assertTrue(played(R.raw.grandfather_fishjumpup));
		// A timer jump plays no splash.
		assertFalse(played(R.raw.grandfather_toucheswater));
	}

	@Test
	public void grandmotherWatersTheFlowerAndItGrows() {
		Node layer = grandmother();
		tap(layer.getChild(46));
		// Tapping child 46 plays the water sound and shows child 92; it is hidden again by 2.3 s,
		// when the grow-up sound has played.
		assertTrue(played(R.raw.grandmother_water));
		assertTrue(layer.getChild(92).isVisible());
		run(2.3);
		assertFalse(layer.getChild(92).isVisible());
		assertTrue(played(R.raw.grandmother_growup));
		run(1.5);
		// By 3.8 s the flower shows flower5.
		assertEquals(SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower5.png").origin.x,
				((Sprite) layer.getChild(91)).getTextureRect().origin.x, 0.01);
		tap(layer.getChild(90));
		// Tapping child 90 while the first watering's effects run plays no second water sound.
		assertEquals(1, Collections.frequency(AudioManager.played, R.raw.grandmother_water));
		run(20); // grown, and the flower rain of the first tap is over
		tap(layer.getChild(90));
		assertEquals(2, Collections.frequency(AudioManager.played, R.raw.grandmother_water));
	}

	@Test
	public void flowersFallAndBurstWhenTapped() {
		grandmother();
		tap(layer().getChild(90));
		run(2.5);
		List<MembersGrandmother_DropFlower> flowers = findAll(MembersGrandmother_DropFlower.class);
		// Tapping child 90 makes exactly two flowers fall within 2.5 s.
		assertEquals(2, flowers.size());
		MembersGrandmother_DropFlower flower = flowers.get(0);
		tap(flower);
		assertTrue(played(R.raw.grandmother_sflower));
		run(1);
		// A tapped flower plays its burst sound and grows past scale 2 within a second; 19.5 s
		// later no flower is left.
		assertTrue(flower.getScale() > 2);
		run(19.5);
		assertTrue(findAll(MembersGrandmother_DropFlower.class).isEmpty());
	}

	@Test
	public void tappingElsewhereReleasesAButterfly() {
		Node layer = grandmother();
		int n = layer.getChildren().size();
		tapAt(150, 300);
		assertTrue(played(R.raw.grandmother_butterfly));
		// A tap on empty ground at (150, 300) adds exactly one child to the layer, which is
		// removed within 5.1 s.
		assertEquals(n + 1, layer.getChildren().size());
		run(5.1);
		assertEquals(n, layer.getChildren().size());
	}
}
