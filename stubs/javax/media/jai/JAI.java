/*
 * Stand-in for Java Advanced Imaging's JAI (JAI is not served by any registry here): it only
 * names the operation and its block; RenderedOp computes it when asked.
 */
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.image.renderable.ParameterBlock;

public class JAI {
	public static RenderedOp create(String operation, ParameterBlock block) {
		return new RenderedOp(operation, block);
	}

	public static RenderedOp create(String operation, ParameterBlock block, RenderingHints hints) {
		return new RenderedOp(operation, block);
	}
}
