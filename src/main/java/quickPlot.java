import javax.swing.JInternalFrame;

import ptolemy.plot.Plot;

/**
 * A plot window; addPlot draws values against their index in the next dataset.
 */
public class quickPlot extends JInternalFrame {
	public Plot p = new Plot();
	public int dataset;

	public quickPlot() {
		super("quick plot", true, true, true, true);
		getContentPane().add(p);
		pack();
		setLocation(300, 0);
	}

	public void addPlot(double[] values) {
		for (int i = 0; i < values.length; i++)
			p.addPoint(dataset, i, values[i], i > 0);
		dataset++;
	}
}
