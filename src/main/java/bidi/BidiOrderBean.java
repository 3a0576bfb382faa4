/*
 * Converts a string between visual and logical bidirectional order and between LTR and RTL
 * orientation, using the HOD bidi order and shape classes. A caller sets the text with
 * setBidiString, sets the from/to flags and optional shaping, then calls Order, which replaces
 * BidiString with the result that getBidiString returns. Most branches pass the text through
 * getEncodedBuff, which round-trips it through the CharSet codepage into a char buffer, reorder
 * that buffer, then store it back with setOrderString. The attribute objects and flags are
 * instance state that persists across calls.
 */
package bidi;

import com.ibm.eNetwork.ECL.bidi.HODbidiAttribute;
import com.ibm.eNetwork.ECL.bidi.HODbidiOrder;
import com.ibm.eNetwork.ECL.bidi.HODbidiShape;
import com.ibm.eNetwork.HOD.common.HODUnsupportedCodepageException;
import com.ibm.eNetwork.HOD.common.StringX;

public class BidiOrderBean  {
	/**
	 * Shared attribute objects that branches of Order change with setAttribute, so values left by
	 * one Order call carry into the next unless a branch sets them again.
	 */
	HODbidiAttribute inAttr, outAttr;
	HODbidiOrder     bdOrder;
	HODbidiShape     bdShape;
	boolean          bFromOriLTR = true;;
	boolean          bToOriLTR = true;;
	boolean          bFromTextVisual = true;;
	boolean          bToTextVisual = true;;
	boolean          bNeedShape = false;
	/**
	 * Codepage name used both to encode and to decode; if StringX rejects it, both helpers fall
	 * back to the text as given.
	 */
	String           CharSet = "Cp1256";
	String           BidiString;
	/**
	 * Length recorded by setBidiString and used by getEncodedBuff to size and fill its buffer, so
	 * setBidiString must run before Order.
	 */
	private int      count;
	
	public BidiOrderBean()	
	{
		inAttr  = new HODbidiAttribute(16987135L, 16777232L);
		outAttr = new HODbidiAttribute(16987135L, 16789760L);
		bdOrder = new HODbidiOrder();
		bdShape = new HODbidiShape();
	}

	public void setBidiString(String bidiStr)
	{
		BidiString = bidiStr;
		// A null argument throws NullPointerException here, before anything is stored.
		count = bidiStr.length();
	}

	public void setEncoding(String Conv)
	{
		this.CharSet = Conv;
	}

	public String getBidiString()
	{
		return BidiString;
	}
		
	public void setFromOriLTR(boolean fromOri)
	{
		this.bFromOriLTR = fromOri;
		System.out.println("in set bfromori =" +this.bFromOriLTR);
	}
	
	public void setToOriLTR(boolean toOri)
	{
		this.bToOriLTR = toOri;
	}

	public void setFromTextVisual(boolean fromVis)
	{
		this.bFromTextVisual = fromVis;
	}
	public void setToTextVisual(boolean toVis)
	{
		this.bToTextVisual = toVis;
	}

	public void setNeedShape(boolean shape)
	{
		this.bNeedShape = shape;
	}

	
	private char[] getEncodedBuff()
	{
		char [] cbuff = new char[count];
		// These bytes use CharSet and are then decoded as CharSet, so the text goes through the
		// codepage. setOrderString reverses this step.
		byte [] myBytes;
		StringX aStr;

		try
		{
			myBytes = new StringX(BidiString).getBytes(CharSet);
			aStr = new StringX(myBytes,CharSet);
		}
		catch(HODUnsupportedCodepageException e)
		{
			// The fallback keeps the text unconverted, and the buffer is still filled from it.
			aStr = new StringX(BidiString);
	 System.out.println("Unsupported Converter : "+CharSet);
		}
		// Copies the first count chars into the buffer that the order and shape calls then work
		// on.
		aStr.getChars(0,count,cbuff,0);
		return cbuff;
	}
	
	/**
	 * Encodes the reordered buffer with CharSet and decodes it with Charset.forName. If StringX
	 * rejects the codepage, the buffer is stored unchanged. Charset.forName throws an unchecked
	 * exception, not caught here, if the JDK does not know the name.
	 */
	private void setOrderString( char [] orderBuff)
	{
		byte[] abuff;
		StringX cStr = new StringX(orderBuff);
		try
		{
			abuff = cStr.getBytes(CharSet);
		}
		catch (HODUnsupportedCodepageException e)
		{
		BidiString = new String(orderBuff);
		System.out.println("----Unsupported Converter : "+CharSet);
		return;
		}
		// This decodes with CharSet, matching getBytes in getEncodedBuff.
		BidiString = new String (abuff, java.nio.charset.Charset.forName(CharSet));
	}

