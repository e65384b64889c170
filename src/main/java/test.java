/*
 * Registers one testA, testB and testC with the shared PrefManager under separate group names,
 * then has it print them.
 */
import prefs.PrefManager;

public class test {
    final PrefManager prefs = PrefManager.getInstance();

  public void foo() {
      testA a = new testA();
      testB b = new testB();
      testC c = new testC();
      PrefManager.getInstance().register("A group",a);
      PrefManager.getInstance().register("B group",b);
      PrefManager.getInstance().register("C group",c);
      PrefManager.getInstance().print();
  }
  
    public static void main(String [] args) {
	new test().foo();
    }
}
