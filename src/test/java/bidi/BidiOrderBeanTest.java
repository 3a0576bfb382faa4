/*
 * Tests drive BidiOrderBean through order, which maps labels such as "visual-ltr" onto the bean's
 * four direction flags, runs Order and reads the string back. Each test covers one case: flipping
 * visual orientation, converting between visual and logical order, shaping only on request, no-op
 * conversions, the default codepage and an unknown codepage.
 */
package bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class BidiOrderBeanTest
{
	// B is an Arabic word in logical order (beh, yeh, teh), R its reverse.
	static final String B = "\u0628\u064A\u062A";
	static final String R = "\u062A\u064A\u0628";

	// Uses the bean as a caller does; a null encoding keeps the default Cp1256.
	static String order(String text, String from, String to, String encoding, boolean shape)
	{
		BidiOrderBean bean = new BidiOrderBean();
		bean.setBidiString(text);
		if (encoding != null)
			bean.setEncoding(encoding);
		bean.setFromTextVisual(from.startsWith("visual"));
		bean.setFromOriLTR(from.endsWith("ltr"));
		bean.setToTextVisual(to.startsWith("visual"));
		bean.setToOriLTR(to.endsWith("ltr"));
		bean.setNeedShape(shape);
		bean.Order();
		return bean.getBidiString();
	}

	@Test
	public void visualFlipReverses()
	{
		// Flipping visual orientation reverses the whole string: "abc " + R read backwards is B +
		// " cba", since R reversed is B.
		assertEquals(B + " cba", order("abc " + R, "visual-ltr", "visual-rtl", "UTF-8", false));
	}

	@Test
	public void visualToLogical()
	{
		assertEquals("abc " + B, order("abc " + R, "visual-ltr", "logical-ltr", "UTF-8", false));
		assertEquals("abc " + B, order(B + " cba", "visual-rtl", "logical-ltr", "UTF-8", false));
	}

	@Test
	public void logicalToVisual()
	{
		assertEquals("abc " + R, order(B + " abc", "logical-rtl", "visual-ltr", "UTF-8", false));
		assertEquals(B + " cba", order("abc " + B, "logical-ltr", "visual-rtl", "UTF-8", false));
	}

	@Test
	public void shapingOnlyWhenAsked()
	{
		assertEquals("\uFE96\uFEF4\uFE91", order(B, "logical-rtl", "visual-ltr", "UTF-8", true));
		assertEquals("\uFE91\uFEF4\uFE96", order(B, "logical-rtl", "visual-rtl", "UTF-8", true));
		assertEquals(R, order(B, "logical-rtl", "visual-ltr", "UTF-8", false));
	}

	@Test
	public void noChangeWhenNothingToDo()
	{
		// Between two logical orders only the stated base direction differs, so the text comes
		// back unchanged.
		assertEquals("abc " + B, order("abc " + B, "logical-ltr", "logical-rtl", "UTF-8", false));
		assertEquals("abc " + R, order("abc " + R, "visual-ltr", "visual-ltr", "UTF-8", false));
	}

	@Test
	public void defaultCodepageRoundTrip()
	{
		assertEquals("abc " + R, order(B + " abc", "logical-rtl", "visual-ltr", null, false));
	}

	@Test
	public void unknownCodepageIsReported()
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is swapped to capture what the bean prints, and the finally block
		// restores it even if order throws.
		System.setOut(new PrintStream(printed, true));
		try
		{
			order("abc", "visual-ltr", "logical-ltr", "no-such-codepage", false);
		}
		finally
		{
			System.setOut(stdout);
		}
		// The unknown codepage is reported as printed text, and order returns without throwing.
		assertTrue(printed.toString().contains("Unsupported Converter : no-such-codepage"));
	}
}
