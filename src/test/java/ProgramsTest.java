/*
 * Runs the small programs and filters directly and checks what they print or return. output()
 * captures System.out around a call and is shared with ToolsTest. Each test builds its own inputs,
 * so the tests share no state apart from System.out while output runs.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

import JSci.maths.Complex;
import array.doubleArray3D;

public class ProgramsTest {

	/**
	 * Lets a lambda that throws checked exceptions, such as a main method, be passed to output.
	 */
	interface Main {
		void run() throws Exception;
	}

	/**
	 * Swaps System.out for an auto-flushing buffer and restores the old stream in finally, so a
	 * throwing program cannot leave output redirected. Carriage returns are stripped so the
	 * expected strings hold with either line ending.
	 */
	static String output(Main main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString().replace("\r", "");
	}

	@Test
	public void smallProgramsPrintWhatTheyCompute() throws Exception {
		assertTrue(output(() -> StringTest.main(null)).endsWith("5 = 1\n6 = 9\n"));
		assertEquals("Key: ABC     Val: abc\nKey: MNO     Val: mno\nKey: XYZ     Val: xyz\n",
				output(() -> SortHashtable.main(null)));
		// Each of the 20 lines is split on spaces, and the values at positions 1 and 3 must agree
		// to within 1e-9.
		String[] lines = output(() -> jscitest2.main(null)).split("\n");
		assertEquals(20, lines.length);
		for (String line : lines) {
			String[] v = line.split(" ");
			// normalize gives the same for data that differs only in scale
			assertEquals(Double.parseDouble(v[1]), Double.parseDouble(v[3]), 1e-9);
		}
	}

	@Test
	public void testPrintsEachGroupThroughPrefManager() throws Exception {
		String out = output(() -> test.main(null));
		assertTrue(out, out.startsWith("A group\n  A = 30\n  B = 40\n  C = -0.233\n  label = moogoo\nB group\n"));
		assertTrue(out, out.contains("C group\n  A = 31\n"));
	}

	@Test
	public void rotateByZeroKeepsTheImageAndMainPrints14By14() throws Exception {
		rotate r = new rotate();
		// With a 3-wide, 2-high image and angle 0, the result keeps its width and its pixels in
		// order.
		r.go(new double[] { 1, 2, 3, 4, 5, 6 }, 3, 2, 0);
		assertEquals(3, r.dstX);
		assertArrayEquals(new double[] { 1, 2, 3, 4, 5, 6 }, r.dst, 0);
		// a non-square image turned about its centre keeps every pixel
		r.go(new double[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 }, 6, 2, 0.5);
		// The values are sorted so binarySearch can check that each of 1 to 12 is still somewhere
		// in dst.
		double[] seen = r.dst.clone();
		Arrays.sort(seen);
		for (int v = 1; v <= 12; v++)
			assertTrue(Arrays.toString(r.dst), Arrays.binarySearch(seen, v) >= 0);
		String[] rows = output(() -> rotate.main(null)).split("\n");
		assertEquals(14, rows.length);
		assertEquals(14, rows[7].trim().split(" ").length);
	}

	@Test
	public void dftOfTwoTwo() {
		// The expected 2 for term 0 is the sum 4 divided by the length 2. Term 1 is 2 - 2 = 0
		// because the input does not alternate.
		Complex[] p = dft1d.go(new double[] { 2, 2 });
		assertEquals(2, p[0].real(), 1e-12);
		assertEquals(0, p[1].mod(), 1e-12);
	}

	@Test
	public void averagesGiveTheMean() {
		doubleArray3D a = new doubleArray3D(2, 1, 2);
		// The mean of the four cells is 12 / 4 = 3.
		a.arr = new double[] { 1, 2, 3, 6 };
		assertEquals(3, new average().compute(a), 0);
		assertEquals(3, new average3().compute(a), 0);
	}

	@Test
	public void thresholdAndScaleFilters() {
		BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_BYTE_GRAY);
		image.getRaster().setSample(0, 0, 0, 10);
		image.getRaster().setSample(1, 0, 0, 100);
		// Sample 10 lies in [0, 50] and becomes 7; sample 100 lies outside and is kept.
		BufferedImage t = new ThresholdFilter(image, 0, 50, 7).getOp().getAsBufferedImage();
		assertEquals(7, t.getRaster().getSample(0, 0, 0));
		assertEquals(100, t.getRaster().getSample(1, 0, 0));
		BufferedImage s = new ScaleFilter(image).getOp().getAsBufferedImage();
		// The 2 by 1 image grows to 6 by 3, three times each way. Output x 2 maps to source x 0
		// (value 10) and x 3 to source x 1 (value 100).
		assertEquals(6, s.getWidth());
		assertEquals(3, s.getHeight());
		assertEquals(10, s.getRaster().getSample(2, 2, 0));
		assertEquals(100, s.getRaster().getSample(3, 0, 0));
		// reCreate works on the new source
		image.getRaster().setSample(1, 0, 0, 20);
		// Built with no source, so the result comes only from reCreate; the new sample 20 now
		// falls in the range and becomes 7.
		ThresholdFilter f = new ThresholdFilter(null, 0, 50, 7);
		assertEquals(7, f.reCreate(image).getAsBufferedImage().getRaster().getSample(1, 0, 0));
	}
}
