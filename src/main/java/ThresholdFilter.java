/*
 * Wraps a JAI "threshold" operation that sets pixels lying within [min, max] to the to value and
 * leaves others unchanged. One-element bound arrays apply to every band; process swaps source 0
 * only, while reCreate also rebuilds the op.
 */
import java.awt.image.renderable.ParameterBlock;

import javax.media.jai.JAI;
import javax.media.jai.RenderedOp;

public class ThresholdFilter implements GeneralFilter {
	RenderedOp op;
	ParameterBlock pb;
	double[] min = new double[1];
	double[] max = new double[1];
	double[] to = new double[1];

	public RenderedOp getOp() {
		return op;
	}

	public ThresholdFilter(Object source, double min0, double max0, double to0) {
		pb = new ParameterBlock();
		pb.addSource(source);
		min[0] = min0;
		max[0] = max0;
		to[0] = to0;
		pb.add(min);
		pb.add(max);
		pb.add(to);
		op = JAI.create("threshold", pb);
	}
	
	@Override
	public String toString() {
		// For example "threshold [0.0,50.0]->255.0".
		return "threshold ["+min[0]+","+max[0]+"]->"+to[0];
	}

	public RenderedOp process(Object source) {
		pb.setSource(source, 0);
		return op;
	}

	public RenderedOp reCreate(Object source) {
		pb.setSource(source, 0);
		op = JAI.create("threshold", pb);
		return op;
	}

}
