package mou.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 *
 * @Description: 关于url的工具
 */
public class UrlUtil {

	/**
	 * 
	 * @Description: 把json放到url参数中，并对参数进行编码
	 * @param key
	 * @param map
	 * @param url
	 * @return
	 */
	public static String getUrlJsonParamStr(String key, Map<String, String> map, String url) {
		
		return getUrlJsonParamStr(key, JsonUtil.toJsonStr(map), url);
	}
	
	/**
	 * 
	 * @Description: 把json放到url参数中，并对参数进行编码
	 * @param key
	 * @param jsonStr
	 * @param url
	 * @return
	 */
	public static String getUrlJsonParamStr(String key, String jsonStr, String url) {
		
		// A null or empty key defaults to "JD".
		key = StringUtil.isEmpty(key) ? "JD" : key;
		try {
			// Key and JSON are encoded apart, around '=': "JD" with {"a":"1"} becomes
			// url?JD=%7B%22a%22%3A%221%22%7D.
			url = url + "?" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(jsonStr, "UTF-8");
			return url;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// UTF-8 is always supported, so this branch does not run in practice; if it did, the
			// stack trace text would be returned in place of the URL.
			return StringUtil.getStackTrace(e);
		}
	}
}
