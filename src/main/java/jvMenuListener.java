/*
 * Routes menu clicks to a JythonViewer: every click is logged to standard output, and only the
 * item labelled "run text" triggers jv.runtext().
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class jvMenuListener implements ActionListener
{
	JythonViewer jv;
	public jvMenuListener(JythonViewer j)
	{
		jv=j;
	}
	public void actionPerformed(ActionEvent e) {
		JMenuItem source = (JMenuItem)(e.getSource());
		String s = "Action event detected."+
			"    Event source: " + source.getText();
		System.out.println(s);
		if (source.getText().equals("run text"))
			jv.runtext();
	}
}
