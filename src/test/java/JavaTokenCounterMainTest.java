import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JavaTokenCounterMainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each file named on the command line is counted on its own and printed after its name; the
	 * same file twice gives the same counts twice. An empty comment with two stars is C-style,
	 * and '@' is no token.
	 */
	@Test
	public void testMainCountsEachFileNamed() throws Exception {
		File file = folder.newFile("A.java");
		Files.writeString(file.toPath(), "/** Doc */\n@Deprecated\nclass A { /**/ char c = 'x'; } // end\n");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			JavaTokenCounter.main(new String[] {file.getPath(), file.getPath()});
		}
		finally {
			System.setOut(out);
		}
		String counts = "A.java\nNames: 3\nKeywords: 2\nInteger literals: 0\nReal literals: 0\n"
				+ "Character literals: 1\nString literals: 0\nPunctuation: 3\nOperators: 1\n"
				+ "C-style comments: 1\nEnd-of-line comments: 1\nJavadoc comments: 1\n";
		Assert.assertEquals(counts + counts, printed.toString().replace(System.lineSeparator(), "\n"));
	}
}
