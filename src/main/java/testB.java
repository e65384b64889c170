/**
 * Sample fields, some named like testA's, registered by test as "B group".
 */
public class testB {
  public int A=35;
  public int D=40;
  public double J=0.333;
  public double kk=230.2;
  public String label="foo";
}
