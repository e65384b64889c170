/*
 * Stand-in for Ptolemy's EditablePlot (Ptolemy is not served by any registry here): dragging the
 * mouse over the editable dataset moves the nearest point's y to the mouse and tells the
 * listeners.
 */
package ptolemy.plot;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

public class EditablePlot extends Plot {
	int editable = -1;
	ArrayList<EditListener> listeners = new ArrayList<EditListener>();

	public EditablePlot() {
		MouseAdapter edit = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				edit(e.getX(), e.getY());
			}

			public void mouseDragged(MouseEvent e) {
				edit(e.getX(), e.getY());
			}
		};
		addMouseListener(edit);
		addMouseMotionListener(edit);
	}

	void edit(int sx, int sy) {
		if (editable < 0 || editable >= datasets.size() || datasets.get(editable).isEmpty())
			return;
		double x = minX + (double) (sx - MARGIN) / (getWidth() - 2 * MARGIN) * (maxX - minX);
		double y = minY + (double) (getHeight() - MARGIN - sy) / (getHeight() - 2 * MARGIN) * (maxY - minY);
		double[] nearest = null;
		for (double[] p : datasets.get(editable))
			if (nearest == null || Math.abs(p[0] - x) < Math.abs(nearest[0] - x))
				nearest = p;
		nearest[1] = y;
		repaint();
		for (EditListener l : listeners)
			l.editDataModified(this, editable);
	}

	public void addEditListener(EditListener listener) {
		listeners.add(listener);
	}

	public void setEditable(int dataset) {
		editable = dataset;
	}

	/** The plot always fits its data, so it has no zoom buttons to show or hide. */
	public void setButtons(boolean visible) {
	}
}
