/*
 * Turns any object into its JSON text through one Gson instance that every call reuses.
 */
package mou.common;

import com.google.gson.Gson;

/**
 *
 * @Description: json工具类
 */
public class JsonUtil {

	private static final Gson GSON = new Gson();

	/**
	 * 
	 * @Description: 把对象转换为json字符串
	 * @param obj
	 * @return
	 */
	public static String toJsonStr(Object obj) {
		return GSON.toJson(obj);
	}
}
