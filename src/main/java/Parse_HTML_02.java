/*
 * Reads the text file named by the first argument and removes every ".pvz" from each line. It
 * writes a labelled log of the lines to a timestamped index_ file under htmlLoc. The lines are
 * buffered in a list, copied into inStgArr, edited in place and collected again in htmlList. The
 * log holds the line count, then each edited line, then each htmlList entry with its index.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Parse_HTML_02 {

	static String batRun = "D:/PTC/Windchill/MHPSA/Bulkload/test_100_zips/dir_pdf_01.bat";
	static String htmlLoc = "D:/PTC/Windchill/MHPSA/Package/";
	static String zipDumpLoc = "D:\\PTC\\Windchill\\MHPSA\\Bulkload\\test_zips\\";

	static final int BUFFER = 2048;

	static List<String> htmlList = null;
	static String searchStg;
	static String dtStg;
	static String htmlListStg; // temp variable
	static String[] inStgArr; // original array (element)
	static String[] fileStgArr; // temp array
	static String[] fileStgArrN; // new array
	static String zipFolder;
	static String zipNameSub;
	static String pdfStg_temp;
	static String zipName;
	static PrintStream expfl;
	static int cntr = 0;
	static File zipFileCopy;
	
	public static void findPVZ(String filePath) {
			
		cntr = 0;
		// Get formatted date
		SimpleDateFormat sdf = new SimpleDateFormat("MMddyy_HHmmss", Locale.getDefault());
		Date dt = new Date();
		dtStg = sdf.format(dt);

		// Get extract and write HTM data to output file
		try {
			// If the htmlLoc folder is missing, this throws FileNotFoundException and the method
			// returns before reading any input.
			expfl = new PrintStream(new FileOutputStream(htmlLoc + "index_" + dtStg + ".html"));
		} catch (FileNotFoundException fne) {
			fne.printStackTrace();
			return;
		}

		// Read the HTML file and strip ".pvz" from each line
		try {
			File inPath = new File(filePath);
			
			htmlList = new ArrayList<>();
			
			BufferedReader br = new BufferedReader(new FileReader(inPath));
			String readFile = "";
			
			List<String> temp = new ArrayList<String>();
			while ((readFile = br.readLine()) != null) {
				temp.add(readFile);
			}
			br.close();
			
			inStgArr = new String[temp.size()];
			temp.toArray(inStgArr);
			expfl.println("inStgArr.length: " + inStgArr.length);
			
			for (int y = 0; y < inStgArr.length; y++) {
				fileStgArr = new String[0];
				// replace removes every occurrence, so "a.pvz b.pvz" becomes "a b".
				if (inStgArr[y].contains(".pvz")) {
					inStgArr[y] = inStgArr[y].replace(".pvz", "");
				}
				htmlList.add(inStgArr[y]);
				expfl.println("inStgArr[y]: " + inStgArr[y]);
			}
			
			// Log each entry of htmlList (now formatted)
			for (int htm = 0; htm < htmlList.size(); htm++) {
				htmlListStg = htmlList.get(htm);

				expfl.println("htmlListStg (" + htm + "): " + htmlListStg);
			}

		} catch (Exception x) {
			// A read failure is only printed; the stream is still flushed and closed below,
			// keeping whatever was logged so far.
			x.printStackTrace();
		}
		
		expfl.flush();
		expfl.close();
							
	}

	public static void main(String args[]) throws Exception {
		
		String filePath = args[0];
				
		findPVZ(filePath);
	}

}
