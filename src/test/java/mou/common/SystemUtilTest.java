/*
 * Tests SystemUtil's host and memory reports. One test captures System.out while SystemUtil.main
 * runs, to find the labels and a system property printed as name:value. The unresolvable-host test
 * starts a second JVM that runs this class's own main with a hosts file that does not exist. That
 * way the override applies to the child from its start and leaves the test JVM alone.
 */
package mou.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SystemUtilTest {

	@Test
	public void mainPrintsHostAndSystemProperties() throws Exception {
		System.setProperty("mou.common.test", "yes");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream original = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			SystemUtil.main(new String[0]);
		} finally {
			// Restoring System.out in finally keeps later output on the console even if main
			// throws.
			System.setOut(original);
		}
		String printed = out.toString("UTF-8");
		assertTrue(printed.contains("host ip:"));
		assertTrue(printed.contains("host name:"));
		assertTrue(printed.contains("mou.common.test:yes"));
	}

	@Test
	public void hostInfoHoldsIpAndName() {
		Map<String, Object> info = SystemUtil.getHostInfo();
		assertTrue(info.get("HOST_NAME") != null);
		assertEquals(info.get("HOST_IP"), SystemUtil.getHostIp());
	}

	@Test
	public void hostIpIsNullWhenLocalHostCannotBeResolved(@TempDir File dir) throws Exception {
		// A JVM whose hosts file does not exist cannot resolve the local host name.
		File printed = new File(dir, "out.txt");
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djdk.net.hosts.file=" + new File(dir, "no-hosts").getAbsolutePath(),
				"-cp", System.getProperty("java.class.path"), SystemUtilTest.class.getName())
				.redirectErrorStream(true).redirectOutput(printed).start();
		int exit = p.waitFor();
		String out = new String(Files.readAllBytes(printed.toPath()), "UTF-8");
		// An exit code of 0 means getHostIp returned instead of throwing; the next check shows it
		// returned null.
		assertEquals(0, exit, out);
		assertTrue(out.contains("host ip:null"), out);
	}

	/**
	 * Entry point for the child JVM; it prints only the line the parent test looks for.
	 */
	public static void main(String[] args) {
		System.out.println("host ip:" + SystemUtil.getHostIp());
	}

	@Test
	public void memoryReportShowsEachFigureInKAndM() {
		String report = SystemUtil.getSysMemoryInf();
		for (String name : new String[] { "free", "max", "total" }) {
			Matcher m = Pattern.compile("\n" + name + "\\[(\\d+)K____(\\d+)M\\]\n").matcher(report);
			assertTrue(m.find(), name);
			// Each figure must appear in K and in M, with M equal to K divided by 1000 using
			// integer division; for example, 2048000K must show as 2048M.
			assertEquals(Long.parseLong(m.group(1)) / 1000, Long.parseLong(m.group(2)), name);
		}
	}
}
