/*
 * Keeps single-pixel regions of interest taken from the current viewer's last click, shown by name
 * in a list and as a cross on that viewer. "Traces" copies every frame of the current viewer into
 * a Matrix and opens a traceView with one row per listed pixel, in the order they were added.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * "Add" lists the pixel last clicked in the current viewer as an ROI and marks it; "Traces"
 * shows the listed pixels' traces over all frames.
 */
public class ROIController extends JPanel {
	GView gv;
	/**
	 * rois and names grow together, so index i of each refers to the same pixel.
	 */
	ArrayList<Point> rois = new ArrayList<Point>();
	DefaultListModel<String> names = new DefaultListModel<String>();

	public ROIController(GView gv) {
		super(new BorderLayout());
		this.gv = gv;
		JButton add = new JButton("Add");
		add.addActionListener(e -> {
			Viewer2 v = (Viewer2) gv.jh.vw.get(gv.jh.index);
			rois.add(new Point(v.X, v.Y));
			names.addElement(v.X + ", " + v.Y);
			v.jp.showCursor(v.X, v.Y);
		});
		JButton traces = new JButton("Traces");
		traces.addActionListener(e -> {
			Viewer2 v = (Viewer2) gv.jh.vw.get(gv.jh.index);
			Matrix m = new Matrix();
			// Every frame is read again through the decoder on each press.
			m.initialize(v, 0, v.frames);
			double[][] t = new double[rois.size()][];
			for (int i = 0; i < t.length; i++)
				t[i] = m.getDoubles(rois.get(i).x, rois.get(i).y);
			gv.showFrame(new traceView(t));
		});
		JPanel buttons = new JPanel();
		buttons.add(add);
		buttons.add(traces);
		add(buttons, BorderLayout.NORTH);
		add(new JScrollPane(new JList<String>(names)), BorderLayout.CENTER);
		setPreferredSize(new Dimension(220, 200));
	}
}
