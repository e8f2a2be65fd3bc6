/*
 * Walks through the three helper classes as a caller would. It fills one named cache with a plain,
 * an eternal and a timed entry, reads them back, prints the keys and size, then removes one entry.
 * It then opens a MyBatis session to run one mapped select, and prints two URLs that carry a JSON
 * parameter. The cache name must go through init before any put or read on it.
 */
import java.util.HashMap;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;

import mou.common.CashUtil;
import mou.common.MyBatisUtil;
import mou.common.UrlUtil;

/**
 *
 * @Description: 示例：作为调用方使用缓存、MyBatis和url工具
 */
public class Example {

	public static void main(String[] args) {

		// Cache: ehcache.xml on the classpath names the cache.
		CashUtil.init(new String[] { "exampleCache" });
		CashUtil.put("exampleCache", "plain", "value");
		CashUtil.put("exampleCache", "eternal", "kept", true);
		// The last two numbers are the time to live and the time to idle in seconds, as
		// CashUtilTest checks with 600 and 60; the read below comes right away, so the entry is
		// still present.
		CashUtil.put("exampleCache", "short", "brief", 5, 5);
		System.out.println("plain: " + CashUtil.getCacheObj("exampleCache", "plain"));
		System.out.println("eternal: " + CashUtil.getCacheObj("exampleCache", "eternal"));
		System.out.println("short: " + CashUtil.getCacheObj("exampleCache", "short"));
		System.out.println("keys: " + CashUtil.getKeys("exampleCache"));
		System.out.println("size: " + CashUtil.getCashSize("exampleCache"));
		CashUtil.remove("exampleCache", "plain");
		// Prints null here, because the entry was just removed.
		System.out.println("plain after remove: " + CashUtil.getCacheObj("exampleCache", "plain"));

		// MyBatis: a null resource falls back to mybatis-config.xml on the classpath.
		MyBatisUtil myBatis = new MyBatisUtil(null);
		SqlSession session = myBatis.openSession();
		try {
			Integer result = session.selectOne("example.twice", 21);
			System.out.println("twice 21: " + result);
		} finally {
			// Closing in finally releases the session even when selectOne throws.
			myBatis.closeSession(session);
		}

		// URL: a null key gives the "JD" default.
		Map<String, String> map = new HashMap<String, String>();
		map.put("a", "1");
		System.out.println(UrlUtil.getUrlJsonParamStr(null, map, "http://localhost/page"));
		// Here the value is already a JSON string rather than a map, and it goes under its own key
		// "data" instead of the default.
		System.out.println(UrlUtil.getUrlJsonParamStr("data", "{\"b\":2}", "http://localhost/page"));
	}
}
