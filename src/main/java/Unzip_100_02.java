/*
 * Lists ".zip" names from a fixed folder with a console count, but stops after ten archives. A
 * timestamped file in the folder is opened and closed with no output.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Unzip_100_02 {
	
	static String dlLoc="D:/PTC/Windchill/ExampleCo/Bulkload/test_100_zips/";
	static List<String> pdfList = null;	
	
	static String searchStg;
	static String dtStg;
	static java.io.PrintStream expfl = null;
	static int cntr = 0;
	
	public static void findZips()
	{
		cntr = 0;
		//Time and date Stamp
	   	Date date = new Date();
	   	SimpleDateFormat sdf = new SimpleDateFormat("MMddyy_HHmmss", Locale.getDefault());
	   	dtStg = sdf.format(date);	   	
		try { expfl = new PrintStream(new FileOutputStream(dlLoc + "unzip_test_" + dtStg + ".txt")); }
		catch(FileNotFoundException e1)
		{ System.out.println("FAILED = " + e1.toString()); return; }
		pdfList =  new ArrayList<String>();		
		File folder = new File(dlLoc);
		
		for (File file : folder.listFiles()){
			// The check runs before each file is examined, and only zip names raise cntr. After
			// the tenth zip cntr is 10, so the next iteration breaks: at most ten are reported,
			// however many other files lie between them.
			if(cntr > 9){
				break;
			}
			if(file.getName().endsWith(".zip")){	
				cntr = cntr + 1;		
				System.out.println("Counter: " + cntr + " = Found [file.getName()]: " + file.getName() );	
			}	
		} // END SCANNING FOLDER			
		expfl.flush();
		expfl.close();		

	}// END findZips()
	
	
	//Main Method
	public static void main(String[] args) throws Exception {
		findZips();		
	}

}
