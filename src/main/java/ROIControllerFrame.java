/*
 * Wraps an ROIController built from a GView in a resizable, closable, maximizable, iconifiable
 * internal window sized to the controller, and exposes the controller through a getter.
 */
import java.awt.BorderLayout;

import javax.swing.JInternalFrame;

public class ROIControllerFrame extends JInternalFrame {

    static int openFrameCount = 0;
    static final int xOffset = 10, yOffset = 10;
    ROIController cc;

    public ROIControllerFrame(GView view) {
        super("roi control", 
              true, //resizable
              true, //closable
              true, //maximizable
              true);//iconifiable

        cc = new ROIController(view);
        getContentPane().add(cc, BorderLayout.CENTER);

        
        //Set the window's size and location.
        setSize(cc.getPreferredSize());
        // Each axis shifts 10 pixels per openFrameCount, so a count of 2 places the frame at (20,
        // 20).
        setLocation(xOffset*openFrameCount, yOffset*openFrameCount);
    }

    public ROIController getROIController(){
        return cc;
    }

}
