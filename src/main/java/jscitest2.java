import JSci.maths.ArrayMath;

// try out the JSci.maths API
public class jscitest2 {

	public static void main(String args[]) {

		double buffer[] = new double[20];
		double bt[] = new double[buffer.length]
			, cp[] = new double[buffer.length];
		int i = 0;
		// make a buffer
		for (double t = 0; t < buffer.length; t += 1.0)
		{
			// random values below 1000
			buffer[i++] = Math
				.random()*1000; 
		}
		// bt and cp - the buffer scaled down by 10 and 100
		for (int k = 0; k < buffer.length; k ++)
		{	
			// The same data is scaled by 10 and 100, so the printed columns show how normalize
			// handles inputs that differ only in scale.
			bt[k] = buffer[k]/10;
			cp[k] = buffer[k]/100;
		}
		double y[] = ArrayMath.normalize(buffer); // JSci normalize
		double y2[] = ArrayMath.normalize(bt); // JSci normalize
		double y3[] = ArrayMath.normalize(cp); // JSci normalize
		for (int k = 0; k < y3.length; k ++)
		{	
			System.out.println(buffer[k]+" "+y[k]+" "+y2[k]+" "+y3[k]);
		}
	}
}
