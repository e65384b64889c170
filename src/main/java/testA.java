/**
 * Sample public fields with fixed defaults, registered by test as "A group".
 */
public class testA {
  public int A=30;
  public int B=40;
  public double C=-0.233;
  public String label="moogoo";
}
