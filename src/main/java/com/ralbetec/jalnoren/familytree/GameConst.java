package com.ralbetec.jalnoren.familytree;

/**
 * Member ids. These values match the FAMILYTREE_ member tags in TagConst, and Main switches on
 * them through EditPhotoLayer.PERSON_ID.
 */
public class GameConst {
	public static final int MATERNAL_GRANDMOTHER =16; //外婆
	public static final int MOTHER =17; //妈妈
	public static final int YOUNGER_BROTHER =18; //弟弟
	public static final int SISTER = 19;		//姐姐
	public static final int YOUNGER_SISTER = 20; //妹妹
	public static final int BROTHER = 11; //哥哥
	public static final int FATHER = 12; //爸爸
	public static final int GRANDFATHER =13; //爷爷
	public static final int GRANDMOTHER = 14; //奶奶
	public static final int MATERNAL_GRANDFATHER = 15; //姥爷
}
