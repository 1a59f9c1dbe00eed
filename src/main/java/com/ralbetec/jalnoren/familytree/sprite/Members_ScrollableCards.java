/*
 * Builds a transparent ScrollableLayer and lays the given sprites out in a single row or column.
 * Each sprite is placed after all the earlier ones with a fixed spacing between them.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor4B;

/**
 * 可滚动的显示所有人物卡片的layer
 * */
public class Members_ScrollableCards extends ScrollableLayer{

	public static final int HORIZONTAL = 11;
	public static final int VERTICAL = 22;
	/**
	 * Anchors are reset to (0,0), so positions are lower-left corners. For example, a horizontal
	 * row with widths 100, 120 and 80 and spacing 10 gets x = 0, 110 and 240 with y = 0. An empty
	 * array or a direction other than HORIZONTAL or VERTICAL returns an empty layer with no scroll
	 * direction set.
	 */
	public static ScrollableLayer make(SYSprite[] sprites, int horizontal_or_vertical, float sprite_spacing) {
		ScrollableLayer main_layer = (ScrollableLayer) ScrollableLayer.make_3(WYColor4B.make(0, 0, 0, 0)).autoRelease(true);//整个卡片层
		
		if(horizontal_or_vertical == HORIZONTAL){//横向
			float x = 0;
			float y = 0;
			
			for(int i=0;i<sprites.length;i++){
				SYSprite sprite = sprites[i];
				sprite.setAnchor(0, 0);
				float next_x = 0, next_y = 0;
				for(int j=0;j<i;j++){
					next_x += sprites[j].getWidth()+sprite_spacing;
				}
				next_x += x;
				next_y = y;
				sprite.setPosition(next_x, next_y);
				main_layer.addScrollableChild(sprite);
				main_layer.setHorizontal(true);
			}
		}else if(horizontal_or_vertical == VERTICAL){//纵向滚动
			float x = 0;
			float y = 0;
			
			for(int i=0;i<sprites.length;i++){
				SYSprite sprite = sprites[i];
				sprite.setAnchor(0, 0);
				float next_x = 0, next_y = 0;
				next_x = x;
				for(int j=0;j<i;j++){
					next_y += sprites[j].getHeight()+sprite_spacing;
				}
				next_y += y;
				sprite.setPosition(next_x, next_y);
				main_layer.addScrollableChild(sprite);
				main_layer.setVertical(true);
			}
			
		}
		
		
		return main_layer;
	}

}
