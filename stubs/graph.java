/*
 * Stand-in for VisAD's Jython "graph" module (VisAD cannot load here): image() shows an array as
 * grey levels, the smallest value black and the largest white, each cell enlarged.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class graph {
	static final int CELL = 16;

	public static void image(final double[][] values) {
		double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
		for (double[] row : values)
			for (double v : row) {
				lo = Math.min(lo, v);
				hi = Math.max(hi, v);
			}
		final double min = lo, range = hi > lo ? hi - lo : 1;
		JPanel panel = new JPanel() {
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				for (int y = 0; y < values.length; y++)
					for (int x = 0; x < values[y].length; x++) {
						int grey = (int) Math.round((values[y][x] - min) / range * 255);
						g.setColor(new Color(grey, grey, grey));
						g.fillRect(x * CELL, y * CELL, CELL, CELL);
					}
			}
		};
		panel.setPreferredSize(new Dimension(values[0].length * CELL, values.length * CELL));
		JFrame frame = new JFrame("image");
		frame.getContentPane().add(panel);
		frame.pack();
		frame.setVisible(true);
	}
}
