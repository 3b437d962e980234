import java.io.File;

/**
 * Counts .zip files in the BULKLOAD, DOCS and MDOC folders, then hands at most one request to the
 * zip processor per call.
 */
public class Check_Zip_Qtys_01 {
	
	// Create internal variables
	static String result;
	static int zipBulkCntr;
	static int zipDocsCntr;
	static int zipMdocCntr;
	static int zipCntr;
	static int zipTotDocsCntr;
	
	/**
	 * countTo is the minimum number of zips BULKLOAD or DOCS must hold before that folder is
	 * processed on its own.
	 */
	public static void checkZipQty (int countTo) {
			
		// Bulk Zip and Processing paths
		String zipBulkPath = "D:/SHAREFILE_SYNC/GT_GTAUX/BULKLOAD/";
		String zipDocsPath = "D:/SHAREFILE_SYNC/GT_GTAUX/DOCS/";
		String zipMdocPath = "D:/SHAREFILE_SYNC/GT_GTAUX/MDOC/";
		
		// Initialize class level counters
		zipBulkCntr = 0;
		zipDocsCntr = 0;
		zipMdocCntr = 0;
		zipCntr = 0;
		zipTotDocsCntr = 0;
		
		File folder = new File(zipBulkPath);
		File[] listOfFiles = folder.listFiles();
	
		// endsWith is case-sensitive, so a name ending in ".ZIP" is not counted. Subfolders are
		// not searched.
		for (File file : listOfFiles) {  
			if (file.getName().endsWith(".zip")) {
				zipBulkCntr++;
			}
		}
		System.out.printf("\nzipBulkCntr Counter: " + zipBulkCntr);

		File folder1 = new File(zipDocsPath);
		File[] listOfFiles1 = folder1.listFiles();
	
		for (File dFile : listOfFiles1) {  
			if (dFile.getName().endsWith(".zip")) {
				zipDocsCntr++;
			}
		}
		System.out.printf("\nzipDocsCntr Counter: " + zipDocsCntr);

		File folder2 = new File(zipMdocPath);
		File[] listOfFiles2 = folder2.listFiles();

		for (File dFile : listOfFiles2) {  
			if (dFile.getName().endsWith(".zip")) {
				zipMdocCntr++;
			}
		}
		System.out.printf("\nzipMdocCntr Counter: " + zipMdocCntr);
		
		// Set & Initialize zip counter vars
		zipCntr = zipDocsCntr + zipBulkCntr + zipMdocCntr;
		zipTotDocsCntr = (zipDocsCntr + zipBulkCntr);

		// result still holds the value from the previous call here, and is null on the first call,
		// because it is only set below.
		System.out.printf("\nTotal Zips Counter (zipCntr): " + zipCntr + " & zipTotDocsCntr: " + zipTotDocsCntr + " & result: " + result);

		/*
		 * Require a minimum number of zips (countTo) in a folder
		 * before processing of that folder starts
		 */

		if (zipCntr == 0) {																			// If ALL Counters are == 0 (i.e., NO Zips were found for ANY Folders)
			result = "GoToTimer";
			System.out.printf("\nresult: " + result);
		} else {
			result = "Found_Zips";
			// The branches are exclusive and checked in order, so BULKLOAD wins over DOCS and DOCS
			// wins over MDOC.
			if ((zipBulkCntr > 0) && (zipBulkCntr >= countTo)) {										// THEN Process those Files for that Folder...
				local_Process_Zips_07.findZips(zipBulkPath, countTo);
				System.out.printf("\nBULKLOAD Folder Zips have been Processed, for Folder (zipBulkPath): " + zipBulkPath);
			} else if ((zipDocsCntr > 0) && (zipDocsCntr >= countTo)) {
				local_Process_Zips_07.findZips(zipDocsPath, countTo);
				System.out.printf("\nDOCS Folder Zips have been Processed, for Folder (zipDocsPath): " + zipDocsPath);
			} else if (zipMdocCntr > 0) {
				// MDOC zips are processed without checking the minimum count
				local_Process_Zips_07.findZips(zipMdocPath, countTo);
				System.out.printf("\nMDOC Folder Zips have been Processed, for Folder (zipMdocPath): " + zipMdocPath);
			} else if (zipTotDocsCntr >= countTo) {
				local_Process_Zips_07.findZips(zipBulkPath + "|" + zipBulkCntr + "|" + zipDocsPath, countTo);
				System.out.printf("\nBULKLOAD Folder Zips have been Processed, for Folder (zipBulkPath): " + zipBulkPath + 
						"& DOCS Folder Zips have been Processed, for Folder (zipDocsPath): " + zipDocsPath);
			}
			// If no branch ran, result is still "Found_Zips" even though nothing was processed.
			System.out.printf("\nresult: " + result);
		}
		
	}

	public static void main(String args[]) throws Exception {

		int countTo = 6;
		checkZipQty(countTo);
		
	}

}
