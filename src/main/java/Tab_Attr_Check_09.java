/*
 * Reads every .tsv file in a fixed bulk-load folder, stores chosen tab-separated fields of each
 * line in one shared two-dimensional array, and logs each line's raw fields, along with lines that
 * contain adjacent tabs, to a timestamped text file in that folder. startLoad opens the log,
 * counts lines over all TSV files to size the array, then parses each file. After each file, a
 * second loop logs its row indexes and copies every row into the static document fields, which are
 * left with the file's last row. The row index runs across files, so each file's rows stay in one
 * block.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Tab_Attr_Check_09 {

  static FileReader reader = null;
  static BufferedReader br = null;
  static InputStreamReader isreader = null;

  /**
   * The folder must exist and be readable at class load, since listFiles returns null otherwise.
   */
  static File dirBulkQueue = new File("D:/PTC/Windchill/ACME/Bulkload/DWG_Bulkload/tsvs_small/");
  /**
   * Taken before the log is written, so the log file is never read as input.
   */
  static File[] dataFiles = dirBulkQueue.listFiles();
  static PrintStream expfl;
  static List<File> tsvFiles = new ArrayList<File>();
  static String theDocumentLocation;
  static String theFileName;
  static String theDocumentNumber;
  static String theDocumentRev;
  static String theDocumentName;
  static String theDocumentSL;
  static String theECTech;
  static String theSectionCode;
  static String theOrder;
  static String theItem;
  static String ecnName;
  static String logging;
  static String dtStg;

  public static void main(String args[]) throws Exception{
    startLoad();
  }

  public static void startLoad() throws IOException{
    /** vars for start load **/
    dtStg = new SimpleDateFormat("MMddyy_HHmmss", Locale.getDefault()).format(new Date()); 

    try {
      // The run time (month, day, two-digit year, hours, minutes, seconds) is in the name, so runs
      // at least a second apart get separate logs; an open failure returns before any reading.
      expfl = new PrintStream (new FileOutputStream("D:/PTC/Windchill/ACME/Bulkload/DWG_Bulkload/tsvs_small/Tab_Attr_Check_09_attr_test_" + dtStg + ".txt")); 
    } catch (FileNotFoundException fnf) { System.out.println("Error Caught: " + fnf.toString()); return; }
    expfl.println("GOT IN.");

    /** Collect the TSV files in the folder **/
    int lineCount = 0;
    for (File tsv : dataFiles){
      if (tsv.getName().endsWith(".tsv")){
        tsvFiles.add(tsv);
        // ISO-8859-1 decodes every byte, so counting cannot fail on invalid UTF-8; the sum is an
        // upper bound on stored rows.
        lineCount += Files.readAllLines(tsv.toPath(), StandardCharsets.ISO_8859_1).size();
      }
    }

    /** Begin process to store TSV file into string array [[],[],[]] **/
    /** Create 2-Dimensional Array to store TSV file content **/
    String tsvArray[][] = new String[lineCount][10];
    String line = "";
    String cvsSplitBy = "\t";
    // i is the next free row and continues across files instead of restarting at 0.
    int i = 0;
    BufferedReader rd = null;
    // Each occurrence of this single character is removed, and the removal is logged.
    String faultychar = "\u964D";
    for (File file : tsvFiles){
      try{
        rd = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
      } catch (UnsupportedEncodingException e) {
        expfl.println("Error Caught: " + e.toString());
      } catch (FileNotFoundException e) {
        expfl.println("Error Caught: " + e.toString());
        // Only this file is skipped; the loop continues with the next one.
        continue;
      }
      expfl.println("tsv: " + file);
      // first records where this file's rows start.
      int first = i;
      try {
        // Reading ends at end of file or at the first empty line.
        while((line = rd.readLine()) != null && !line.isEmpty()) {
          if(line.contains(faultychar)) { 
            expfl.println("found faulty japanese char, replacing, " + faultychar);
            line = line.replace(faultychar, "");
          }


          // Two adjacent tabs mean at least one empty field; the line is only logged here and is
          // still split and stored like any other.
          if(line.contains("\t\t")) { 
            expfl.println("found double tab");
          }

          // Limit -1 keeps trailing empty fields; since indexes up to 10 are read, a line needs at
          // least 11 fields.
          String[] lineAttributes = line.split(cvsSplitBy, -1);
          tsvArray[i][0] = lineAttributes[0];
          tsvArray[i][1] = lineAttributes[1];
          tsvArray[i][2] = lineAttributes[2];
          tsvArray[i][3] = lineAttributes[3];

          // Field 4 stays only if it trims to two or more characters; otherwise field 2 replaces
          // it, so "C" falls back.
          if (lineAttributes[4].trim() == null || lineAttributes[4].trim().isEmpty() || lineAttributes[4].trim().length()<2) {
            tsvArray[i][4] = lineAttributes[2];
          } else {
            tsvArray[i][4] = lineAttributes[4];
          }

          // Field 5 is dropped; columns 5 to 9 take fields 6 to 10.
          tsvArray[i][5] = lineAttributes[6];
          tsvArray[i][6] = lineAttributes[7];
          tsvArray[i][7] = lineAttributes[8];
          tsvArray[i][8] = lineAttributes[9];
          tsvArray[i][9] = lineAttributes[10];
          // i moves on only after all ten cells are set, so a failing row is not counted.
          i++;
          // These lines echo raw fields, so label 4 shows field 4 as read even when column 4 got
          // field 2.
          expfl.println("[1]theFileName[lineAttributes[1]]: " + lineAttributes[1]);
          expfl.println("[2]theDocumentNumber[lineAttributes[2]]: " + lineAttributes[2]);
          expfl.println("[3]theDocumentRev[lineAttributes[3]]: " + lineAttributes[3]);
          expfl.println("[4]theDocumentName[lineAttributes[4]]: " + lineAttributes[4]);
          expfl.println("[5]theDocumentSL[lineAttributes[6]]: " + lineAttributes[6]);
          expfl.println("[6]theECTech[lineAttributes[7]]: " + lineAttributes[7]);
          expfl.println("[7]theSectionCode[lineAttributes[8]]: " + lineAttributes[8]);
          expfl.println("[8]theOrder[lineAttributes[9]]: " + lineAttributes[9]);
          expfl.println("[9]theItem[lineAttributes[10]]: " + lineAttributes[10]);

          expfl.println("++++++++++++++++++++++");
        }
      }
      catch(IOException | ArrayIndexOutOfBoundsException e) {
        System.out.println("Error Caught: " + e.toString());
        System.out.println("\nThere was an error or null value in the TSV file.");
        System.out.println(e.toString());
        System.out.println("TSV ERROR: " + file.getName() + "\n");
      }
      finally {
        rd.close();
      }
      expfl.println("++++++++++++++++++++++");
      // Only the row index is logged here; the shared fields are overwritten and end with this
      // file's last row.
      for (int ii=first;ii<i;ii++){
        theItem = "";
        theOrder = "";
        theSectionCode = "";
        theECTech = "";
        theDocumentSL = "";
        theDocumentName = "";
        theDocumentRev = "";
        theDocumentNumber = "";
        theFileName = "";
        expfl.println("i: " + ii);
        theFileName = tsvArray[ii][1];
        theDocumentNumber = tsvArray[ii][2];
        theDocumentRev = tsvArray[ii][3];
        theDocumentName = tsvArray[ii][4];
        // The stored value is "SL" plus column 5, so "4" becomes SL4.
        theDocumentSL = "SL" + tsvArray[ii][5];
        theECTech = tsvArray[ii][6];
        theSectionCode = tsvArray[ii][7];
        theOrder = tsvArray[ii][8];
        theItem = tsvArray[ii][9];
      }
      }

      // The log is flushed and closed once all files are processed.
      expfl.flush();
      expfl.close();
    }

  }
