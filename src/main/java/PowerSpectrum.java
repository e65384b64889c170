/**
 * Both script modules import this class; none of their functions call it yet.
 */
public class PowerSpectrum {
}
