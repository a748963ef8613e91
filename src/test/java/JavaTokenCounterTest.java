/*
 * Checks a Java token counter by feeding it strings through a StringDataSource and comparing its
 * per-category counts. Each test fills the expected array, indexed by the category constants, then
 * calls verify, which counts the tokens and asserts all eleven getters. The tests expect counts to
 * build up across verify calls within a test, so later expectations are added to earlier ones;
 * setUp zeroes the counter and the expected array before each test.
 */
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class JavaTokenCounterTest {
	JavaTokenCounter counter = new JavaTokenCounter();
	StringDataSource ds;
	private static final int NAME = 1;
	private static final int KEYWORD = 2;
	private static final int INTEGER = 3;
	private static final int REAL = 4;
	private static final int CHARACTER = 5;
	private static final int STRING = 6;
	private static final int C_STYLE_COMMENT = 7;
	private static final int END_OF_LINE_COMMENT = 8;
	private static final int JAVADOC_COMMENT = 9;
	private static final int OPERATOR = 10;
	private static final int PUNCTUATION = 11;
	/**
	 * Twelve slots let the constants 1 to 11 index directly; slot 0 is never checked.
	 */
	private int[] expected = new int[12];
	private static boolean debugging = false;

	@Before
	public void setUp() throws Exception {
		// Starts every test from zero counts on both sides.
		counter.clearAllCounts();
		for (int i = 0; i < expected.length; i++)
			expected[i] = 0;
		// Passing true here makes verify echo each input string.
		debug(false);
	}

	/**
	 * Just a space is separation and not a token
	 */
	@Test
	public void testEmptyString() {
		// A lone space must leave every count at zero.
		verify(" ");
	}

	/**
	 * Punctuation tests
	 */
	@Test
	public void testPunctuation() {
		String s = "[]{}(),:; [ ] { } ( ) , : ; }";
		expected[PUNCTUATION] = 19;
		verify(s);
	}

	/**
	 * Operator tests
	 */
	@Test
	public void testOperators() {
		String s = "+ - * / % ++ -- < << > >> >>> <= >= == != & ^ ~ | &&"
				+ " || ?: = += -= *= /= %= >>= <<= >>>= &= ^= |= . . / "; // the ':' of "?:" is punctuation
		// Twenty-one operators on the first line plus seventeen on the second: '?', each '.', and
		// the trailing '/' each count as one.
		expected[OPERATOR] = 38;
		expected[PUNCTUATION] = 1;
		verify(s);
	}

	/**
	 * Ternary operator tests
	 */
	@Test
	public void testTernaryOperators1() {
		// With nothing between them, '?' and ':' must still come out as two separate tokens.
		expected[OPERATOR] = 1;
		expected[PUNCTUATION] = 1;
		verify("?:");
	}

	@Test
	public void testTernaryOperators2() {
		expected[OPERATOR] = 1;
		verify("?");
	}

	@Test
	public void testTernaryOperators3() {
		expected[PUNCTUATION] = 1;
		verify(":");
	}

	/**
	 * Name tests
	 */
	@Test
	public void testNames() {
		String s = "foo abc123 MAX_VAL MyClass poor_name ";
		expected[NAME] = 5;
		verify(s);
		// Case changes, prefixes and suffixes turn keywords into names, so all ten are names.
		s = "int2 forget iff $while do_while IF THEN ELSE Do instanceOf ";
		expected[NAME] += 10;
		verify(s);
		s = "FOO_BAR _12$$3 ab5cd __x__ $5 x+y-z "; // need plus and minus
		// "x+y-z" adds three names to the five before it, plus two operators.
		expected[NAME] += 8;
		expected[OPERATOR] += 2;
		verify(s);

		// Counts restart here, so the expectations below are assigned rather than added.
		counter.clearAllCounts();
		s = "import java.util.*; "; // periods count as operators
		expected[KEYWORD] = 1;
		expected[NAME] = 2;
		expected[OPERATOR] = 3;
		expected[PUNCTUATION] = 1;
		verify(s);
	}


	/**
	 * Keyword tests
	 */
	@Test
	public void testKeywords() {
		String s = "if while case catch public import";
		expected[KEYWORD] = 6;
		verify(s);
		s = "abstract boolean break byte case catch char class const continue default do double else"
				+ " enum extends false final finally float for goto if implements import instanceof int"
				+ " interface long native new null package private protected public return short static"
				+ " super switch synchronized this throw throws transient true try void volatile while ";
		// The list holds 51 entries and includes true, false and null, so those literals are
		// expected to count as keywords.
		expected[KEYWORD] += 51;
		verify(s);
	}

	/**
	 * Integer tests
	 */
	@Test
	public void testIntegers() {
		// The leading signs are separate operators, not part of the integers.
		String s = "123 +456 -789 ";
		expected[INTEGER] = 3;
		expected[OPERATOR] = 2;
		verify(s);
		s = "0 1 123 123L 123l 0xABCDEF 0X12345 0123 0+0-0 ";
		// Eight single literals plus three zeros in "0+0-0" give eleven.
		expected[INTEGER] += 11;
		expected[OPERATOR] += 2;
		verify(s);
	}

	/**
	 * Real tests
	 */
	@Test
	public void testReals() {
		String s = "1.2 0.3 00.3 .4 5. 6e7 8E9 10f 11F 1.E2 .3E-4 .5F 6.F 8E+9-8e-8 ";
		// Thirteen single reals, then "8E+9-8e-8" yields two reals and one operator: the '-'
		// between them.
		expected[REAL] = 15;
		expected[OPERATOR] = 1; // - not counted in exponent
		verify(s);
	}

	/**
	 * Character tests
	 */
	@Test
	public void testCharacters() {
		String s = "'a' '\\n' '\\t' '\\007' '\\u3c00' 'b' '\\'' 'c' '\\\\' ";
		// Escapes, octal and unicode forms each count as a single character literal.
		expected[CHARACTER] = 9;
		verify(s);
	}

	/**
	 * String tests
	 */
	@Test
	public void testStrings() {
		String s = "\"string\" \"another string\" ";
		expected[STRING] = 2;
		expected[NAME] = 0; // I can have an expected value of zero if it doesn't need to change
		verify(s);
		// Escaped quotes must not end a literal; the two strings surround three plain words.
		s = "\"She said, \\\"Hello\\\"\" and I said \"\\\"Well...\\tGoodbye\\\"\" ";
		expected[STRING] += 2;
		expected[NAME] += 3; // "and I said"
		verify(s);
	}

	/**
	 * C-style comment tests
	 */
	@Test
	public void testCStyleComments() {
		String s = "/*comment*/ /* second * comment *//* third /comment *//*fourth /* comment*/"
				+ " /* fifth comment\nover multiple\nlines *//* sixth ** comment **/ /* *not Javadoc! * */";
		expected[C_STYLE_COMMENT] = 7;
		verify(s);
	}

	/**
	 * End-of-line comment tests
	 */
	@Test
	public void testEndOfLineComments() {
		String s = "// comment to end of line\n";
		expected[END_OF_LINE_COMMENT] = 1;
		verify(s);
		// A comment may follow a string directly, and a blank line adds nothing.
		s = "\"String\"//comment 2 \n// comment 3 \n\n";
		expected[STRING]++;
		expected[END_OF_LINE_COMMENT] += 2;
		verify(s);
		s = " // just */ one // comment // here\n";
		expected[END_OF_LINE_COMMENT]++;
		verify(s);
	}


	/**
	 * Javadoc comment tests
	 */
	@Test
	public void testJavadocComments() {
		String s = "/**comment*/ /** second /* *comment "
				+ "*//** third /comment *//**fourth /* comment*/"
				+ " /** fifth comment\n* over multiple\nlines *//** sixth ** comment **/";
		expected[JAVADOC_COMMENT] = 6;
		verify(s);
	}

	/**
	 * Statement tests
	 */
	@Test
	public void testStatements() {
		String s = "for(int i=0;i<100;i++)System.out.println(i+\" \"+(i*i)); ";
		expected[KEYWORD] = 2;
		// The "for" header gives four punctuation marks, and println's call with "(i*i)" and the
		// final ';' give five.
		expected[PUNCTUATION] = 9; // parens and semicolons
		expected[NAME] = 9; // six i's, System, out, println
		// Operators: = < ++, two periods, two '+' and '*'.
		expected[OPERATOR] = 8;
		expected[INTEGER] = 2; // 0 and 100;
		expected[STRING] = 1;
		verify(s);

		s = "while ((ch = nextChar()) != '\\n') {\n    getChar();\n}";
		expected[KEYWORD]++;
		// Six parentheses in the condition, the braces, getChar's two parentheses and its
		// semicolon.
		expected[PUNCTUATION] += 11;
		expected[NAME] += 3;
		expected[OPERATOR] += 2;
		expected[CHARACTER]++;
		verify(s);

		s = "assert x >= 0.0: \"Negative value of x\"; ";
		expected[KEYWORD]++;
		// The assert's ':' counts as punctuation, just like the ternary one.
		expected[PUNCTUATION] += 2;
		expected[NAME]++;
		expected[OPERATOR]++;
		expected[REAL]++;
		expected[STRING]++;
		verify(s);
	}

	@Test
	public void testMoreStuff() {
		String s = "b=!b; i=~i; k=-k; x=.5; ";
		expected[NAME] = 7;
		expected[OPERATOR] = 7;
		expected[PUNCTUATION] = 4;
		// ".5" after '=' is read as one real literal, not as a period followed by an integer.
		expected[REAL] = 1;
		verify(s);

		double d = 1.23;
		float f = 1.23E12F;
		long l = 0xCAFEBABEL;
		long oct = 0777L;
		s = "123d 1.23D 1.23E12F 1.23E12d 0xCAFEBABEL 0777L ";
		// A 'd' suffix makes even 123d a real, while hex and octal forms with 'L' stay integers.
		expected[REAL] += 4;
		expected[INTEGER] += 2;

		verify(s);
	}

	//----- No more @Test methods, but here are private methods as part of the testing process -----

	private void debug(boolean printStuff) {
		debugging = printStuff;
	}

	/**
	 * A fresh source is built on each call but the same counter is reused, so totals accumulate
	 * until clearAllCounts runs.
	 */
	private void verify(String s) {
		ds = new StringDataSource(s);
		if (debugging) System.out.println(s);
		counter.countTokens(ds);
		Assert.assertEquals(expected[NAME], counter.getNameCount());
		Assert.assertEquals(expected[KEYWORD], counter.getKeywordCount());
		Assert.assertEquals(expected[INTEGER], counter.getIntegerLiteralCount());
		Assert.assertEquals(expected[REAL], counter.getRealLiteralCount());
		Assert.assertEquals(expected[CHARACTER], counter.getCharacterLiteralCount());
		Assert.assertEquals(expected[PUNCTUATION], counter.getPunctuationCount());
		Assert.assertEquals(expected[STRING], counter.getStringLiteralCount());
		Assert.assertEquals(expected[C_STYLE_COMMENT], counter.getCStyleCommentCount());
		Assert.assertEquals(expected[END_OF_LINE_COMMENT], counter.getEndOfLineCommentCount());
		Assert.assertEquals(expected[JAVADOC_COMMENT], counter.getJavadocCommentCount());
		Assert.assertEquals(expected[OPERATOR], counter.getOperatorCount());
	}
}
