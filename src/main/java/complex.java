/**
 * Mutable pair of doubles printed as "r,i", e.g. "1.0,2.0".
 */
class complex {
	public double r, i;

	public String toString() {
		return r + "," + i;
	}
}
