// Stand-in for WiEngine's WYGLSurfaceView (the native engine cannot be had here): a plain View that feeds the Director.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
	// Makes context the Director's context.
	public WYGLSurfaceView(Context context) {
		super(context);
		Director.getInstance().attachInView(this);
	}

	// The view's size is the surface size: onSurfaceCreated (first time) and onSurfaceChanged on the listeners.
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Director.getInstance().surfaceChanged(w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Director.getInstance().dispatchTouch(event);
		return true;
	}
}
