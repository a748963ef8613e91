/**
 * This interface describes a source of character data. Implementations can use any
 * source of data, including files, strings, aliens, etc.
 */
public interface DataSource {
	/**
	 * @return the next character from the source.
	 */
	public char read();

	/**
	 * The DataSource should add ch to the input stream; it will
	 * be the next character retrieved by read(). Note that it is only
	 * possible to unread the same character that was most recently
	 * read, and read() and unread() calls must alternate.
	 *
	 * @param ch the character to pushback onto the stream.
	 */
	public void unread(char ch);
}
