/*
 * Lets a person pick a directory and a set of extensions, then prints each file the iterator
 * yields; cancelling either dialog ends the program without output.
 */
import java.io.File;

import javax.swing.JOptionPane;

public class DirectoryIteratorManualTester {
	public static void main(String[] args) {
		File directory = DirectoryIterator.getDirectory();
		if (directory == null) {
			return;
		}
		String msg = "Input allowable extensions, seperated by spaces.";
		String input = JOptionPane.showInputDialog(msg);
		if (input == null) {
			return;
		}
		// An empty input splits into one blank entry, which the iterator treats as accepting every
		// file.
		String[] extensions = input.split(" ");
		DirectoryIterator iter = new DirectoryIterator(directory, extensions);
		while (iter.hasNext()) {
			System.out.println(iter.next());
		}
		System.out.println("Done.");
	}
}
