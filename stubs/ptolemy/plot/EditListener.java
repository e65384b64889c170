/*
 * Stand-in for Ptolemy's EditListener (Ptolemy is not served by any registry here).
 */
package ptolemy.plot;

public interface EditListener {
	/** Called after the mouse has moved points of the given dataset. */
	public void editDataModified(EditablePlot source, int dataset);
}
