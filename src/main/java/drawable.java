/*
 * Types implementing this can be told to draw and asked for an AWT Image.
 */
import java.awt.Image;

public interface drawable {

	public Image returnimage();

	public void draw();

}
