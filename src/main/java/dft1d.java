/*
 * Computes a real sequence's discrete Fourier transform directly in O(n²), summing x·e^(−2πiux/n)
 * for each u.
 */
import JSci.maths.Complex;

public class dft1d {
	public static Complex[] go(double[] source) {
		int n = source.length;
		Complex[] p = new Complex[n];

		for (int u = 0; u < n; u++) {
			double re = 0;
			double im = 0;
			double arg = -2 * Math.PI * u / n;
			for (int x = 0; x < n; x++) {
				double real = Math.cos(x * arg);
				double imag = Math.sin(x * arg);
				re += source[x] * real;
				im += source[x] * imag;
			}
			p[u] = new Complex(re, im);

		}
		// Scaling by 1/n makes p[0] the mean of the input.
		for (int u = 0; u < n; u++) {
			p[u] = p[u].divide(n);
		}
		return p;
	}
}
