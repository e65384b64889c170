/*
 * Turns a DragControl's value into the view's user scale as a fraction of 100, then has the view
 * rescale and repaint.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScaleSliderListener implements ActionListener {
	public ScaleSliderListener(PreprocessControlPanel pp) {
		this.pp = pp;
	}

	PreprocessControlPanel pp;

	public void actionPerformed(ActionEvent e) {
		DragControl d = (DragControl) e.getSource();
		// A value of 150 gives a UserScale of 1.5.
		pp.vw.UserScale = d.getValue() / 100d;
		System.out.println("Userscale= " + pp.vw.UserScale + " scale " + pp.vw.scale);
		pp.vw.rescale();
		pp.vw.repaint();
	}
}
