/*
 * Action callback that, whenever the watched action stops, plays a car or plane entry sound chosen
 * by type. It then re-enables the given sprite, puts it back at the start point and runs a MoveTo
 * of duration 1 to the end point.
 */
package com.ralbetec.jalnoren.familytree.callback;

import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

public class MembersYoungerbrother_CarCallBack implements Action.Callback {
	
	float startX = 0;
	float startY = 0;
	float endX = 0;
	float endY = 0;
	Sprite car;
	/**
	 * 0 selects the car sound; any other value selects the plane sound.
	 */
	int type = 0;
	
	public MembersYoungerbrother_CarCallBack(Sprite sprite,float startX ,float startY,float endX ,float endY,int type)
	{
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.car = sprite;
		this.type = type;
	 }
	


	@Override
	public void onStart(int instanceActionId) {
	}

	@Override
	public void onStop(int instanceActionId) {
		if (type == 0)
		{
			AudioManager.playEffect(R.raw.littlebrother_car_in);
		}
		else
		{
			AudioManager.playEffect(R.raw.littlebrother_plane_in);
		}
		car.setEnabled(true);
		// Resetting to the start before moving makes each stop replay the same path, whatever
		// position the sprite had reached.
		car.setPosition(startX, startY);
		Action action = MoveTo.make(1, startX, startY, endX, endY);
		car.runAction(action);
	}

	@Override
	public void onUpdate(int instanceActionId, float t) {
	}

}
