/*
 * Small string helpers: null-or-empty checks, where isNotEmpty simply negates isEmpty, and capture
 * of a throwable's full stack trace as text.
 */
package mou.common;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 *
 * @Description: 字符串工具类
 */
public class StringUtil {

	/**
	 * 
	 * @Description: 判断字符串是否为空(null或"")
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		// A string of only spaces counts as not empty, since only null and length zero are tested.
		return str == null || str.isEmpty();
	}

	/**
	 * 
	 * @Description: 判断字符串是否不为空
	 * @param str
	 * @return
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 
	 * @Description: 获取异常的堆栈信息
	 * @param e
	 * @return
	 */
	public static String getStackTrace(Throwable e) {
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
