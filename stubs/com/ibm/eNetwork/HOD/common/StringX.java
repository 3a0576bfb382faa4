// Stand-in for the terminal emulator library's StringX, which no registry serves: a string with
// codepage conversions, done through the JDK's charsets.
package com.ibm.eNetwork.HOD.common;

import java.io.UnsupportedEncodingException;

public class StringX
{
	String value;

	public StringX(String str)
	{
		value = str;
	}

	public StringX(char[] chars)
	{
		value = new String(chars);
	}

	public StringX(byte[] bytes, String codepage) throws HODUnsupportedCodepageException
	{
		try
		{
			value = new String(bytes, codepage);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HODUnsupportedCodepageException(codepage);
		}
	}

	public byte[] getBytes(String codepage) throws HODUnsupportedCodepageException
	{
		try
		{
			return value.getBytes(codepage);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HODUnsupportedCodepageException(codepage);
		}
	}

	// Copies no further than the string holds, as a caller may ask for more chars than it has.
	public void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin)
	{
		value.getChars(srcBegin, Math.min(srcEnd, value.length()), dst, dstBegin);
	}
}
