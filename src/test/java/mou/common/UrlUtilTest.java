/*
 * Checks that getUrlJsonParamStr appends ?key= and the URL-encoded JSON to the base. This holds
 * for both a map and a JSON string. When the key is null or empty, the key JD is used.
 */
package mou.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class UrlUtilTest {

	@Test
	public void mapWithNullKeyUsesDefaultKey() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("a", "1");
		assertEquals("url?JD=%7B%22a%22%3A%221%22%7D", UrlUtil.getUrlJsonParamStr(null, map, "url"));
	}

	@Test
	public void jsonStringWithOwnOrEmptyKey() {
		assertEquals("url?k=%5B1%2C2%5D", UrlUtil.getUrlJsonParamStr("k", "[1,2]", "url"));
		assertEquals("url?JD=%5B1%2C2%5D", UrlUtil.getUrlJsonParamStr("", "[1,2]", "url"));
	}
}
