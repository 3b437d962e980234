/*
 * Takes up to ten ".zip" files from a source folder and extracts each into its own folder under a
 * dump location, logging to the console and to a timestamped report. A ZipFile enumerates each
 * archive's entry names and records their planned paths in pdfList. Inside that loop a
 * ZipInputStream reads the archive from the start and writes its entries through entryTarget.
 * Errors are printed and the scan carries on; pdfList is written to the report last.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class Unzip_100_05
{
	static String  zipLoc="D:/PTC/Windchill/ExampleCo/Bulkload/test_100_zips/";
	static String  zipDumpLoc="D:/PTC/Windchill/ExampleCo/Bulkload/test_zips/";
	/**
	 * Each read moves at most 2048 bytes, so a 5000-byte entry is written in chunks of 2048, 2048
	 * and 904.
	 */
	final static int BUFFER = 2048;
	static List<String> pdfList = null;	
	
	static String searchStg;
	static String dtStg;
	static String pdfListStg;
	static String zipFolder;
	static String zipNameSub;
	static String pdfStg_temp;
	static String zipName;
	static java.io.PrintStream expfl = null;
	static int cntr = 0;
	static File zipFileCopy;
	static ZipFile zipFile;
	
	//Find zip files and unzip, then dump zip into local drive
	public static void findZips()
	{
		cntr = 0;
		//Time and date Stamp
	   	Date date = new Date();
	   	SimpleDateFormat sdf = new SimpleDateFormat("MMddyy_HHmmss", Locale.getDefault());
	   	dtStg = sdf.format(date);	   	
		try { expfl = new PrintStream(new FileOutputStream(zipLoc + "unzip_test_" + dtStg + ".txt")); }
		catch(FileNotFoundException e1)
		{ System.out.println("FAILED = " + e1.toString()); return; }
		pdfList =  new ArrayList<String>();		
		File folder = new File(zipLoc);		
		for (File file : folder.listFiles()){
			if(cntr > 9){
				break;
			}
			
			if(file.getName().endsWith(".zip")){	
				cntr = cntr + 1;					
				zipName = file.getName();
				System.out.println("Counter: " + cntr + " = Found [file.getName()]: " + file.getName());	
				expfl.println("Counter: " + cntr + " = Found [file.getName()]: " + file.getName());	
				expfl.println("zipName: " + zipName);							
				zipNameSub = zipName.replace(".zip", "");
				zipFolder = zipDumpLoc + zipNameSub;
				File zipFolderDir = new File(zipFolder);
				zipFolderDir.mkdir();
				zipFolderDir.setWritable(true);
				System.out.println("zipNameSub: " + zipNameSub + " & zipFolder: " + zipFolder);
				expfl.println("zipNameSub: " + zipNameSub + " & zipFolder: " + zipFolder);
				
				zipFileCopy = new File(zipLoc + zipName);	
				try {
					zipFile = new ZipFile(zipFileCopy);
					Enumeration<? extends ZipEntry> enu = zipFile.entries();
					while (enu.hasMoreElements()) {
						ZipEntry zipEntry = enu.nextElement();
						
						String name = zipEntry.getName();						
						expfl.println("+++subFileName: " + name);
						// Joins the folder and entry name with a backslash, so entry "docs/a.pdf"
						// in folder X is recorded as "X\docs/a.pdf"; the actual output file comes
						// from entryTarget.
						pdfStg_temp = zipFolderDir + "\\" + zipEntry.getName();							
						pdfList.add(pdfStg_temp);	
						expfl.println("\nAdding pdfStg_temp to pdfList array: " + pdfStg_temp);						
						try (FileInputStream fis = new FileInputStream(zipFileCopy);
								ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
							BufferedOutputStream dest = null;
							ZipEntry entry; 								
							while((entry = zis.getNextEntry()) != null) { 								
								expfl.println("Extracting: " + entry); 							  
								int count; 							  
								byte data[] = new byte[BUFFER]; // write the files to the disk 							  
								// entryTarget runs before the directory check, so a directory
								// entry that resolves outside the folder also ends this pass.
								File target = entryTarget(zipFolderDir, entry.getName());
								if (entry.isDirectory()) {
									target.mkdirs();
									continue;
								}
								// Parent folders are created here because an archive may list a
								// file without, or before, its directory entry.
								target.getParentFile().mkdirs();
								FileOutputStream fos = new FileOutputStream(target);
								dest = new BufferedOutputStream(fos, BUFFER);
								try {
									while ((count = zis.read(data, 0, BUFFER)) != -1) {
										dest.write(data, 0, count);
									}
									dest.flush();
								} finally {
									dest.close();
								}
							}//while 								
						} 							
						catch(Exception e) {	
							e.printStackTrace();
						} //end catch 						  
					} //While loop 						  
					zipFile.close(); 					  						   					
				}
				catch (IOException ioe) {	 
					System.out.println("FAILED = IOException: " + ioe.toString() + "\n");	
					expfl.println("FAILED = IOException: " + ioe.toString() + "\n");			
				}				
				pdfList.add(file.getAbsolutePath());	
			}	
		} // END SCANNING FOLDER			
		for (int i=0;i< pdfList.size();i++) {
			pdfListStg = pdfList.get(i);
			expfl.println("pdfListStg (" + i + "): " + pdfListStg);
		}		
		expfl.flush();
		expfl.close();		
	}// END findZips()

	/**
	 * Rejects an entry whose canonical path does not start with the folder's canonical path plus a
	 * separator. Example: folder D:/x/a and entry "../b.pdf" resolve to D:\x\b.pdf, which lacks
	 * the prefix D:\x\a\, so an IOException is thrown. The trailing separator also stops a sibling
	 * such as D:\x\ab from passing the test.
	 */
	private static File entryTarget(File dir, String entryName) throws IOException
	{
		File target = new File(dir + "/" + entryName);
		String base = dir.getCanonicalPath() + File.separator;
		if (!target.getCanonicalPath().startsWith(base)) {
			throw new IOException("Entry is outside of the target dir: " + entryName);
		}
		return target;
	}
	
	//Main Method
	public static void main(String[] args) throws Exception 
	{
		findZips();		
	}

}
