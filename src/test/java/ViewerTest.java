/*
 * Checks the GView file decoder's conversion and the viewer's drawing, error reporting, clicks and
 * scaling on small generated images. Gui.image writes a file from the width, height, frame count
 * and a function of (frame, y, x). frame() then reads a whole frame back through the decoder.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ViewerTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * JumpToFrame must come before UpdateImageArray, which fills one int per pixel of the current
	 * frame.
	 */
	static int[] frame(GViewFormatDecoder d, int f) {
		int[] plane = new int[d.xdim * d.ydim];
		d.JumpToFrame(f, 0);
		d.UpdateImageArray(plane, d.xdim, d.ydim, 1);
		return plane;
	}

	@Test
	public void convertedFileReopensWithTheSameFrames() throws Exception {
		File in = Gui.image(dir.newFile("in.gv"), 6, 4, 3, (f, y, x) -> f * 100 + y * 10 + x);
		String out = new File(dir.getRoot(), "out.gv").getPath();
		// The first argument is converted into the second; the reopened copy must report version
		// 1, the same width and identical frames. The static navfilename is expected to end up
		// next to the output.
		GViewFormatDecoder.main(new String[] { in.getPath(), out });
		GViewFormatDecoder before = new GViewFormatDecoder(), after = new GViewFormatDecoder();
		before.OpenImageFile(in.getPath());
		after.OpenImageFile(out);
		assertEquals(1, after.version);
		assertEquals(6, after.xdim);
		for (int f = 0; f < 3; f++)
			assertArrayEquals(frame(before, f), frame(after, f));
		assertEquals(new File(dir.getRoot(), "out.nav").getPath(), GViewFormatDecoder.navfilename);
		// a missing file is refused, and nothing is written for it
		GViewFormatDecoder.main(new String[] { new File(dir.getRoot(), "none.gv").getPath(), out + "2" });
		assertFalse(new File(out + "2").exists());
	}

	@Test
	public void viewerShowsFramesAndTakesClicks() throws Exception {
		GView gv = new GView();
		gv.openFile(Gui.image(dir.newFile("a.gv"), 6, 4, 3, (f, y, x) -> f * 100 + y * 10 + x).getPath());
		File cut = Gui.image(dir.newFile("cut.gv"), 6, 4, 3, (f, y, x) -> 1);
		// Dropping the last 8 bytes leaves the file too short, so openFile must report it and add
		// no second viewer.
		try (RandomAccessFile file = new RandomAccessFile(cut, "rw")) {
			file.setLength(cut.length() - 8);
		}
		gv.openFile(cut.getPath());
		assertTrue(gv.jh.output.getText().contains("cannot open " + cut.getPath()));
		assertEquals(1, gv.jh.vw.size());
		Viewer2 v = (Viewer2) gv.jh.vw.get(0);
		v.slider.setValue(2);
		BufferedImage image = (BufferedImage) v.jp.returnimage();
		// frame 2 holds 200 + 10 y + x: 200 is black and 235 white
		for (int y = 0; y < 4; y++)
			for (int x = 0; x < 6; x++)
				assertEquals((10 * y + x) * 255 / 35, image.getRaster().getSample(x, y, 0));

		// The index is cleared first so the check can show that the click selects viewer 0.
		gv.jh.index = -1;
		// s is screen pixels per image pixel; a press at (4.5 s, 2.5 s) falls inside image pixel
		// (4, 2).
		double s = v.scale * v.UserScale;
		v.jp.dispatchEvent(new MouseEvent(v.jp, MouseEvent.MOUSE_PRESSED, 0, 0, (int) (4.5 * s), (int) (2.5 * s), 1, false));
		assertEquals(4, v.X);
		assertEquals(2, v.Y);
		assertEquals(0, gv.jh.index);
		gv.dispose();
	}

	@Test
	public void scaleControlEnlargesTheImage() throws Exception {
		GView gv = new GView();
		gv.openFile(Gui.image(dir.newFile("a.gv"), 6, 4, 3, (f, y, x) -> x).getPath());
		Viewer2 v = (Viewer2) gv.jh.vw.get(0);
		int width = v.jp.getPreferredSize().width;
		Gui.choose(gv.getJMenuBar(), "Preprocess");
		Gui.waitFor(() -> Gui.find(gv.desktop, PreprocessControlPanel.class, null) != null);
		PreprocessControlPanel p = Gui.find(gv.desktop, PreprocessControlPanel.class, null);
		// The slider holds a percentage: 100 is the starting value, and 200 doubles UserScale and
		// the panel's preferred width.
		assertEquals(100, p.scale.getValue());
		p.scale.setValue(200);
		assertEquals(2.0, v.UserScale, 0);
		assertEquals(2 * width, v.jp.getPreferredSize().width);
		gv.dispose();
	}
}
