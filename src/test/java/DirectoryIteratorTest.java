import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirectoryIteratorTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		folder.newFolder("sub");
		folder.newFile("sub/C.java");
		folder.newFile("A.java");
		folder.newFile("b.txt");
		folder.newFile("Makefile");
	}

	/**
	 * Subfolders are walked, and only files with one of the given extensions are yielded;
	 * extensions are case-sensitive and given without a dot.
	 */
	@Test
	public void testExtensions() {
		Assert.assertEquals(Set.of("A.java", "sub/C.java"), list("java"));
		Assert.assertEquals(Set.of("A.java", "b.txt", "sub/C.java"), list("txt", "java"));
		Assert.assertEquals(Set.of(), list("Java", ".java"));
	}

	/**
	 * A single blank extension yields every file, those with no extension too.
	 */
	@Test
	public void testBlankExtensionAcceptsAll() {
		Assert.assertEquals(Set.of("A.java", "Makefile", "b.txt", "sub/C.java"), list(" "));
	}

	private Set<String> list(String... extensions) {
		Set<String> names = new TreeSet<String>();
		DirectoryIterator iterator = new DirectoryIterator(folder.getRoot(), extensions);
		while (iterator.hasNext()) {
			File file = iterator.next();
			names.add(folder.getRoot().toPath().relativize(file.toPath()).toString());
		}
		return names;
	}
}
