/*
 * Stand-in for JAI's RenderedOp (JAI is not served by any registry here). It computes its
 * operation from the block each time the image is asked for, so a changed source is picked up.
 * "threshold": samples in [low, high] become the constant; one-element arrays apply to every band.
 * "scale": x and y scale and translation, nearest neighbour.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.ParameterBlock;

public class RenderedOp {
	String operation;
	ParameterBlock block;

	RenderedOp(String operation, ParameterBlock block) {
		this.operation = operation;
		this.block = block;
	}

	public BufferedImage getAsBufferedImage() {
		Object source = block.getSource(0);
		RenderedImage image = source instanceof RenderedOp ? ((RenderedOp) source).getAsBufferedImage()
				: (RenderedImage) source;
		Raster in = image.getData();
		int x0 = in.getMinX(), y0 = in.getMinY();
		WritableRaster out;
		if (operation.equals("threshold")) {
			double[] low = (double[]) block.getObjectParameter(0);
			double[] high = (double[]) block.getObjectParameter(1);
			double[] constants = (double[]) block.getObjectParameter(2);
			out = in.createCompatibleWritableRaster();
			for (int y = 0; y < in.getHeight(); y++)
				for (int x = 0; x < in.getWidth(); x++)
					for (int b = 0; b < in.getNumBands(); b++) {
						double v = in.getSampleDouble(x0 + x, y0 + y, b);
						if (v >= low[Math.min(b, low.length - 1)] && v <= high[Math.min(b, high.length - 1)])
							v = constants[Math.min(b, constants.length - 1)];
						out.setSample(x, y, b, v);
					}
		} else if (operation.equals("scale")) {
			float sx = block.getFloatParameter(0), sy = block.getFloatParameter(1);
			float tx = block.getFloatParameter(2), ty = block.getFloatParameter(3);
			out = in.createCompatibleWritableRaster(Math.round(in.getWidth() * sx), Math.round(in.getHeight() * sy));
			for (int y = 0; y < out.getHeight(); y++)
				for (int x = 0; x < out.getWidth(); x++) {
					int srcx = (int) Math.floor((x - tx) / sx), srcy = (int) Math.floor((y - ty) / sy);
					if (srcx >= 0 && srcy >= 0 && srcx < in.getWidth() && srcy < in.getHeight())
						out.setDataElements(x, y, in.getDataElements(x0 + srcx, y0 + srcy, null));
				}
		} else
			throw new IllegalArgumentException("no such operation: " + operation);
		ColorModel cm = image.getColorModel();
		return new BufferedImage(cm, out, cm.isAlphaPremultiplied(), null);
	}
}
