/**
 * Base of the decoders a Viewer2 shows. UpdateImageArray fills the plane with the current frame
 * and moves on to the next; JumpToFrame chooses the current frame.
 */
public abstract class ImageDecoderAdapter {

	/** Fills bands with x, y, bands and frames. */
	public abstract int ReturnXYBandsFrames(int bands[], int option);

	public abstract int JumpToFrame(int NewFrameNumber, int option);

	public abstract int UpdateImageArray(int imageplane[], int dimx, int dimy, int dimz);
}
