import javax.media.jai.RenderedOp;

/**
 * Implementations hand back their JAI operation as a RenderedOp.
 */
public interface GeneralFilter {
	/**
	 * returns the RenderedOp of this filter
	 */

	public RenderedOp getOp();

	/**
	 * applies the filter and returns the resulting RenderedOp
	 */
	public RenderedOp process(Object source);

	/** rebuilds the filter's RenderedOp */
	public RenderedOp reCreate( Object source);

}
