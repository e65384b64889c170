/*
 * Paints the panel by copying the shared traceView's buffered image and then overlaying its
 * selection rectangle and, when enabled, a red ruler line. The line is labelled with the scaled
 * span. Nothing is drawn until tr.buffer exists.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class drawsurface extends JPanel {
    traceView tr;
    public drawsurface(traceView tr)
    {
        this.tr=tr;
    }

    public void paint(Graphics g)
    {
        if (tr.buffer!=null)
        {
          Graphics2D g2=(Graphics2D)g;
          g2.drawImage(tr.buffer,0,0,this);
          if (tr.selectrect!=null)
          {
            // The selection is outlined in yellow while start and end are being set, and in the
            // view's own selection colour otherwise.
            if (tr.setstartend)
            {
                g2.setColor(Color.yellow);
                g2.draw(tr.selectrect);
            }
            else
            {
               g2.setColor(tr.selectcol);
               g2.draw(tr.selectrect);
            }
          }
          if (tr.showruler)
          {
            g2.setColor(Color.red);
            g2.drawLine(tr.tx,tr.ty,tr.bx,tr.by);
            g2.drawString(""+(tr.x_end_scaled-tr.x_start_scaled),tr.bx,tr.by);
          }
        }
    }
}
