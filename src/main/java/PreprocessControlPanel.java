import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Controls for one viewer: the scale in percent.
 */
public class PreprocessControlPanel extends JPanel {
	public Viewer2 vw;
	DragControl scale = new DragControl(10, 400, 100);

	public PreprocessControlPanel(Viewer2 vw) {
		this.vw = vw;
		scale.addActionListener(new ScaleSliderListener(this));
		add(new JLabel("scale %"));
		add(scale);
	}
}
