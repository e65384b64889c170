/*
 * Relays each change of the slider's value as an ActionEvent with command "value" to the
 * ActionListeners kept in JSlider's own listenerList.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSlider;

/**
 * A slider that also tells its ActionListeners whenever its value changes.
 */
public class DragControl extends JSlider {

	public DragControl(int min, int max, int value) {
		super(min, max, value);
		// Fires on every intermediate value while dragging.
		addChangeListener(e -> {
			ActionEvent a = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "value");
			for (ActionListener l : listenerList.getListeners(ActionListener.class))
				l.actionPerformed(a);
		});
	}

	public void addActionListener(ActionListener l) {
		listenerList.add(ActionListener.class, l);
	}
}
