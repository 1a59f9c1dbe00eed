/*
 * Shows a full-screen camera preview with a capture button, a hint text and the contour image of
 * the family member chosen by EditPhotoLayer.PERSON_ID, then saves the captured picture as that
 * member's PNG under PHOTO_PATH. init() maps the ID to the output file name and the contour asset
 * path. addCameraView opens the camera and sets scale, which addFaceBitmap reuses so the contour
 * is sized like the preview. A tap marks the member's photo status in shared preferences and
 * starts a capture; mPictureCallback writes the file and finishes with RESULT_OK, or re-enables
 * capture when writing fails. onPause clears the static isFromOnCreate flag so the next onResume
 * rebuilds the whole layout.
 */
package com.ralbetec.jalnoren.familytree.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.layer.EditPhotoLayer;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_Avatar;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.ralbetec.jalnoren.familytree.widget.CameraView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相机Activity
 */
public class MyCameraActivity extends Activity {

	/** 是否刚刚执行完onCreate() */
	public static boolean isFromOnCreate = false;

	/** 照相Button */
	private Button takePictureBtn;

	/** 相机对象 */
	private Camera mCamera;

	/** 相机显示View */
	private CameraView mCameraView;

	/** 放大缩小比 */
	private float scale;

	/** 照片在sdcard上的路径 */
	public static final String PHOTO_PATH = SDCardUtil.getSDPATH() + "com.ralbetec.jalnoren.familytree/photo_pictures/";

	/** sdcard上图片的名称 */
	private String sdcardPhotoPictureName = "";

	/** 该角色轮廓在assets目录下的路径 */
	private String assetsAvatarContourPath = "";

	/** 人物剪影View */
	private ImageView faceView;

	/** 画布控件 */
	private RelativeLayout rl;

	/** 当前捕获的位图 */
	private Bitmap mBitmap;

	/** 位图宽度 */
	private int bitmapWidth;

	/** 位图高度 */
	private int bitmapHeight;

