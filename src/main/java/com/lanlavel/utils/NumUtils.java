/*
 * Small numeric and string helpers: a random six-digit number, a random digit string of any
 * length, an MD5 digest as lowercase hex, and Base64 encoding of a string.
 */
package com.lanlavel.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * 数字计算相关的工具类
 */
public class NumUtils {

	/**
	 * 获取一个6位数的随机数
	 * @return 6位数
	 */
	public static int createRandomNum(){
		 Random r=new Random();    
	     // nextInt(899999) yields 0..899998, and adding 100000 gives 100000..999998. The result
	     // therefore always has six digits and never starts with 0.
	     return r. nextInt (899999)+100000;
	}
	
	/**
	 * 传入String,获取String的MD5加密版本
	 * @param string 需要进行MD5加密的字符串
	 * @return string的MD5加密
	 */
	public static String getMD5(String string){
		 try {
			MessageDigest mdInst;
			mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(string.getBytes("UTF-8"));
			byte[] md = mdInst.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < md.length; i++) {
				// toHexString drops leading zeros. A byte 0x0A becomes "a" and is padded to "0a",
				// so every byte gives two characters and the 16-byte MD5 digest gives 32.
				if (Integer.toHexString(0xFF & md[i]).length() == 1) {
					sb.append("0").append(Integer.toHexString(0xFF & md[i]));
				} else {
					sb.append(Integer.toHexString(0xFF & md[i]));
				}
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
		} catch (UnsupportedEncodingException e) {
		}
	    // Reached only when MD5 or UTF-8 is unsupported, so callers get an empty string rather
	    // than null.
	    return "";
	}
	/** 
	 * 提供Base64加密算法
	 *  
	 * @param string 
	 *            要加密的字符串 
	 * @return 加密后的字符串 
	 */  
	public static String getBase64(String string){  
	        // Null input returns null. Bytes come from the platform default charset, and
	        // Base64.DEFAULT wraps lines and ends the output with a newline.
	        return string == null? null:new String(Base64.encode(string.getBytes(), Base64.DEFAULT));  
	}
	
	/**
	 * 传入一个大于0的数字,获得一个该长度的随机数
	 * @param n 大于0的数字
	 * @return 一个该长度的随机数
	 */
	public static String getRamdom(int n){  
		String result = "";
		for(int i=0;i<n;i++){
			// Each pass appends one digit from 0 to 9, so leading zeros can appear (n = 3 may give
			// "042"). n <= 0 returns "".
			result += new Random().nextInt(10);
		}
		return result;
	}
}
