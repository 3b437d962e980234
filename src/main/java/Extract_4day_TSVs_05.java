/*
 * Gathers the full paths of zip files whose names begin with one of four yyyyMMdd dates, today and
 * the three days before, into a single list file under zipListpath. main deletes the old list and
 * then runs ExecDOSCommand for each date from today back, pausing two seconds between calls. Each
 * call appends to the same file, so the final list holds every match in that order.
 */
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Extract_4day_TSVs_05 {

	// Appends the paths of all zip files whose names start with the given date to the zip list
	public static void ExecDOSCommand(String datePrefix){
		// Runtime.exec splits the string on whitespace, and cmd performs the >> append, creating
		// the file on the first call. dir /s /b searches from the working directory down and
		// prints full paths.
		String command = "cmd /c dir /s /b "+datePrefix+"*.zip"+">>"+zipListpath+"diff_zipList_out_01.txt";
		System.out.println(command);
		
	  try
	  {
	    // waitFor returns only after cmd has exited. On an IOException or interruption the message
	    // is printed and control returns to main, which moves on to the next date.
	    Runtime.getRuntime().exec(command).waitFor();
	  }
	  catch(IOException e)
	  {
	    System.out.println ("FAILED = IOException: " + e.toString() +
	                        " & Message: " + e.getMessage());
	  }
	  catch(InterruptedException e)
	  {
	    System.out.println ("InterruptedException: " + e.toString() + "\n");
	  }	
	}
	
	public static void main(String[] args) throws Exception  {
	
		SimpleDateFormat dateFormatStamp5 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
	
		
		long aDay = 1000*60*60*24;
		
		// With aDay at 86,400,000 ms, sqlDate1 lies 259,200,000 ms before now. The four dates are
		// then formatted oldest to newest into dtStg4 down to dtStg1.
		java.sql.Date sqlDate1 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis()-3*aDay);
		java.sql.Date sqlDate2 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis()-2*aDay);
		java.sql.Date sqlDate3 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis()-1*aDay);
		java.sql.Date sqlDate4 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis());
	
		
		dtStg4 = dateFormatStamp5.format(sqlDate1);
		dtStg3 = dateFormatStamp5.format(sqlDate2);
		dtStg2 = dateFormatStamp5.format(sqlDate3);
		dtStg1 = dateFormatStamp5.format(sqlDate4);

		System.out.println(dtStg4);
		System.out.println(dtStg3);
		System.out.println(dtStg2);
		System.out.println(dtStg1);
		
		zipList = new File(zipListpath+"diff_zipList_out_01.txt");
		
		zipList.delete();
		
		// pause between runs so the appends to the zip list don't overlap
		ExecDOSCommand(dtStg1);
		// Each pause adds 2000 ms after one of the first three listings, about six seconds per run
		// in total.
		Thread.sleep(2000);
		ExecDOSCommand(dtStg2);
		Thread.sleep(2000);
		ExecDOSCommand(dtStg3);
		Thread.sleep(2000);
		ExecDOSCommand(dtStg4);			
	}
		
	static String dtStg1;
	static String dtStg2;
	static String dtStg3;
	static String dtStg4;
	static String dtStg5;
	static String dtStg6;
	static String dtStg7;
	static String dtStg8;
	
	static String zipListpath = "D:/PTC/Windchill/ACME/unzip/tsv_extract/";
	static File zipList;
	
	static String batRun = "D:/PTC/Windchill/ACME/Bulkload/test_100_zips/dir_pdf_01.bat";
}
