/*
 * Drives a whole GView through its Jython console on a generated image, checking script results
 * against Matrix and ArrayMath computed directly, then checks Matrix's trace operations and FFT
 * correlation on small hand-made data. Steps in the first test build on each other: viewer
 * indices, cursor counts and the plot's dataset depend on every earlier script run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import JSci.maths.ArrayMath;

public class ConsoleTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void scriptFunctionsOnAnOpenImage() throws Exception {
		GView gv = new GView();
		// 16 columns, 40 rows, 64 frames; the sine term uses y % 16, so rows y and y+16 share it.
		gv.openFile(Gui.image(dir.newFile("img.gv"), 16, 40, 64,
				(f, y, x) -> 100 * Math.sin(f * 0.3 + x * 0.2 + y % 16 * 0.1) + 50 * x + (f * 7 + x * y) % 13).getPath());
		// Before ma exists the script must fail with a NameError, and the console must still run
		// text afterwards.
		assertTrue(Gui.run(gv, "correlate(1, 2)").contains("NameError: ma"));
		assertTrue(Gui.run(gv, "print 'still' + 'working'").endsWith("stillworking\n"));

		Gui.run(gv, "ma = getmatrix(0, 64)\nc = correlate(1, 2)\nplot(1, 2)\n");
		Matrix ma = (Matrix) gv.jh.interp.get("ma", Matrix.class);
		assertEquals(2, gv.jh.vw.size());
		assertEquals("matrix", ((Viewer2) gv.jh.vw.get(1)).getTitle());
		// The expected value pairs pixel (1, 2) with (1, 18), 16 rows below.
		double c = ArrayMath.correlation(ma.getDoubles(1, 2), ma.getDoubles(1, 18));
		assertEquals(c, (Double) gv.jh.interp.get("c", Double.class), 0);
		assertTrue(gv.jh.output.getText().endsWith(c + "\n"));
		Viewer2 v = (Viewer2) gv.jh.vw.get(1);
		assertEquals(2, v.jp.cursors.size());
		// addPlot increments dataset after drawing, so 3 means the last plot used dataset 2.
		assertEquals(3, gv.jh.pl.dataset);

		v.X = 3;
		v.Y = 5;
		Gui.run(gv, "plotlast()");
		// The fourth cursor sits at the clicked pixel's partner, 16 rows down from (3, 5).
		assertEquals(new java.awt.Point(3, 21), v.jp.cursors.get(3));

		Gui.run(gv, "m = corrmap()");
		double[][] map = (double[][]) gv.jh.interp.get("m", double[][].class);
		assertEquals(15, map.length);
		// The map is indexed by x first: map[4][7] is the absolute correlation of (4, 7) with (4,
		// 23).
		assertEquals(Math.abs(ArrayMath.correlation(ma.getDoubles(4, 7), ma.getDoubles(4, 23))), map[4][7], 1e-12);

		Gui.run(gv, "r = regetmatrix(0, 32, 0)");
		Matrix r = (Matrix) gv.jh.interp.get("r", Matrix.class);
		assertEquals(32, r.dat.zdim);
		assertEquals(ma.dat.arr[1000], r.dat.arr[1000], 0);

		File cor = new File(dir.getRoot(), "cor.txt");
		Gui.run(gv, "fftcormap(r'" + cor + "')");
		List<String> rows = Files.readAllLines(cor.toPath());
		// FFTcorrelation writes ydim - 16 = 24 rows of xdim = 16 values.
		assertEquals(24, rows.size());
		assertEquals(16, rows.get(0).split(" ").length);

		Gui.run(gv, "import rotate\ngv.openImageFile(rotate().go(ma, 0.5), 'rotated')");
		assertEquals("rotated", ((Viewer2) gv.jh.vw.get(3)).getTitle());

		Gui.run(gv, "import gview\ngview.start()");
		Gui.showing(GView.class, gv).dispose();
		gv.dispose();
	}

	static Matrix trace(double... values) {
		Matrix m = new Matrix(values.length, 1, 1);
		m.dat.arr = values.clone();
		return m;
	}

	@Test
	public void processByTraceOps() {
		double[] t = { 1, 2, 3, 10, 5 };
		Matrix m = trace(t);
		// With w=3 the window for i=0 is t[0..2) = {1, 2}, mean 1.5; for i=3 it is {3, 10, 5},
		// mean 6.
		m.processByTrace("a", 3);
		assertArrayEquals(new double[] { 1.5, 2, 5, 6, 7.5 }, m.dat.arr);
		m = trace(t);
		m.processByTrace("s", 3);
		assertArrayEquals(new double[] { -0.5, 0, -2, 4, -2.5 }, m.dat.arr);
		m = trace(t);
		m.processByTrace("m", 3);
		assertArrayEquals(new double[] { 1.5, 2, 3, 5, 7.5 }, m.dat.arr);
		m = trace(t);
		m.processByTrace("n");
		assertArrayEquals(ArrayMath.normalize(t), m.dat.arr);
		try {
			// The unknown op is rejected before any trace changes, so the normalized values stay.
			m.processByTrace("x", 3);
			fail();
		} catch (IllegalArgumentException e) {
			assertArrayEquals(ArrayMath.normalize(t), m.dat.arr);
		}
	}

	static void assertArrayEquals(double[] expected, double[] actual) {
		org.junit.Assert.assertArrayEquals(expected, actual, 1e-12);
	}

	@Test
	public void fftCorrelationIsTheLargestDirectSumAndIsSaved() throws Exception {
		// 17 rows give exactly one pair, rows 0 and 16, so correlation is 1 by 2; n grows 1, 2, 4,
		// 8, 16 until it reaches 2 * 5.
		Matrix m = new Matrix(5, 17, 2);
		java.util.Random random = new java.util.Random(3);
		for (int i = 0; i < m.dat.arr.length; i++)
			m.dat.arr[i] = random.nextGaussian();
		m.FFTcorrelation();
		for (int x = 0; x < 2; x++) {
			double[] a = m.getDoubles(x, 0), b = m.getDoubles(x, 16);
			double best = -Double.MAX_VALUE;
			// Lags -4..4 cover every overlap of two 5-sample traces; padding to 16 keeps the
			// circular FFT result equal to these direct sums.
			for (int lag = -4; lag <= 4; lag++) {
				double sum = 0;
				for (int i = 0; i < 5; i++)
					if (i + lag >= 0 && i + lag < 5)
						sum += a[i + lag] * b[i];
				best = Math.max(best, sum);
			}
			assertEquals(best, m.correlation[0][x], 1e-9);
		}
		File file = dir.newFile("cor.txt");
		m.SaveCorrelation(file.getPath());
		assertEquals(m.correlation[0][0] + " " + m.correlation[0][1], Files.readAllLines(file.toPath()).get(0));
	}
}
