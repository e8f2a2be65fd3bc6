/*
 * Checks how MyBatisUtil loads its configuration. With null it uses the default config, whose
 * test.plusOne mapping turns 41 into 42. With a missing resource the constructor throws a
 * RuntimeException whose message names the file.
 */
package mou.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.ibatis.session.SqlSession;
import org.junit.jupiter.api.Test;

public class MyBatisUtilTest {

	@Test
	public void nullResourceFallsBackToDefaultConfig() {
		MyBatisUtil util = new MyBatisUtil(null);
		SqlSession session = util.openSession();
		assertEquals(Integer.valueOf(42), session.selectOne("test.plusOne", 41));
		util.closeSession(session);
		// After closeSession the session can no longer run queries; closing null is accepted
		// without error.
		assertThrows(RuntimeException.class, () -> session.selectOne("test.plusOne", 1));
		util.closeSession(null);
	}

	@Test
	public void missingResourceThrowsNamingIt() {
		RuntimeException e = assertThrows(RuntimeException.class, () -> new MyBatisUtil("missing-config.xml"));
		assertTrue(e.getMessage().contains("missing-config.xml"));
	}
}
