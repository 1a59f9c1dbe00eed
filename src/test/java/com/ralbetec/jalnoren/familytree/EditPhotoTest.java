/*
 * Robolectric tests of the photo editor for one family member. Each test reaches the mother's edit
 * screen through editPhotoOf, which turns edit mode on in the family tree and taps her frame. It
 * then feeds that screen a camera shot or an album picture and checks what goes into preferences,
 * what is written under MyCameraActivity.PHOTO_PATH and what is drawn. Two classes take the place
 * of hardware and the system. CameraHardware, a Camera shadow, has a static busy flag that decides
 * whether open fails, and every shot it takes is a red 640x480 JPEG. Gallery is a content provider
 * that answers the picker with the file whose path pick stores in Gallery.path.
 */
package com.ralbetec.jalnoren.familytree;

import static com.ralbetec.jalnoren.familytree.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.activity.MyCameraActivity;
import com.ralbetec.jalnoren.familytree.layer.EditAlbumPhotoLayer;
import com.ralbetec.jalnoren.familytree.layer.EditPhotoLayer;
import com.ralbetec.jalnoren.familytree.layer.FamilyTreeLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditAlbum_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditAlbum_LeftRotateBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditAlbum_OkBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditAlbum_RightRotateBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_AlbumBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_AvatarContour;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_CameraBtn;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_EditBtn;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Registering CameraHardware as a shadow makes Camera.open and takePicture in these tests run its
 * versions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditPhotoTest.CameraHardware.class)
public class EditPhotoTest {

	private static final int MOTHER = GameConst.MOTHER;

	@Test
	public void editScreenSaysTheNameShowsTheOutlineAndGoesBack() {
		// editPhotoOf clears the played list just before tapping the frame, so the name heard here
		// comes from opening the edit screen.
		editPhotoOf(MOTHER);
		assertTrue(played(R.raw.mother));
		assertSame(Textures.editphoto_avatar_contour, find(EditPhoto_AvatarContour.class).getTexture());
		assertNotNull(find(EditPhoto_CameraBtn.class));
		assertFalse(find(EditPhoto_AlbumBtn.class).isVisible());
		assertNull(photo());
		tap(find(EditPhoto_BackBtn.class));
		// Polls in 0.05 s steps, at most 20 times or one second, until the tree layer replaces the
		// edit screen. If the transition never comes, the assertion below fails instead of the
		// test hanging.
		for (int i = 0; i < 20 && !(layer() instanceof FamilyTreeLayer); i++)
			run(0.05);
		assertTrue(layer() instanceof FamilyTreeLayer);
		// Going back keeps edit mode on, which is why the pens under tag 31 are checked next.
		assertTrue(FamilyTree_EditBtn.isEditing);
		run(0.3);
		assertEquals(0, layer().getChild(31).getScale(), 0.01); // the pens pop up after half a second
		run(0.5);
		// At 0.8 s in total the pen has grown past 0.55.
		assertTrue(layer().getChild(31).getScale() > 0.55f);
	}

	@Test
	public void cameraShotBecomesTheMembersPhoto() throws Exception {
		// The edit layer instance is kept to prove later that a cancelled camera result leaves
		// that same screen in place.
		Node edit = editPhotoOf(MOTHER);
		tap(find(EditPhoto_CameraBtn.class));
		// The camera button starts MyCameraActivity for a result with Main's camera request code.
		// The recorded intent is reused below to build the activity by hand, because Robolectric
		// does not launch started activities.
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Main.GET_CAMERA_PHOTO_RESULT, started.requestCode);
		assertEquals(MyCameraActivity.class.getName(), started.intent.getComponent().getClassName());

