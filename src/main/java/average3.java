/*
 * Sums a doubleArray3D's flat array and divides by its length, so an empty array yields NaN; the
 * per-coordinate compute returns 2.
 */
import array.doubleArray3D;

public class average3 extends function {

	public double compute(int coordinate, double value) {
		return 2;
	}

	public double compute(doubleArray3D ar) {
		double r = 0;
		for (int i = 0; i < ar.arr.length; i++) {
			r += ar.arr[i];

		}
		// Mean of all elements.
		return r / ar.arr.length;
	}

}
