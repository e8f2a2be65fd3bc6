/*
 * Tests CashUtil against one Ehcache cache, testCache, which init sets up once for the whole
 * class. The tests share that cache, so any test that counts entries clears it first. Most
 * operations are checked twice: once by cache name and once through the Cache object from getCash.
 */
package mou.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class CashUtilTest {

	private static final String NAME = "testCache";

	@BeforeAll
	public static void init() {
		// A name with no configured cache must not make init fail; getCash simply returns null for
		// it.
		CashUtil.init(new String[] { NAME, "notConfigured" });
	}

	@Test
	public void putAndReadByNameAndByCache() {
		Cache cache = CashUtil.getCash(NAME);
		CashUtil.put(NAME, "byName", "v1");
		CashUtil.put(cache, "byCache", "v2");
		assertEquals("v1", CashUtil.getCacheObj(cache, "byName"));
		assertEquals("v2", CashUtil.getCacheObj(NAME, "byCache"));
		assertEquals("v1", ((Element) CashUtil.getCacheElement(NAME, "byName")).getObjectValue());
		assertEquals("byCache", ((Element) CashUtil.getCacheElement(cache, "byCache")).getObjectKey());
		assertNull(CashUtil.getCash("notConfigured"));
	}

	@Test
	public void isNullRejectsMissingKeyOrValue() {
		assertTrue(CashUtil.isNull(null));
		// isNull treats an element as null when its key or its value is null, not only when the
		// element itself is null.
		assertTrue(CashUtil.isNull(new Element(null, "v")));
		assertTrue(CashUtil.isNull(new Element("k", null)));
		assertFalse(CashUtil.isNull(new Element("k", "v")));
		// A null value can be stored and reads back as null.
		CashUtil.put(NAME, "nullValue", null);
		assertNull(CashUtil.getCacheObj(NAME, "nullValue"));
	}

	@Test
	public void eternalAndTimedPutsSetTheElement() {
		Cache cache = CashUtil.getCash(NAME);
		CashUtil.put(NAME, "eternalByName", "v", true);
		CashUtil.put(cache, "eternalByCache", "v", true);
		CashUtil.put(NAME, "timedByName", "v", 600, 60);
		CashUtil.put(cache, "timedByCache", "v", 600, 60);
		assertTrue(cache.get("eternalByName").isEternal());
		assertTrue(cache.get("eternalByCache").isEternal());
		for (String key : new String[] { "timedByName", "timedByCache" }) {
			// The third put argument becomes the element's time to live and the fourth its time to
			// idle, both in seconds.
			assertEquals(600, cache.get(key).getTimeToLive(), key);
			assertEquals(60, cache.get(key).getTimeToIdle(), key);
		}
	}

	@Test
	public void timedEntryExpires() throws InterruptedException {
		CashUtil.put(NAME, "short", "v", 1, 1);
		assertEquals("v", CashUtil.getCacheObj(NAME, "short"));
		// Sleeping 2.1 seconds passes both one-second limits with margin, so the next read must
		// find the entry expired.
		Thread.sleep(2100);
		assertNull(CashUtil.getCacheObj(NAME, "short"));
	}

	@Test
	public void removeListAndClear() {
		Cache cache = CashUtil.getCash(NAME);
		// Other tests put keys into the same shared cache in no fixed order, so clearing first
		// makes the count of five exact.
		CashUtil.clear(NAME);
		for (String key : new String[] { "a", "b", "c", "d", "e" }) {
			CashUtil.put(NAME, key, key);
		}
		assertEquals(5, CashUtil.getCashSize(NAME));
		CashUtil.remove(NAME, "a");
		CashUtil.remove(cache, "b");
		CashUtil.removeAll(NAME, Collections.<Object>singletonList("c"));
		// Compared as sets because the order of getKeys is not fixed; below, only one key remains,
		// so a list comparison is safe.
		assertEquals(new HashSet<Object>(Arrays.asList("d", "e")), new HashSet<Object>(CashUtil.getKeys(cache)));
		CashUtil.removeAll(cache, Collections.<Object>singletonList("d"));
		assertEquals(Arrays.asList("e"), CashUtil.getKeys(NAME));
		CashUtil.clear(NAME);
		assertEquals(0, CashUtil.getCashSize(NAME));
	}
}