		// the camera cannot be opened: the screen still shows, the shutter only says so
		CameraHardware.busy = true;
		// setup() creates, starts and resumes the camera activity while busy is true.
		ActivityController<MyCameraActivity> camera = Robolectric.buildActivity(MyCameraActivity.class, started.intent).setup();
		shutter(camera.get()).performClick();
		// The toast text is the one the activity shows when it holds no camera. Nothing is stored,
		// so MOTHER still reads 0.
		assertEquals("Camera对象为空！", ShadowToast.getTextOfLatestToast());
		assertFalse(camera.get().isFinishing());
		assertEquals(0, FamilyTreeSharedPreUtil.getValueInt("MOTHER"));
		// Backing out and handing RESULT_CANCELED to Main must keep the very same edit layer on
		// screen.
		camera.get().onBackPressed();
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertSame(edit, layer());

		// the photo cannot be written: the user is told and can shoot again
		CameraHardware.busy = false;
		// A directory with a child, sitting at the photo's own path, makes writing mother.png
		// fail, because a file cannot replace a non-empty directory.
		File saved = new File(MyCameraActivity.PHOTO_PATH, "mother.png");
		File blocker = new File(saved, "in-the-way");
		assertTrue(blocker.mkdirs());
		// A fresh activity is built now that busy is false.
		camera = Robolectric.buildActivity(MyCameraActivity.class, started.intent).setup();
		shutter(camera.get()).performClick();
		assertEquals(main.getString(R.string.thePhotoWasNotSaved), ShadowToast.getTextOfLatestToast());
		assertFalse(camera.get().isFinishing());
		// After a failed write the shutter is enabled again, so the same activity can take a
		// second shot.
		assertTrue(shutter(camera.get()).isEnabled());
		// The child must be deleted first, since File.delete only removes a directory once it is
		// empty. The && also skips the second delete if the first one fails.
		assertTrue(blocker.delete() && saved.delete());

		// With the path free, the shot is saved: the activity finishes with RESULT_OK, MOTHER
		// reads 22 and the file holds CameraHardware's full 640-pixel-wide shot.
		shutter(camera.get()).performClick();
		assertTrue(camera.get().isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(camera.get()).getResultCode());
		assertEquals(22, FamilyTreeSharedPreUtil.getValueInt("MOTHER"));
		assertTrue(saved.exists());
		assertEquals(640, BitmapFactory.decodeFile(saved.getPath()).getWidth());

