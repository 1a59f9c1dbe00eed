/*
 * Loads and keeps the textures and sound effects for each scene of the family tree game in public
 * static fields that any layer can read. Each loadXxx method fills the fields its scene needs and
 * reassigns shared fields, such as the button sheet, background, cards and fonts, that other
 * loaders also set. As a result, a shared field always holds whatever the most recent loader put
 * there. loadWelcomeLayer preloads every sound effect, and stopAllSounds stops exactly the same
 * list in the same order. loadEditPhotoLayer picks its avatar outline from
 * EditPhotoLayer.PERSON_ID, so that value must be set before it is called.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.layer.EditPhotoLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 *系统资源管理类
 *
 */
public class Textures extends BoxTextures{
	
	
	/**
	 * Every load method in this class reassigns common_buttons from the same image and plist pair,
	 * so any scene can use it no matter which loader ran last.
	 */
	public static Texture2D common_buttons;
	
	/**
	 * The familytree_* fields are assigned only in loadFamilyTreeLayer and stay null until that
	 * method has run.
	 */
	public static Texture2D familytree_me;
	public static Texture2D familytree_bird;
	public static Texture2D familytree_avatar_normal;
	public static Texture2D familytree_photoframe_fontbg;
	public static Texture2D familytree_fonts;
	public static Texture2D familytree_gider_finger;
	
	/**
	 * Both loadWelcomeLayer and loadFamilyTreeLayer assign welcomeBg from the same file, so either
	 * scene can be entered first.
	 */
	public static Texture2D welcomeBg;//欢迎场景背景
	public static Texture2D wel_objects;
	
	/**
	 * editphoto_bg is set only by loadEditPhotoLayer, but editphoto_fonts is also reassigned by
	 * every member loader, because those scenes use the same font sheet.
	 */
	public static Texture2D editphoto_bg;
	public static Texture2D editphoto_fonts;
	/**
	 * familytree_avatar_contour is filled by loadFamilyTreeLayer from a plist sheet.
	 * editphoto_avatar_contour is a single image chosen per person in loadEditPhotoLayer, and it
	 * keeps its previous value when PERSON_ID matches no case.
	 */
	public static Texture2D familytree_avatar_contour;
	public static Texture2D editphoto_avatar_contour;
	
	/**
	 * Each group of members* fields below is assigned only by the loader for that family member,
	 * so a field can be null, or hold a texture from an earlier visit, while another member's
	 * scene is showing.
	 */
	public static Texture2D memberssister_btn;
	public static Texture2D memberssister_body;
	public static Texture2D memberssister_light;
	
	public static Texture2D membersbrother_white_picture;
	
	public static Texture2D membersmother_things;
	public static Texture2D membersmother_body;
	public static Texture2D membersmother_foods;
	
	public static Texture2D membersfather_things;
	public static Texture2D membersfather_computer;
	
	public static Texture2D membersgrandfather_lake_side;
	public static Texture2D membersgrandfather_lake;
	public static Texture2D membersgrandfather_other_objects;
	public static Texture2D membersgrandfather_waves;
	
	public static Texture2D membersgrandmother_body;
	public static Texture2D membersgrandmother_flower;
	
	public static Texture2D membersmaternal_grandfather_all_objects;
	public static Texture2D membersmaternal_grandfather_sofa;
	
	public static Texture2D membersmaternal_grandmother_bluebody;
	public static Texture2D membersmaternal_grandmother_greenbody;
	public static Texture2D membersmaternal_grandmother_pinkbody;
	public static Texture2D membersmaternal_grandmother_yellowbody;
	public static Texture2D membersmaternal_grandmother_things;
	public static Texture2D membersmaternal_grandmother_cat;
	
	public static Texture2D membersyounger_sister_body;
	public static Texture2D membersyounger_sister_goods;
	
	public static Texture2D membersyounger_brother_body;
	public static Texture2D membersyounger_brother_goods;
	
	public static Texture2D membersbrother_play_football;
	
