import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JFrame;

import ptolemy.plot.EditListener;
import ptolemy.plot.EditablePlot;

public class PtolemyPlot extends JFrame implements EditListener {
	
    public void editDataModified(EditablePlot plot, int index) {
        System.out.println("modify dataset");
    }

	PtolemyPlot(NavigatorGraph ngg) {
		//Create a panel to display the graph
		EditablePlot eplot = new EditablePlot();	
		eplot.addEditListener(this);
		
		// Only dataset 1 accepts mouse edits through the plot.
		eplot.setEditable(1);
		setSize(400, 300);
		eplot.setSize(350, 250);
		eplot.setButtons(true);
		eplot.setXLabel("time (frames)");

		eplot.addYTick("", -10000.0);

		
		// The first frame starts each dataset; later frames connect to it
		boolean newPlotFlag = true;
		for (int i = 0; i < ngg.varr[0].length; i++) {
			// Datasets start at 1, so row 0 of varr only sets the frame count; each frame i plots
			// x from datarr[i][0] and a negated y.
			for (int j = 1; j < ngg.varr.length; j++)
				eplot.addPoint(j, ngg.datarr[i][0], ngg.varr[j][i] * -1, !newPlotFlag);
		    newPlotFlag = false;
		}
		
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		//Add the plot to the content pane, using the grid bag
		//constraints we've set up.
		getContentPane().setLayout(gridbag);
		
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth=1;
		
		gridbag.setConstraints(eplot, c);
		getContentPane().add(eplot);
		
		show();
	}

}