	/**
	 * Picks one branch from the four flags. When both the visual flags and the orientation flags
	 * match, it returns at once. Logical-to-logical with differing orientation matches no branch,
	 * so BidiString stays as it was.
	 */
	public void Order()
	{
		System.out.println("in order bToTextVisual = "+bToTextVisual +
			"bFromTextVisual =" +bFromTextVisual+ "bToOriLTR="+bToOriLTR +
			"bFromOriLTR =" +bFromOriLTR);

		if(bToTextVisual == bFromTextVisual && bToOriLTR == bFromOriLTR)
			return;
	
		// visual --> visual with orientation change: just reverse
		if(bToTextVisual && bFromTextVisual && bToOriLTR != bFromOriLTR)
		{
			// For example, "abc" becomes "cba"; this branch uses neither the codepage round trip
			// nor the bidi engine.
			StringBuffer revBuff = new StringBuffer(BidiString);
			revBuff.reverse();
			BidiString = revBuff.toString();
			return;
		}
		// Case 1 visual/Implicit LTR ---> visual/Implicit RTL
		if(bFromTextVisual && !bToTextVisual && bFromOriLTR &&  !bToOriLTR) {
			inAttr.setAttribute(196608L, 65536L);
			outAttr.setAttribute(196608L, 0L);
				char[] myBuff   =  getEncodedBuff();
			System.out.println("in Imp/Vis before order");
			bdOrder.order(inAttr,outAttr,myBuff);
			 setOrderString(myBuff);
			System.out.println("in Imp/Vis bidi="+BidiString);
			 return;
		}
		// Case 1 visual/Implicit LTR ---> visual/Implicit LTR
		if(bFromTextVisual && !bToTextVisual && bFromOriLTR &&   bToOriLTR) {
			inAttr.setAttribute(196608L, 0L);
			outAttr.setAttribute(196608L, 0L);
			System.out.println("in Imp/Vis before order");
			char[] myBuff   =  getEncodedBuff();
			bdOrder.order(inAttr,outAttr,myBuff);
			 setOrderString(myBuff);
			System.out.println("in Imp/Vis bidi="+BidiString);
			 return; 
		}

		// Case 1 visual/Implicit RTL ---> visual/Implicit LTR
		if(bFromTextVisual && !bToTextVisual && !bFromOriLTR &&  bToOriLTR) {
			// Reverses the text first, then orders it with the same attribute values the
			// LTR-to-LTR branch uses.
			StringBuffer revBuff = new StringBuffer(BidiString);
			revBuff.reverse();
			BidiString = revBuff.toString();

			inAttr.setAttribute(196608L, 0L);
			outAttr.setAttribute(196608L, 0L);
			char[] myBuff   =  getEncodedBuff();
				bdOrder.order(inAttr,outAttr,myBuff);
			 setOrderString(myBuff);
			 return;
		}
		// Case 1 visual/Implicit RTL ---> visual/Implicit RTL
		if(bFromTextVisual && !bToTextVisual && !bFromOriLTR &&   !bToOriLTR ) {
			inAttr.setAttribute(196608L, 65536L);
			outAttr.setAttribute(196608L, 65536L);
			char[] myBuff   =  getEncodedBuff();
			bdOrder.order(inAttr,outAttr,myBuff);
			 setOrderString(myBuff);
			 return;
		}

		// Case 2 Logical LTR --> visual LTR
		if(!bFromTextVisual && bToTextVisual &&	bFromOriLTR &&	bToOriLTR ) {
			inAttr.setAttribute(196608L, 0L);
			outAttr.setAttribute(196608L, 0L);
			char[] myBuff   =  getEncodedBuff();
			System.out.println("before order  " + new String(myBuff));
			// These new objects replace the ones just configured, so order and shape run with the
			// constructor's values, and later Order calls reuse these new objects.
			inAttr  = new HODbidiAttribute(16987135L, 16777232L);
		 outAttr = new HODbidiAttribute(16987135L, 16789760L);
			bdOrder.order(inAttr,outAttr,myBuff);
			System.out.println("After order  " + new String(myBuff));
			
			if( bNeedShape  ){
			// Shaping runs after ordering on the same buffer, and only after setNeedShape(true).
			bdShape.shape(inAttr,outAttr,myBuff);
			}
			 setOrderString(myBuff);
			 return;
		}
		// Case 2 Logical LTR --> visual RTL
		if(!bFromTextVisual && bToTextVisual &&	bFromOriLTR && !bToOriLTR ) {
			StringBuffer revBuff = new StringBuffer(BidiString);
			revBuff.reverse();
			BidiString = revBuff.toString();
			
			inAttr.setAttribute(196608L, 0L);
			outAttr.setAttribute(196608L, 0L);
			char[] myBuff   =  getEncodedBuff();
			bdOrder.order(inAttr,outAttr,myBuff);
			// outAttr changes after ordering, so shape sees a different output attribute than
			// order did.
			outAttr.setAttribute(196608L, 65536L);
			if(bNeedShape){
				bdShape.shape(inAttr,outAttr,myBuff);
			}
			 setOrderString(myBuff);
			return;
		}
		// Case 2 Logical RTL --> visual LTR
		if(!bFromTextVisual && bToTextVisual &&		!bFromOriLTR &&  bToOriLTR) {
			inAttr.setAttribute(196608L, 65536L);
			outAttr.setAttribute(196608L, 0L);
			char[] myBuff   =  getEncodedBuff();
			bdOrder.order(inAttr,outAttr,myBuff);
			outAttr.setAttribute(196608L, 0L);
			if(bNeedShape) {
				bdShape.shape(inAttr,outAttr,myBuff);
			}
			 setOrderString(myBuff);
			return;
		}
	   // Case 2 Logical RTL --> visual RTL
		if(!bFromTextVisual && bToTextVisual &&		!bFromOriLTR &&  !bToOriLTR) {
			
			inAttr.setAttribute(196608L, 65536L);
			outAttr.setAttribute(196608L, 65536L);
			char[] myBuff   =  getEncodedBuff();
			bdOrder.order(inAttr,outAttr,myBuff);
			// inAttr changes between ordering and shaping; because the fields persist, the next
			// Order call starts from this value unless its branch resets it.
			inAttr.setAttribute(196608L, 0L);
			if(bNeedShape){
				bdShape.shape(inAttr,outAttr,myBuff);
			}
			 setOrderString(myBuff);
			return;
		}
	}
}
