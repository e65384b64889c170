/*
 * Wraps a JAI "scale" operation that enlarges the source threefold in x and y, with no translation
 * and nearest-neighbour sampling. One ParameterBlock, filled in the constructor, is shared by all
 * three methods.
 */
import java.awt.image.renderable.ParameterBlock;

import javax.media.jai.InterpolationNearest;
import javax.media.jai.JAI;
import javax.media.jai.RenderedOp;

public class ScaleFilter implements GeneralFilter {
	RenderedOp op;
	ParameterBlock pb = new ParameterBlock();
	String description;

	public RenderedOp getOp() {
		return op;
	}

	public ScaleFilter(Object source) {
		pb.addSource(source);
		pb.add(new Float(3));//xscale
		pb.add(new Float(3));
		pb.add(new Float(0)); // xtrans
		pb.add(new Float(0));
		pb.add(new InterpolationNearest());
		op = JAI.create("scale", pb, null);
	}

	@Override
	public String toString() {
		return "scale " + description;
	}

	/**
	 * Only replaces source 0 in the block; the op returned is the one last built, not a new one.
	 */
	public RenderedOp process(Object source) {
		pb.setSource(source, 0);
		return op;
	}

	public RenderedOp reCreate(Object source) {
		pb.setSource(source, 0);
		op = JAI.create("scale", pb);
		return op;
	}

}
