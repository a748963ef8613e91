import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Counts the tokens of Java source code read from a DataSource: names, keywords, integer, real,
 * character and string literals, punctuation, operators, and C-style, end-of-line and Javadoc
 * comments. White space separates tokens and is not counted.
 */
public class JavaTokenCounter {
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(
			"abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class",
			"const", "continue", "default", "do", "double", "else", "enum", "extends", "false",
			"final", "finally", "float", "for", "goto", "if", "implements", "import", "instanceof",
			"int", "interface", "long", "native", "new", "null", "package", "private", "protected",
			"public", "return", "short", "static", "strictfp", "super", "switch", "synchronized",
			"this", "throw", "throws", "transient", "true", "try", "void", "volatile", "while"));
	/**
	 * Every prefix of an operator is an operator too, so the longest match grows one character
	 * at a time.
	 */
	private static final Set<String> OPERATORS = new HashSet<String>(Arrays.asList(
			"+", "-", "*", "/", "%", "++", "--", "<", "<<", ">", ">>", ">>>", "<=", ">=", "==",
			"!=", "&", "^", "~", "|", "&&", "||", "?", "=", "+=", "-=", "*=", "/=", "%=", ">>=",
			"<<=", ">>>=", "&=", "^=", "|=", ".", "!"));
	private static final String PUNCTUATION = "[]{}(),:;";

	private DataSource source;
	private int nameCount;
	private int keywordCount;
	private int integerLiteralCount;
	private int realLiteralCount;
	private int characterLiteralCount;
	private int stringLiteralCount;
	private int punctuationCount;
	private int operatorCount;
	private int cStyleCommentCount;
	private int endOfLineCommentCount;
	private int javadocCommentCount;

	/**
	 * Counts the tokens of each file named on the command line, or, with no arguments, of each
	 * file chosen in a file chooser until it is cancelled, and prints each file's counts.
	 *
	 * @param args the names of the files to count tokens from.
	 */
	public static void main(String[] args) throws IOException {
		JavaTokenCounter counter = new JavaTokenCounter();
		if (args.length > 0) {
			for (String fileName : args) {
				FileDataSource source = FileDataSource.getSource(new File(fileName));
				counter.countAndPrint(source);
				source.close();
			}
		}
		else {
			FileDataSource source;
			while ((source = FileDataSource.getSource()) != null) {
				counter.countAndPrint(source);
				source.close();
			}
		}
	}

	private void countAndPrint(DataSource source) {
		clearAllCounts();
		countTokens(source);
		System.out.println(source);
		System.out.println("Names: " + nameCount);
		System.out.println("Keywords: " + keywordCount);
		System.out.println("Integer literals: " + integerLiteralCount);
		System.out.println("Real literals: " + realLiteralCount);
		System.out.println("Character literals: " + characterLiteralCount);
		System.out.println("String literals: " + stringLiteralCount);
		System.out.println("Punctuation: " + punctuationCount);
		System.out.println("Operators: " + operatorCount);
		System.out.println("C-style comments: " + cStyleCommentCount);
		System.out.println("End-of-line comments: " + endOfLineCommentCount);
		System.out.println("Javadoc comments: " + javadocCommentCount);
	}

	/**
	 * Sets all eleven counts back to zero.
	 */
	public void clearAllCounts() {
		nameCount = 0;
		keywordCount = 0;
		integerLiteralCount = 0;
		realLiteralCount = 0;
		characterLiteralCount = 0;
		stringLiteralCount = 0;
		punctuationCount = 0;
		operatorCount = 0;
		cStyleCommentCount = 0;
		endOfLineCommentCount = 0;
		javadocCommentCount = 0;
	}

	/**
	 * Reads the source up to its end (char 0) and adds the tokens found to the counts, so counts
	 * build up across calls until clearAllCounts() is called.
	 *
	 * @param source the Java source code to count tokens from.
	 */
	public void countTokens(DataSource source) {
		this.source = source;
		char ch = source.read();
		while (ch != 0) {
			if (Character.isJavaIdentifierStart(ch)) {
				countWord(ch);
			}
			else if (isDigit(ch)) {
				countNumber(ch);
			}
			else if (ch == '\'') {
				skipQuoted(ch);
				characterLiteralCount++;
			}
			else if (ch == '"') {
				skipQuoted(ch);
				stringLiteralCount++;
			}
			else if (PUNCTUATION.indexOf(ch) >= 0) {
				punctuationCount++;
			}
			else if (ch == '/') {
				countSlash();
			}
			else if (ch == '.') {
				char next = source.read();
				source.unread(next);
				if (isDigit(next)) {
					countNumber(ch);
				}
				else {
					countOperator(ch);
				}
			}
			else if (OPERATORS.contains(String.valueOf(ch))) {
				countOperator(ch);
			}
			// Anything else, white space included, is passed over.
			ch = source.read();
		}
	}

	private static boolean isDigit(char ch) {
		return ch >= '0' && ch <= '9';
	}

	private char skipDigits(char ch) {
		while (isDigit(ch)) {
			ch = source.read();
		}
		return ch;
	}

	/**
	 * Counts a name or keyword starting with first. Char 0 is a Java identifier part, so the end
	 * of the source is checked for apart.
	 */
	private void countWord(char first) {
		StringBuilder word = new StringBuilder();
		char ch = first;
		while (ch != 0 && Character.isJavaIdentifierPart(ch)) {
			word.append(ch);
			ch = source.read();
		}
		source.unread(ch);
		if (KEYWORDS.contains(word.toString())) {
			keywordCount++;
		}
		else {
			nameCount++;
		}
	}

	/**
	 * Counts an integer or real literal starting with first, a digit or a '.' that is followed
	 * by a digit. A sign right after the exponent's E belongs to the literal.
	 */
	private void countNumber(char first) {
		boolean real = first == '.';
		char ch = source.read();
		if (first == '0' && (ch == 'x' || ch == 'X')) {
			do {
				ch = source.read();
			} while (Character.digit(ch, 16) >= 0);
		}
		else {
			ch = skipDigits(ch);
			if (ch == '.' && !real) {
				real = true;
				ch = skipDigits(source.read());
			}
			if (ch == 'e' || ch == 'E') {
				real = true;
				ch = source.read();
				if (ch == '+' || ch == '-') {
					ch = source.read();
				}
				ch = skipDigits(ch);
			}
			if (ch == 'f' || ch == 'F' || ch == 'd' || ch == 'D') {
				real = true;
				ch = source.read();
			}
		}
		if (!real && (ch == 'l' || ch == 'L')) {
			ch = source.read();
		}
		source.unread(ch);
		if (real) {
			realLiteralCount++;
		}
		else {
			integerLiteralCount++;
		}
	}

	/**
	 * Reads to the closing quote, or to the end of the source; a backslash escapes the character
	 * after it.
	 */
	private void skipQuoted(char quote) {
		char ch = source.read();
		while (ch != quote && ch != 0) {
			if (ch == '\\') {
				source.read();
			}
			ch = source.read();
		}
	}

	/**
	 * Counts the longest operator that starts with first.
	 */
	private void countOperator(char first) {
		String operator = String.valueOf(first);
		char ch = source.read();
		while (OPERATORS.contains(operator + ch)) {
			operator += ch;
			ch = source.read();
		}
		source.unread(ch);
		operatorCount++;
	}

	/**
	 * After a '/': counts an end-of-line, C-style or Javadoc comment, or else an operator. A
	 * comment that starts with two stars is Javadoc, except the empty comment of two stars,
	 * which is C-style.
	 */
	private void countSlash() {
		char ch = source.read();
		if (ch == '/') {
			while (ch != '\n' && ch != 0) {
				ch = source.read();
			}
			endOfLineCommentCount++;
		}
		else if (ch == '*') {
			ch = source.read();
			boolean javadoc = ch == '*';
			char previous = 0;
			if (javadoc) {
				previous = ch;
				ch = source.read();
				javadoc = ch != '/';
			}
			while (ch != 0 && !(previous == '*' && ch == '/')) {
				previous = ch;
				ch = source.read();
			}
			if (javadoc) {
				javadocCommentCount++;
			}
			else {
				cStyleCommentCount++;
			}
		}
		else {
			source.unread(ch);
			countOperator('/');
		}
	}

	/**
	 * @return the number of names, keywords excluded counted.
	 */
	public int getNameCount() {
		return nameCount;
	}

	/**
	 * @return the number of keywords, true, false and null among them counted.
	 */
	public int getKeywordCount() {
		return keywordCount;
	}

	/**
	 * @return the number of integer literals counted.
	 */
	public int getIntegerLiteralCount() {
		return integerLiteralCount;
	}

	/**
	 * @return the number of real literals counted.
	 */
	public int getRealLiteralCount() {
		return realLiteralCount;
	}

	/**
	 * @return the number of character literals counted.
	 */
	public int getCharacterLiteralCount() {
		return characterLiteralCount;
	}

	/**
	 * @return the number of string literals counted.
	 */
	public int getStringLiteralCount() {
		return stringLiteralCount;
	}

	/**
	 * @return the number of punctuation marks counted.
	 */
	public int getPunctuationCount() {
		return punctuationCount;
	}

	/**
	 * @return the number of operators counted.
	 */
	public int getOperatorCount() {
		return operatorCount;
	}

	/**
	 * @return the number of C-style comments counted.
	 */
	public int getCStyleCommentCount() {
		return cStyleCommentCount;
	}

	/**
	 * @return the number of end-of-line comments counted.
	 */
	public int getEndOfLineCommentCount() {
		return endOfLineCommentCount;
	}

	/**
	 * @return the number of Javadoc comments counted.
	 */
	public int getJavadocCommentCount() {
		return javadocCommentCount;
	}
}
