import java.io.File;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDataSourceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Read gives the file's characters, then char 0 at the end; unread of the last character
	 * read gives it again.
	 */
	@Test
	public void testReadAndUnread() throws Exception {
		File file = folder.newFile("A.java");
		Files.writeString(file.toPath(), "ab");
		FileDataSource source = FileDataSource.getSource(file);
		Assert.assertEquals('a', source.read());
		source.unread('a');
		Assert.assertEquals('a', source.read());
		Assert.assertEquals('b', source.read());
		Assert.assertEquals(0, source.read());
	}
}