		// Main now gets the result; the edit screen is shown again and the first-play tag for the
		// mother's photo is set to 1.
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertTrue(layer() instanceof EditPhotoLayer);
		assertEquals(1, FamilyTreeSharedPreUtil.getValueInt("MOTHER_PHOTO_FIRST_PLAY_TAG"));
		// Index 240 * 640 + 320 is row 240, column 320, the centre of the 640x480 shot. Shifting
		// right by 16 keeps alpha and red, so a value above 0xffc8 means opaque and strongly red.
		// Pixel 0, the top-left corner, has alpha 0, so the corner is cut away.
		int[] px = photo().getArgb();
		assertTrue(px[240 * 640 + 320] >>> 16 > 0xffc8);
		assertEquals(0, px[0] >>> 24);
		tap(find(EditPhoto_BackBtn.class));
		// Three seconds after going back to the tree, the mother's frame shows the new 640-pixel
		// photo.
		run(3);
		assertEquals(640, avatar(MOTHER).getWidth());
	}

	@Test
	public void albumPhotoIsMovedZoomedTurnedAndSaved() throws Exception {
		editPhotoOf(MOTHER);
		// pick answers Main's album request with a 400x300 picture, which opens the album editor.
		pick();
		assertTrue(layer() instanceof EditAlbumPhotoLayer);
		// Child 45 of the album layer is the picture; it arrives 640 wide and is shown at scale
		// 0.8.
		Node photo = layer().getChild(45);
		assertEquals(640, ((Sprite) photo).getTexture().getWidth());
		assertEquals(0.8f, photo.getScale(), 0.001);

		// drag is expected to leave the picture's position exactly at the drop point.
		drag(photo, 450, 270);
		assertEquals(450, photo.getPositionX(), 0.5);
		assertEquals(270, photo.getPositionY(), 0.5);
		// A pinch. The second pointer, whose index 1 is shifted into the action, goes down 100
		// units from the first; the two spread to 200 apart and then lift in reverse order. The
		// distance doubles, so the scale goes from 0.8 to 1.6.
		fingers(MotionEvent.ACTION_DOWN, 350, 240);
		fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 350, 240, 450, 240);
		fingers(MotionEvent.ACTION_MOVE, 300, 240, 500, 240);
		fingers(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 240, 500, 240);
		fingers(MotionEvent.ACTION_UP, 300, 240);
		assertEquals(1.6f, photo.getScale(), 0.01);
		// One right turn sets the rotation to 90 and moves x from the dragged 450 to 400. Two left
		// turns then end at -90, so each tap turns 90 degrees.
		tap(find(EditAlbum_RightRotateBtn.class));
		assertEquals(90, photo.getRotation(), 0.01);
		assertEquals(400, photo.getPositionX(), 0.01);
		tap(find(EditAlbum_LeftRotateBtn.class));
		tap(find(EditAlbum_LeftRotateBtn.class));
		assertEquals(-90, photo.getRotation(), 0.01);

		// Clearing the played list lets the check below show that coming back from the album does
		// not speak the name again.
		AudioManager.played.clear();
		tap(find(EditAlbum_OkBtn.class));
		// The album path stores 33 for MOTHER, where the camera path stores 22, and it writes a
		// mother.png that is 600 pixels high.
		assertEquals(33, FamilyTreeSharedPreUtil.getValueInt("MOTHER"));
		File saved = new File(MyCameraActivity.PHOTO_PATH, "mother.png");
		assertTrue(saved.exists());
		assertEquals(600, BitmapFactory.decodeFile(saved.getPath()).getHeight());
		// After the three-second return, the photo on the edit screen and later the tree avatar
		// are both 600 wide.
		run(3);
		assertTrue(layer() instanceof EditPhotoLayer);
		assertFalse(played(R.raw.mother));
		assertEquals(600, photo().getWidth());
		tap(find(EditPhoto_BackBtn.class));
		run(3);
		assertEquals(600, avatar(MOTHER).getWidth());
	}

	@Test
	public void albumBackCancelsWithoutSaving() throws Exception {
		// The old edit layer is kept to show that cancelling returns to a new EditPhotoLayer, not
		// to the same one.
		Node edit = editPhotoOf(MOTHER);
		pick();
		AudioManager.played.clear();
		// Backing out of the album editor saves nothing: MOTHER stays 0, the edit screen has no
		// photo and the name is not spoken.
		tap(find(EditAlbum_BackBtn.class));
		run(1);
		assertTrue(layer() instanceof EditPhotoLayer);
		assertNotSame(edit, layer());
		assertFalse(played(R.raw.mother));
		assertEquals(0, FamilyTreeSharedPreUtil.getValueInt("MOTHER"));
		assertNull(photo());
	}

	/**
	 * Opens the edit screen of the member whose id is also that frame's child tag on the tree. The
	 * camera feature and mounted storage are set first, because the tree offers no edit button
	 * without a camera. The static flags are reset so that each call starts outside edit mode.
	 */
	private static Node editPhotoOf(int member) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FamilyTree_EditBtn.isEditing = false; // a new process
		CommonData.isFromEditAlbumLayer = false;
		familyTree();
		tap(find(FamilyTree_EditBtn.class));
		// Two seconds let edit mode settle before the frame tap; in edit mode that tap reaches the
		// photo editor after about a second.
		run(2);
		AudioManager.played.clear();
		tap(layer().getChild(member));
		run(1);
		assertTrue(layer() instanceof EditPhotoLayer);
		return layer();
	}

	/** The member's photo shown under the outline, or null. */
	private static Texture2D photo() {
		// The photo is recognised only by its z-order of -1, behind the outline, and the first
		// such sprite wins.
		for (Node n : layer().getChildren()) {
			if (n instanceof Sprite && n.getZOrder() == -1) {
				return ((Sprite) n).getTexture();
			}
		}
		return null;
	}

	/** The photo texture in the member's frame on the family tree. */
	private static Texture2D avatar(int member) {
		// Only the direct children of the member's frame are searched.
		for (Node n : layer().getChild(member).getChildren()) {
			if (n instanceof FamilyTree_Avatar) {
				return ((Sprite) n).getTexture();
			}
		}
		return null;
	}

	private static Button shutter(Activity camera) {
		// Takes the first touchable view under the content root as the shutter, so it relies on
		// the button coming first in the layout.
		return (Button) camera.findViewById(android.R.id.content).getTouchables().get(0);
	}

	/** The system picker answers with a 400x300 gallery picture. */
	private static void pick() throws Exception {
		// The picture is written as a PNG into the app cache, so the editor can decode it from the
		// path the provider reports.
		File file = new File(main.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Gallery.path = file.getPath();
		// Registers Gallery for the media authority so the content URI below resolves to it; the 7
		// at the end of the URI matches the _id in its row.
		Robolectric.setupContentProvider(Gallery.class, "media");
		Intent answer = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
		// Calls Main's onActivityResult directly with the album request code, as if the picker had
		// answered.
		shadowOf(main).callOnActivityResult(Main.GET_ALBUM_PHOTO_RESULT, Activity.RESULT_OK, answer);
	}

	/** Fingers at base points (x, y, x, y, ...). */
	private static void fingers(int action, float... xy) {
		// Each x, y pair is one pointer whose id is its index. Base coordinates have y pointing up
		// and surface pixels have y pointing down, so x is scaled by surface width over base width
		// and y is flipped before scaling. With equal sizes and a base height of 480, base y 270
		// becomes 210.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
		Director d = Director.getInstance();
		for (int i = 0; i < n; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i] * main.surfaceView.getWidth() / d.getBaseWidth();
			at[i].y = (d.getBaseHeight() - xy[2 * i + 1]) * main.surfaceView.getHeight() / d.getBaseHeight();
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant. The event is recycled after dispatch
		// because obtain takes it from a pool.
		MotionEvent event = MotionEvent.obtain(now, now, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
		main.surfaceView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A gallery whose row holds the picture's name in column 1 and its file path under _data. */
	public static class Gallery extends ContentProvider {
		/**
		 * Set by pick before the provider is registered; query reports it under _data.
		 */
		static String path;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			List<String> columns = Arrays.asList("_id", "_display_name", "_data");
			List<Object> values = Arrays.<Object>asList(7, "picked.png", path);
			String[] asked = projection == null ? columns.toArray(new String[0]) : projection;
			MatrixCursor row = new MatrixCursor(asked);
			Object[] answer = new Object[asked.length];
			for (int i = 0; i < asked.length; i++)
				answer[i] = values.get(columns.indexOf(asked[i]));
			row.addRow(answer);
			return row;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A camera that can be busy, and whose shots are a red 640x480 JPEG. */
	@Implements(Camera.class)
	public static class CameraHardware extends ShadowCamera {
		/**
		 * When true, open throws instead of returning a camera.
		 */
		static boolean busy;
		/**
		 * The shadowed Camera, handed to the JPEG callback as the camera that took the shot.
		 */
		@RealObject
		private Camera real;

		@Implementation
		protected static Camera open() {
			if (busy) {
				throw new RuntimeException("camera in use");
			}
			return ShadowCamera.open();
		}

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			// The shutter and raw callbacks are never called; only the JPEG callback receives the
			// shot, at once and on the calling thread.
			Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
			shot.eraseColor(Color.RED);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
			jpeg.onPictureTaken(out.toByteArray(), real);
		}
	}
}
