/*
 * Stand-in for Ptolemy's plot panel (Ptolemy is not served by any registry here): a Swing panel
 * that draws each dataset as lines in its own colour, scaled to the data's range.
 */
package ptolemy.plot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JPanel;

public class Plot extends JPanel {
	static final Color[] COLORS = { Color.red, Color.blue, Color.green.darker(), Color.magenta,
			Color.orange, Color.cyan.darker(), Color.black };
	static final int MARGIN = 30;

	/** Each dataset's points as {x, y, 1 when connected to the one before}. */
	ArrayList<ArrayList<double[]>> datasets = new ArrayList<ArrayList<double[]>>();
	String xlabel;
	ArrayList<String> tickLabels = new ArrayList<String>();
	ArrayList<Double> tickValues = new ArrayList<Double>();
	/** The data range of the last paint, used to turn mouse positions into data. */
	double minX, maxX, minY, maxY;

	public Plot() {
		setBackground(Color.white);
		setPreferredSize(new Dimension(500, 300));
	}

	public void setSize(int width, int height) {
		setPreferredSize(new Dimension(width, height));
		super.setSize(width, height);
	}

	ArrayList<double[]> dataset(int dataset) {
		while (datasets.size() <= dataset)
			datasets.add(new ArrayList<double[]>());
		return datasets.get(dataset);
	}

	public void addPoint(int dataset, double x, double y, boolean connected) {
		dataset(dataset).add(new double[] { x, y, connected ? 1 : 0 });
		repaint();
	}

	public void clear(int dataset) {
		dataset(dataset).clear();
		repaint();
	}

	int screenX(double x) {
		return MARGIN + (int) ((x - minX) / (maxX - minX) * (getWidth() - 2 * MARGIN));
	}

	int screenY(double y) {
		return getHeight() - MARGIN - (int) ((y - minY) / (maxY - minY) * (getHeight() - 2 * MARGIN));
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		minX = minY = Double.MAX_VALUE;
		maxX = maxY = -Double.MAX_VALUE;
		for (ArrayList<double[]> points : datasets)
			for (double[] p : points) {
				minX = Math.min(minX, p[0]);
				maxX = Math.max(maxX, p[0]);
				minY = Math.min(minY, p[1]);
				maxY = Math.max(maxY, p[1]);
			}
		if (minX == maxX) maxX = minX + 1;
		if (minY == maxY) maxY = minY + 1;
		g.setColor(Color.gray);
		g.drawRect(MARGIN, MARGIN, getWidth() - 2 * MARGIN, getHeight() - 2 * MARGIN);
		if (xlabel != null)
			g.drawString(xlabel, getWidth() / 2, getHeight() - 8);
		for (int t = 0; t < tickLabels.size(); t++) {
			double y = tickValues.get(t);
			if (y >= minY && y <= maxY) {
				g.drawLine(MARGIN - 4, screenY(y), MARGIN, screenY(y));
				g.drawString(tickLabels.get(t), 2, screenY(y));
			}
		}
		for (int d = 0; d < datasets.size(); d++) {
			g.setColor(COLORS[d % COLORS.length]);
			double[] last = null;
			for (double[] p : datasets.get(d)) {
				if (last != null && p[2] == 1)
					g.drawLine(screenX(last[0]), screenY(last[1]), screenX(p[0]), screenY(p[1]));
				else
					g.fillRect(screenX(p[0]) - 1, screenY(p[1]) - 1, 3, 3);
				last = p;
			}
		}
	}

	public void setXLabel(String label) {
		xlabel = label;
		repaint();
	}

	/** Marks y on the left axis with the label, when y lies in the data's range. */
	public void addYTick(String label, double y) {
		tickLabels.add(label);
		tickValues.add(y);
		repaint();
	}
}
