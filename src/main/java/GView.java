import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The main window: a desktop holding the Jython console, the image viewers and the tool windows.
 */
public class GView extends JFrame {
	public JDesktopPane desktop = new JDesktopPane();
	public JythonViewer jh;

	public GView() {
		super("GView");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setContentPane(desktop);
		setSize(1000, 750);
		jh = new JythonViewer(this);
		showFrame(jh.frame);

		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu("File");
		item(file, "Open...", e -> {
			JFileChooser chooser = new JFileChooser(".");
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				openFile(chooser.getSelectedFile().getPath());
		});
		item(file, "Exit", e -> System.exit(0));
		JMenu windows = new JMenu("Windows");
		item(windows, "Preprocess", e -> {
			JInternalFrame f = new JInternalFrame("Preprocess", true, true, true, true);
			f.getContentPane().add(new PreprocessControlPanel((Viewer2) jh.vw.get(jh.index)));
			f.pack();
			showFrame(f);
		});
		item(windows, "Tags", e -> showFrame(new TagNavigatorFrame(this)));
		item(windows, "ROIs", e -> showFrame(new ROIControllerFrame(this)));
		item(windows, "Navigator plot", e -> {
			try {
				new PtolemyPlot(new NavigatorGraph(GViewFormatDecoder.navfilename));
			} catch (Exception x) {
				jh.print("cannot read the navigator file " + GViewFormatDecoder.navfilename + ": " + x);
			}
		});
		item(windows, "Contour...", e -> {
			String name = JOptionPane.showInputDialog(this, "contour file");
			if (name != null)
				showFrame(new quickContour(name));
		});
		item(windows, "Gnuplot image...", e -> {
			String name = JOptionPane.showInputDialog(this, "image file");
			// quickGnuplot waits for the file, so it is made away from the event thread.
			if (name != null)
				new Thread(() -> {
					quickGnuplot q = new quickGnuplot(name);
					SwingUtilities.invokeLater(() -> showFrame(q));
				}).start();
		});
		bar.add(file);
		bar.add(windows);
		setJMenuBar(bar);
	}

	void item(JMenu menu, String text, ActionListener action) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(action);
		menu.add(item);
	}

	void showFrame(JInternalFrame f) {
		desktop.add(f);
		f.setVisible(true);
	}

	/** Opens a GView image file in a new viewer; a file that is not there or cannot be read is only reported. */
	void openFile(String name) {
		GViewFormatDecoder dec = new GViewFormatDecoder();
		if (!new File(name).isFile() || dec.OpenImageFile(name) != 1) {
			jh.print("cannot open " + name);
			return;
		}
		openImageFile(dec, name);
	}

	/** Shows the decoder's frames in a new viewer, which becomes the current one. */
	public void openImageFile(ImageDecoderAdapter dec, String title) {
		Viewer2 v = new Viewer2(this, dec, title);
		jh.vw.add(v);
		jh.index = jh.vw.size() - 1;
		v.setLocation(20 * jh.index, 20 * jh.index);
		showFrame(v);
	}

	public static void main(String[] args) {
		GView gv = new GView();
		gv.show();
		for (String name : args)
			gv.openFile(name);
	}
}
