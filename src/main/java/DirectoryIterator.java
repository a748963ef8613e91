import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFileChooser;

/**
 * Iterate through all the files in a directory,
 * according to a list of acceptable file extensions
 */
public class DirectoryIterator implements Iterator<File>, FileFilter {
	private Iterator<File> iterator;
	private String[] acceptableExtensions;
	private ArrayList<File> acceptableFiles;
	/**
	 * Shared by every instance, so each chooser reopens at the last directory picked.
	 */
	private static File startingLocation = null;

    /**
     * Recursively iterate through all files in a given directory,
     * according to an array of acceptable file extensions
     * supplied as parameters. A single blank extension accepts all files.
     */
	public DirectoryIterator(File directory, String... extensions) {
		// Checked only when assertions are enabled; otherwise listFiles gives null and the
		// iterator is empty.
		assert directory.isDirectory();
		acceptableExtensions = extensions;
		// The whole tree is walked here, so files added or removed later are not seen.
		acceptableFiles = makeListOfAcceptableFiles(directory);
		iterator = acceptableFiles.iterator();
	}

	private ArrayList<File> makeListOfAcceptableFiles(File directory) {
		return extendListOfAcceptableFiles(directory, new ArrayList<File>());
	}

	private ArrayList<File> extendListOfAcceptableFiles(File directory, ArrayList<File> files) {
		File[] children = directory.listFiles();
		// listFiles() returns null for directories that cannot be read
		if (children == null) {
			return files;
		}
		for (File file : children) {
			if (file.isDirectory()) {
				// Adds into the same list depth-first, so the returned list is not needed.
				extendListOfAcceptableFiles(file, files);
			}
			else if (accept(file)) {
				files.add(file);
			}
		}
		return files;
	}

	@Override
	public boolean hasNext() {
		return iterator.hasNext();
	}

	@Override
	public File next() {
		return iterator.next();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * This is part of the FileFilter interface.
	 * It is used to decide whether a file is acceptable,
	 * based on the extensions set for this iterator.
	 */
	@Override
	public boolean accept(File plainFile) {
		assert plainFile.isFile();
		if (empty(acceptableExtensions)) {
			return true;
		}
		// Splits on literal dots: "a.tar.gz" gives "gz", "Makefile" and "file." give one part and
		// are rejected, and ".project" gives "project".
		String[] fileNameParts = plainFile.getName().split("\\.");
		if (fileNameParts.length == 1) {
			return false;
		}
		String extension = fileNameParts[fileNameParts.length - 1];
		for (String ok : acceptableExtensions) {
			// Case-sensitive, and extensions are given without a dot: "java" matches, "Java" and
			// ".java" do not.
			if (extension.equals(ok)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only a single blank entry means accept all; a zero-length array is not empty here and so
	 * accepts nothing.
	 */
	private boolean empty(String[] array) {
		if (array.length == 1 && array[0].trim().equals(""))
			return true;
		else
			return false;
	}

	/**
	 * Returns null when the dialog is cancelled.
	 */
	public static File getDirectory() {
		File directory = null;

		// Fetches the directory name
        final JFileChooser chooser = new JFileChooser(startingLocation);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setDialogTitle("Iterate through which directory?");
        final int result = chooser.showOpenDialog(null);

        // Gets the directory object from the user
        if (result == JFileChooser.APPROVE_OPTION) {
        	directory = chooser.getSelectedFile();
        	startingLocation = directory;
        }
        return directory;
	}
}
