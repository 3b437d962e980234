import java.util.HashMap;
import java.util.Map;

/**
 * HashMap keeps no insertion order, so the loop below may list Alvin, Alan and Sheila in any
 * order.
 */
public class HashMapExample {

	public static void main(String[] args) {
		// HashMap
		Map<String, String> gradeBook = new HashMap<String, String>();
		gradeBook.put("Alvin", "A+");
		gradeBook.put("Alan", "A");
		gradeBook.put("Becca", "A-");
		gradeBook.put("Sheila", "B+");

		// Access elements in a HashMap by the Key
		System.out.println("Becca's Marks:: " + gradeBook.get("Becca"));

		// Remove item from the HashMap
		gradeBook.remove("Becca");

		// Looping through Elements
		for (String i : gradeBook.keySet()) 
			System.out.println( i + " :: " + gradeBook.get(i));

	}

}
