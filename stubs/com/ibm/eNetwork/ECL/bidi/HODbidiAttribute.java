// Stand-in for the terminal emulator library's HODbidiAttribute, which no registry serves: a set
// of bidi attribute bits, of which only the orientation is read.
package com.ibm.eNetwork.ECL.bidi;

public class HODbidiAttribute
{
	static final long ORIENTATION = 196608L;
	static final long RTL = 65536L;
	long attributes;

	public HODbidiAttribute(long mask, long value)
	{
		setAttribute(mask, value);
	}

	// The bits under mask take those of value; the rest stay.
	public void setAttribute(long mask, long value)
	{
		attributes = (attributes & ~mask) | (value & mask);
	}

	boolean isRTL()
	{
		return (attributes & ORIENTATION) == RTL;
	}
}
