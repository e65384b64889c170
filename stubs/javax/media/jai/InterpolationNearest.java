/*
 * Stand-in for JAI's nearest-neighbour interpolation (JAI is not served by any registry here): a
 * marker; the "scale" operation of RenderedOp always takes the nearest pixel.
 */
package javax.media.jai;

public class InterpolationNearest {
}
