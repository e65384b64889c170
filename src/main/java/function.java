import array.doubleArray3D;

/**
 *
 * An abstract class that represents a function.
 *
 */
public abstract class function
{
  public abstract double compute(int x,double y);
  /**
   * Applies compute(i, y[i]) at each index i.
   */
  public double[] compute(double[] y)
  {
    double[] r = new double[y.length];
    for (int i = 0; i < y.length; i++)
      r[i] = compute(i, y[i]);
    return r;
  }
  public abstract double    compute(doubleArray3D matx);
  
  /**
   * Smoke check that prints the int/double overload's result for x=2, y=1.0.
   */
  public static void test(function f)
  {
    System.out.println("compute returns="+f.compute(2,1.0));
  }
}
