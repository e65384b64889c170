import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

import JSci.swing.JContourPlot;

/**
 * Shows a text matrix, as Matrix.SaveCorrelation writes it, as a contour plot captioned with the
 * file's name; a file it cannot read shows that message instead.
 */
public class ContourDrawer extends JPanel {

	public ContourDrawer(String file) {
		super(new BorderLayout());
		setPreferredSize(new Dimension(300, 300));
		try {
			// The matrix is read as a table of numbers, one row a line.
			add(new JContourPlot(new NavigatorGraph(file).datarr), BorderLayout.CENTER);
			add(new JLabel(file, JLabel.CENTER), BorderLayout.SOUTH);
		} catch (Exception e) {
			add(new JLabel("cannot read " + file + ": " + e.getMessage()), BorderLayout.CENTER);
		}
	}
}
