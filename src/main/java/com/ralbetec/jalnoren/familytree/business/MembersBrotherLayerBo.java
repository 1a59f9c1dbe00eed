/*
 * Builds the brother's member scene on a Box2D world and turns taps into a kick animation or a
 * physics-driven shot. The add methods place tagged sprites on the shared layer, each at a given
 * z-order: background, buttons, member cards, avatar, body, a hidden ball, and three edge fixtures
 * that bound the ball. touchesBegan reads the avatar, body and ball back by tag, so addAvatar,
 * addBody and addBall must run before any touch. It handles at most one tap per second. A tap off
 * the brother spawns a heart and schedules shootbox2DBallSelector 0.2 s later, which launches a
 * dynamic ball body. sonDoSomethingUpdate then copies each dynamic body's position and angle onto
 * its sprite.
 */
package com.ralbetec.jalnoren.familytree.business;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYBox2DBo;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersBrother_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersBrother_Ball;
import com.ralbetec.jalnoren.familytree.sprite.MembersBrother_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersBrother_ProspectiveHeart;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.ralbetec.jalnoren.familytree.sprite.Members_ScrollableCards;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.box2d.collision.CircleShape;
import com.wiyun.engine.box2d.collision.EdgeShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

// 哥哥动画层
public class MembersBrotherLayerBo extends SYBox2DBo {

	// zorder
	public static final int BOTTOM_LAYER_ZORDER = -9999;

	// 控制射门
	public long startTouchesTime4shooting = 0,
			endTouhesTime4shooting = 0;

	// 控制玩球
	public long startTouchesTime4playfootball = 0,
			endTouchesTime4playfootball = 0;
	
	/**
	 * Gravity of -10 on y pulls every launched ball back down toward the edges built by
	 * addEdgeShapes. Debug drawing is off, so only the sprites show the physics bodies.
	 */
	public MembersBrotherLayerBo(SYLayer layer) {
		// 继承父类的属性
		super(layer);
		// 设置g的大小
		this.setBox2DWorldGravity(0, -10);
		// 设置是否显示debug
		this.setDebugDraw(false);
	}

	// 底部背景层
	public void addColorBottomLayer(int r, int g, int b) {
		// 背景图片
		SYSprite bottombg = new SYSprite(Textures.membersbrother_white_picture);
		// 设置缩放值
		bottombg.setScale(2);
		// 设置位置
		bottombg.setPosition(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		// 设置颜色
		bottombg.setColor(WYColor3B.make(r, g, b));
		// 添加孩子
		layer.addChild(bottombg, BOTTOM_LAYER_ZORDER);
	}

	// 后退按钮
	public void addBackBtn() {
		// 后退按钮
		Members_BackBtn backBtn = new Members_BackBtn();
		// 计算x
		float x = px("common", "button_margin") + layer.getWidth() / 30;
		// 计算y
		float y = BASE_HEIGHT - py("common", "button_margin")
				- layer.getHeight() / 20;
		// 设置位置
		backBtn.setPosition(x, y);
		// 设置缩放值
		backBtn.setScale(1.5f);
		// 添加孩子
		layer.addChild(backBtn);
	}

	// 声音
	public void addSoundBtn() {
		// 获得音效开
		WYRect soundonRect = SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_sound_on.png");
		// 获得音效关
		WYRect soundoffRect = SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_sound_off.png");
		// 计算音效按钮的位置X坐标
		float x = BASE_WIDTH - px("common", "button_margin");
		// 计算音效按钮的位置Y坐标
		float y = BASE_HEIGHT - py("common", "button_margin");
		// 音效按钮
		SoundBtn soundBtn = SoundBtn.make(Textures.common_buttons, soundonRect,
				soundoffRect, x, y);
		// make already receives x and y, and the same top-right point, inset by the common button
		// margin, is set again here. The button is then hidden, so it is a child of the layer but
		// never drawn.
		soundBtn.setPosition(x, y);
		// Hidden right after creation.
		soundBtn.setVisible(false);
		// 添加孩子
		layer.addChild(soundBtn);
	}

	// 头像按钮
	public void addAvatarBtn() {
		// 先看有没有照相机
		if (MyCameraUtil.checkCameraHardware(Director.getInstance()
				.getContext())) {
			// 头像按钮
			Members_AvatarBtn avatarBtn = new Members_AvatarBtn();
			// 计算x坐标
			float x = BASE_WIDTH - px("common", "button_margin")
					- layer.getWidth() / 30;
			// 计算y坐标
			float y = BASE_HEIGHT - py("common", "button_margin")
					- layer.getHeight() / 20;
			// 设置位置
			avatarBtn.setPosition(x, y);
			// 缩放1.5倍
			avatarBtn.setScale(1.5f);
			// 添加孩子
			layer.addChild(avatarBtn);
		}
	}

	// 添加伸缩条
	public void addScrollableCards() {
		// 这些面板的id
		int[] cards_id = new int[] { 13, 14, 15, 16, 12, 17, 11, 19, 18, 20 };
		// 面板集合
		Members_PeopleCard[] cards = new Members_PeopleCard[cards_id.length];
		// One card is created for each of the ten ids, and the cards array keeps the same order as
		// cards_id. That array is handed whole to Members_ScrollableCards.make.
		for (int i = 0; i < cards_id.length; i++) {
			// 添加面板
			Members_PeopleCard card = new Members_PeopleCard(cards_id[i]);
			// 哥哥的按钮禁用，并且永远放大
			cards[i] = card;
			// Only the card whose id equals GameConst.BROTHER is changed, which marks the member
			// this scene shows. If no id matched, every card would stay touchable and
			// normal-sized.
			if (cards_id[i] == GameConst.BROTHER) {
				// The current member's card cannot be tapped.
				cards[i].setTouchEnabled(false);
				// The current member's card is kept enlarged instead of scaling only while
				// touched.
				cards[i].foreverScale();
			}
		}
		// 伸缩条
		ScrollableLayer memberCards = Members_ScrollableCards.make(cards,
				Members_ScrollableCards.HORIZONTAL,
				px("members_common", "scrollablelayer_spacing_hight"));
		// 伸缩条的位置
		memberCards.setPosition(0, 0);
		// 伸缩条的大小
		memberCards.setContentSize(BASE_WIDTH,
				py("members_common", "scrollablelayer_spacing_hight"));
		// 添加伸缩条
		layer.addChild(memberCards);
	}

	// 白色字体
	public void addFontBg() {
		// 字体背景
		EditPhoto_FontBg fontbg = new EditPhoto_FontBg(11);
		// 位置
		fontbg.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT
				- py("editphotolayer", "fontbg"));
		// 添加孩子
		layer.addChild(fontbg);
	}