	/**
	 * Assigned only in loadWelcomeLayer, together with wel_objects.
	 */
	public static Texture2D wel_title_all; 
	
	/**
	 * These three textures are shared by all member scenes. Each member loader overwrites
	 * members_avatar with that member's own avatar sheet and reloads the common background and
	 * card sheet.
	 */
	public static Texture2D members_avatar;
	public static Texture2D members_common_bg;
	public static Texture2D members_common_cards;
	
	//-------------------------------------------------------------------//
	
	public static void loadWelcomeLayer()
	{

		// Calls that pass a second .plist path pair the sheet image with its plist file, and calls
		// that pass one path load a plain image. The welcome scene needs the button sheet,
		// background, objects and title sheets.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		welcomeBg=Texture2DUtil.makePNG("welcome/bg.png");
		wel_objects=Texture2DUtil.makePNG("welcome/objects.png", "welcome/objects.plist");
		wel_title_all=Texture2DUtil.makePNG("welcome/title_all.png", "welcome/title_all.plist");
		
		// Every sound effect in the game is preloaded here, and the member loaders below preload
		// none, so the scenes that play these effects rely on this method having run first. To add
		// an effect, add it both here and to stopAllSounds, which stops the same list in the same
		// order.
		AudioManager.preloadEffect(R.raw.lahui);//拉回音发音
		AudioManager.preloadEffect(R.raw.box_click);//宝箱点击发音
		AudioManager.preloadEffect(R.raw.myfamilytree);//我的家谱
		AudioManager.preloadEffect(R.raw.bird);//小鸟
		AudioManager.preloadEffect(R.raw.clickhereandchangethephoto);//请点我，换张相片
		AudioManager.preloadEffect(R.raw.letusgotonextscene);//点击文件夹，进入下个场景
		AudioManager.preloadEffect(R.raw.photoframeshow);//相框声音
		// The spoken name for each family member, one effect per member, in the same order that
		// stopAllSounds uses.
		AudioManager.preloadEffect(R.raw.grandfather);
		AudioManager.preloadEffect(R.raw.grandmother);
		AudioManager.preloadEffect(R.raw.maternalgrandfather);
		AudioManager.preloadEffect(R.raw.maternalgrandmother);
		AudioManager.preloadEffect(R.raw.father);
		AudioManager.preloadEffect(R.raw.mother);
		AudioManager.preloadEffect(R.raw.brother);
		AudioManager.preloadEffect(R.raw.sister);
		AudioManager.preloadEffect(R.raw.youngerbrother);
		AudioManager.preloadEffect(R.raw.youngersister);
		AudioManager.preloadEffect(R.raw.thingback);//点击抽屉、相框按钮，物品被收回	
		// Effects tied to actions in individual member scenes, grouped by member.
		AudioManager.preloadEffect(R.raw.grandfather_fishjumptobarrel);
		AudioManager.preloadEffect(R.raw.grandfather_fishjumpup);
		AudioManager.preloadEffect(R.raw.grandfather_toucheswater);
		AudioManager.preloadEffect(R.raw.grandmother_butterfly);
		AudioManager.preloadEffect(R.raw.grandmother_sflower);
		AudioManager.preloadEffect(R.raw.grandmother_growup);
		AudioManager.preloadEffect(R.raw.grandmother_water);
		AudioManager.preloadEffect(R.raw.maternalgrandfather_catrunin);
		AudioManager.preloadEffect(R.raw.maternalgrandfather_catrunout);
		AudioManager.preloadEffect(R.raw.maternalgrandfather_watchpaper);
		AudioManager.preloadEffect(R.raw.maternalgrandmother_cat);
		AudioManager.preloadEffect(R.raw.maternalgrandmother_chair);
		AudioManager.preloadEffect(R.raw.father_keyboard);
		AudioManager.preloadEffect(R.raw.mother_chaocai);
		AudioManager.preloadEffect(R.raw.mother_gai);
		AudioManager.preloadEffect(R.raw.mother_water);
		AudioManager.preloadEffect(R.raw.mother_xiankai);
		AudioManager.preloadEffect(R.raw.brother_clickgootball);
		AudioManager.preloadEffect(R.raw.brother_playfootball);
		AudioManager.preloadEffect(R.raw.sister_applaud);
		AudioManager.preloadEffect(R.raw.sister_hail);
		AudioManager.preloadEffect(R.raw.sister_light_close);
		AudioManager.preloadEffect(R.raw.sister_light_open);
		AudioManager.preloadEffect(R.raw.sister_dance);
		AudioManager.preloadEffect(R.raw.littlebrother_car_in);
		AudioManager.preloadEffect(R.raw.littlebrother_car_out);
		AudioManager.preloadEffect(R.raw.littlebrother_train);
		AudioManager.preloadEffect(R.raw.littlebrother_plane_in);
		AudioManager.preloadEffect(R.raw.littlebrother_plane_out);
		AudioManager.preloadEffect(R.raw.littlesister_bear);
		AudioManager.preloadEffect(R.raw.littlesister_duck);
		AudioManager.preloadEffect(R.raw.littlesister_touch);
		AudioManager.preloadEffect(R.raw.littlesister_rattle);
	}
	
