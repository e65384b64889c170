package array;

/**
 * zdim frames of ydim rows and xdim columns, kept frame after frame, row after row, in arr.
 */
public class doubleArray3D {
	public double[] arr;
	public int xdim, ydim, zdim;

	public doubleArray3D(int zdim, int ydim, int xdim) {
		this.zdim = zdim;
		this.ydim = ydim;
		this.xdim = xdim;
		arr = new double[zdim * ydim * xdim];
	}

	/** Row y, column x of frame 0. */
	public double get(int y, int x) {
		return arr[y * xdim + x];
	}

	public void set(int y, int x, double value) {
		arr[y * xdim + x] = value;
	}
}
