/*
 * Drives the GView tool windows through their menus, buttons and mouse events and checks the state
 * they leave behind. Before each test, open() shows a GView with a 4 by 3, 10-frame image whose
 * pixel (x, y) in frame f holds f (x + 1) + y. after() disposes the GView. Gui.choose opens a
 * tool, and Gui.frame or Gui.showing finds the window it opened.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import JSci.swing.JContourPlot;
import ptolemy.plot.EditablePlot;

public class ToolsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	GView gv;
	Viewer2 v;

	@Before
	public void open() throws Exception {
		gv = new GView();
		gv.show();
		gv.openFile(Gui.image(dir.newFile("img.gv"), 4, 3, 10, (f, y, x) -> f * (x + 1) + y).getPath());
		v = (Viewer2) gv.jh.vw.get(0);
	}

	@After
	public void close() {
		gv.dispose();
	}

	@Test
	public void tagBringsTheViewerBackToItsFrame() throws Exception {
		Gui.choose(gv.getJMenuBar(), "Tags");
		TagController tc = Gui.frame(gv, TagNavigatorFrame.class).getTagController();
		// The tag records the slider's frame at the time of the click; moving to 7 and then
		// selecting the tag must bring the viewer back to 3.
		v.slider.setValue(3);
		Gui.find(tc, javax.swing.JButton.class, "Tag").doClick();
		assertEquals("frame 3", tc.tags.get(0));
		v.slider.setValue(7);
		tc.list.setSelectedIndex(0);
		assertEquals(3, v.frame);
	}

	/**
	 * Dispatches synchronously a single-click, non-popup event at (x, y) with the given modifier
	 * mask.
	 */
	static void mouse(java.awt.Component c, int id, int x, int y, int modifiers) {
		c.dispatchEvent(new MouseEvent(c, id, 0, modifiers, x, y, 1, false));
	}

	@Test
	public void roisGiveTracesAndTheTraceViewMeasures() throws Exception {
		Gui.choose(gv.getJMenuBar(), "ROIs");
		ROIController rc = Gui.frame(gv, ROIControllerFrame.class).getROIController();
		// The viewer's cursor fields are set directly because the Add button reads the ROI
		// position from them. This gives ROIs at (1, 2) and (3, 2), each also drawn as a cursor.
		v.X = 1;
		v.Y = 2;
		Gui.find(rc, javax.swing.JButton.class, "Add").doClick();
		v.X = 3;
		Gui.find(rc, javax.swing.JButton.class, "Add").doClick();
		assertEquals("3, 2", rc.names.get(1));
		assertEquals(2, v.jp.cursors.size());
		Gui.find(rc, javax.swing.JButton.class, "Traces").doClick();
		traceView t = Gui.frame(gv, traceView.class);
		assertEquals(10, t.frames);
		// pixel (3, 2) holds 4 f + 2: its line runs from the bottom left to the top right
		BufferedImage b = (BufferedImage) t.buffer;
		// An opaque white RGB is -1. A rising trace that ends at 38 in the last frame must colour
		// the top row near the right edge.
		assertTrue(b.getRGB(traceView.WIDTH - traceView.WIDTH / 10, 0) != -1);

		mouse(t.surface, MouseEvent.MOUSE_PRESSED, 50, 10, 0);
		// Shift-dragging from (50, 10) to (250, 100) shows the ruler and sets a 200 by 90
		// selection; its 200 pixels span 4 frames on the scaled axis.
		mouse(t.surface, MouseEvent.MOUSE_DRAGGED, 250, 100, InputEvent.SHIFT_DOWN_MASK);
		assertTrue(t.showruler && t.setstartend);
		assertEquals(new java.awt.Rectangle(50, 10, 200, 90), t.selectrect);
		assertEquals(4, t.x_end_scaled - t.x_start_scaled);
		mouse(t.surface, MouseEvent.MOUSE_RELEASED, 250, 100, 0);
		assertTrue(!t.showruler);
	}

	@Test
	public void navigatorPlotEditsAndReportsAMissingFile() throws Exception {
		Gui.choose(gv.getJMenuBar(), "Navigator plot");
		// With no img.nav beside the image, the plot only reports the error; the file is then
		// written and the plot is opened again.
		Gui.waitFor(() -> gv.jh.output.getText().contains("cannot read the navigator file"));
		Files.write(new File(dir.getRoot(), "img.nav").toPath(), Arrays.asList("0 1 2", "1 3 1", "2 2 5"));
		Gui.choose(gv.getJMenuBar(), "Navigator plot");
		Gui.waitFor(() -> Gui.showing(PtolemyPlot.class, null) != null);
		PtolemyPlot plot = Gui.showing(PtolemyPlot.class, null);
		EditablePlot eplot = Gui.find(plot, EditablePlot.class, null);
		// The press runs through invokeAndWait so the edit listener prints to the captured stream
		// before output restores it.
		String out = ProgramsTest.output(() -> SwingUtilities.invokeAndWait(
				() -> mouse(eplot, MouseEvent.MOUSE_PRESSED, eplot.getWidth() / 2, eplot.getHeight() / 2, 0)));
		assertEquals("modify dataset\n", out);
		plot.dispose();
	}

	@Test
	public void contourShowsASavedMatrixOrItsError() throws Exception {
		File cor = dir.newFile("cor.txt");
		Files.write(cor.toPath(), Arrays.asList("1 2 3", "2 4 6", "3 6 9"));
		Gui.choose(gv.getJMenuBar(), "Contour...");
		// Answers the file dialog with the matrix path; the contour window then shows the plot and
		// labels it with that path.
		Gui.answer(cor.getPath());
		quickContour q = Gui.frame(gv, quickContour.class);
		assertTrue(Gui.find(q.cd, JContourPlot.class, null) != null);
		assertEquals(cor.getPath(), Gui.find(q.cd, JLabel.class, null).getText());
		ContourDrawer missing = new ContourDrawer(new File(dir.getRoot(), "none.txt").getPath());
		assertTrue(Gui.find(missing, JLabel.class, null).getText().startsWith("cannot read"));
	}

	@Test
	public void gnuplotImageShowsOnceTheFileIsThere() throws Exception {
		File png = new File(dir.getRoot(), "plot.png");
		Gui.choose(gv.getJMenuBar(), "Gnuplot image...");
		// The PNG is written only after the path is chosen and a 500 ms wait, so the window must
		// pick up a file that appears later.
		Gui.answer(png.getAbsolutePath());
		Thread.sleep(500);
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		quickGnuplot q = Gui.frame(gv, quickGnuplot.class);
		assertEquals(40, q.imageicon.getIconWidth());
	}
}
