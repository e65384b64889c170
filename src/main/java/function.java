import array.doubleArray3D;

/**
 *
 * An abstract class that represents a function.
 *
 */
public abstract class function
{
  public abstract double compute(int x,double y);
  public abstract double[] compute(double[] y);
  public abstract double    compute(doubleArray3D matx);
  
  /**
   * Smoke check that prints the int/double overload's result for x=2, y=1.0.
   */
  public static void test(function f)
  {
    System.out.println("compute returns="+f.compute(2,1.0));
  }
}
