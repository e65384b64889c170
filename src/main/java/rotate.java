/**
 * Rotates an image of doubles, stored row by row, by theta radians about its center. The result
 * goes into a new buffer sized to the bounding box of the rotated corners. The core go takes a
 * flat array plus width and height. The 2D-array and Matrix overloads flatten their input first,
 * and the Matrix one copies dst back into a new Matrix. Results live in the public fields dst,
 * dstX and dstY, so each call replaces the last.
 */
public class rotate {
    public double [] dst;
    public int dstX;
    public int dstY;
  /**
   * Returns the smallest of four values by nested comparisons; max4 mirrors it for the largest.
   */
  public double min4(double w, double x, double y, double z) {
      if (w<x) {
	  if (y<w) {
	      if (z<y) {
		  return (z);
	      } else return(y);
	  } else if (z<w) return(z); else return(w);
      } else if (y<x) {
	  if (z<y) return(z); else return(y);
      } else if (z<x) return(z);
      return(x);
  }
  public double max4(double w, double x, double y, double z) {
      if (w>x) {
	  if (y>w) {
	      if (z>y) {
		  return (z);
	      } else return(y);
	  } else if (z>w) return(z); else return(w);
      } else if (y>x) {
	  if (z>y) return(z); else return(y);
      } else if (z>x) return(z);
      return(x);
  }
  public void go(double [][]img, double theta) {
      int dimx = img[0].length;
      int dimy = img.length;
      double [] b = new double[dimx*dimy];
      for(int i=0;i<dimy;i++) 
	  for(int j=0;j<dimx;j++) 
	      b[i*dimx+j] = 	      img[i][j];
      // Nothing is returned; callers read dst, dstX and dstY afterward.
      go(b,dimx,dimy,theta);
      
  }
  
  public Matrix go(Matrix img, double theta) {
      double [] b = new double[img.dat.ydim * img.dat.xdim];
      
      for(int i=0;i<img.dat.ydim;i++)
	  for(int j=0;j<img.dat.xdim;j++)
	      b[i*img.dat.xdim+j] = img.dat.get(i,j);  

      go(b,img.dat.xdim,img.dat.ydim,theta); 

      Matrix out = new Matrix(1,dstY,dstX);

      for(int i=0;i<dstY;i++)
	  for(int j=0;j<dstX;j++) 
	      out.dat.set(i,j,dst[i*dstX+j]);
	  return out;
  }
  
  public void go(double [] img, int dimx, int dimy, double theta) {
      double xx = dimx;
      double yy = dimy;
      double xctr=xx/2;
      double yctr=yy/2;
      double cost=Math.cos(theta);
      double sint=Math.sin (theta);

      // figure out where the corners map to, rotating about the center:
      // x' = xctr + x*cos - y*sin,  y' = yctr + y*cos + x*sin
      double px[] = new double[4];
      double py[] = new double[4];
      px[0] = xctr + -xctr*cost - -yctr*sint;
      px[1] = xctr + (xx-xctr)*cost - -yctr*sint;
      px[2] = xctr + (xx-xctr)*cost - (yy-yctr)*sint;
      px[3] = xctr + -xctr*cost - (yy-yctr)*sint;
      py[0] = yctr + -yctr*cost + -xctr*sint;
      py[1] = yctr + (yy-yctr)*cost + -xctr*sint;
      py[2] = yctr + (yy-yctr)*cost + (xx-xctr)*sint;
      py[3] = yctr + -yctr*cost + (xx-xctr)*sint;

      // Flooring the minimum and ceiling the maximum keeps every rotated corner inside the box; at
      // theta 0 on a 10x10 image the corners span 0 to 10, giving dstX = dstY = 10.
      int mindst_x=(int)Math.floor(min4(px[0],px[1],px[2],px[3]));
      int mindst_y=(int)Math.floor(min4(py[0],py[1],py[2],py[3]));
      dstX = (int)Math.ceil(max4(px[0],px[1],px[2],px[3]))-mindst_x;
      dstY = (int)Math.ceil(max4(py[0],py[1],py[2],py[3]))-mindst_y;
      dst=new double[dstX*dstY];
      // About 1 for any theta, since cos squared plus sin squared is 1.
      double norm=cost*cost+sint*sint;
      int dstx, dsty;
      for (dsty=0;dsty<dstY;dsty++)
          for (dstx=0;dstx<dstX;dstx++) {
              int i=dsty+mindst_y;
              int j=dstx+mindst_x;
              // map the destination pixel back into the source image
              double xsrc=(cost * (j+xctr*(cost-1))+sint*(i+xctr*sint-yctr))/norm;
              double ysrc=yctr+(xctr - j)*sint+cost * (i - yctr);
              int xsrc2=(int)xsrc;
              int ysrc2=(int)ysrc;
              // Truncation picks a source pixel without interpolation, and positions outside the
              // source leave dst at its initial 0.
              if (xsrc2>=0 && ysrc2>=0 && xsrc2<xx && ysrc2<yy) {
		  dst[dsty*dstX+dstx]=img[xsrc2+ysrc2*dimx];
              }
          }
      return;
  }
  public static void main(String []args) {
      int i,j;
      rotate rot = new rotate();
      double [] grid = new double[100];
      for (i=0;i<10;i++) {
	  for (j=0;j<10;j++) {
	      // Each cell holds its row index, so the printed output shows the rows tilted.
	      grid[i*10+j] = i;
	  }
      }
      rot.go(grid,10,10,0.5);
      for (i=0;i<rot.dstY;i++) {
	  for (j=0;j<rot.dstX;j++) {
	      System.out.print(rot.dst[i*rot.dstX+j] + " ");
	  }
	  System.out.println("");
      }
  }
}
