import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * "Tag" lists the current viewer's frame; choosing a listed tag moves the viewer back to it.
 */
public class TagController extends JPanel {
	GView gv;
	DefaultListModel<String> tags = new DefaultListModel<String>();
	JList<String> list = new JList<String>(tags);

	public TagController(GView gv) {
		super(new BorderLayout());
		this.gv = gv;
		JButton tag = new JButton("Tag");
		tag.addActionListener(e -> tags.addElement("frame " + ((Viewer2) gv.jh.vw.get(gv.jh.index)).frame));
		list.addListSelectionListener(e -> {
			String chosen = list.getSelectedValue();
			if (chosen != null) {
				((Viewer2) gv.jh.vw.get(gv.jh.index)).slider.setValue(Integer.parseInt(chosen.substring("frame ".length())));
				// Cleared so the same tag can be chosen again.
				list.clearSelection();
			}
		});
		add(tag, BorderLayout.NORTH);
		add(new JScrollPane(list), BorderLayout.CENTER);
		setPreferredSize(new Dimension(200, 200));
	}
}
