/*
 * Removes every literal occurrence of the second argument from each line of the file named by the
 * first, then overwrites that file with the result. All lines are read and edited in memory before
 * the same path is reopened for writing, since opening it for output truncates it.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class Parse_HTML_10 {

	static String[] inStgArr; // array (of elements)
	static String[] fileStgArr; // temp array
	static PrintStream expfl;
	static int cntr = 0;
	static File inPath;
	
	public static void replaceStg(String filePath, String target) {
			
		cntr = 0;
		
		// Read the HTML file and remove the target string from each line
		try {
			inPath = new File(filePath);
			
			BufferedReader br = new BufferedReader(new FileReader(inPath));
			String readFile = "";
			
			List<String> temp = new ArrayList<String>();
			while ((readFile = br.readLine()) != null) {
				temp.add(readFile);
			}
			br.close();
			
			inStgArr = new String[temp.size()];
			temp.toArray(inStgArr);
			
			for (int y = 0; y < inStgArr.length; y++) {
				if (inStgArr[y].contains(target)) {
					inStgArr[y] = inStgArr[y].replace(target, "");
				}
			}

		} catch (Exception x) {
			x.printStackTrace();
		}
		
		// Write HTM data back to the input file
		try {
			expfl = new PrintStream(new FileOutputStream(filePath));
		} catch (FileNotFoundException fne) {
			fne.printStackTrace();
			return;
		}
		
		for (int y = 0; y < inStgArr.length; y++) {
			// Each line is written with the platform line separator, so the file gains a trailing
			// newline if it lacked one.
			expfl.println(inStgArr[y]);
		}
		
		// close print stream
		expfl.flush();
		expfl.close();
		
	}
	

	public static void main(String args[]) throws Exception {
		
		// Both arguments are required; a missing one throws ArrayIndexOutOfBoundsException.
		String filePath = args[0];
		String target = args[1];
				
		replaceStg(filePath, target);
	}

	
}
