/*
 * Builds yyyyMMdd strings for today and the three previous days, deletes the list file and refills
 * it through four ExecDOSCommand calls with full paths of zip files under the working directory
 * that start with those dates. It then passes dosCmd to ExecDOSCommand2, where a cmd for /F loop
 * runs unzip on each listed zip and places its .tsv entries in tsv_query. The list must be
 * complete before the loop reads it, which the waitFor in each append ensures.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Extract_4day_TSVs_12
{
	static String zipListpath = "D:/PTC/Windchill/CONTOSO/unzip/tsv_extract/";
	
	static File zipList = null;
	/**
	 * Set by main: dtStg1 is today, and dtStg2 to dtStg4 are one to three days back.
	 */
	static String dtStg1, dtStg2, dtStg3, dtStg4;

	// Unzip the .tsv files of every zip listed in the list file into tsv_query
	static String[] dosCmd = { "cmd",
                 "/c",
                 "for",
                 "/F",
                 "%I",
                 "IN",
                 "(D:\\PTC\\Windchill\\CONTOSO\\unzip\\tsv_extract\\diff_zipList_out_01.txt)",
                 "DO",
                 "(D:\\PTC\\Windchill\\CONTOSO\\unzip\\unzip",
                 "-o",
                 "%I",
                 "*.tsv",
                 "-d",
                 "D:\\PTC\\Windchill\\CONTOSO\\unzip\\tsv_extract\\tsv_query\\)" };
	
	
	
	
	
	public static void main (String[] args) throws Exception
	{
		
		// Date strings for today and the three days before it
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		//NOTE: 24hrs x 60mins x 60secs x 1000milliSecs == 86400000 = 1day ***
		long DIFFxDays = 1 * 86400000;
		long DIFFxDays2 = 2 * 86400000;
		// 3 * 86400000 = 259200000 fits in int, so the product is exact.
		long DIFFxDays3 = 3 * 86400000;
		Date dt1,dt2,dt3,dt4;
		// Whole 24-hour spans are subtracted and the default-time-zone format keeps only the
		// calendar day.
		dt1 = new Date((Calendar.getInstance().getTimeInMillis()) - DIFFxDays3);
		dt2 = new Date((Calendar.getInstance().getTimeInMillis()) - DIFFxDays2);
		dt3 = new Date((Calendar.getInstance().getTimeInMillis()) - DIFFxDays);
		dt4 = new Date((Calendar.getInstance().getTimeInMillis()));
		dtStg4 = sdf2.format(dt1);
		dtStg3 = sdf2.format(dt2);
		dtStg2 = sdf2.format(dt3);
		dtStg1 = sdf2.format(dt4);

		zipList  = new File(zipListpath + "diff_zipList_out_01.txt" );
		// Clears any earlier list, because ExecDOSCommand only appends; the boolean result is
		// ignored.
		zipList.delete();
		
		// Today's paths come first and the oldest day's last, which becomes the unzip order.
		ExecDOSCommand(dtStg1);
		Thread.sleep(1000);
		ExecDOSCommand(dtStg2);
		Thread.sleep(1000);
		ExecDOSCommand(dtStg3);
		Thread.sleep(1000);
		ExecDOSCommand(dtStg4);
		Thread.sleep(1000);

		// Runs after the last append has finished, so the loop sees the whole list.
		ExecDOSCommand2(dosCmd);
    
		
		
	}

	public static void ExecDOSCommand2(String[] cmd3)
	{
try {
// Stdout is shown directly and only stderr is piped; the read loop below ends when cmd closes
// stderr.
Process prr = new ProcessBuilder( cmd3 ).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
BufferedReader reader = new BufferedReader(new InputStreamReader( prr.getErrorStream() ) );
String line = null;
while( ( line = reader.readLine() ) != null ) {
System.out.println( line );
}
}catch( IOException e ) {
// A start failure is printed and main then returns normally.
System.out.println( "IOException: " + e.toString() );
    }  
	}

	// Appends the paths of all zip files starting with the given date to the list file
	public static void ExecDOSCommand(String dtStg)
	{
        // dir /s /b prints bare full paths from the working directory down, and >> appends them to
        // the list.
        String cmdCommand = "cmd /c dir /s /b " + dtStg + "*.zip>>"
        + zipListpath + "diff_zipList_out_01.txt";
		try {
			// waitFor keeps the appends in order, one date after another.
			Runtime.getRuntime().exec(cmdCommand).waitFor();
			}
		catch (IOException e) {
          System.out.println("IOException: " + e.toString() );
		}
		catch ( InterruptedException e) {
          System.out.println( "InterruptedException: " + e.toString() + "\n" );
		}
	}



}
