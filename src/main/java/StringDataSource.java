/**
 * Implementation of a DataSource based on a String.
 */
public class StringDataSource implements DataSource {
	private String data;
	private int index;
	private int length;

	/**
	 * @param data the data with which to initialize this source.
	 */
	public StringDataSource(String data) {
		this.data = data;
	    // index points at the last character returned; -1 means none yet.
	    index = -1;
		length = data.length();
	}

	/**
	 * @return the next character from the source.
	 */
    @Override
    public char read() {
	    // Keeps growing past the end; every such read returns char 0.
	    index++;
	    if (index < length) {
			return data.charAt(index);
		}
		else {
			return (char) 0;
		}
    }

    /**
	 * The DataSource should add ch to the input stream; it will
	 * be the next character retrieved by read().
	 *
	 * Note that it is only possible to unread the same character
	 * that was most recently read. Unreading after the end of the
	 * data has been reached steps back to the end of the data.
	 * Otherwise an IllegalArgumentException is thrown if no character
	 * has been read or ch is not the character most recently read.
	 *
	 * @param ch the character to pushback onto the stream.
	 */
    @Override
    public void unread(char ch) {
	    // However many reads passed the end, this moves back to the last character, so the next
	    // read returns char 0 again.
	    if (index >= data.length()) {
		    index = data.length() - 1;
	    }
	    else if (index >= 0 && ch == data.charAt(index)) {
		    index--;
	    } else {
		    throw new IllegalArgumentException("char(" + ch + ")");
	    }
    }
}
