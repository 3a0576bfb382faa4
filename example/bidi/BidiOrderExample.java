package bidi;

/**
 * Runs BidiOrderBean once. Arguments: FROM TO ENCODING TEXT [shape], FROM and TO each one of
 * visual-ltr, visual-rtl, logical-ltr, logical-rtl. The last line printed is the result.
 */
public class BidiOrderExample
{
	public static void main(String[] args)
	{
		BidiOrderBean bean = new BidiOrderBean();
		bean.setBidiString(args[3]);
		bean.setEncoding(args[2]);
		bean.setFromTextVisual(args[0].startsWith("visual"));
		bean.setFromOriLTR(args[0].endsWith("ltr"));
		bean.setToTextVisual(args[1].startsWith("visual"));
		bean.setToOriLTR(args[1].endsWith("ltr"));
		bean.setNeedShape(args.length > 4 && args[4].equals("shape"));
		bean.Order();
		System.out.println(bean.getBidiString());
	}
}
