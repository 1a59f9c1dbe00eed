/*
 * Android activity that hosts the WiEngine surface. onCreate builds a fullscreen GL view, picks
 * the engine's base design size from the screen area and reads the launch flag; the first
 * onSurfaceChanged then builds and runs the opening scene once. A screen wake lock is held from
 * onResume to onPause. onActivityResult handles camera and gallery results: a camera result may
 * record a per-member first-edit flag keyed by EditPhotoLayer.PERSON_ID, a gallery result stores
 * the picked path in EditAlbumPhotoLayer.ALBUM_PHOTO_IMAGE_PATH, and each then switches to its
 * editing layer.
 */
package com.ralbetec.jalnoren.familytree;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.box.bo.AssistantBo;
import com.ralbetec.jalnoren.box.bo.RestBo;
import com.ralbetec.jalnoren.familytree.layer.EditAlbumPhotoLayer;
import com.ralbetec.jalnoren.familytree.layer.EditPhotoLayer;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.ralbetec.jalnoren.share.ShareSDKUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements Director.IDirectorLifecycleListener{
	public WYGLSurfaceView surfaceView; 
	
	protected Scene mScene;
	
	private boolean mStarted;
	PowerManager.WakeLock wakeLock;//定义唤醒锁
	
	static {
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("wisound");
		System.loadLibrary("box2d");
	}
	/**
	 * Read from the launching Intent's "launchFlag" extra, defaulting to false; createScene uses
	 * it to open the loading layer instead of BoxLayer1.
	 */
	public boolean launchFlag = false;
	
	/**
	 * onActivityResult compares against these request codes to tell a camera result from a gallery
	 * result; any other code goes only to the superclass.
	 */
	public static final int GET_CAMERA_PHOTO_RESULT = 2222;
	public static final int GET_ALBUM_PHOTO_RESULT = 3333;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ShareSDKUtil.init(this);
		// Android requires window features to be requested before setContentView, so this comes
		// before the surface view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		surfaceView = new WYGLSurfaceView(this);
		setContentView(surfaceView);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	
		Director.getInstance().addLifecycleListener(this);
		Director.getInstance().setScaleMode(1);
		// Chooses the design size by area: if Const.WIDTH×Const.HEIGHT is 800×480 = 384000, which
		// is under 614400, the base is 800×480 and Const.PIX becomes "800_480"; with 1280×800 =
		// 1024000 the base is 1280×768 and PIX is "1280_768".
		if(Const.WIDTH*Const.HEIGHT<614400.0f){
			Director.getInstance().setBaseSize(800, 480);
			
			Const.BASE_WIDTH = 800;
			Const.BASE_HEIGHT = 480;
			Const.PIX=Const.BASE_WIDTH+"_"+Const.BASE_HEIGHT;
		}else{
			Director.getInstance().setBaseSize(1280,768);
			
			Const.BASE_WIDTH = 1280;
			Const.BASE_HEIGHT = 768;
			Const.PIX=Const.BASE_WIDTH+"_"+Const.BASE_HEIGHT;
		}
		//防锁屏
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock is held while the activity is resumed: acquired in onResume, released in onPause.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "goodev");  //wakeLock保持屏幕和cpu常亮
		
		Intent intent=getIntent();
		launchFlag = intent.getBooleanExtra("launchFlag", false);
	}

	/**
	 * Called only from the first onSurfaceChanged, once the surface size is known; it initialises
	 * AssistantBo, starts the RestBo time count, then loads textures and adds the chosen first
	 * layer to the new scene.
	 */
	protected void createScene() {
		mScene = Scene.make();
	
		AssistantBo.init();
		
		 RestBo restbo=new RestBo();
		restbo.startCountTime();
		
		if(launchFlag){
			BoxTextures.loadLoading();
			mScene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer), ResUtil.getValue(R.string.gotolayer_res)));
		}else{
		
			Textures.loadBoxLayer1();
			mScene.addChild(new BoxLayer1());
	
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDKUtil.destroy(this);
		Director.getInstance().end();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		 // These analytics pause calls mirror the resume calls in onResume, and the director is
		 // paused while the activity is in the background.
		 MobclickAgent.onPause(this);
		 TCAgent.onPause(this);
		Director.getInstance().pause();
		// Pairs with the acquire in onResume.
		wakeLock.release();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		Director.getInstance().resume();
		wakeLock.acquire();	//加锁
	}

	
	/**
	 * Director lifecycle callbacks that need no action are left empty to satisfy the listener
	 * interface; only onSurfaceChanged does work.
	 */
	public void onDirectorEnded() {
	}

	public void onDirectorPaused() {
	}

	public void onDirectorResumed() {
	}

	public void onDirectorScreenCaptured(String filePath) {
	}

	public void onSurfaceChanged(int width, int height) {
		// onSurfaceChanged can fire again when the surface is resized, so mStarted makes sure the
		// scene is created and run only on the first call.
		if (!mStarted) {
			mStarted = true;
			createScene();
			Director.getInstance().runWithScene(mScene);
		}
	}

	public void onSurfaceCreated() {
	}

	public void onSurfaceDestroyed() {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Both branches require RESULT_OK, so a cancelled camera or gallery pick changes nothing
		// and only reaches the superclass.
		if (resultCode == Activity.RESULT_OK && requestCode == GET_CAMERA_PHOTO_RESULT) {
			//拍照的回调方法
			if(isFirstEditPhoto()){//第一次编辑该成员的相框时，记录已编辑过
				setValue();
			}
			SYBo bo=new SYBo();
			bo.gotoLayer(new EditPhotoLayer());
		}else if (resultCode == Activity.RESULT_OK && requestCode == GET_ALBUM_PHOTO_RESULT) {
			//图库的回调方法
			 Uri originalUri = data.getData();
			 //获取图片的路径
			 ContentResolver cr = getContentResolver();
			 
			 // Turns the gallery URI into a file path by reading the MediaStore DATA column from
			 // the first row. The path is passed on through a static field, which is set before
			 // the new EditAlbumPhotoLayer is constructed.
			 Cursor actualimagecursor = cr.query(originalUri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);  
			 actualimagecursor.moveToFirst(); 
			 String img_path = actualimagecursor.getString(0);
			 actualimagecursor.close();
			 EditAlbumPhotoLayer.ALBUM_PHOTO_IMAGE_PATH = img_path;
			 
			 SYBo bo=new SYBo();
			 bo.gotoLayer(new EditAlbumPhotoLayer());
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 是否第一次编辑当前成员的相框
	 */
	private boolean isFirstEditPhoto(){
		// Starts false, so a PERSON_ID without a case is never treated as a first edit. For 17
		// (MOTHER) the method reads MOTHER_PHOTO_FIRST_PLAY_TAG: a stored 0 gives true, and the 1
		// written by setValue gives false.
		boolean isFirst = false;
		switch (EditPhotoLayer.PERSON_ID) {
		case GameConst.MATERNAL_GRANDMOTHER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("MATERNAL_GRANDMOTHER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("MATERNAL_GRANDFATHER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;
		case GameConst.SISTER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("SISTER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;
		case GameConst.BROTHER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("BROTHER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;
		case GameConst.MOTHER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("MOTHER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;
		case GameConst.FATHER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("FATHER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;
		case GameConst.YOUNGER_BROTHER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("YOUNGER_BROTHER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;
		case GameConst.YOUNGER_SISTER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("YOUNGER_SISTER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;
		case GameConst.GRANDFATHER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("GRANDFATHER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;
		case GameConst.GRANDMOTHER:
			isFirst = (FamilyTreeSharedPreUtil.getValueInt("GRANDMOTHER_PHOTO_FIRST_PLAY_TAG") == 0);
			break;

		default:
			break;
		}
		return isFirst;
	}
	
	/**
	 * 记录当前成员的相框已编辑过
	 */
	private void setValue(){
		// Writes 1 under the same per-member key that isFirstEditPhoto reads, so that member's
		// next check returns false; the keys and cases in the two switches must stay identical.
		switch (EditPhotoLayer.PERSON_ID) {
		case GameConst.MATERNAL_GRANDMOTHER:
			FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDMOTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDFATHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.SISTER:
			FamilyTreeSharedPreUtil.setValue("SISTER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.BROTHER:
			FamilyTreeSharedPreUtil.setValue("BROTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.MOTHER:
			FamilyTreeSharedPreUtil.setValue("MOTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.FATHER:
			FamilyTreeSharedPreUtil.setValue("FATHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.YOUNGER_BROTHER:
			FamilyTreeSharedPreUtil.setValue("YOUNGER_BROTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.YOUNGER_SISTER:
			FamilyTreeSharedPreUtil.setValue("YOUNGER_SISTER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.GRANDFATHER:
			FamilyTreeSharedPreUtil.setValue("GRANDFATHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.GRANDMOTHER:
			FamilyTreeSharedPreUtil.setValue("GRANDMOTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		
		default:
			break;
		}
	}
}
