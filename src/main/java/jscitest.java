import JSci.maths.Complex;
import JSci.maths.FourierMath;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;

import ptolemy.plot.EditablePlot;

// try out the JSci API
public class jscitest {

	// fill the buffer
	//
    	public static void main(String args[]) {

		double buffer[] = new double[256];
		// pi is rounded to 3.141, so the sine frequencies are slightly off.
		double pi = 3.141 ;
		double f1 = 50, f2 = 120 , fs = 1000;
		double phase1 = 0.342 ;
		int i = 0 ;

		// make a buffer
		for (double t = 0 ; t <  buffer.length ; t += 1.0)
			buffer[i++] = Math.sin(2*pi*f1 * (t/fs) + phase1)     // a sine-wave at f1
				+ Math.sin(2*pi* f2 * (t/fs));   // a sine-wave at f2

		// now the FFT
		Complex y[] = FourierMath.transform(buffer);

		// conjugate
		Complex yc[] = new Complex[buffer.length];
		// y times its conjugate gives the squared magnitude, whose imaginary part is zero, so only
		// real() is plotted.
		for (int k =0; k <  y.length ; k ++) {
			yc[k] =  y[k].conjugate();
			y[k] = y[k].multiply(yc[k]);
		}
		
		// make some arrays for plotting   
		float y2[] = new float[buffer.length];
		for (int k =0; k <  y2.length ; k ++) {
			y2[k] = (float) y[k].real();
		}

		// set up the frame
		//
		Frame frame = new Frame();
		frame.setLayout(new BorderLayout());
		frame.setSize(700,600);
		Panel jp = new Panel();
		EditablePlot plot = new EditablePlot();

		// add the data
		boolean first = true;
		for (int k =0; k <  y2.length ; k ++)  {
			    // k/256*fs turns a bin index into hertz; at fs = 1000 each bin is about 3.9 Hz, so
			    // the 50 Hz tone shows near bin 13. The first point is not connected.
			    plot.addPoint(0, k/256.0*fs ,y2[k], !first);
			first = false ;
		}

		// show the plot
        	jp.add(plot);
        	frame.add(jp);
        	frame.pack();
        	frame.show();

   	}
}
