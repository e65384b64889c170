import java.awt.BorderLayout;

import javax.swing.JInternalFrame;

// internal frame holding the tag navigator
public class TagNavigatorFrame extends JInternalFrame {
	static int openFrameCount = 0;
	static final int xOffset = 10, yOffset = 10;

	TagController tc;

	public TagNavigatorFrame(GView vw) {
		super("Tag control", true, // resizable
				true, // closable
				true, // maximizable
				true);// iconifiable

		tc = new TagController(vw);

		getContentPane().add(tc, BorderLayout.CENTER);

		// Set the window's size and location.
		setSize(tc.getPreferredSize());
		// Frames cascade by 10 pixels per openFrameCount, so a count of 3 places the frame at
		// 30,30.
		setLocation(xOffset * openFrameCount, yOffset * openFrameCount);

	}
	
	public TagController getTagController () {return tc;} 

}
