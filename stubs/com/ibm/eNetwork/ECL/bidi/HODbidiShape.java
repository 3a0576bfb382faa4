// Stand-in for the terminal emulator library's HODbidiShape, which no registry serves: shapes
// Arabic letters into their presentation forms through ICU4J's ArabicShaping.
package com.ibm.eNetwork.ECL.bidi;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;

public class HODbidiShape
{
	// buff is in visual order: left to right on screen when out's orientation is LTR, else right to
	// left as Arabic is read. Its length stays; a lam-alef ligature leaves a space beside it.
	public void shape(HODbidiAttribute in, HODbidiAttribute out, char[] buff)
	{
		int direction = out.isRTL() ? ArabicShaping.TEXT_DIRECTION_LOGICAL
			: ArabicShaping.TEXT_DIRECTION_VISUAL_LTR;
		ArabicShaping shaping = new ArabicShaping(ArabicShaping.LETTERS_SHAPE
			| ArabicShaping.LENGTH_FIXED_SPACES_NEAR | direction);
		try
		{
			shaping.shape(new String(buff)).getChars(0, buff.length, buff, 0);
		}
		catch (ArabicShapingException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