	// 头像
	public void addAvatar() {
		// 创建头像
		MembersBrother_Avatar avatar = new MembersBrother_Avatar();
		// 贴身标签
		avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
		// 设置位置
		avatar.setPosition(px("members_brother", "avatar"), BASE_HEIGHT
				- py("members_brother", "avatar"));
		// 添加头像
		layer.addChild(avatar, BOTTOM_LAYER_ZORDER);
	}

	// 身体
	public void addBody() {
		// 创造身体
		MembersBrother_Body body = new MembersBrother_Body();
		// 贴身标签
		body.setTag(TagConst.MEMBERS_BROTHER_BODY);
		// 设置位置
		body.setPosition(px("members_brother", "body"), BASE_HEIGHT
				- py("members_brother", "body"));
		// 添加身体
		layer.addChild(body, BOTTOM_LAYER_ZORDER);
		// 待命状态
		body.waiting();
	}

	// 球
	public void addBall() {
		// 创造球
		MembersBrother_Ball ball = new MembersBrother_Ball();
		// 贴身标签
		ball.setTag(TagConst.MEMBERS_BROTHER_BALL);
		// 设置位置
		ball.setPosition(px("members_brother", "ball"), BASE_HEIGHT
				- py("members_brother", "ball"));
		// 添加球
		layer.addChild(ball, BOTTOM_LAYER_ZORDER);
		// 不可见
		ball.setVisible(false);
	}

