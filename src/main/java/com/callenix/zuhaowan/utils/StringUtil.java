/*
 * Small string helpers: Java serialization of an object to Base64, random strings, mapping the
 * Chinese numerals 一 to 五 to ints, and stripping HTML tags and entities.
 */
package com.callenix.zuhaowan.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 字符串工具类
 * 
 * 
 */
public class StringUtil {

	public static String serializeToBase64(Object o){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(o);
		} catch (IOException e) {
			e.printStackTrace();
			// Any IOException, such as one from a non-serializable object, yields null.
			return null;
		}
		byte[] objectbuff = baos.toByteArray();
		String s = Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
		return s;
	}
	
	
	// 生成随机字符串，长度在8到length之间，至少包含两个数字
	public static String randomString(boolean isAllNumber,int length){

		String chars=isAllNumber?"1234567890":"1234567890abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNOPQRSTUVWXYZ._";
		String result="";
		while(true){
			// The length is round(random * (length - 8) + 8), so for length 12 it falls in 8..12.
			// Drawing repeats until at least two digits appear, which the all-digit set meets on
			// the first try.
			int ilen=(int)Math.round(Math.random()*(length-8)+8);
			result="";
			int iNumCount=0;
			for(int t=0;t<ilen;t++){
				int idx=(int)Math.floor(Math.random()*chars.length());
				if('0'<=chars.charAt(idx)&&chars.charAt(idx)<='9'){
					iNumCount++;
				}
				result+=chars.charAt(idx);

			}
			if (iNumCount>=2){
				break;
			}
		}
		return result;
	}

	//将汉字一、二、三、四、五转换成int格式数字1、2、3、4、5
	public static int chineseNumberToInt(String chineseNumber) {
		int result = 0;
		// Any string other than the five numerals returns 0. A null argument throws
		// NullPointerException from the string switch.
		switch (chineseNumber) {
		case "一":
			result = 1;
			break;
		case "二":
			result = 2;
			break;
		case "三":
			result = 3;
			break;
		case "四":
			result = 4;
			break;
		case "五":
			result = 5;
			break;
		}
		return result;
	}
	
	public static String  stripHtml(String conentString) {
		if (conentString == null) {
			 return "";
		 }
		// Removes each span from '<' to the next '>', then entities of two to six characters
		// between '&' and ';'. Example: "<b>a&amp;b</b>" becomes "ab".
		return conentString.replaceAll("<(S*?)[^>]*>.*?|<.*? />", "").replaceAll("&.{2,6}?;",
				"");
	}
}
