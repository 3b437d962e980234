/*
 * Extracts up to MaxCntr .zip archives from a folder given on the command line, each into its own
 * folder under a queue root. It then moves each archive to a copy folder by copying it and
 * deleting the original once the copy exists. A source path containing MDOC selects one pair of
 * extract and copy roots; any other path selects the other pair. State is shared through static
 * fields: outStream, opened first, receives every message from findZips and UnZip_01, and zipList
 * collects each archive path in scan order for the final log listing.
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
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class local_Process_Zips_06
{
	/**
	 * Folder for the timestamped log; it must already exist or findZips returns before doing
	 * anything.
	 */
	static String logLoc = "D:/ARCHIVE_SEARCH/logs/";
	static String zipExtractLoc;
	static String zipCopyLoc;
	

	/**
	 * zipFromLocIN must end with a separator, since archive paths are built by concatenation; with
	 * MaxCntr of zero or less no archive is processed.
	 */
	public static void findZips(String zipFromLocIN, int MaxCntr) {
		zipList = new ArrayList<String>();
		cntr = 0;
		
		//Create Date String for Filenames
		SimpleDateFormat dtFormat_MMddyy_HHmmss = new SimpleDateFormat("MMddyy_HHmmss", Locale.getDefault());
  	    Date date = new Date();
  	    dtStg = dtFormat_MMddyy_HHmmss.format(date);
  	    
  	    //Create Unzip Log File
		try { outStream = new PrintStream(new FileOutputStream(logLoc+"Unzip_Bulkload_" + dtStg + ".txt")); } catch (FileNotFoundException e) { System.out.println("FAILED = " + e.toString()); return; }
				
		//Determine if MDOC or DOCS to determine extraction location
		if(zipFromLocIN.contains("MDOC")){
			// A substring match anywhere in the path, so any folder name containing MDOC selects
			// these roots.
			zipExtractLoc = "D:/LOAD_DATA/MDOC/MDOC_LOAD_QUEUE/";
			zipCopyLoc = "D:/MHPSA_MDOC/";
		}else{
			zipExtractLoc = "D:/LOAD_DATA/DOCS/DOCS_LOAD_QUEUE/";
			zipCopyLoc = "D:/TGO_BULKLOAD_DAILY/";
		}
		
		outStream.println("zipFromLocIN: " + zipFromLocIN);
		outStream.println("zipExtractLoc: " + zipExtractLoc);
		outStream.println("zipCopyLoc: " + zipCopyLoc);
		File folder = new File(zipFromLocIN);
		// listFiles returns null for a path that is not an existing directory, and its order is
		// not guaranteed.
		for (final File file : folder.listFiles()) {
			// Checked before the increment, so with MaxCntr 6 the sixth archive is still processed
			// and the loop stops at the next file.
			if(cntr >= MaxCntr){
				break;
			}
			if(file.getName().endsWith(".zip")){
				cntr++;
				zipName = file.getName();
				// Added before any extraction, so zipList also lists archives whose extraction or
				// copy later fails.
				zipList.add(file.toString());
										outStream.println("zipList.size(): " + zipList.size());
				//Identify each .zip found in Directory above
				outStream.println("Counter: " + cntr + " = Found [file.getName()]: " + file.getName());
				
				//Print Zip File Name & Temp Root Location for Exploding Zip
				outStream.println("zipName: " + zipName);
				zipNameSub = zipName.replace(".zip", "");
				zipFolder = zipExtractLoc + zipNameSub;
                File zipFolderDir = new File(zipFolder);
                // Only the last folder level is created; an existing folder is reused.
                zipFolderDir.mkdir();
                zipFolderDir.setWritable(true);
                outStream.println("zipNameSub: " + zipNameSub + " & zipFolder: " + zipFolder);
				
                zipFileCopy = new File(zipFromLocIN + zipName);
                	                
				try {
					// Opening the ZipFile only confirms the archive is readable; if it throws,
					// UnZip_01 is skipped, but the copy and delete below still run.
					zipFile = new ZipFile(zipFileCopy);
                    UnZip_01(zipFromLocIN, zipFileCopy, zipFolderDir);
                    zipFile.close();
                } catch (IOException e) {
                	outStream.println("FAILED = IOException: " + e.toString() + "\n");
                }
                				
                //Copy the Original Zip To the Copy Location, then delete the original
                zipCopyLoc2Folder = new File(zipCopyLoc + zipName);
                
					if(zipFileCopy.exists()){
						outStream.println("zipFileCopy.exists()" + zipFileCopy);
						try{
							copyFile(zipFileCopy, zipCopyLoc2Folder);
						}catch(Exception e){
							outStream.println("Exception: Copy zipFileCopy to zipCopyLoc2Folder Failed: " + e.toString());
							// A partial copy is removed so the existence check below cannot take
							// it for a finished one.
							zipCopyLoc2Folder.delete();
						}
						if(zipCopyLoc2Folder.exists()){
							outStream.println("zipCopyLoc2Folder.exists(): ");
							// The original goes only when a copy file exists; an extraction
							// failure logged by UnZip_01 does not prevent this.
							zipFileCopy.delete();
						}
					}
            }
        }
		for(int i=0;i<zipList.size(); i++){
			String zipListStg = zipList.get(i);
			outStream.println("\nzipListStg (" + i + "): " + zipListStg);
		}
		
		outStream.flush();
		outStream.close();
	}
	
	/**
	 * Copies src to dest in BUFFER-sized chunks, replacing any existing dest; if src cannot be
	 * opened, the exception leaves before the try and no dest is created.
	 */
	public static void copyFile(File src, File dest) throws Exception {
		FileInputStream fileInputStream = new FileInputStream(src);
		FileOutputStream fileOutputStream = null;
		
		try {
			fileOutputStream = new FileOutputStream(dest);
			byte[] buf=new byte[BUFFER];
	         int i=0;
	         while((i=fileInputStream.read(buf))!=-1){
	        	 fileOutputStream.write(buf, 0, i);
	         }
		}
		catch (Exception e) {
			// Rethrown so the caller can remove the partial destination; the finally still closes
			// both streams first.
			throw e;
		} finally {
			if (fileInputStream != null) {
				fileInputStream.close();
			}
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
		}
	}
	
	/**
	 * Streams each entry of src into dest, one file per entry, creating subfolders as needed; any
	 * exception stops the remaining entries and is only logged, so the caller cannot see it.
	 */
	public static void UnZip_01(String desc, File src, File dest){
		
		 try (FileInputStream fin = new FileInputStream(src);
       			ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin))) {
       		ZipEntry zipEntry = null;
       		while ((zipEntry = zin.getNextEntry()) != null) {
       			outStream.println("Extracting: " + src + "|" + zipEntry.getName());
       			//Skip entries that would land outside the extraction folder
       			File target = new File(dest, zipEntry.getName());
       			// The appended separator rejects siblings sharing the prefix: under .../out/a, the
       			// entry ../ab/x resolves to .../out/ab/x and is skipped.
       			if (!target.getCanonicalPath().startsWith(dest.getCanonicalPath() + File.separator)) {
       				continue;
       			}
       			if (zipEntry.isDirectory()) {
       				target.mkdirs();
       				continue;
       			}
       			// Parent folders are made here because archives need not include directory
       			// entries.
       			target.getParentFile().mkdirs();
       			int size;
       			byte[] buffer = new byte[BUFFER];
       			
       			try (FileOutputStream fout = new FileOutputStream(dest + "/" + zipEntry.getName());
       				BufferedOutputStream bufferOut = new BufferedOutputStream(fout, BUFFER)) {
       				// -1 marks the end of the current entry, not the archive, so each outer pass
       				// writes one file.
       				while ( (size = zin.read(buffer, 0, BUFFER)) != -1) {
       					bufferOut.write(buffer, 0, size);
       				}
       				bufferOut.flush();
       			}
       		}
       	} catch (Exception e) {
       		outStream.println("Exception: UnZip_01 Failed: " + e.toString());
         }
		
	}	
	
	static List<String> zipList = null;
	static final int BUFFER = 2048;
	static String searchStg;
	static String dtStg;
	static String pdfListStg;
	static String zipFolder;
	static String zipNameSub;
	static String pdfStg_temp;
	static String zipName;
	static PrintStream outStream;
	static int cntr = 0, zipcntr;
	static File zipFileCopy;
	static File zipCopyLoc2Folder;
	static ZipFile zipFile;
	
	/**
	 * args[0] is the source folder and must be given; the cap of six archives is fixed here.
	 */
	public static void main( String[] args ) throws Exception{
		
	    //get File Folder Name from Parameters passed in
		findZips(args[0], 6);
		
	}
}
