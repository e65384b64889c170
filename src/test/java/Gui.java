import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Test helpers: drive GView's menus and dialogs as a user would, and write image files. */
class Gui {

	/** Writes a version-0 file whose pixel (x, y) of frame f holds value(f, y, x). */
	interface Pixel {
		double value(int f, int y, int x);
	}

	static File image(File file, int xdim, int ydim, int frames, Pixel pixel) throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		out.writeInt(0);
		out.writeInt(frames);
		out.writeInt(ydim);
		out.writeInt(xdim);
		for (int f = 0; f < frames; f++)
			for (int y = 0; y < ydim; y++)
				for (int x = 0; x < xdim; x++)
					out.writeDouble(pixel.value(f, y, x));
		out.close();
		return file;
	}

	/** Chooses the menu item with this text on the event thread, without waiting for it. */
	static void choose(JMenuBar bar, String text) {
		AbstractButton item = find(bar, AbstractButton.class, text);
		SwingUtilities.invokeLater(item::doClick);
	}

	/** Types the answer into the input dialog that shows up, and presses OK. */
	static void answer(String text) throws Exception {
		JDialog[] dialog = new JDialog[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					dialog[0] = (JDialog) w;
			return dialog[0] != null;
		});
		SwingUtilities.invokeAndWait(() -> {
			find(dialog[0], JTextField.class, null).setText(text);
			find(dialog[0], AbstractButton.class, "OK").doClick();
		});
	}

	/** Runs the text in the console as "run text" does, and gives back the console's output. */
	static String run(GView gv, String text) throws Exception {
		gv.jh.input.setText(text);
		SwingUtilities.invokeAndWait(() -> find(gv.jh.frame.getJMenuBar(), AbstractButton.class, "run text").doClick());
		return gv.jh.output.getText();
	}

	/** A showing window of the type, other than the one given, or null. */
	static <T extends Frame> T showing(Class<T> type, Frame other) {
		for (Frame f : Frame.getFrames())
			if (type.isInstance(f) && f != other && f.isShowing())
				return type.cast(f);
		return null;
	}

	static <T extends JInternalFrame> T frame(GView gv, Class<T> type) throws Exception {
		waitFor(() -> find(gv.desktop, type, null) != null);
		return find(gv.desktop, type, null);
	}

	/** The first component of the type (with this text, for buttons) inside c, or null. */
	static <T> T find(Component c, Class<T> type, String text) {
		if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
			return type.cast(c);
		Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
				: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component child : children) {
			T found = find(child, type, text);
			if (found != null)
				return found;
		}
		return null;
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}
}
