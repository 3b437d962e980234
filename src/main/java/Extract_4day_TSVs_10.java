/*
 * Builds yyyyMMdd strings for today and the three days before it and appends to one list file the
 * full paths of zip files under the working directory whose names start with those dates. Next it
 * echoes java -version twice, then runs a cmd for /F loop that unzips the .tsv entries of each
 * listed zip into tsv_query. main fixes the order: the list is deleted, filled by four
 * ExecDOSCommand calls, and only then read by the loop. The two remaining methods hold the loop as
 * a split string and run a batch file.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Extract_4day_TSVs_10
{
	/**
	 * The trailing slash matters because file names are concatenated onto it.
	 */
	static String zipListpath = "D:/PTC/Windchill/CONTOSO/unzip/tsv_extract/";
	
	static File zipList = null;
	static String batRun = "D:\\PTC\\Windchill\\CONTOSO\\unzip\\tsv_extract\\extTSV_03.bat";
	/**
	 * Set by main: dtStg1 is today, and dtStg2 to dtStg4 step back one day each.
	 */
	static String dtStg1, dtStg2, dtStg3, dtStg4;
	static String dtStg5, dtStg6, dtStg7, dtStg8;
	
	public static void main (String[] args) throws Exception
	{
		
		// Date strings for today and the three days before it
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		//NOTE: 24hrs x 60mins x 60secs x 1000milliSecs == 86400000 = 1day ***
		long DIFFxDays = 1 * 86400000;
		long DIFFxDays2 = 2 * 86400000;
		// 3 * 86400000 = 259200000 fits in int, so the int product is exact before it widens to
		// long.
		long DIFFxDays3 = 3 * 86400000;
		Date dt1,dt2,dt3,dt4;
		// Subtracting whole 24-hour spans and formatting in the default time zone keeps only the
		// calendar day.
		dt1 = new Date((Calendar.getInstance().getTimeInMillis()) - DIFFxDays3);
		dt2 = new Date((Calendar.getInstance().getTimeInMillis()) - DIFFxDays2);
		dt3 = new Date((Calendar.getInstance().getTimeInMillis()) - DIFFxDays);
		dt4 = new Date((Calendar.getInstance().getTimeInMillis()));
		dtStg4 = sdf2.format(dt1);
		dtStg3 = sdf2.format(dt2);
		dtStg2 = sdf2.format(dt3);
		dtStg1 = sdf2.format(dt4);
				
		System.out.println(dtStg4);
		System.out.println(dtStg3);
		System.out.println(dtStg2);
		System.out.println(dtStg1);		

		zipList  = new File(zipListpath + "diff_zipList_out_01.txt" );
		// Needed because ExecDOSCommand only appends; a missing file just makes delete return
		// false, which is ignored.
		zipList.delete();
		
		// Today is listed first and the oldest day last, which sets the order of the unzip loop.
		ExecDOSCommand(dtStg1);
		Thread.sleep(1000);
		ExecDOSCommand(dtStg2);
		Thread.sleep(1000);
		ExecDOSCommand(dtStg3);
		Thread.sleep(1000);
		ExecDOSCommand(dtStg4);
		Thread.sleep(1000);


System.out.println("==1");
String[] cmd = new String[2];
cmd[0] = "java";
cmd[1] = "-version";
// The banner of java -version arrives on stderr, so the error stream is the one echoed.
Process p = Runtime.getRuntime().exec(cmd);
BufferedReader reader = new BufferedReader(
                        new InputStreamReader( p.getErrorStream() ) );
String line = null;
while( ( line = reader.readLine() ) != null ) {
System.out.println( line );
}



System.out.println("==2");
String[] cmd2 = new String[2];
cmd2[0] = "java";
cmd2[1] = "-version";
Process pr = Runtime.getRuntime().exec( cmd2 );
reader = new BufferedReader(new InputStreamReader( pr.getErrorStream() ) );
line = null;
while( ( line = reader.readLine() ) != null ) {
System.out.println( line );
}

System.out.println("==3");
// Unzip the .tsv files of every zip listed in the list file into tsv_query
String[] cmd3 = {"cmd",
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
                 "D:\\PTC\\Windchill\\CONTOSO\\unzip\\tsv_extract\\tsv_query\\)"};
// Only stderr is piped, and reading it to its end keeps main here until cmd closes it; stdout is
// shown directly.
Process prr = new ProcessBuilder( cmd3 ).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
reader = new BufferedReader(new InputStreamReader( prr.getErrorStream() ) );
line = null;
while( ( line = reader.readLine() ) != null ) {
System.out.println( line );
}
System.out.println("==4");

	}


	// Appends the paths of all zip files starting with the given date to the list file
	public static void ExecDOSCommand(String dtStg)
	{
        // dir /s /b prints bare full paths of names with this date prefix from the working
        // directory down, and >> appends to the list.
        String cmdCommand = "cmd /c dir /s /b " + dtStg + "*.zip>>"
        + zipListpath + "diff_zipList_out_01.txt";
 
        System.out.println( cmdCommand );
		try {
			// Runtime.exec splits on whitespace and cmd still sees the redirection; waitFor
			// serialises the four appends.
			Runtime.getRuntime().exec(cmdCommand).waitFor();
			}
		catch (IOException e) {
          // The error is only printed, and main goes on with the next date without that day's
          // paths.
          System.out.println( "FAILED = IOException: "  + 
			  				  e.toString() + " & Message: " + 
           					  e.getMessage());
		}
		catch ( InterruptedException e) {
          System.out.println( "InterruptedException: " + e.toString() + "\n" );
		}
	}

	public static void ExecBatDOSCommand()
	{
        // Has no quoted spaces, so the split on single spaces gives a usable argument array.
        String cmdFOR = "cmd /c for /F %I IN (D:\\PTC\\Windchill\\CONTOSO\\unzip\\tsv_extract\\diff_zipList_out_01.txt)" + 
                		" DO (D:\\PTC\\Windchill\\CONTOSO\\unzip\\unzip" + 
                		" -o %I *.tsv -d D:\\PTC\\Windchill\\CONTOSO\\unzip\\tsv_extract\\tsv_query)";
        System.out.println( cmdFOR );
		try {
			// Blocks until the loop ends, with output on this console.
			new ProcessBuilder(cmdFOR.split(" ")).inheritIO().start().waitFor();
			}
		catch ( IOException e ) {
          System.out.println("IOException: "  + e.toString() + "\n");
		}
		catch ( InterruptedException e) {
          System.out.println( "InterruptedException: " + e.toString() + "\n" );
		}
	}

	public static void ExecBatDOSCommand2()
	{
        String cmdFOR = "cmd /c " + batRun;
    
        System.out.println( cmdFOR );
		try {
			// Returns once the batch has started, without waiting or reading its output.
			Runtime.getRuntime().exec(cmdFOR);
			}
		catch ( IOException e ) {
          System.out.println( "IOException: " + e.toString() + "\n" );
		}
	}

}
