/*
 * Starts a batch command, then scans a fixed source folder for .zip archives and extracts at most
 * ten of them, each into its own folder under a second fixed root. Every step is logged to a
 * timestamped file beside the archives. findZips drives the run and opens the log first, because
 * ExecDOSCommand and each later step write to the shared static expfl. For each archive it records
 * entry paths in the static pdfList, streams the entries to disk and looks for a .pdf in the new
 * folder. The source archive is deleted only when a pdf was found and no failure was recorded; the
 * collected list is logged before the log is closed.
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

public class Unzip_100_08
{
	static String batRun = "D:/PTC/Windchill/MHPSA/Bulkload/test_100_zips/dir_pdf_01.bat";
	/**
	 * Source folder and log location; file names are appended by plain concatenation, so the
	 * trailing slash is required.
	 */
	static String zipLoc = "D:/PTC/Windchill/MHPSA/Bulkload/test_100_zips/";
	static String zipDumpLoc = "D:/PTC/Windchill/MHPSA/Bulkload/test_zips/";

	public static void findZips() {
		// Reset because the counter is static and would otherwise carry over between calls in one
		// JVM.
		cntr = 0;
		
		//Create Date String for Filenames
		SimpleDateFormat dtFormat_MMddyy_HHmmss = new SimpleDateFormat("MMddyy_HHmmss", Locale.getDefault());
  	    Date date = new Date();
  	    // Second-level timestamp: two runs in the same second write to the same log name, and the
  	    // later one replaces the file.
  	    dtStg = dtFormat_MMddyy_HHmmss.format(date);
  	    
  	    //Create Unzip Log File
		try { expfl = new PrintStream(new FileOutputStream(zipLoc+"unzip_test_" + dtStg + ".txt")); } catch (FileNotFoundException e) { System.out.println("FAILED = " + e.toString()); return; }
		
		// Only starts the batch, without reading its output or waiting, so the batch may still be
		// running while the folder below is scanned.
		ExecDOSCommand();
		
		pdfList = new ArrayList<String>();
		File folder = new File(zipLoc);
		// listFiles gives no guaranteed order, so which archives fall inside the cap depends on
		// the file system.
		for (final File file : folder.listFiles()) {
			// Checked before the increment, so at most ten archives are handled; files not ending
			// in .zip do not count.
			if(cntr > 9){
				break;
			}
			if(file.getName().endsWith(".zip")){
				cntr++;
				zipName = file.getName();
				//Identify each .zip found in Directory above
				System.out.println("Counter: " + cntr + " = Found [file.getName()]: " + file.getName());
				expfl.println("Counter: " + cntr + " = Found [file.getName()]: " + file.getName());
				
				//Print Zip File Name & Temp Root Location for Exploding Zip
				expfl.println("zipName: " + zipName);
				// Removes every ".zip" in the name, not only the suffix: "a.zip.zip" becomes "a".
				zipNameSub = zipName.replace(".zip", "");
				zipFolder = zipDumpLoc + zipNameSub;
                File zipFolderDir = new File(zipFolder);
                // Creates only the last folder level; an existing folder is reused.
                zipFolderDir.mkdir();
                zipFolderDir.setWritable(true);
                System.out.println("zipNameSub: " + zipNameSub + " & zipFolder: " + zipFolder);
                expfl.println("zipNameSub: " + zipNameSub + " & zipFolder: " + zipFolder);
				
                zipFileCopy = new File(zipLoc + zipName);
                // Set false by any failure below; deletion of the source archive needs it to stay
                // true.
                boolean extracted = true;
                	                
				try {
					zipFile = new ZipFile(zipFileCopy);
					//Start to Process the Zip File
					Enumeration<? extends ZipEntry> entries = zipFile.entries();
    	              
                    // For each entry the ZipFile lists, a path is recorded, and then the inner
                    // stream re-reads the whole archive, so n entries mean n full extractions with
                    // the same output.
                    while (entries.hasMoreElements()) {
                          ZipEntry entry = entries.nextElement();
                          String subFileName = entry.getName();
                          expfl.println("+++subFileName: " + subFileName);

                          pdfStg_temp = zipFolderDir + "\\" + entry.getName();
                          pdfList.add(pdfStg_temp);
                          expfl.println("\nAdding pdfStg_temp to pdfList array: " + pdfStg_temp);
                          
                          //Start to extract the Exploded individual pdfs into Temp Folder
                          try (FileInputStream fin = new FileInputStream(zipFileCopy);
	                  			ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin))) {
	                  		ZipEntry ze = null;
	                  		while ((ze = zin.getNextEntry()) != null) {
	                  			expfl.println("Extracting: " + ze);
	                  			//Skip entries that would land outside the extraction folder
	                  			File target = new File(zipFolderDir, ze.getName());
	                  			// With the separator appended, an entry ../ab/x under folder
	                  			// .../out/a resolves to .../out/ab/x and fails the test even
	                  			// though it shares the .../out/a prefix.
	                  			if (!target.getCanonicalPath().startsWith(zipFolderDir.getCanonicalPath() + File.separator)) {
	                  				continue;
	                  			}
	                  			if (ze.isDirectory()) {
	                  				target.mkdirs();
	                  				continue;
	                  			}
	                  			// Parents are created here because archives need not carry
	                  			// separate directory entries.
	                  			target.getParentFile().mkdirs();
	                  			int size;
	                  			byte[] buffer = new byte[BUFFER];

	                  			try (FileOutputStream fout = new FileOutputStream(zipFolderDir + "/" + ze.getName());
	                  				BufferedOutputStream bufferOut = new BufferedOutputStream(fout, BUFFER)) {
	                  				// -1 here marks the end of the current entry, so each outer
	                  				// pass writes exactly one file.
	                  				while ( (size = zin.read(buffer, 0, BUFFER)) != -1) {
	                  					bufferOut.write(buffer, 0, size);
	                  				}
	                  				bufferOut.flush();
	                  			}
	                  		}
	                  	} catch (Exception e) {
	                  		// Ends this pass; files already written remain, but the archive will
	                  		// not be deleted.
	                  		e.printStackTrace();
	                  		extracted = false;
	                    }
                  }
                  // Reached only if opening the ZipFile succeeded; an invalid archive goes
                  // straight to the catch below.
                  zipFile.close();

                } catch (IOException e) {
                	System.out.println("FAILED = IOException: " + e.toString() + "\n");
					expfl.println("FAILED = IOException: " + e.toString() + "\n");
					extracted = false;
                }
                				
                //Search for pdf in extracted Directory ('zipFolderDir')
                Boolean zips = false;
                File[] listOfFiles = new File(zipFolderDir.toString()).listFiles();
                // A null listing is treated as empty so the length logging below still works.
                if (listOfFiles == null) listOfFiles = new File[0];
                
					for(File zipFile : listOfFiles){
	                	//Print Results
	            		System.out.println("zipFile.getName(): " + zipFile.getName());
	            		expfl.println("zipFile.getName(): " + zipFile.getName());
	            		// Only top-level names are checked, so a pdf nested in a subfolder does
	            		// not count.
	            		if(zipFile.getName().endsWith(".pdf")){
	            			zips = true;
	            			break;
	            		}
	                }
				System.out.println("zipDirFiles.size(): " + listOfFiles.length);
				expfl.println("zipDirFiles.size(): " + listOfFiles.length);
				
				//Delete the Original Zip When Zip Exploded and contained pdfs.
	            if(zipFileCopy.exists() && zips && extracted) {
	            	expfl.println("zipFileCopy.exists() && zips: " + zips);
					// Runs only when the archive exists, a pdf was found and extracted is still
					// true.
					zipFileCopy.delete();
	            }
                
            	//Add the zip path to the output list
                pdfList.add(file.getAbsolutePath());
			}
        }
		// pdfList holds, per archive in scan order, its entry paths and then the archive's
		// absolute path.
		for(int i=0;i<pdfList.size(); i++){
			pdfListStg = pdfList.get(i);
			expfl.println("pdfListStg (" + i + "): " + pdfListStg);
		}
		
		expfl.flush();
		expfl.close();
	}
	
	/**
	 * An IOException means cmd itself could not be launched; the batch's own result is never seen.
	 */
	public static void ExecDOSCommand()
	{
		String commandToExecute = "cmd /c " + batRun;
		
		//Creating the process 
		try {
			// The returned Process is discarded, so its exit code and output are not examined.
			Runtime.getRuntime().exec(commandToExecute);

		} catch (IOException e) {
			System.out.println("FAILED = IOException: " + e.toString() + "\n");
			expfl.println("FAILED = IOException: " + e.toString() + " & Message: " + e.getMessage());
		}
	}
	
	
	static List<String> pdfList = null;
	static final int BUFFER = 2048;
	static String searchStg;
	static String dtStg;
	static String pdfListStg;
	static String zipFolder;
	static String zipNameSub;
	static String pdfStg_temp;
	static String zipName;
	static PrintStream expfl;
	static int cntr = 0;
	static File zipFileCopy;
	static ZipFile zipFile;
	
	public static void main( String[] args ) throws Exception{
		
		findZips();
		
	}
}
