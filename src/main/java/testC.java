/**
 * Sample fields registered by test as "C group"; kk matches testB's value.
 */
public class testC {
  public int A=31;
  public int D=44;
  public double h=0.3733;
  public double kk=230.2;
  public String label="foopai";
}