	/**
	 * Disables the button before capturing so a second tap cannot start another capture while one
	 * is pending. A failed save enables it again; on a successful save the activity finishes.
	 */
	class TakePictureBtnOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The button is disabled before the camera null check, so when the camera is missing
			// the toast shows and the button stays disabled until the layout is rebuilt on a later
			// resume.
			v.setEnabled(false);
			if (mCamera != null) {
				// Only the third (JPEG) callback is given, so onPictureTaken receives compressed
				// JPEG bytes rather than raw data.
				mCamera.takePicture(null, null, mPictureCallback);

				// 记录当前拍摄的是哪个角色
				switch (EditPhotoLayer.PERSON_ID) {
				// Stores PHOTO_STATUS under the key of the role being shot. IDs outside 11 to 20 store
				// nothing. The value is written as soon as the capture starts, before the picture
				// callback saves the file.
				case GameConst.BROTHER:
					FamilyTreeSharedPreUtil.setValue("BROTHER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				case GameConst.FATHER:
					FamilyTreeSharedPreUtil.setValue("FATHER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				case GameConst.GRANDFATHER:
					FamilyTreeSharedPreUtil.setValue("GRANDFATHER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				case GameConst.GRANDMOTHER:
					FamilyTreeSharedPreUtil.setValue("GRANDMOTHER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				case GameConst.MATERNAL_GRANDFATHER:
					FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDFATHER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				case GameConst.MATERNAL_GRANDMOTHER:
					FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDMOTHER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				case GameConst.MOTHER:
					FamilyTreeSharedPreUtil.setValue("MOTHER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				case GameConst.YOUNGER_BROTHER:
					FamilyTreeSharedPreUtil.setValue("YOUNGER_BROTHER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				case GameConst.SISTER:
					FamilyTreeSharedPreUtil.setValue("SISTER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				case GameConst.YOUNGER_SISTER:
					FamilyTreeSharedPreUtil.setValue("YOUNGER_SISTER", FamilyTree_Avatar.PHOTO_STATUS);
					break;
				}
			} else {
				Toast.makeText(getApplicationContext(), "Camera对象为空！", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化
		init();

		// 全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before setContentView is called, which is why the
		// layout is attached only at the end of onCreate.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		// 画布（总）
		rl = new RelativeLayout(this);

		// 添加相机显示层
		addCameraView(rl);

		// 添加照相按钮
		addTakePictureBtn(rl);

		// 添加照相说明文字
		addTextView(rl);

		// 添加人物侧影
		addFaceBitmap(rl);

		setContentView(rl);

		// Lets the onResume that directly follows onCreate skip rebuilding. The flag is static, so
		// every instance of this activity shares it.
		isFromOnCreate = true;
	}

	@Override
	protected void onResume() {

		// After a pause the camera is opened again and every view is recreated. init() runs first
		// so the file name and contour path follow the current PERSON_ID.
		if (!isFromOnCreate) {
			init();

			// 画布（总）
			rl = new RelativeLayout(this);

			// 添加相机显示层
			addCameraView(rl);

			// 添加照相按钮
			addTakePictureBtn(rl);

			// 添加照相说明文字
			addTextView(rl);

			// 添加人物侧影
			addFaceBitmap(rl);

			setContentView(rl);
		}

		super.onResume();
	}

	@Override
	protected void onPause() {
		isFromOnCreate = false;
		super.onPause();
	}

	/**
	 * 初始化
	 */
	private void init() {
		// 先找到要拍摄的人的ID
		switch (EditPhotoLayer.PERSON_ID) {
		// Each known ID sets both the PNG name used by the picture callback and the contour asset
		// read by addFaceBitmap. An ID that matches no case leaves both fields at their previous
		// values, which are empty on first creation.
		case GameConst.BROTHER:
			sdcardPhotoPictureName = "brother.png";
			assetsAvatarContourPath = Const.PIX + "/common/brother_contour.png";
			break;
		case GameConst.FATHER:
			sdcardPhotoPictureName = "father.png";
			assetsAvatarContourPath = Const.PIX + "/common/father_contour.png";
			break;
		case GameConst.GRANDFATHER:
			sdcardPhotoPictureName = "grandfather.png";
			assetsAvatarContourPath = Const.PIX + "/common/grandfather_contour.png";
			break;
		case GameConst.GRANDMOTHER:
			sdcardPhotoPictureName = "grandmother.png";
			assetsAvatarContourPath = Const.PIX + "/common/grandmother_contour.png";
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			sdcardPhotoPictureName = "maternal_grandfather.png";
			assetsAvatarContourPath = Const.PIX + "/common/maternal_grandfather_contour.png";
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			sdcardPhotoPictureName = "maternal_grandmother.png";
			assetsAvatarContourPath = Const.PIX + "/common/maternal_grandmother_contour.png";
			break;
		case GameConst.MOTHER:
			sdcardPhotoPictureName = "mother.png";
			assetsAvatarContourPath = Const.PIX + "/common/mother_contour.png";
			break;
		case GameConst.YOUNGER_BROTHER:
			sdcardPhotoPictureName = "younger_brother.png";
			assetsAvatarContourPath = Const.PIX + "/common/younger_brother_contour.png";
			break;
		case GameConst.SISTER:
			sdcardPhotoPictureName = "sister.png";
			assetsAvatarContourPath = Const.PIX + "/common/sister_contour.png";
			break;
		case GameConst.YOUNGER_SISTER:
			sdcardPhotoPictureName = "younger_sister.png";
			assetsAvatarContourPath = Const.PIX + "/common/younger_sister_contour.png";
			break;
		}
	}

	/**
	 * 初始化并添加相机显示层
	 */
	private void addCameraView(RelativeLayout rl) {
		// 1.打开相机
		mCamera = MyCameraUtil.getCameraInstance();

		// When no camera is returned, no preview is added and scale is not updated, so
		// addFaceBitmap uses whatever scale already holds.
		if (mCamera != null) {
			// 2.获得相机参数
			Camera.Parameters cameraParameters = mCamera.getParameters();

			// 3.获得可适应的分辨率(这里设置640*480)
			Camera.Size optimalPictureSize = CameraView.getOptimalPictureSize(cameraParameters.getSupportedPictureSizes(), 640, 480);

			/************************* 确定CameraView的宽度和高度 *************************/
			// 按屏幕高度计算放大缩小比
			DisplayMetrics dm = new DisplayMetrics();
			MyCameraActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);

			// The preview height fills the screen height and the width keeps the picture's aspect
			// ratio. For example, a 640x480 size on a 1080-pixel-high screen gives scale 2.25 and
			// a centred 1440x1080 view, which can be wider than the screen.
			scale = (float) dm.heightPixels / optimalPictureSize.height;
			int width = (int) (optimalPictureSize.width * scale);
			int height = (int) (optimalPictureSize.height * scale);

			// 最终使用的宽度和高度也就这个了！
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, height);
			rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
			/***************************************************************************/

			// 4.创造CameraView对象
			mCameraView = new CameraView(this);
			// 5.设置Camera对象
			mCameraView.setCamera(mCamera);
			// 6.添加CameraView
			rl.addView(mCameraView, rlp);
		}
	}

	/**
	 * 初始化并添加照相按钮
	 */
	private void addTakePictureBtn(RelativeLayout rl) {
		// 1.获得按钮背景位图
		Bitmap btnBitmap = null;
		try {
			// If the asset cannot be opened, btnBitmap stays null and is still passed to the
			// BitmapDrawable below.
			btnBitmap = BitmapFactory.decodeStream(this.getAssets().open(Const.PIX + "/common/btn_camera.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 2.创造按钮
		takePictureBtn = new Button(this);
		// View scaling is applied when drawing, around the view's centre by default, so the layout
		// size and the margins below are computed from the unscaled button.
		takePictureBtn.setScaleX(2.5f);
		takePictureBtn.setScaleY(1.8f);
		// 3.设置背景
		takePictureBtn.setBackgroundDrawable(new BitmapDrawable(btnBitmap));
		// 4.设置点击事件
		takePictureBtn.setOnClickListener(new TakePictureBtnOnClickListener());

		// 5.添加到容器内
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// The right margin uses integer division of the base width (for example 1280 / 30 gives
		// 42). The top margin uses float division of Const.HEIGHT, truncated to int.
		rlp.rightMargin = Const.BASE_WIDTH / 30;
		rlp.topMargin = (int) (Const.HEIGHT / 30.0f);
		rl.addView(takePictureBtn, rlp);
	}

	/**
	 * 初始化并添加照相说明文字
	 */
	private void addTextView(RelativeLayout rl) {
		TextView textView = new TextView(this);
		// 设置说明文字
		textView.setText(R.string.tapOntheCameraBtn);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rlp.addRule(RelativeLayout.ALIGN_TOP);
		rl.addView(textView, rlp);
	}

	/**
	 * 初始化并添加人物侧影
	 */
	private void addFaceBitmap(RelativeLayout rl) {
		// 人物侧写位图
		Bitmap faceBitmap = null;
		try {

			// Opens the asset path chosen by init(), so init() must have run for the current
			// PERSON_ID before this.
			faceBitmap = BitmapFactory.decodeStream(this.getAssets().open(assetsAvatarContourPath));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 获得位图宽度和高度
		int width = faceBitmap.getWidth();
		int height = faceBitmap.getHeight();

		// The contour is multiplied by the same scale as the preview, so it keeps its proportion
		// to the camera image. For example, a 300x400 contour with scale 2.25 becomes 675x900,
		// centred like the preview; this needs addCameraView to have run first.
		int faceBitmapWidth = (int) (width * scale);
		int faceBitmapHeight = (int) (height * scale);

		// 设置进faceView
		faceView = new ImageView(this);
		faceView.setImageBitmap(faceBitmap);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(faceBitmapWidth, faceBitmapHeight);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl.addView(faceView, rlp);
	}

	/**
	 * callback is invoked when the image is captured.
	 */
	public Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// If camera is null nothing at all happens here, and the button stays disabled.
			if (camera != null) {
				Toast.makeText(getApplicationContext(), R.string.saving, Toast.LENGTH_SHORT).show();

				BitmapFactory.Options mOptions = new BitmapFactory.Options();
				// Decodes the whole JPEG at full size. The decode itself fills outWidth and
				// outHeight, so they hold the picture's real dimensions.
				mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, mOptions);
				bitmapWidth = mOptions.outWidth;
				bitmapHeight = mOptions.outHeight;

				// 以PNG格式保存到sdcard上的照片目录
				File storeDirectory = new File(PHOTO_PATH);

				// mkdirs also creates missing parent folders; if it cannot, createNewFile below
				// throws IOException and the catch branch runs.
				if (!storeDirectory.exists())
					storeDirectory.mkdirs();

				File storeImage = new File(PHOTO_PATH + sdcardPhotoPictureName);

				// An earlier photo of the same member is deleted first, so each member's file is
				// replaced on every successful capture.
				if (storeImage.exists())
					storeImage.delete();

				try {
					storeImage.createNewFile();

					BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(storeImage));
					try {
						// The quality value is ignored for PNG, which is lossless. The stream is
						// closed in finally even when compress or flush throws.
						mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
						bos.flush();
					} finally {
						bos.close();
					}

					Toast.makeText(getApplicationContext(), R.string.thePhotoWasTaken, Toast.LENGTH_SHORT).show();

					// 返回结果码
					MyCameraActivity.this.setResult(Activity.RESULT_OK);

					// The caller receives RESULT_OK only on this path; the failure path keeps the
					// activity open.
					MyCameraActivity.this.finish();
				} catch (IOException e) {
					e.printStackTrace();
					// Nothing was saved: the user is told, and the preview and the button come back for another try.
					Toast.makeText(getApplicationContext(), R.string.thePhotoWasNotSaved, Toast.LENGTH_SHORT).show();
					// The camera stops its preview when it takes a picture, so the preview must be
					// restarted before another capture is possible.
					camera.startPreview();
					takePictureBtn.setEnabled(true);
				}
			}
		}
	};

}
