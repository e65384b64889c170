import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * One open image: its current frame in grey levels, with a slider through the frames.
 */
public class Viewer2 extends JInternalFrame {
	public ImageDecoderAdapter dec;
	public ImagePanel jp;
	/** scale fits the larger side to 256 pixels; UserScale multiplies it. */
	public double scale, UserScale = 1;
	/** The pixel last clicked. */
	public int X, Y;
	public int frame, xdim, ydim, frames;
	JSlider slider;

	public Viewer2(GView gv, ImageDecoderAdapter dec, String title) {
		super(title, true, true, true, true);
		this.dec = dec;
		int[] bands = new int[4];
		dec.ReturnXYBandsFrames(bands, 0);
		xdim = bands[0];
		ydim = bands[1];
		frames = bands[3];
		scale = 256.0 / Math.max(xdim, ydim);
		jp = new ImagePanel();
		slider = new JSlider(0, Math.max(0, frames - 1), 0);
		slider.addChangeListener(e -> {
			frame = slider.getValue();
			jp.draw();
		});
		jp.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				X = (int) (e.getX() / (scale * UserScale));
				Y = (int) (e.getY() / (scale * UserScale));
				gv.jh.index = gv.jh.vw.indexOf(Viewer2.this);
			}
		});
		getContentPane().add(jp, BorderLayout.CENTER);
		getContentPane().add(slider, BorderLayout.SOUTH);
		jp.draw();
		rescale();
	}

	/** Sizes the image panel to the dimensions times scale times UserScale. */
	public void rescale() {
		jp.setPreferredSize(new Dimension((int) Math.round(xdim * scale * UserScale),
				(int) Math.round(ydim * scale * UserScale)));
		jp.revalidate();
		pack();
	}

	public class ImagePanel extends JPanel implements drawable {
		BufferedImage image;
		ArrayList<Point> cursors = new ArrayList<Point>();

		public Image returnimage() {
			return image;
		}

		/** Renders the current frame, its smallest value black and its largest white. */
		public void draw() {
			int[] plane = new int[xdim * ydim];
			dec.JumpToFrame(frame, 0);
			dec.UpdateImageArray(plane, xdim, ydim, 1);
			int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
			for (int v : plane) {
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
			image = new BufferedImage(xdim, ydim, BufferedImage.TYPE_BYTE_GRAY);
			for (int i = 0; i < plane.length; i++)
				image.getRaster().setSample(i % xdim, i / xdim, 0,
						max == min ? 0 : (plane[i] - min) * 255L / (max - min));
			repaint();
		}

		/** Marks pixel (x, y) with a small cross. */
		public void showCursor(int x, int y) {
			cursors.add(new Point(x, y));
			repaint();
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			double s = scale * UserScale;
			g.drawImage(image, 0, 0, (int) Math.round(xdim * s), (int) Math.round(ydim * s), null);
			g.setColor(Color.red);
			for (Point p : cursors) {
				int cx = (int) ((p.x + 0.5) * s), cy = (int) ((p.y + 0.5) * s);
				g.drawLine(cx - 4, cy, cx + 4, cy);
				g.drawLine(cx, cy - 4, cx, cy + 4);
			}
		}
	}
}
