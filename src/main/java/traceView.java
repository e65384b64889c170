/*
 * Draws every trace once into an offscreen image when the frame is built, all sharing one vertical
 * scale from the overall minimum to maximum. Mouse presses and drags on the drawsurface update the
 * drag fields kept on this frame, which is handed to the surface, and then repaint it. A press
 * records the start and runs the drag handler, so a bare click already shows a ruler. Release only
 * hides the ruler; the last selection rectangle stays.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JInternalFrame;
import javax.swing.UIManager;

/**
 * Draws traces, one a row, against the frame. Dragging shows a ruler with the frames it spans
 * and a selection rectangle; with Shift held the selection marks a start and end.
 */
public class traceView extends JInternalFrame {
	static final int WIDTH = 500, HEIGHT = 300;
	static final Color[] COLORS = { Color.blue, Color.red, Color.green.darker(), Color.magenta, Color.black };
	Image buffer;
	Rectangle selectrect;
	Color selectcol = UIManager.getColor("textHighlight");
	boolean showruler, setstartend;
	/** Where the drag began and where the mouse is now. */
	int tx, ty, bx, by;
	/** The frames under tx and bx. */
	int x_start_scaled, x_end_scaled;
	int frames;
	drawsurface surface = new drawsurface(this);

	public traceView(double[][] traces) {
		super("traces", true, true, true, true);
		// traces must hold at least one row, and every row as many values as the first.
		frames = traces[0].length;
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (double[] t : traces)
			for (double v : t) {
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
		// When all values are equal, range 1 avoids dividing by zero and every point lands on the
		// top row.
		double range = max > min ? max - min : 1;
		buffer = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics g = buffer.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		for (int r = 0; r < traces.length; r++) {
			g.setColor(COLORS[r % COLORS.length]);
			// With 10 frames, segment f=1 runs from x 0 to 50; a value at max maps to y 0 and one
			// at min to y 299.
			for (int f = 1; f < frames; f++)
				g.drawLine((f - 1) * WIDTH / frames, (int) ((max - traces[r][f - 1]) / range * (HEIGHT - 1)),
						f * WIDTH / frames, (int) ((max - traces[r][f]) / range * (HEIGHT - 1)));
		}
		MouseAdapter drag = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				tx = e.getX();
				ty = e.getY();
				// Integer division floors: with 250 frames, x 100 maps to frame 50.
				x_start_scaled = tx * frames / WIDTH;
				mouseDragged(e);
			}

			public void mouseDragged(MouseEvent e) {
				bx = e.getX();
				by = e.getY();
				x_end_scaled = bx * frames / WIDTH;
				showruler = true;
				// Read on every move, so the Shift state at the last drag event decides.
				setstartend = e.isShiftDown();
				// Normalised so dragging up or left still gives a positive width and height.
				selectrect = new Rectangle(Math.min(tx, bx), Math.min(ty, by), Math.abs(bx - tx), Math.abs(by - ty));
				surface.repaint();
			}

			public void mouseReleased(MouseEvent e) {
				showruler = false;
				surface.repaint();
			}
		};
		surface.addMouseListener(drag);
		surface.addMouseMotionListener(drag);
		surface.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		getContentPane().add(surface);
		pack();
	}
}
