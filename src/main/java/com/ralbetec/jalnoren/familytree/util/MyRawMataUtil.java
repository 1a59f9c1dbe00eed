/*
 * Static helpers over WiEngine BitmapRawData: one loads an image, one masks an RGBA bitmap in
 * place with a smaller template centred on it, and one prints the alpha bytes. The masking
 * overload only lowers alpha, setting it to 0 outside the template and where the template pixel is
 * fully transparent.
 */
package com.ralbetec.jalnoren.familytree.util;

import com.wiyun.engine.utils.BitmapRawData;
import com.wiyun.engine.utils.Utilities;

/**
 * <p>Description:封装自定义的BitmapRawData工具类 </p>
 */
public class MyRawMataUtil {
	
	/**
	 * 封装WiEngine提供的Utilities.loadImage
	 */
	public static BitmapRawData getBitmapRawData(String path,boolean useSdard){
		return Utilities.loadImage(path, useSdard);
	}
	
	/**
	 * 取模版的alpha通道，模版中透明的像素以及模版范围之外的像素在rawData中都设为透明
	 * @param rawData
	 * @param templete
	 * @return 处理后的rawData，参数不合法时返回null
	 */
	public static BitmapRawData getBitmapRawData(BitmapRawData rawData,BitmapRawData templete){
		
		/**
		 * 当模版或图片为空，或者模版的大小超过了图片的话直接返回空
		 */
		if(rawData==null||templete==null||rawData.width<templete.width||rawData.height<templete.height){
			return null;
		}
		
		/**
		 * 这个是模版必须缩进的距离
		 */
		int rawWidthReduce = (rawData.width-templete.width)/2;
		// For a 100x80 image and a 60x40 template the offsets are 20 and 20, so the template
		// covers columns 20 to 79 and rows 20 to 59. An odd difference rounds down.
		int rawHeightReduce = (rawData.height-templete.height)/2;
		
		/**
		 * rawData.data是RGBA格式，每个像素占四个字节
		 * 根据模版的大小围绕中心点设置rawData中像素的alpha值
		 */
		
		for(int i=0;i<rawData.width;i++){
			for(int j=0;j<rawData.height;j++){
				// Index of the alpha byte in row-major RGBA data. For example, width 100 with i =
				// 2 and j = 1 gives 400 + 8 + 3 = 411.
				int pos = (j*rawData.width*4)+(i*4)+3;
				
				/**
				 * 只有在以下条件下才进行模版的值的读取
				 * 1.j大于等于Y轴的模版起点值
				 * 2.j小于Y轴的模版起点值加上模版的高
				 * 3.i大于等于X轴的模版起点值
				 * 4.i小于X轴的模版起点值加上模版的宽
				 * 另外pos须小于rawData.data的大小
				 */
				if(i>=rawWidthReduce&&i<templete.width+rawWidthReduce
						&&j>=rawHeightReduce&&j<templete.height+rawHeightReduce){
					
					if(pos<rawData.data.length){
						
						/**
						 * 模版中对应的Y坐标
						 **/
						int templeteJ = j-rawHeightReduce;
						
						/**
						 * 模版中对应的X坐标
						 */
						int templeteI = i-rawWidthReduce;
						
						/**
						 * 取得当前的alpha值
						 */
						int pos2= templeteJ*templete.width*4+templeteI*4+3;
						byte alphaVal = templete.data[pos2];
						
						/**
						 * 分别获取不同模版的像素值并进行判断
						 */
						switch(alphaVal){
						// A partly transparent template pixel counts as non-zero and leaves the
						// image's alpha as it was.
						case 0:         //如果模版的像素点为透明的点则rawData的像素点为透明
							rawData.data[pos] = 0;
							break;
							default: break;
						}
					}
					
				}else{
					if(pos<rawData.data.length){
						rawData.data[pos] = 0;      //如果不属于模版的像素点则将rawData的像素点设置为透明
					}
				}
				
			}
		}
		
		// The same object that was passed in is returned, with its data changed in place.
		return rawData;
		
	}
	
	/**
	 * 测试新建的rawData，打印其alpha值
	 */
	public static BitmapRawData getBitmapRawData(BitmapRawData rawData){
		if(rawData==null){
			return null;
		}
		
		for(int i=0;i<rawData.width;i++){
			for(int j=0;j<rawData.height;j++){
				int pos = (j*rawData.width*4)+(i*4)+3;
				if(pos<rawData.data.length){
					System.out.print(rawData.data[pos]);
				}
			}
		}
		
		return rawData;
	}
	

}