	// 三个box2D的EdgeShape
	public void addEdgeShapes() {
		/** 底 **/
		// BodyDef定义
		BodyDef bodyDef = BodyDef.make();
		// 定义一个edgeBody
		Body edgeBody = mWorld.createBody(bodyDef);
		// 销毁bodyDef
		bodyDef.destroy();
		// FixtureDef定义
		FixtureDef fixtureDef = FixtureDef.make();
		// EdgeShape定义
		EdgeShape edgeShape = EdgeShape.make();
		/** 右边 **/
		// 设置shape的开始与结束的坐标
		edgeShape.setEndpoints(
				pixel2Meter(px("members_brother", "right_edgeshape_start")),
				pixel2Meter(BASE_HEIGHT - py("members_brother", "right_edgeshape_start")),
				pixel2Meter(px("members_brother", "right_edgeshape_end")),
				pixel2Meter(BASE_HEIGHT - py("members_brother", "right_edgeshape_end")));
		// 设置EdgeShape
		fixtureDef.setShape(edgeShape);
		// 设置弹性
		fixtureDef.setRestitution(0.5f);
		// 设置Body
		edgeBody.createFixture(fixtureDef);
		/** 左边 **/
		edgeShape = EdgeShape.make();
		// 设置shape的开始与结束的坐标
		edgeShape.setEndpoints(
				pixel2Meter(px("members_brother", "left_edgeshape_start")),
				pixel2Meter(BASE_HEIGHT - py("members_brother", "left_edgeshape_start")),
				pixel2Meter(px("members_brother", "left_edgeshape_end")),
				pixel2Meter(BASE_HEIGHT - py("members_brother", "left_edgeshape_end")));
		// 设置EdgeShape
		fixtureDef.setShape(edgeShape);
		// 设置弹性
		fixtureDef.setRestitution(0.5f);
		// 设置Body
		edgeBody.createFixture(fixtureDef);
		/** 上面 **/
		edgeShape = EdgeShape.make();
		// 设置shape的开始与结束的坐标
		edgeShape.setEndpoints(
				pixel2Meter(px("members_brother", "top_edgeshape_start")),
				pixel2Meter(BASE_HEIGHT - py("members_brother", "top_edgeshape_start")),
				pixel2Meter(px("members_brother", "top_edgeshape_end")),
				pixel2Meter(BASE_HEIGHT - py("members_brother", "top_edgeshape_end")));
		// 设置EdgeShape
		fixtureDef.setShape(edgeShape);
		// 设置弹性
		fixtureDef.setRestitution(0.5f);
		// 设置Body
		edgeBody.createFixture(fixtureDef);
		// FixtureDef销毁
		fixtureDef.destroy();
	}

	/*
	 * 触屏开始时的处理
	 */
	public void touchesBegan(MotionEvent event) {
		// 取得当前触点
		WYPoint touchPoint = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// 本人
		MembersBrother_Avatar avatar = MembersBrother_Avatar
				.fromPointer(layer.getChild(TagConst.MEMBERS_AVATAR_TAG)
						.getPointer());
		// 身体
		MembersBrother_Body body = MembersBrother_Body
				.from(layer.getChild(TagConst.MEMBERS_BROTHER_BODY)
						.getPointer());
		// 球
		MembersBrother_Ball ball = MembersBrother_Ball
				.from(layer.getChild(TagConst.MEMBERS_BROTHER_BALL)
						.getPointer());
		// 结束时间
		endTouchesTime4playfootball = System.currentTimeMillis();
		// 时间间隔是否大于一秒
		if (endTouchesTime4playfootball - startTouchesTime4playfootball > 1000) {
			// 设置开始时间
			startTouchesTime4playfootball = endTouchesTime4playfootball;
			// 当点击的时候，不在本人头像和身体上，屏幕上出现爱心，添加射门效果
			if (!avatar.hitTest(touchPoint.x, touchPoint.y)
					&& !body.hitTest(touchPoint.x, touchPoint.y)) {
				// 创建一个未来的心
				MembersBrother_ProspectiveHeart prospectiveHeart = new MembersBrother_ProspectiveHeart();
				// 标签
				prospectiveHeart
						.setTag(TagConst.MEMBERS_BROTHER_PROSPECTIVEHEART);
				// 设置位置
				prospectiveHeart.setPosition(touchPoint.x, touchPoint.y);
				// 添加进来
				layer.addChild(prospectiveHeart, BOTTOM_LAYER_ZORDER);
				// 淡入
				prospectiveHeart.fadeIn();
				// 射门的声音
				AudioManager.playEffect(R.raw.brother_playfootball);
				// 本人移动
				avatar.shootingMove();
				// 身体移动
				body.shooting();
				// 球变大
				ball.setShooting();
				// 0.2秒之后射门
				layer.scheduleOnce(new TargetSelector(this,
						"shootbox2DBallSelector(float, float, float)",
						new Object[] { Float.valueOf(0), touchPoint.x, touchPoint.y }),
						0.2f);
			}
			// 当点击的时候，在本人头像和身体上，屏幕上出现球，添加球的效果
			else {
				// 当前的状态（点球还是bodyball）
				if (MembersBrother_Body.STATUS == MembersBrother_Body.WAITING) {
					// 射门的声音
					AudioManager.playEffect(R.raw.brother_playfootball);
					// 本人移动
					avatar.playFootballMove();
					// 身体移动
					body.playFootball();
					// 球飞动
					ball.flyOnAirMove();
				}
				// 释放状态
				else if (MembersBrother_Body.STATUS == MembersBrother_Body.PLAYFOOTBALL) {
					// 身体待命状态
					body.waiting();
					// 球不移动
					ball.setStaticStatus();
				}
			}
		}
	}

