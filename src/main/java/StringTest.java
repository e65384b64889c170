/*
 * Splits a fixed string on single whitespace characters with a regex and prints each piece with
 * its index.
 */
import java.util.regex.Pattern;

public class StringTest {
  public static void main(String[] args) {
	  new StringTest();
  }
  public StringTest() {
    Pattern p = Pattern.compile("\\s");
    String[] result = p.split("1 2 3 32 54 1 9");                                               
    System.out.println("hello ...") ;	    
    // The sample string gives seven pieces, indices 0 to 6.
    for (int i=0; i<result.length; i++) {
        System.out.println(i+" = "+result[i]); } 	    
  }
}
