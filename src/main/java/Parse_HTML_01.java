/*
 * Reads a text file line by line, turns each ".pdf.pvz" in it into ".pdf", keeps the lines in the
 * static htmlList and logs the line count and every line to a new timestamped file under htmlLoc.
 * All state lives in static fields that findPVZ resets on each call.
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

public class Parse_HTML_01 {

	public static void findPVZ(String s_in){
	
		cntr = 0;
		// The month-day-year_hour-minute-second stamp gives each run its own output name, but two
		// runs in the same second share one.
		dtStg = new SimpleDateFormat("MMddyy_HHmmss",Locale.getDefault()).format(new Date());

		// Returns before reading the input, since every later step writes to expfl.
		try {expfl = new PrintStream(new FileOutputStream(htmlLoc+"index_"+dtStg+".html"));
		} catch (FileNotFoundException e) { e.printStackTrace(); return; }

		try {
			File inPath = new File(s_in); 
							          		
			htmlList = new ArrayList<String>();
			
			BufferedReader in = new BufferedReader(new FileReader(inPath));
			String stg_in;
			List<String> list = new ArrayList<String>();
			
			while((stg_in = in.readLine()) != null) {
				list.add(stg_in); }
			in.close();
			inStgArr = new String[list.size()];
			list.toArray(inStgArr);
			
			expfl.println("inStgArr.length: "+inStgArr.length);
			for(int y=0;y<inStgArr.length;y++){
				fileStgArr = new String[] {};
				
				// drop the .pvz suffix from PDF entries
				if(inStgArr[y].contains(".pdf.pvz")){
					inStgArr[y] = inStgArr[y].replace(".pdf.pvz",".pdf");
				}
				
				htmlList.add(inStgArr[y]);
				expfl.println("inStgArr[y]: "+inStgArr[y]);
			}
			
			// This pass only logs, and it leaves htmlListStg holding the last entry.
			for(int i=0;i<htmlList.size();i++){	
				htmlListStg = htmlList.get(i);
				expfl.println("htmlListStg (" +i+ "): "+htmlListStg);
			}
		} catch (Exception e) { e.printStackTrace(); }
		
		// Reached even after a read failure, so lines logged before it are kept.
		expfl.flush();
		expfl.close();
	}
	
	
	public static void main(String[] args) throws Exception {
		
		// With no argument this throws ArrayIndexOutOfBoundsException.
		findPVZ(args[0]);
	}


	static String batRun = "D:/PTC/Windchill/ClientCo/Bulkload/test_100_zips/dir_pdf_01.bat";
	
	static String htmlLoc = "D:/PTC/Windchill/ClientCo/Package/";
	static String zipDumpLoc = "D:\\PTC\\Windchill\\ClientCo\\Bulkload\\test_zips\\";
	final static int BUFFER = 2048;
	static List<String> htmlList = null;
	static String searchStg, dtStg, htmlListStg, zipFolder;
	static String zipNameSub, pdfStg_temp, zipName;
	static PrintStream expfl;
	static String[] inStgArr, fileStgArr, fileStgArrN;
	static int cntr = 0;
	static File zipFileCopy;
}
