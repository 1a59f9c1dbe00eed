/*
 * Photo button of the photo edit screen: a touch asks the system to pick an image, with the result
 * returned to the Main activity. foreverScale, when called, makes the button pulse without end.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.content.Intent;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.Main;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;

public class EditPhoto_AlbumBtn extends TouchedBtn {

	public EditPhoto_AlbumBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_photo.png"));

	}

	@Override
	public void btnTouched() {
		// Opens the system picker for any openable image. The result goes to Main with request
		// code GET_ALBUM_PHOTO_RESULT, so Main must handle that code.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

	    // CATEGORY_OPENABLE limits the choice to items that can be opened as a stream, and the
	    // type limits it to images.
	    intent.addCategory(Intent.CATEGORY_OPENABLE);
	    intent.setType("image/*");

	    ((Main) Director.getInstance().getContext()).startActivityForResult(intent, Main.GET_ALBUM_PHOTO_RESULT);


	}
	
	/**
	 * Repeats two 1 s scale actions for ever: 1.4 down to 1.2, then 1.2 back up to 1.4, so one
	 * full pulse takes 2 s.
	 */
	public void foreverScale() {
		ScaleTo scaleSmall = (ScaleTo) ScaleTo.make(1.0f, 1.4f, 1.2f).autoRelease();
		ScaleTo scaleBig = (ScaleTo) ScaleTo.make(1.0f, 1.2f, 1.4f).autoRelease();

		Sequence seq = (Sequence) Sequence.make(scaleSmall, scaleBig).autoRelease();
		RepeatForever foreverSeq = (RepeatForever) RepeatForever.make(seq).autoRelease();
		this.runAction(foreverSeq);
	}
}