	/**
	 * 射门
	 */
	public void shootbox2DBallSelector(float dt, float x, float y) {
		// 球
		MembersBrother_Ball ball = MembersBrother_Ball
				.from(layer.getChild(TagConst.MEMBERS_BROTHER_BALL)
						.getPointer());
		// 球不可见
		ball.setVisible(false);

		// 新的body
		BodyDef bodyDef = BodyDef.make();
		// Dynamic Body
		bodyDef.setType(2);
		// X位置
		float posx = px("members_brother", "ball");
		// Y位置
		float posy = BASE_HEIGHT - py("members_brother", "ball");
		// 设置初始位置
		bodyDef.setPosition(pixel2Meter(posx), pixel2Meter((posy - BASE_HEIGHT / 6)));
		// 新的body
		Body ballBody = mWorld.createBody(bodyDef);
		// 释放bodydef
		bodyDef.destroy();
		// 球的半径
		float ballRadius = pixel2Meter(px("members_brother", "ball_radius"));
		// Circle
		CircleShape circle = CircleShape.make();
		// 半径
		circle.setRadius(ballRadius);
		// fixtureDef
		FixtureDef fixtureDef = FixtureDef.make();
		// shape
		fixtureDef.setShape(circle);
		// 密度
		fixtureDef.setDensity(10);
		// 弹性
		fixtureDef.setRestitution(0.5f);
		// 设置于body
		ballBody.createFixture(fixtureDef);
		// 释放fixtureDef
		fixtureDef.destroy();

		// 创建一个球孩子
		MembersBrother_Ball ballSprite = new MembersBrother_Ball();
		// 可见
		ballSprite.setVisible(true);
		// 位置
		ballSprite.setPosition(meter2Pixel(ballBody.getPosition().x),
				meter2Pixel(ballBody.getPosition().y));
		// 旋转（弧度转角度，方向取反）
		ballSprite.setRotation(
				(float) (ballBody.getAngle() * -57.29577951308232));
		// 孩子添加进来
		layer.addChild(ballSprite, BOTTOM_LAYER_ZORDER);
		// 归属
		ballBody.setUserData(ballSprite);

		// 触点减球的位置
		float diffx = pixel2Meter(x - ball.getPositionX());
		// The offset is taken from the original ball sprite's position, not from the new body's
		// start, which sits BASE_HEIGHT/6 lower. Both offsets are converted from pixels to meters
		// so they match Box2D units.
		float diffy = pixel2Meter(y - ball.getPositionY());

		// 乘以某个常数
		diffx *= 5;
		// Multiplying by 5 turns the offset into the launch velocity in meters per second, so
		// farther taps shoot harder. A tap 40 px right and 0 px above the ball gives
		// (pixel2Meter(40)*5, 0). A tap exactly on the ball gives zero velocity, so the ball just
		// falls under gravity.
		diffy *= 5;
		// 设置速度
		ballBody.setLinearVelocity(WYPoint.make(diffx, diffy));
	}

	/*
	 * 触屏移动时的处理
	 */
	public void touchesMoved(MotionEvent event) {

	}

	/*
	 * 触屏结束时的处理
	 */
	public void touchesEnded(MotionEvent event) {
		// 如果有未来的心的话，除去
		if (layer.getChild(TagConst.MEMBERS_BROTHER_PROSPECTIVEHEART) != null) {
			// 除去
			layer.removeChild(layer
					.getChild(TagConst.MEMBERS_BROTHER_PROSPECTIVEHEART),
					false);
		}
	}

	/*
	 * 同步球的sprite与body
	 */
	@Override
	protected void sonDoSomethingUpdate() {
		// 取得第一个body
		Body body = mWorld.getFirstBody();
		// 遍历所有body
		for (int i = 0; i < mWorld.getBodyCount(); i++) {
			// 如果是dynamic body
			if (body.getType() == 2) {
				// 取得sprite
				MembersBrother_Ball ballSprite = (MembersBrother_Ball) body
						.getUserData();
				// 如果sprite存在
				if (ballSprite != null) {
					// 设置位置
					ballSprite.setPosition(
							meter2Pixel(body.getPosition().x),
							meter2Pixel(body.getPosition().y));
					// 设置旋转
					ballSprite.setRotation(
							(float) (body.getAngle() * -57.29577951308232));
					// 添加（射门时已添加过的不再添加）
					if (ballSprite.getParent() == null)
						layer.addChild(ballSprite, BOTTOM_LAYER_ZORDER);

				}
			}

			// 下一个
			body = body.getNext();

		}
	}
}
