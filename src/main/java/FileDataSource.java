import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PushbackReader;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The implementation of a DataSource for an actual file on disk (a .java file)
 */
public class FileDataSource implements DataSource, Closeable {

	/**
	 * A default PushbackReader holds one character, so only one unread may be pending, matching
	 * the DataSource rule that read and unread alternate.
	 */
	private PushbackReader reader;
	private String fileName;
	/**
	 * Shared by all instances; both factories set it so the next chooser starts near the last
	 * file.
	 */
	private static File startingLocation = null;

	/**
	 * We will create a file source only through the getSource() methods.
	 */
	private FileDataSource(String fileName, PushbackReader reader) {
		this.fileName = fileName;
		this.reader = reader;
	}

	/**
	 * Factory method to create and return a FileDataSource
	 * from a file chosen by the user interactively.
	 *
	 * Solicits the file to count tokens from,
	 * then creates a BufferedReader and from that, a PushbackReader.
	 *
	 * If the user cancels the File Dialog, return null.
	 *
	 * @return a FileDataSource for the given file.
	 */
	public static FileDataSource getSource() throws IOException {
        final JFileChooser chooser = new JFileChooser(startingLocation);
        chooser.setDialogTitle("Choose a file to count tokens from");
	    FileNameExtensionFilter javaFileFilter = new FileNameExtensionFilter("Only Java files", "java");
		// The accept-all filter stays available, so non-Java files can still be chosen.
		chooser.setAcceptAllFileFilterUsed(true);
		chooser.addChoosableFileFilter(javaFileFilter);
        final int result = chooser.showOpenDialog(null);
		if (result == JFileChooser.APPROVE_OPTION) {
			final File file = chooser.getSelectedFile();
			// For improved usability
			startingLocation = file;
			String fileName = file.getName();
			String fullPathName = file.getCanonicalPath();
		    BufferedReader bufferedReader = new BufferedReader(new FileReader(fullPathName));
		    PushbackReader reader = new PushbackReader(bufferedReader);
		    return new FileDataSource(fileName, reader);
		}
		else {
			// Callers must handle null when the user cancels.
			return null;
		}
	}


	/**
	 * Factory method to create and return a FileDataSource
	 * from a File given as an argument.
	 *
	 * Creates a BufferedReader and from that, a PushbackReader.
	 *
	 * @return a FileDataSource for the given file.
	 */
	public static FileDataSource getSource(final File file) throws IOException {
		// Checked only with assertions enabled.
		assert (file != null && file.isFile());
		// For improved usability
		startingLocation = file;
		String fileName = file.getName();
		String fullPathName = file.getCanonicalPath();
	    BufferedReader bufferedReader = new BufferedReader(new FileReader(fullPathName));
	    PushbackReader reader = new PushbackReader(bufferedReader);
	    return new FileDataSource(fileName, reader);
	}


	/**
	 * @return the next character encountered on the input stream.
	 */
    @Override
    public char read() {
	    int charAsInt;
	    try {
		    charAsInt = reader.read();
		    // End of input is reported as char 0, the same value StringDataSource uses, so a NUL
		    // character in the file cannot be told apart from the end.
		    if (charAsInt == -1) {
			    return (char) 0;
		    }
	    }
	    catch (IOException e) {
		    // A read error is printed and then treated as end of input.
		    e.printStackTrace();
		    return (char) 0;
	    }
	    return (char) charAsInt;
    }


    /**
	 * Push the specified character onto the input stream.
	 *
	 * @param ch the character to pushback onto the stream.
	 */
    @Override
    public void unread(char ch) {
	    try {
		    // A second unread without a read in between overflows the one-character buffer; the
		    // IOException is only printed.
		    reader.unread(ch);
	    }
	    catch (IOException e) {
		    e.printStackTrace();
	    }
    }

	/**
	 * Closes the file; read and unread must not be called after this.
	 */
	@Override
	public void close() throws IOException {
		reader.close();
	}

    @Override
	public String toString() {
		return fileName;
	}
}
