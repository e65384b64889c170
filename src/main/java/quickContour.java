import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

public class quickContour extends JInternalFrame {
	
	public ContourDrawer cd = null ;
	
  /** Creates a new contour window for the given name */
  public quickContour(String title) {
  	// The frame title is always "quick"; the given title goes to the ContourDrawer. The flags make
  	// it resizable, closable, maximizable and iconifiable.
  	super("quick",true,true,true,true);
  	cd = new ContourDrawer(title);
    	// This must come after cd is created, because SetupWindow adds cd to the panel.
    	SetupWindow(); 
  } 

  /** This method is called from within the constructor to
   * lay out the window.
   */
  public void SetupWindow() {
        JPanel jp = new JPanel();
        jp.add(cd);
        
        getContentPane().add(jp, BorderLayout.CENTER);
        setSize(new Dimension(350, 350));
        setLocation(10, 10);
  }
  
}
