import java.io.Writer;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.text.DefaultCaret;

import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.imp;
import org.python.util.PythonInterpreter;

/**
 * The Jython console: text typed in the input area runs when "run text" is chosen, and what it
 * prints shows in the output area. The script functions of gview_python_internal are defined in
 * its namespace, beside gv (the GView) and graph; "import gview" gives the gview module.
 */
public class JythonViewer {
	/** The open viewers; index is the current one. */
	public Vector vw = new Vector();
	public int index;
	public quickPlot pl;
	public JInternalFrame frame = new JInternalFrame("Jython", true, false, true, true);
	GView gv;
	JTextArea input = new JTextArea(8, 50);
	JTextArea output = new JTextArea(8, 50);
	PythonInterpreter interp;

	public JythonViewer(GView gv) {
		this.gv = gv;
		JMenuBar bar = new JMenuBar();
		JMenu menu = new JMenu("Jython");
		JMenuItem run = new JMenuItem("run text");
		run.addActionListener(new jvMenuListener(this));
		menu.add(run);
		bar.add(menu);
		frame.setJMenuBar(bar);
		output.setEditable(false);
		((DefaultCaret) output.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
		frame.getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(input),
				new JScrollPane(output)));
		frame.pack();
		frame.setLocation(0, 400);

		Properties props = new Properties();
		props.setProperty("python.cachedir.skip", "true");
		PythonInterpreter.initialize(System.getProperties(), props, new String[0]);
		interp = new PythonInterpreter();
		Writer out = new Writer() {
			public void write(char[] text, int offset, int length) {
				output.append(new String(text, offset, length));
			}

			public void flush() {
			}

			public void close() {
			}
		};
		interp.setOut(out);
		interp.setErr(out);
		interp.set("gv", gv);
		interp.exec("import graph");
		Py.runCode(gview_python_internal$py.f$0, interp.getLocals(), interp.getLocals());
		Py.runCode(gview$py.moduleCode, null, imp.addModule("gview").__dict__);
	}

	/** Runs the input text; a Python error shows in the output. */
	public void runtext() {
		try {
			interp.exec(input.getText());
		} catch (PyException e) {
			print(e);
		}
	}

	public void print(Object o) {
		output.append(o + "\n");
	}

	/** X of the pixel last clicked in the current viewer. */
	public int getX() {
		return ((Viewer2) vw.get(index)).X;
	}

	public int getY() {
		return ((Viewer2) vw.get(index)).Y;
	}

	/** Plots data[start..end) as the given dataset, opening the plot window first if needed. */
	public void quickPlot(double[] data, int start, int end, int dataset) {
		if (pl == null) {
			pl = new quickPlot();
			gv.showFrame(pl);
		}
		pl.dataset = dataset;
		pl.addPlot(Arrays.copyOfRange(data, start, Math.min(end, data.length)));
	}
}
