/*
 * Prints a small Hashtable in ascending key order: the keys are copied into a Vector, sorted, and
 * each key is looked up again for its value.
 */
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SortHashtable {
	public static void main(String args[]) {
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("ABC", "abc");
		hashtable.put("XYZ", "xyz");
		hashtable.put("MNO", "mno");
		Vector vector = new Vector(hashtable.keySet());
		// String keys sort lexically, so the output runs ABC, MNO, XYZ.
		Collections.sort(vector);
		Enumeration enumeration = vector.elements();
		while (enumeration.hasMoreElements()) {
			String key = (String) enumeration.nextElement();
			String val = hashtable.get(key);
			System.out.println("Key: " + key + "     Val: " + val);
		}
	}
}
