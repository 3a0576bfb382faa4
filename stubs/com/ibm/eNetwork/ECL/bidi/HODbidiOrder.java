// Stand-in for the terminal emulator library's HODbidiOrder, which no registry serves: reorders
// a buffer through ICU4J's Unicode bidi algorithm.
package com.ibm.eNetwork.ECL.bidi;

import com.ibm.icu.text.Bidi;

public class HODbidiOrder
{
	// Runs the bidi algorithm with in's orientation as the paragraph direction and writes buff back
	// in display order, left to right, or from the right end when out's orientation is RTL.
	public void order(HODbidiAttribute in, HODbidiAttribute out, char[] buff)
	{
		Bidi bidi = new Bidi();
		bidi.setPara(buff, in.isRTL() ? Bidi.RTL : Bidi.LTR, null);
		StringBuilder visual = new StringBuilder(bidi.writeReordered(0));
		if (out.isRTL())
			visual.reverse();
		visual.getChars(0, buff.length, buff, 0);
	}
}