	/**
	 * 停止播放所有声音
	 * */
	public static void stopAllSounds(){
		
		// The four CommonData stop flags are set before any effect is stopped. This class only
		// ever sets them to true and never resets them.
		CommonData.stopTs=true;
		CommonData.stopKeyboardTs=true;
		CommonData.stopCookingTs=true;
		CommonData.stopWaterTs=true;
		
		//============停止播放声音==============
		//停止播放拉回音发音
		AudioManager.stopEffect(R.raw.lahui);
		//停止播放宝箱点击发音
		AudioManager.stopEffect(R.raw.box_click);
		//停止播放"我的家谱"
		AudioManager.stopEffect(R.raw.myfamilytree);
		//停止播放小鸟发音
		AudioManager.stopEffect(R.raw.bird);
		//停止播放"请点我，换张相片"
		AudioManager.stopEffect(R.raw.clickhereandchangethephoto);
		//停止播放"点击文件夹，进入下个场景"
		AudioManager.stopEffect(R.raw.letusgotonextscene);
		//停止播放相框声音
		AudioManager.stopEffect(R.raw.photoframeshow);
		// The member name effects, stopped in the same order as they were preloaded in
		// loadWelcomeLayer.
		AudioManager.stopEffect(R.raw.grandfather);
		AudioManager.stopEffect(R.raw.grandmother);
		AudioManager.stopEffect(R.raw.maternalgrandfather);
		AudioManager.stopEffect(R.raw.maternalgrandmother);
		AudioManager.stopEffect(R.raw.father);
		AudioManager.stopEffect(R.raw.mother);
		AudioManager.stopEffect(R.raw.brother);
		AudioManager.stopEffect(R.raw.sister);
		AudioManager.stopEffect(R.raw.youngerbrother);
		AudioManager.stopEffect(R.raw.youngersister);
		//停止播放"点击抽屉、相框按钮，物品被收回"
		AudioManager.stopEffect(R.raw.thingback);
		// The per-scene action effects, matching the second half of the preload list one for one.
		AudioManager.stopEffect(R.raw.grandfather_fishjumptobarrel);
		AudioManager.stopEffect(R.raw.grandfather_fishjumpup);
		AudioManager.stopEffect(R.raw.grandfather_toucheswater);
		AudioManager.stopEffect(R.raw.grandmother_butterfly);
		AudioManager.stopEffect(R.raw.grandmother_sflower);
		AudioManager.stopEffect(R.raw.grandmother_growup);
		AudioManager.stopEffect(R.raw.grandmother_water);
		AudioManager.stopEffect(R.raw.maternalgrandfather_catrunin);
		AudioManager.stopEffect(R.raw.maternalgrandfather_catrunout);
		AudioManager.stopEffect(R.raw.maternalgrandfather_watchpaper);
		AudioManager.stopEffect(R.raw.maternalgrandmother_cat);
		AudioManager.stopEffect(R.raw.maternalgrandmother_chair);
		AudioManager.stopEffect(R.raw.father_keyboard);
		AudioManager.stopEffect(R.raw.mother_chaocai);
		AudioManager.stopEffect(R.raw.mother_gai);
		AudioManager.stopEffect(R.raw.mother_water);
		AudioManager.stopEffect(R.raw.mother_xiankai);
		AudioManager.stopEffect(R.raw.brother_clickgootball);
		AudioManager.stopEffect(R.raw.brother_playfootball);
		AudioManager.stopEffect(R.raw.sister_applaud);
		AudioManager.stopEffect(R.raw.sister_hail);
		AudioManager.stopEffect(R.raw.sister_light_close);
		AudioManager.stopEffect(R.raw.sister_light_open);
		AudioManager.stopEffect(R.raw.sister_dance);
		AudioManager.stopEffect(R.raw.littlebrother_car_in);
		AudioManager.stopEffect(R.raw.littlebrother_car_out);
		AudioManager.stopEffect(R.raw.littlebrother_train);
		AudioManager.stopEffect(R.raw.littlebrother_plane_in);
		AudioManager.stopEffect(R.raw.littlebrother_plane_out);
		AudioManager.stopEffect(R.raw.littlesister_bear);
		AudioManager.stopEffect(R.raw.littlesister_duck);
		AudioManager.stopEffect(R.raw.littlesister_touch);
		AudioManager.stopEffect(R.raw.littlesister_rattle);
		
	}
	
	
	
