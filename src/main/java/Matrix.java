import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

import JSci.maths.ArrayMath;
import JSci.maths.Complex;
import JSci.maths.FourierMath;
import array.doubleArray3D;

/**
 * A stack of frames held as doubles. Each pixel's values over the frames form its trace. As a
 * decoder it shows its frames, the values cast to int.
 */
public class Matrix extends ImageDecoderAdapter {
	public doubleArray3D dat;
	/** FFTcorrelation's result: rows y, columns x. */
	double[][] correlation;
	int FrameNumber;

	public Matrix() {
	}

	public Matrix(int frames, int ydim, int xdim) {
		dat = new doubleArray3D(frames, ydim, xdim);
	}

	/** Copies frames start..end-1 from the viewer's decoder, end clipped to its frames. */
	public void initialize(Viewer2 v, int start, int end) {
		end = Math.min(end, v.frames);
		dat = new doubleArray3D(end - start, v.ydim, v.xdim);
		int[] plane = new int[v.xdim * v.ydim];
		v.dec.JumpToFrame(start, 0);
		for (int f = 0; f < dat.zdim; f++) {
			v.dec.UpdateImageArray(plane, v.xdim, v.ydim, 1);
			for (int i = 0; i < plane.length; i++)
				dat.arr[f * plane.length + i] = plane[i];
		}
	}

	/** Pixel (x, y)'s trace. */
	public double[] getDoubles(int x, int y) {
		double[] trace = new double[dat.zdim];
		for (int f = 0; f < dat.zdim; f++)
			trace[f] = dat.arr[(f * dat.ydim + y) * dat.xdim + x];
		return trace;
	}

	public void processByTrace(String op) {
		processByTrace(op, 0);
	}

	/**
	 * Applies op to every trace: "s" subtracts the running mean over w samples, "a" takes the
	 * running mean over w, "m" the running median over w (windows clipped at the ends), "n" is
	 * ArrayMath.normalize.
	 */
	public void processByTrace(String op, int w) {
		if (!Arrays.asList("s", "a", "m", "n").contains(op))
			throw new IllegalArgumentException("unknown trace operation: " + op);
		for (int y = 0; y < dat.ydim; y++)
			for (int x = 0; x < dat.xdim; x++) {
				double[] t = getDoubles(x, y), r = new double[t.length];
				if (op.equals("n"))
					r = ArrayMath.normalize(t);
				else
					for (int i = 0; i < t.length; i++) {
						double[] window = Arrays.copyOfRange(t, Math.max(0, i - w / 2), Math.min(t.length, i - w / 2 + w));
						double m = op.equals("m") ? ArrayMath.median(window) : ArrayMath.mean(window);
						r[i] = op.equals("s") ? t[i] - m : m;
					}
				for (int f = 0; f < t.length; f++)
					dat.arr[(f * dat.ydim + y) * dat.xdim + x] = r[f];
			}
	}

	/**
	 * For each pixel (x, y) and its partner (x, y+16), the largest cross-correlation of their
	 * traces over all lags, through FFTs zero-padded to a power of two of at least twice the
	 * trace length.
	 */
	public void FFTcorrelation() {
		int n = 1;
		while (n < 2 * dat.zdim)
			n *= 2;
		correlation = new double[dat.ydim - 16][dat.xdim];
		for (int y = 0; y < dat.ydim - 16; y++)
			for (int x = 0; x < dat.xdim; x++) {
				Complex[] a = FourierMath.transform(Arrays.copyOf(getDoubles(x, y), n));
				Complex[] b = FourierMath.transform(Arrays.copyOf(getDoubles(x, y + 16), n));
				for (int k = 0; k < n; k++)
					a[k] = a[k].multiply(b[k].conjugate());
				Complex[] c = FourierMath.inverseTransform(a);
				double best = -Double.MAX_VALUE;
				for (Complex value : c)
					best = Math.max(best, value.real());
				correlation[y][x] = best;
			}
	}

	/** Writes FFTcorrelation's result, one row a line, values separated by spaces. */
	public void SaveCorrelation(String file) throws IOException {
		PrintWriter out = new PrintWriter(file);
		for (double[] row : correlation) {
			StringBuilder line = new StringBuilder();
			for (double v : row)
				line.append(line.length() == 0 ? "" : " ").append(v);
			out.println(line);
		}
		out.close();
	}

	public int ReturnXYBandsFrames(int bands[], int option) {
		bands[0] = dat.xdim;
		bands[1] = dat.ydim;
		bands[2] = 1;
		bands[3] = dat.zdim;
		return 1;
	}

	public int JumpToFrame(int NewFrameNumber, int option) {
		FrameNumber = NewFrameNumber;
		return NewFrameNumber;
	}

	public int UpdateImageArray(int imageplane[], int dimx, int dimy, int dimz) {
		for (int i = 0; i < dimx * dimy; i++)
			imageplane[i] = (int) dat.arr[FrameNumber * dimx * dimy + i];
		FrameNumber++;
		return 1;
	}
}
