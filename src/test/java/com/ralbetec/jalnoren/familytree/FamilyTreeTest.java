/*
 * Robolectric tests of the family tree scene. tree(camera) sets whether the device has a camera
 * and opens the tree through the Play helpers. It then lets 1.5 s pass so the frames have popped
 * in, and keeps the layer in the tree field that frame(id) reads. The tests find parts by child
 * tag: frames 11 to 20, me at 41, the name label at 42, the edit cover at 43, the first-play cover
 * at 10, the guiding finger at 9 and the pens at 31 to 40. Preference values set before tree()
 * decide which guides and photos appear.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.activity.MyCameraActivity;
import com.ralbetec.jalnoren.familytree.layer.EditPhotoLayer;
import com.ralbetec.jalnoren.familytree.layer.FamilyTreeLayer;
import com.ralbetec.jalnoren.familytree.layer.MembersGrandfatherLayer;
import com.ralbetec.jalnoren.familytree.layer.WelcomeLayer;
import com.ralbetec.jalnoren.familytree.sprite.*;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FamilyTreeTest {

	private static final String[] MEMBERS = { "brother", "father", "grandfather", "grandmother", "maternal_grandfather",
			"maternal_grandmother", "mother", "younger_brother", "sister", "younger_sister" };

	private Node tree;

	@Before
	public void notEditing() {
		// Edit mode is a static flag, so it is switched off before each test.
		FamilyTree_EditBtn.isEditing = false;
	}

	/** Main's start, the play button, and the family tree with every frame popped in. */
	private Node tree(boolean camera) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, camera);
		familyTree();
		assertTrue(layer() instanceof FamilyTreeLayer);
		run(1.5);
		return tree = layer();
	}

	/**
	 * Returns the first direct child of the given type, or null.
	 */
	private static <T> T child(Node parent, Class<T> type) {
		for (Node n : parent.getChildren())
			if (type.isInstance(n))
				return type.cast(n);
		return null;
	}

	private Node frame(int id) {
		return tree.getChild(id);
	}

	@Test
	public void treeShowsMeAndTenFramesWithFacesOrMaskedPhotos() throws Exception {
		// Brother gets a 240x280 red photo and father's file is removed, so frame 11 shows a
		// masked photo and frame 12 an empty avatar. The values set for BROTHER and FATHER are the
		// ones the camera and album paths store.
		savePhoto("brother", 240, 280, 0xffff0000);
		new File(MyCameraActivity.PHOTO_PATH + "father.png").delete();
		start(false);
		SharedPreUtil.setValue("BROTHER", 22);
		SharedPreUtil.setValue("FATHER", 33);
		tree(true);

		// A position 405 from the top is 480 - 405 = 75 in the engine's y-up coordinates, for a
		// base height of 480.
		assertEquals(480 - 405, tree.getChild(41).getPositionY(), 0.5);
		assertTrue(played(R.raw.photoframeshow));
		// Every frame has finished popping in at full scale, and child 44 stays hidden until the
		// avatar button is tapped.
		for (int id = 11; id <= 20; id++) {
			assertEquals(1, frame(id).getScale(), 0.01);
			assertFalse(frame(id).getChild(44).isVisible());
		}
		// Frame 13 has no photo, so it shows the shared face atlas cut at the grandfather's frame
		// rectangle.
		FamilyTree_Avatar face = child(frame(13), FamilyTree_Avatar.class);
		assertSame(Textures.familytree_avatar_normal, face.getTexture());
		assertEquals(SYZwoptexManager.getFrameRect("common/avatar_normal.plist", "grandfather_normal.png").origin.x,
				face.getTextureRect().origin.x, 0.01);

		FamilyTree_Avatar photoAvatar = child(frame(11), FamilyTree_Avatar.class);
		Texture2D masked = photoAvatar.getTexture();
		// Index 25 * 240 + 25 is column 25, row 25, near the corner, which the mask makes
		// transparent. Index 140 * 240 + 120 is the centre of the 240x280 photo, which is still
		// opaque red.
		assertEquals(240, masked.getWidth());
		assertEquals(0, masked.getArgb()[25 * 240 + 25] >>> 24);
		assertEquals(0xffff0000, masked.getArgb()[140 * 240 + 120]);
		assertNotNull(child(photoAvatar, FamilyTree_AvatarContour.class));

		FamilyTree_Avatar missing = child(frame(12), FamilyTree_Avatar.class);
		// With no photo file the avatar has no texture but keeps its outline.
		assertNull(missing.getTexture());
		assertNotNull(child(missing, FamilyTree_AvatarContour.class));
	}

	@Test
	public void tappingAFrameSpeaksTheNameAndShowsTheLabel() {
		start(false);
		// Both first-play tags are set so that no guide covers the frames.
		SharedPreUtil.setValue("EDITBTN_FIRST_PLAY_TAG", 1);
		SharedPreUtil.setValue("ME_FIRST_PLAY_TAG", 1);
		tree(true);
		Sprite me = (Sprite) tree.getChild(41);
		// me's texture rectangle is remembered so a frame change half a second after the tap can
		// be seen.
		float meFrame = me.getTextureRect().origin.x;
		tap(frame(13));
		assertTrue(played(R.raw.box_click));
		assertTrue(played(R.raw.grandfather));
		Node label = tree.getChild(42);
		assertTrue(label instanceof FamilyTree_FontBg);
		assertEquals(440, label.getPositionY(), 0.5);
		run(0.5);
		assertNotEquals(meFrame, me.getTextureRect().origin.x, 0.01);
		AudioManager.played.clear();
		// Tapping the label itself repeats the name.
		tap(label);
		assertTrue(played(R.raw.grandfather));
	}

	@Test
	public void firstPlayGuidesToTheEditButtonThenToMe() {
		tree(true);
		// With fresh preferences, the dark cover at tag 10 holds a finger at the top right
		// pointing at the edit button, and there is no finger at tag 9 yet.
		Node dark = tree.getChild(10);
		assertTrue(dark instanceof FamilyTree_FirstPlayCoverLayer);
		Node finger = child(dark, FamilyTree_GuiderFinger.class);
		assertTrue(finger.getPositionX() > 650 && finger.getPositionY() > 400);
		assertTrue(played(R.raw.clickhereandchangethephoto));
		assertNull(tree.getChild(9));

		// Once the edit-button guide is marked as done, going to the welcome screen and playing
		// again shows a low finger at tag 9 instead of the cover.
		SharedPreUtil.setValue("EDITBTN_FIRST_PLAY_TAG", 1);
		tap(find(FamilyTree_HomeBtn.class));
		run(1);
		tap(find(Wel_PlayBtn.class));
		run(3);
		tree = layer();
		assertNull(tree.getChild(10));
		assertTrue(tree.getChild(9) instanceof FamilyTree_GuiderFinger);
		assertTrue(tree.getChild(9).getPositionY() < 100);
	}

	@Test
	public void editButtonTogglesEditMode() {
		tree(true);
		FamilyTree_EditBtn edit = find(FamilyTree_EditBtn.class);
		// The first tap records the edit guide as seen and turns edit mode on: the cover appears
		// at 43, me fades to alpha 0 and the pens grow.
		tap(edit);
		run(0.3);
		assertNull(tree.getChild(10));
		assertEquals(1, SharedPreUtil.getValueInt("EDITBTN_FIRST_PLAY_TAG"));
		assertTrue(FamilyTree_EditBtn.isEditing);
		assertTrue(tree.getChild(43) instanceof FamilyTree_EditCoverLayer);
		assertEquals(0, tree.getChild(41).getAlpha());
		for (int tag = 31; tag <= 40; tag++)
			assertTrue(tree.getChild(tag).getScale() > 0.55f);

		// The second tap undoes each of these and brings back the finger at tag 9.
		tap(edit);
		run(0.3);
		assertFalse(FamilyTree_EditBtn.isEditing);
		assertNull(tree.getChild(43));
		assertEquals(255, tree.getChild(41).getAlpha());
		assertEquals(0, tree.getChild(31).getScale(), 0.01);
		assertTrue(tree.getChild(9) instanceof FamilyTree_GuiderFinger);
	}

	@Test
	public void inEditModeAFrameOpensItsPhotoEditing() {
		tree(true);
		tap(find(FamilyTree_EditBtn.class));
		run(0.3);
		// In edit mode the frame tap sets the edited member's id before the one-second change to
		// the editor.
		tap(frame(14));
		assertTrue(played(R.raw.box_click));
		assertEquals(14, EditPhotoLayer.PERSON_ID);
		run(1);
		assertTrue(layer() instanceof EditPhotoLayer);
	}

	@Test
	public void avatarButtonSwitchesFacesAndPhotos() {
		tree(true);
		// Each tap flips NORMAL_AVATAR_VISIBLE and shows or hides child 44 in the frames.
		tap(find(FamilyTree_AvatarBtn.class));
		assertEquals(1, SharedPreUtil.getValueInt("NORMAL_AVATAR_VISIBLE"));
		for (int id = 11; id <= 20; id++)
			assertTrue(frame(id).getChild(44).isVisible());
		tap(find(FamilyTree_AvatarBtn.class));
		assertEquals(0, SharedPreUtil.getValueInt("NORMAL_AVATAR_VISIBLE"));
		assertFalse(frame(20).getChild(44).isVisible());
	}

	@Test
	public void tappingMeSpeaksThenOpensTheGrandfather() {
		start(false);
		SharedPreUtil.setValue("EDITBTN_FIRST_PLAY_TAG", 1);
		tree(true);
		// The finger near me is there while ME_FIRST_PLAY_TAG is unset; tapping me sets the tag
		// and removes the finger.
		assertNotNull(tree.getChild(9));
		tap(tree.getChild(41));
		assertEquals(1, SharedPreUtil.getValueInt("ME_FIRST_PLAY_TAG"));
		assertTrue(played(R.raw.letusgotonextscene));
		assertNull(tree.getChild(9));
		// After three seconds the tree is still shown, and by 4.5 seconds the grandfather scene
		// has replaced it.
		run(3);
		assertTrue(layer() instanceof FamilyTreeLayer);
		run(1.5);
		assertTrue(layer() instanceof MembersGrandfatherLayer);
	}

	@Test
	public void withoutACameraThereAreNoEditOrAvatarButtons() {
		// Without the camera feature neither button is created, the first-play cover is skipped
		// and the finger goes straight to tag 9.
		tree(false);
		assertNull(find(FamilyTree_EditBtn.class));
		assertNull(find(FamilyTree_AvatarBtn.class));
		assertNull(tree.getChild(10));
		assertTrue(tree.getChild(9) instanceof FamilyTree_GuiderFinger);
	}

	@Test
	public void homeStopsSoundsLeavesEditModeAndGoesToWelcome() {
		tree(true);
		tap(find(FamilyTree_EditBtn.class));
		// The bird sound is playing when home is tapped, so the check below shows that home stops
		// it.
		tap(find(FamilyTree_RedBird.class));
		assertTrue(AudioManager.playing.contains(R.raw.bird));
		tap(find(FamilyTree_HomeBtn.class));
		assertTrue(AudioManager.playing.isEmpty());
		assertFalse(FamilyTree_EditBtn.isEditing);
		run(1);
		assertTrue(layer() instanceof WelcomeLayer);
	}
}
