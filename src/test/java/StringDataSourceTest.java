import org.junit.Assert;
import org.junit.Test;

public class StringDataSourceTest {
	/**
	 * Read gives the characters, then char 0 past the end; unread of the character just read
	 * gives it again, and unread after the end steps back to the end.
	 */
	@Test
	public void testReadAndUnread() {
		StringDataSource source = new StringDataSource("ab");
		Assert.assertEquals('a', source.read());
		source.unread('a');
		Assert.assertEquals('a', source.read());
		Assert.assertEquals('b', source.read());
		Assert.assertEquals(0, source.read());
		Assert.assertEquals(0, source.read());
		source.unread((char) 0);
		Assert.assertEquals(0, source.read());
	}

	/**
	 * Unread before any read, or of another character than the one just read, is refused.
	 */
	@Test
	public void testUnreadRefused() {
		StringDataSource source = new StringDataSource("ab");
		Assert.assertThrows(IllegalArgumentException.class, () -> source.unread('a'));
		source.read();
		Assert.assertThrows(IllegalArgumentException.class, () -> source.unread('b'));
	}
}