	//家谱场景所需资源
	public static void loadFamilyTreeLayer(){

		// The button sheet and welcomeBg are loaded again even though loadWelcomeLayer also loads
		// them, so this scene's textures do not depend on which scene came before.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		// Both avatar sheets are image and plist pairs: one with contour outlines, the other with
		// normal avatars for the tree view.
		familytree_avatar_contour=Texture2DUtil.makePNG("common/avatar_contour.png", "common/avatar_contour.plist");
		familytree_avatar_normal=Texture2DUtil.makePNG("common/avatar_normal.png", "common/avatar_normal.plist");
		
		welcomeBg=Texture2DUtil.makePNG("welcome/bg.png");
		
		familytree_me = Texture2DUtil.makePNG("familytree/me.png", "familytree/me.plist");
		
		familytree_bird = Texture2DUtil.makePNG("familytree/bird.png", "familytree/bird.plist");
		
		familytree_photoframe_fontbg = Texture2DUtil.makePNG("familytree/photoframe_fontbackground.png", "familytree/photoframe_fontbackground.plist");
			
		familytree_fonts = Texture2DUtil.makePNG("familytree/fonts.png", "familytree/fonts.plist");
		
		// The guide finger is loaded as a single image with no plist.
		familytree_gider_finger = Texture2DUtil.makePNG("familytree/gider_finger.png");

	}
	//标签编辑场景
	public static void loadEditPhotoLayer()
	{
		// The button sheet is reloaded first, like in every other loader. The avatar outline below
		// depends on EditPhotoLayer.PERSON_ID, which must already hold the person being edited.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		// Each GameConst member ID maps to its own outline image under common/. For example,
		// PERSON_ID equal to GameConst.FATHER loads common/father_contour.png into
		// editphoto_avatar_contour. The default case loads nothing, so the field keeps its earlier
		// texture, or stays null if it was never set.
		switch (EditPhotoLayer.PERSON_ID) {
		case GameConst.BROTHER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/brother_contour.png");
			break;
		case GameConst.FATHER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/father_contour.png");
			break;
		case GameConst.GRANDFATHER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/grandfather_contour.png");
			break;
		case GameConst.GRANDMOTHER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/grandmother_contour.png");
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/maternal_grandfather_contour.png");
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/maternal_grandmother_contour.png");
			break;
		case GameConst.MOTHER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/mother_contour.png");
			break;
		case GameConst.YOUNGER_BROTHER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/younger_brother_contour.png");
			break;
		case GameConst.SISTER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/sister_contour.png");
			break;
		case GameConst.YOUNGER_SISTER:
			editphoto_avatar_contour =  Texture2DUtil.makePNG("common/younger_sister_contour.png");
			break;
		default:
			break;
		}
		
		
		// The background and font sheet are the same for every person, so they are loaded after
		// the switch, whatever PERSON_ID is.
		editphoto_bg =  Texture2DUtil.makePNG("editphoto/bg.png");//背景
		
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
	}
	//哥哥带球
	public static void loadMembersBrotherLayer(){
		// Every member loader follows the same pattern: buttons, common background, member cards
		// and the edit-photo font sheet, then an avatar sheet and scene sheets from that member's
		// own folder under members/.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		members_avatar = Texture2DUtil.makePNG("members/brother/avatar.png", "members/brother/avatar.plist");
	
		// white_picture is a single image, while the football animation below comes as an image
		// and plist pair.
		membersbrother_white_picture = Texture2DUtil.makePNG("members/brother/white_picture.png");
		
		membersbrother_play_football = Texture2DUtil.makePNG("members/brother/brother_play_football.png", "members/brother/brother_play_football.plist");
	}
	//爸爸的物品
	public static void loadMembersFatherLayer(){
		// Shared textures for the father's scene, then his avatar, things and computer sheets, all
		// image and plist pairs.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		members_avatar = Texture2DUtil.makePNG("members/father/avatar.png", "members/father/avatar.plist");
		membersfather_things =  Texture2DUtil.makePNG("members/father/things.png", "members/father/things.plist");
		membersfather_computer = Texture2DUtil.makePNG("members/father/computer.png", "members/father/computer.plist");
		
	}
	//爷爷的物品
	public static void loadMembersGrandfatherLayer(){
		// The grandfather's lake_side and lake are single images, and other_objects and waves are
		// image and plist pairs.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		members_avatar = Texture2DUtil.makePNG("members/grandfather/avatar.png", "members/grandfather/avatar.plist");
		membersgrandfather_lake_side =  Texture2DUtil.makePNG("members/grandfather/lake_side.png");
		membersgrandfather_lake =  Texture2DUtil.makePNG("members/grandfather/lake.png");
		membersgrandfather_other_objects = Texture2DUtil.makePNG("members/grandfather/other_objects.png", "members/grandfather/other_objects.plist");
		membersgrandfather_waves = Texture2DUtil.makePNG("members/grandfather/waves.png", "members/grandfather/waves.plist");
	}
	/**
	 * Loads the shared member textures, then the grandmother's avatar, body and flower sheets,
	 * each with its own plist.
	 */
	public static void loadMembersGrandmotherLayer(){
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		
		members_avatar = Texture2DUtil.makePNG("members/grandmother/avatar.png", "members/grandmother/avatar.plist");
		membersgrandmother_body =  Texture2DUtil.makePNG("members/grandmother/body.png", "members/grandmother/body.plist");
		membersgrandmother_flower = Texture2DUtil.makePNG("members/grandmother/flower.png", "members/grandmother/flower.plist");
	}
	//外公的物品
	public static void loadMembersMaternalGrandfatherLayer(){
		// The maternal grandfather scene uses one combined all_objects sheet and a separate
		// single-image sofa.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		members_avatar = Texture2DUtil.makePNG("members/maternal_grandfather/avatar.png", "members/maternal_grandfather/avatar.plist");
		membersmaternal_grandfather_all_objects =  Texture2DUtil.makePNG("members/maternal_grandfather/all_objects.png", "members/maternal_grandfather/all_objects.plist");
		membersmaternal_grandfather_sofa = Texture2DUtil.makePNG("members/maternal_grandfather/sofa.png");
	}
	//外婆的物品
	public static void loadMembersMaternalGrandmotherLayer(){
		// The maternal grandmother's four body colors are each loaded as a separate texture and
		// plist, alongside her things and cat sheets.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		members_avatar = Texture2DUtil.makePNG("members/maternal_grandmother/avatar.png", "members/maternal_grandmother/avatar.plist");
		membersmaternal_grandmother_bluebody =  Texture2DUtil.makePNG("members/maternal_grandmother/blue.png", "members/maternal_grandmother/blue.plist");
		membersmaternal_grandmother_greenbody =  Texture2DUtil.makePNG("members/maternal_grandmother/green.png", "members/maternal_grandmother/green.plist");
		membersmaternal_grandmother_pinkbody =  Texture2DUtil.makePNG("members/maternal_grandmother/pink.png", "members/maternal_grandmother/pink.plist");
		membersmaternal_grandmother_yellowbody =  Texture2DUtil.makePNG("members/maternal_grandmother/yellow.png", "members/maternal_grandmother/yellow.plist");
		membersmaternal_grandmother_things =  Texture2DUtil.makePNG("members/maternal_grandmother/things.png", "members/maternal_grandmother/things.plist");
		membersmaternal_grandmother_cat =  Texture2DUtil.makePNG("members/maternal_grandmother/cat.png", "members/maternal_grandmother/cat.plist");
	}
	//妈妈的物品
	public static void loadMembersMotherLayer(){
		// The mother's scene loads three sheets of her own, for things, body and foods, after the
		// shared textures.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		members_avatar = Texture2DUtil.makePNG("members/mother/avatar.png", "members/mother/avatar.plist");
		membersmother_things =  Texture2DUtil.makePNG("members/mother/things.png", "members/mother/things.plist");
		membersmother_body =  Texture2DUtil.makePNG("members/mother/body.png", "members/mother/body.plist");
		membersmother_foods =  Texture2DUtil.makePNG("members/mother/foods.png", "members/mother/foods.plist");
		
	}
	//姐姐玩灯光
	public static void loadMembersSisterLayer(){
		// The sister's scene loads three sheets of her own, for the button, body and light, after
		// the shared textures.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		members_avatar = Texture2DUtil.makePNG("members/sister/avatar.png", "members/sister/avatar.plist");
		memberssister_btn =  Texture2DUtil.makePNG("members/sister/btn.png", "members/sister/btn.plist");
		memberssister_body =  Texture2DUtil.makePNG("members/sister/body.png", "members/sister/body.plist");
		memberssister_light =  Texture2DUtil.makePNG("members/sister/light.png", "members/sister/light.plist");
	}
	//小弟弟的交通工具
	public static void loadMembersYoungerbrotherLayer(){
		// The younger brother's goods sheet is loaded before his body sheet, each from the
		// younger_brother folder.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		members_avatar = Texture2DUtil.makePNG("members/younger_brother/avatar.png", "members/younger_brother/avatar.plist");
		membersyounger_brother_goods =  Texture2DUtil.makePNG("members/younger_brother/goods.png", "members/younger_brother/goods.plist");
		membersyounger_brother_body =  Texture2DUtil.makePNG("members/younger_brother/body.png", "members/younger_brother/body.plist");
	}
	//小妹妹的物品
	public static void loadMembersYoungersisterLayer(){
		// The younger sister's scene loads its body and goods sheets from the younger_sister
		// folder after the shared textures.
		common_buttons=Texture2DUtil.makePNG("common/all_buttons.png", "common/all_buttons.plist");
		
		members_common_bg = Texture2DUtil.makePNG("members/bg.png");
		members_common_cards = Texture2DUtil.makePNG("members/card_members.png", "members/card_members.plist");
		editphoto_fonts = Texture2DUtil.makePNG("editphoto/fonts.png", "editphoto/fonts.plist");
		
		members_avatar = Texture2DUtil.makePNG("members/younger_sister/avatar.png", "members/younger_sister/avatar.plist");
		membersyounger_sister_body =  Texture2DUtil.makePNG("members/younger_sister/body.png", "members/younger_sister/body.plist");
		membersyounger_sister_goods =  Texture2DUtil.makePNG("members/younger_sister/goods.png", "members/younger_sister/goods.plist");
	}
}
