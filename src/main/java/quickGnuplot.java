import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class quickGnuplot extends JInternalFrame {
    int maxx,maxy;
    ImageIcon imageicon;
    String imagefilename;
    public quickGnuplot(String arg) {
   super("quick", true, true,true, true);

   // Wait for the file to show up...
   File f = new File(arg);
   // Blocks the calling thread, polling every 250 ms until the file exists; this never returns if
   // the file never appears.
   while (!f.exists()) {
       System.out.println("waiting for file existance");
       try {
           Thread.sleep(250);
       } catch (Exception e) {}
   }
   
   imagefilename = arg;
   SetupWindow();
    }

    public void SetupWindow(){
        JLabel icon = null;
	// The image is read from the file path.
	if (new File(imagefilename).isFile()) {
	    try {
   		imageicon = new ImageIcon(imagefilename);
		icon = new JLabel(imageicon, SwingConstants.CENTER);

	    } catch (Exception e) {
   		e.printStackTrace();
	    } 
	    
	} else {
	    System.err.println("Couldn't find file: " + imagefilename);
	}

	// Place a label in the center of the frame
	getContentPane().add(icon, BorderLayout.CENTER);
	// Leaves a 25-pixel margin around the image in each direction.
	setSize(new Dimension(imageicon.getIconWidth()+25,imageicon.getIconHeight()+25));
	setLocation(10,10);
    }

}
