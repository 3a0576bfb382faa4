// Stand-in for the terminal emulator library's HODUnsupportedCodepageException, which no
// registry serves: thrown by StringX for a codepage that the JDK does not know.
package com.ibm.eNetwork.HOD.common;

public class HODUnsupportedCodepageException extends Exception
{
	public HODUnsupportedCodepageException(String codepage)
	{
		super("Unsupported codepage: " + codepage);
	}
}
