// class holding Viewer2 user preferences
public class Viewer2Prefs {
	public int navdummyD = 10;
	public int navdummyE = 2;
	/**
	 * Fields keep their declared defaults, and the constructor sets nothing else.
	 */
	public Viewer2Prefs() { // blank constructor
	}
}
