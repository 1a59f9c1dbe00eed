/*
 * Integer identifiers for scene elements, grouped by family member. The member IDs 11–20 hold the
 * same values as in GameConst, and each member's parts take their own block (90s, 150s, 180s,
 * 210s, 240s, 270s, 300s, 330); every value listed is distinct. The entries from the sister group
 * onward are non-final, so they can be reassigned at run time, unlike the final constants above
 * them.
 */
package com.ralbetec.jalnoren.familytree;

public class TagConst {
	/**
	 * 9 and 10 sit below the member range 11–20, so the guide elements never share a value with a
	 * member.
	 */
	public static final int FAMILYTREE_GUIDER_FINGER = 9;  			//引导的指头
	public static final int FAMILYTREE_GUIDER_DARK_LAYER = 10; 	//引导时的暗色层
	/**
	 * These use the same numbers as the matching GameConst person IDs (MOTHER is 17 in both), so a
	 * person ID can double as this tag.
	 */
	public static final int FAMILYTREE_MATERNAL_GRANDMOTHER =16; //外婆
	public static final int FAMILYTREE_MOTHER =17; //妈妈
	public static final int FAMILYTREE_YOUNGER_BROTHER =18; //弟弟
	public static final int FAMILYTREE_SISTER = 19;		//姐姐
	public static final int FAMILYTREE_YOUNGER_SISTER = 20; //妹妹
	public static final int FAMILYTREE_BROTHER = 11; //哥哥
	public static final int FAMILYTREE_FATHER = 12; //爸爸
	public static final int FAMILYTREE_GRANDFATHER =13; //爷爷
	public static final int FAMILYTREE_GRANDMOTHER = 14; //奶奶
	public static final int FAMILYTREE_MATERNAL_GRANDFATHER = 15; //姥爷
	/**
	 * 41 to 47 hold the self, label, edit-cover and avatar identifiers, clear of both the member
	 * range and the part blocks.
	 */
	public static final int FAMILYTREE_ME = 41; 	//自己
	public static final int FAMILYTREE_FONTBG = 42; 	//我的标签
	public static final int FAMILYTREE_EDITCOVERLAYER = 43; 	//编辑时的遮盖层
	public static final int FAMILYTREE_PHOTOFRAME_NORMAL_AVATAR_TAG = 44; 	//相框头像的tag
	
	public static final int WEL_TITLE_TREE = 25;//欢迎界面树木标题
	public static final int WEL_TITLE_FAMILY = 26;//欢迎界面家庭标题
	public static final int FAMILYTREE_FIRST_EDITPEN = 31;//编辑笔的tag
	
	
	public static final int MEMBERS_NORMAL_AVATAR_TAG = 47;	//默认主角头像的tag
	public static final int MEMBERS_AVATAR_TAG = 46;	//主角头像的tag
	
	public static final int EDITALBUM_ALBUM_PHOTO = 45;	//编辑相册中的相框的tag
	
	//奶奶
	public static final int MEMBERS_GRANDMOTHER_BODY = 90; //奶奶的身体
	
	/**
	 * The grandmother's interaction areas take 91–93, directly after her body at 90.
	 */
	public static final int MEMBERS_GRANDMOTHER_FLOWER = 91; //奶奶看花的区域
	public static final int MEMBERS_GRANDMOTHER_WATER = 92; //奶奶水的区域
	public static final int MEMBERS_GRANDMOTHER_SNOW = 93; //奶奶看雪的区域
	
	//姥姥
	public static final int MEMBERS_MATERNAL_GRANDMOTHER_CHAIR = 150; //外婆的摇椅
	public static final int MEMBERS_MATERNAL_GRANDMOTHER_BODY = 151; //外婆的身体
	
	//爸爸
	public static final int MEMBERS_FATHER_BODY = 182; //爸爸身体
	public static final int MEMBERS_FATHER_SCREEN = 180; //爸爸的屏幕
	public static final int MEMBERS_FATHER_KEYBOARD = 181; //爸爸的键盘
	public static final int MEMBERS_FATHER_HAND = 183; //爸爸左手
	
	//妈妈
	public static final int MEMBERS_MOTHER_MIDDLEPAN = 210; //妈妈的平底锅
	public static final int MEMBERS_MOTHER_BODY = 211; //妈妈的身体
	public static final int MEMBERS_MOTHER_FOOD = 212; //妈妈食物
	
	//哥哥
	public static final int MEMBERS_BROTHER_PROSPECTIVEHEART = 240; //哥哥射门时出现的爱心
	public static final int MEMBERS_BROTHER_BODY = 241; //哥哥身体
	public static final int MEMBERS_BROTHER_BALL = 242; //哥哥小球
	
	//姐姐
	public static int MEMBERS_SISTER_BODY = 270;
	public static int MEMBERS_SISTER_LEFTLAMP = 271;
	public static int MEMBERS_SISTER_RIGHTLAMP = 272;
	public static int MEMBERS_SISTER_HAND = 273;
	public static int MEMBERS_SISTER_DANCE_BG = 274;
	
	//弟弟
	public static int MEMBERS_YOUNGER_BROTHER_CARPAT = 300; 	//纸板
	public static int MEMBERS_YOUNGER_BROTHER_BODY = 301; 		//弟弟身体
	public static int MEMBERS_YOUNGER_BROTHER_HAND = 302; 		//弟弟拿拇指的手
	
	/**
	 * The car, plane and smoke continue the younger brother's block at 303–305.
	 */
	public static int MEMBERS_YOUNGER_BROTHER_CAR = 303; 		//汽车
	public static int MEMBERS_YOUNGER_BROTHER_PLANE = 304; 	//飞机
	public static int MEMBERS_YOUNGER_BROTHER_SMOKE = 305; 	//烟雾
	
	//妹妹
	public static int MEMBERS_YOUNGER_SISTER_BODY = 330;
}
