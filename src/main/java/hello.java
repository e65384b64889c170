/**
 * Prints a greeting to standard output whenever an instance is constructed.
 */
public class hello {
	public hello(){
		System.out.println("HELLO !!!");
	}
}
