/*
 * Builds a timestamp and a set of six-digit MMddyy day stamps, counted back in whole days from the
 * current time, and prints them to the console. main uses only local dates and the static dtStg
 * fields. ExecDOSCommand separately launches the batch file named by batRun through cmd /c.
 */
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Extract_4day_TSVs_02 {

	/**
	 * Starts cmd /c with the batch path and returns at once without waiting for it to finish; a
	 * failure to launch is printed and swallowed.
	 */
	public static void ExecDOSCommand(){
		String command = "cmd /c "+batRun;
	  try
	  {
	    Runtime.getRuntime().exec(command);
	  }
	  catch(IOException e)
	  {
	    System.out.println ("FAILED = IOException: " + e.toString() +
	                        " & Message: " + e.getMessage());
	  }
	
	}
	
	public static void main(String[] args) throws Exception  {
	
		SimpleDateFormat dateFormatStamp = new SimpleDateFormat("MMddyy_HHmmss", Locale.getDefault());
		SimpleDateFormat dateFormatStamp5 = new SimpleDateFormat("MMddyy", Locale.getDefault());
		dtStg1 = dateFormatStamp.format(new Date());
		
		// 1000*60*60*24 is 86,400,000 ms, one 24-hour day. Because aDay is a long, 5*aDay is
		// computed in long arithmetic and gives 432,000,000 ms.
		long aDay = 1000*60*60*24;
		Date date1 = new Date();
		java.sql.Date sqlDate0 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis());
		java.sql.Date sqlDate1 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis()-5*aDay);
		java.sql.Date sqlDate2 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis()-4*aDay);
		java.sql.Date sqlDate3 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis()-3*aDay);
		java.sql.Date sqlDate4 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis()-2*aDay);
		java.sql.Date sqlDate5 = new java.sql.Date(
		Calendar.getInstance().getTimeInMillis());
	
		System.out.println(date1);
		System.out.println(sqlDate0);
		System.out.println(sqlDate1);
		
		
		// dtStg5 holds the day five days back and dtStg1 the current day. The MMddyy value for
		// dtStg1 replaces the MMddyy_HHmmss timestamp stored at the top of main.
		dtStg5 = dateFormatStamp5.format(sqlDate1);
		dtStg4 = dateFormatStamp5.format(sqlDate2);
		dtStg3 = dateFormatStamp5.format(sqlDate3);
		dtStg2 = dateFormatStamp5.format(sqlDate4);
		dtStg1 = dateFormatStamp5.format(sqlDate5);

		System.out.println(dtStg5);		
		System.out.println(dtStg4);
		System.out.println(dtStg3);
		System.out.println(dtStg2);
		System.out.println(dtStg1);
				
	}
		
	static String dtStg1;
	static String dtStg2;
	static String dtStg3;
	static String dtStg4;
	static String dtStg5;
	static String dtStg6;
	static String dtStg7;
	static String dtStg8;
	
	
	static String batRun = "D:/PTC/Windchill/ACME/Bulkload/test_100_zips/dir_pdf_01.bat";
}
