import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the cleaned lines to a "_test.html" file next to the input. There is no rename
 * afterwards.
 */
public class Parse_HTML_08 {

	static String[] inStgArr; // original array (element)
	static String[] fileStgArr; // temp array
	static PrintStream expfl;
	static int cntr = 0;
	static File inPath;
	
	public static void replaceStg(String filePath, String target) {
			
		cntr = 0;
		
		// Write HTM data to output file
		String file01 = "_test.html";
		// There is no fallback here. A path without ".html" gives htmlLoc equal to filePath, so
		// the input itself is overwritten.
		String htmlLoc = filePath.replace(".html", file01);
				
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
		
		// Get extract and write HTM data to output file
		try {
			// Opened only after all lines are read, so writing to the input path still has the
			// full content.
			expfl = new PrintStream(new FileOutputStream(htmlLoc));
		} catch (FileNotFoundException fne) {
			fne.printStackTrace();
			return;
		}
		
		for (int y = 0; y < inStgArr.length; y++) {
			expfl.println(inStgArr[y]);
		}
		
		expfl.flush();
		expfl.close();

	}

	public static void main(String args[]) throws Exception {
		
		String filePath = args[0];
		String target = args[1];
				
		replaceStg(filePath, target);
	}

	
}
